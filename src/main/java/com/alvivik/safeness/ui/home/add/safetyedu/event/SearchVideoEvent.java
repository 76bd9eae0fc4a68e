/*
 * Carries a video search text that is set once in the constructor and only read afterwards.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.event;

/**
 * 按名称搜索视频。
 */
public class SearchVideoEvent {

    private String searchText;

    public SearchVideoEvent(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
