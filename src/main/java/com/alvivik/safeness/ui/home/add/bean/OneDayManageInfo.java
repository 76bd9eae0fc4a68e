/*
 * Holds one page of daily-check results; only the current page's rows are kept.
 */
package com.alvivik.safeness.ui.home.add.bean;

import java.util.List;

/**
 * 日常检查分页列表，只用到当前页的 list。
 */
public class OneDayManageInfo {

    /**
     * Null unless set, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条检查记录。status：0 暂存，1 待整改，2 待审核，3 已驳回，4 已通过。
     */
    public static class ListBean {

        private int id;
        /**
         * The status is an int code from 0 to 4, as listed on this class.
         */
        private int status;
        private String num;
        private String createName;
        private String inspectclassName;
        /**
         * The rectification deadline is kept as raw text and is never parsed here.
         */
        private String reviselimit;
        private String handlerName;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getNum() {
            return num;
        }

        public String getCreateName() {
            return createName;
        }

        public String getInspectclassName() {
            return inspectclassName;
        }

        public String getReviselimit() {
            return reviselimit;
        }

        public String getHandlerName() {
            return handlerName;
        }
    }
}
