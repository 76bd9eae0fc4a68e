/*
 * Lets subclass activities run code that needs runtime permissions. requestPermission asks the
 * listener for its permission list and calls grantPermission at once when PermissionsUtil reports
 * them held. Otherwise it asks the user through PermissionsUtil and routes the answer to
 * grantPermission or denyPermission.
 */
package com.alvivik.safeness.base.permission;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.alvivik.safeness.base.BaseActivity;

public abstract class BasePermissionActivity extends BaseActivity {
    private GrantPermissionListener grantPermissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * A null listener is ignored and gets no callback. initPermissionList is called twice on the
     * request path, so it should return the same permissions each time.
     */
    public void requestPermission(final GrantPermissionListener grantPermissionListener){
        if(grantPermissionListener != null){
            if(PermissionsUtil.hasPermission(mContext, grantPermissionListener.initPermissionList())){
                grantPermissionListener.grantPermission();
            }else {
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        grantPermissionListener.grantPermission();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        grantPermissionListener.denyPermission();
                    }
                }, grantPermissionListener.initPermissionList(), false, null);
            }
        }
    }
    /**
     * Implemented by callers. Each request ends in grantPermission or denyPermission once the
     * outcome is known.
     */
    public interface GrantPermissionListener{
        String[] initPermissionList();
        void grantPermission();
        void denyPermission();
    }
}
