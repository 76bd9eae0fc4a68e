/*
 * Sends file uploads and version checks through the inherited antiCollisionApi and sendRequest,
 * tagging each response with the caller's requestCode. Both calls need a stored user, whose token
 * goes with the request.
 */
package com.alvivik.safeness.common.logic;

import android.content.Context;

import com.alvivik.safeness.BaseLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;
import com.alvivik.safeness.util.FileUtil;

import java.util.List;

import okhttp3.MultipartBody;

public class CommonLogic extends BaseLogic {
    public CommonLogic(Object owner, Context context) {
        super(owner, context);
    }

    /**
     * Does nothing and sends no callback when no user is stored or when FileUtil builds no parts
     * from the paths.
     */
    public void uploadFile(List<String> files,int requestCode){
        UserInfo userInfo = getSPUserInfo();
        if(userInfo!=null){
            List<MultipartBody.Part> fileList = FileUtil.setMultipartBody(files);
            if(!fileList.isEmpty()){
                sendRequest(antiCollisionApi.uploadFile(userInfo.getToken(),fileList),requestCode);
            }
        }
    }
    /**
     * Follows the same no-user rule as uploadFile; the 1 is passed unchanged to the API.
     */
    public void updateVersion(int requestCode){
        UserInfo userInfo = getSPUserInfo();
        if(userInfo!=null){
            sendRequest(antiCollisionApi.updateVersion(userInfo.getToken(),1),requestCode);
        }
    }

}
