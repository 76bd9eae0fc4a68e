/*
 * Plain mutable holder for one media entry, made of an image URL, a local video URL and a display
 * flag, all read and written through getters and setters with no checks.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean;

public class ImageBean {

    private String imgUrl;
    private String localVideoUrl;
    private boolean isShowPic;

    public ImageBean() {
    }

    /**
     * Leaves localVideoUrl null; set it afterwards with setLocalVideoUrl when needed.
     */
    public ImageBean(String imgUrl, boolean isShowPic) {
        this.imgUrl = imgUrl;
        this.isShowPic = isShowPic;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isShowPic() {
        return isShowPic;
    }

    public void setShowPic(boolean showPic) {
        isShowPic = showPic;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }
}
