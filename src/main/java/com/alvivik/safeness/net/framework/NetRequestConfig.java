/*
 * Holds a shared string constant for checking whether a request succeeded.
 */
package com.alvivik.safeness.net.framework;

public class NetRequestConfig {

    //请求成功
    public static final String REQUEST_SUCCESS = "true";
}
