/*
 * Subclasses the library's standard video player without overriding anything. It only passes both
 * constructors through, so the view can be created from code or inflated from XML.
 */
package com.alvivik.safeness.ui.home.add.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * 学习视频播放器（activity_medio_play 中的 videoplayer），沿用 JZVideoPlayerStandard 的界面和播放。
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
