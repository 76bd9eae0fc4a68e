/*
 * Generic response envelope whose four fields are filled by Gson from matching JSON keys; obj
 * carries the payload typed by T, and success is kept as text.
 */
package com.alvivik.safeness.net.framework;

/**
 * 服务器返回数据的统一外壳：errorCode 100000 为成功，100011 为 token 失效
 */
public class BaseResult<T> {
    private String success;
    private int errorCode;
    private String message;
    private T obj;

    public String getSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getObj() {
        return obj;
    }
}
