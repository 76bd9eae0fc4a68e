/*
 * Wraps each daily-management server request in one method that builds a JSON body and hands the
 * API call to the inherited sendRequest. The body comes either from a small map converted through
 * org.json or from a whole bean serialised by Gson. Every method first reads the user from
 * getSPUserInfo and passes its token as the call's first argument. When getSPUserInfo returns
 * null, the method returns without sending anything. The caller's request code is passed through
 * unchanged, so the caller chooses the code for each request.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.alvivik.safeness.BaseLogic;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.SubmitDailyBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.SubmitReplyBean;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class DailyManageLogic extends BaseLogic {

    /**
     * Passes the owner and context straight to BaseLogic.
     */
    public DailyManageLogic(Object owner, Context context) {
        super(owner, context);
    }

    /**
     * Sends the numeric id as a string, so id 7 gives the body {"id":"7"}.
     */
    public void getDailyManageDetail(int id,int requestCodeDetail) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getDailyManageDetail(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new JSONObject(map).toString())), requestCodeDetail);
        }
    }

    /**
     * Takes no filter from the caller: the body always carries the fixed type "danger_daily_type",
     * and the call goes to the getDailyManageList endpoint.
     */
    public void getDailyManageTypeList(int requestCodeTypeList) {
        Map<String,Object> map = new HashMap<>();
        map.put("type","danger_daily_type");
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getDailyManageList(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new JSONObject(map).toString())), requestCodeTypeList);
        }
    }

    /**
     * The caller's type string is sent unchanged under the key "type".
     */
    public void getDailyCheckItemList(String type, int requestCodeCheckItem) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getDailyCheckItemList(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())), requestCodeCheckItem);
        }
    }

    /**
     * Sends only the token, with no request body.
     */
    public void getWorkAreaList(int requestCodeAreaList) {
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getWorkAreaList(userInfo.getToken()), requestCodeAreaList);
        }
    }

    public void getConstructionTeamList(String workAreaId, int requestCodeConstructionTeamList) {
        Map<String,Object> map = new HashMap<>();
        // The work area id is sent under the key "pid".
        map.put("pid",workAreaId);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getConstructionTeamList(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new JSONObject(map).toString())), requestCodeConstructionTeamList);
        }
    }

    /**
     * Like getWorkAreaList, this sends the token with no body.
     */
    public void getDepartTypeList(int requestCodeDepartTypeList) {
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getDepartTypeList(userInfo.getToken()), requestCodeDepartTypeList);
        }
    }


    /**
     * Sends bid and remark under keys of the same names.
     */
    public void getDepartmentList(String bid,String remark, int requestCodeDepartmentList) {
        Map<String,Object> map = new HashMap<>();
        map.put("remark",remark);
        map.put("bid",bid);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getDepartmentList(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new JSONObject(map).toString())), requestCodeDepartmentList);
        }
    }

    /**
     * The page size is fixed at 10, and limit and page are sent as strings. For example, page 2
     * gives {"limit":"10","page":"2"}, with danweiType sent as "danweiType" and deptId as "id".
     */
    public void getPushPersonList(String danweiType, String deptId, int page,int requestCodePushPersonList) {
        Map<String,Object> map = new HashMap<>();
        map.put("danweiType",danweiType);
        map.put("id",deptId);
        map.put("limit",String.valueOf(Constants.PAGE_SIZE));
        map.put("page",String.valueOf(page));
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getPushPersonList(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new JSONObject(map).toString())), requestCodePushPersonList);
        }
    }

    /**
     * Serialises the whole bean with Gson, so the JSON keys follow the bean's field names or any
     * Gson naming annotations on them.
     */
    public void submitDailyManage(SubmitDailyBean submitDailyBean, int requestCodeSubmit) {
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.submitDailyManage(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(submitDailyBean))), requestCodeSubmit);
        }

    }

    /**
     * Uses the same Gson serialisation as submitDailyManage, aimed at the reply-rectification
     * endpoint.
     */
    public void replyRectificationDailyManage(SubmitReplyBean submitReplyBean, int requestCodeReplyRectification) {
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.replyRectificationDailyManage(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(submitReplyBean))), requestCodeReplyRectification);
        }
    }

    /**
     * Sends the same bean type as replyRectificationDailyManage, but to its own endpoint.
     */
    public void reReplyRectificationDailyManage(SubmitReplyBean submitReplyBean, int requestCodeReReplyRectification) {
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.reReplyRectificationDailyManage(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(submitReplyBean))), requestCodeReReplyRectification);
        }
    }

    /**
     * The record id goes out under the key "ddid", with spcontent and spresult sent as given; for
     * example, id "12" gives a body containing "ddid":"12".
     */
    public void finishCheckDailyManage(String id, String spcontent, String spresult,int requestCodeFinishCheck) {
        Map<String,Object> map = new HashMap<>();
        map.put("ddid",id);
        map.put("spcontent",spcontent);
        map.put("spresult",spresult);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.finishCheckDailyManage(userInfo.getToken(),RequestBody.create(MediaType.parse("application/json"),new JSONObject(map).toString())), requestCodeFinishCheck);
        }
    }
}
