/*
 * Holds one person for both the list screen and the detail screen. Basic data sits in nested
 * beans, and repeated data sits in lists of nested beans. Every field is read-only through
 * getters.
 */
package com.alvivik.safeness.ui.home.add.bean;

import java.util.List;

/**
 * 人员管理中的一个人：列表项与详情共用。
 */
public class PersonListInfo {

    /**
     * A numeric id, separate from the name and other details in sysUserInfo.
     */
    private int userId;
    private String deptName;
    private String mobile;
    /**
     * A nested object reference, so it is null unless set; code that reads the name or picture
     * should check it first.
     */
    private SysUserInfoBean sysUserInfo;
    //所属工区
    private PurBean pur;
    /**
     * Each list field has no initializer and stays null unless set, so code should treat null like
     * an empty list.
     */
    private List<RoleListBean> roleList;
    //进出记录
    private List<UporListBean> uporList;
    //证书
    private List<UtcListBean> utcList;
    //附件
    private List<FileListBean> fileList;

    public int getUserId() {
        return userId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMobile() {
        return mobile;
    }

    public SysUserInfoBean getSysUserInfo() {
        return sysUserInfo;
    }

    public PurBean getPur() {
        return pur;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    public List<UporListBean> getUporList() {
        return uporList;
    }

    public List<UtcListBean> getUtcList() {
        return utcList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * 用户基本信息。score 可为 null（显示为 100）。
     */
    public static class SysUserInfoBean {

        private String realname;
        private String worknum;
        private String personneltype;
        private String idcard;
        private String pic;
        /**
         * A boxed Double so that a missing score stays null instead of becoming 0.0. That lets the
         * screen tell it apart and show 100.
         */
        private Double score;

        public String getRealname() {
            return realname;
        }

        public String getWorknum() {
            return worknum;
        }

        public String getPersonneltype() {
            return personneltype;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getPic() {
            return pic;
        }

        public Double getScore() {
            return score;
        }
    }

    /**
     * 所属工区。
     */
    public static class PurBean {

        private String pname;

        public String getPname() {
            return pname;
        }
    }

    /**
     * 一个角色。
     */
    public static class RoleListBean {

        private String roleName;

        public String getRoleName() {
            return roleName;
        }
    }

    /**
     * 一条进出记录。actiontype：0 进场，1 出场。
     */
    public static class UporListBean {

        /**
         * An int code where 0 means entry and 1 means exit. No other values are mapped here.
         */
        private int actiontype;
        private String actiontime;

        public int getActiontype() {
            return actiontype;
        }

        public String getActiontime() {
            return actiontime;
        }
    }

    /**
     * 一张证书：类型名与文件。
     */
    public static class UtcListBean {

        private String typeName;
        /**
         * The certificate's address sits one level deeper, in file.url, so both file and url can
         * be null.
         */
        private FileBean file;

        public String getTypeName() {
            return typeName;
        }

        public FileBean getFile() {
            return file;
        }

        /**
         * 证书文件。
         */
        public static class FileBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * 一个附件。
     */
    public static class FileListBean {

        private String url;
        private String filename;

        public String getUrl() {
            return url;
        }

        public String getFilename() {
            return filename;
        }
    }
}
