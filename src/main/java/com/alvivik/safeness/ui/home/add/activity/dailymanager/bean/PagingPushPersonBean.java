/*
 * Wrapper around one page of people; list stays null unless the reply fills it.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import java.util.List;

/**
 * 分页的整改人员列表，只用到当前页的 list。
 */
public class PagingPushPersonBean {

    private List<PushPersonBean> list;

    public List<PushPersonBean> getList() {
        return list;
    }
}
