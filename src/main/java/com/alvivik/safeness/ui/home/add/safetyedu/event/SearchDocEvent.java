/*
 * Carries a search text that is fixed at construction and read back through its getter.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.event;

/**
 * 按名称搜索文档。
 */
public class SearchDocEvent {

    private String searchText;

    public SearchDocEvent(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
