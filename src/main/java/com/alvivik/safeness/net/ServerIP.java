/*
 * Supplies the API base URL: the safeness.server system property when set, otherwise a built-in
 * default.
 */
package com.alvivik.safeness.net;

public class ServerIP {

    private static final String SERVER_ADDRESS = "http://www.server.example:7001";
    private static final String PROJECT_NAME = "/jintan-api/api/";

    public static String getBaseUrl() {
        return System.getProperty("safeness.server", "http://api.server.example/jintan-api/api/");
    }


}
