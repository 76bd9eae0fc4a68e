/*
 * Models an organisation tree in which each node has a name, a count, child nodes of the same type
 * and a member list. Code walks the tree recursively through getChilds, and either list is null
 * when it was never set. The count is stored as given, not computed from the lists.
 */
package com.alvivik.safeness.ui.home.book.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录中的一个组织：名称、人数、下级组织与成员。经 Intent 传给组织详情页面，所以连同内部类实现 Serializable。
 */
public class AddressBookInfo implements Serializable {

    private String name;
    private int count;
    /**
     * This list is recursive, so serializing one node writes its whole subtree.
     */
    private List<AddressBookInfo> childs;
    private List<UserEntityListBean> userEntityList;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<AddressBookInfo> getChilds() {
        return childs;
    }

    public List<UserEntityListBean> getUserEntityList() {
        return userEntityList;
    }

    /**
     * 组织成员。
     */
    public static class UserEntityListBean implements Serializable {

        private String realname;
        private String mobile;
        private String roleName;
        private String pic;

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getPic() {
            return pic;
        }
    }
}
