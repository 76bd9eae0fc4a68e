/*
 * Message that SelectSubItemActivity posts on the default EventBus when a row is tapped, pairing
 * which list was shown with the chosen SubItemBean.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem;

public class SelectResultEvent {
    /**
     * These four codes are the values SelectSubItemActivity reads from its intent; each picks a
     * loading call and, as an index into its title array, the toolbar title.
     */
    public static final int TYPE_MANAGE_TYPE = 0;
    public static final int TYPE_CHECK_ITEM = 1;
    public static final int TYPE_WORK_AREA = 2;//工区
    public static final int TYPE_CONSTRUCTION_TEAM = 3;//施工队

    private int type;
    private SubItemBean subItemBean;

    public SelectResultEvent(int type, SubItemBean subItemBean) {
        this.type = type;
        this.subItemBean = subItemBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SubItemBean getSubItemBean() {
        return subItemBean;
    }

    public void setSubItemBean(SubItemBean subItemBean) {
        this.subItemBean = subItemBean;
    }
}
