/*
 * Base activity that owns one lazily created TakePhoto instance and passes it the lifecycle events
 * it needs: creation with saved state, state saving and activity results. Subclasses start a
 * capture or pick through getTakePhoto. They receive the outcome through the three result
 * callbacks, which do nothing unless overridden.
 */
package com.alvivik.safeness.ui.home.utils.takephoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.alvivik.safeness.base.permission.BasePermissionActivity;

/**
 * 拍照/选图界面的基类：持有 TakePhoto，转发 onCreate、onSaveInstanceState 和 onActivityResult，
 * 结果通过 takeSuccess/takeFail/takeCancel 回到子类。
 */
public abstract class BaseTakePhotoActivity extends BasePermissionActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    /**
     * Created on first use with this activity as both context and result listener, so it exists
     * even if called before onCreate.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its state before the superclass onCreate runs, so it is ready when
        // subclass setup code uses it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches TakePhoto first, whatever its request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // 其他请求码（如相册选视频的 fragment）交给父类分发
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These defaults do nothing; a subclass that does not override takeSuccess never sees the
     * picked images.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
