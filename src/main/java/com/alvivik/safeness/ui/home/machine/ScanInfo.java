/*
 * Holds a service name and a string-to-string parameter map, returned as held; a missing param
 * reads as null.
 */
package com.alvivik.safeness.ui.home.machine;

import java.io.Serializable;
import java.util.Map;

/**
 * 二维码内容：服务名与参数，原样提交给扫码接口。经 Intent 传给机械页面。
 */
public class ScanInfo implements Serializable {

    private String servicename;
    private Map<String, String> param;

    public String getServicename() {
        return servicename;
    }

    public Map<String, String> getParam() {
        return param;
    }
}
