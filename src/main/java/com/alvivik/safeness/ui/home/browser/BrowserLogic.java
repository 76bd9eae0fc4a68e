/*
 * Sends document-to-HTML conversion requests through the API object inherited from BaseLogic. The
 * server comes from the system property safeness.docServer when set, otherwise from the built-in
 * URL.
 */
package com.alvivik.safeness.ui.home.browser;

import android.content.Context;

import com.alvivik.safeness.BaseLogic;

public class BrowserLogic extends BaseLogic {
    private static final String BASE_URL = "http://dcs.yozosoft.com:80/";

    public BrowserLogic(Object owner, Context context) {
        super(owner, context);
    }

    public void convertDocToHtml(String fileUrl, int requestId) {
        sendRequest(antiCollisionApi.convertToHtml(fileUrl, 1, 0), requestId);
    }

    @Override
    protected String getBaseUrl() {
        // The property is read on every call, so changing it affects later requests.
        return System.getProperty("safeness.docServer", BASE_URL);
    }
}
