/*
 * Builds the home-screen network requests. Each public method reads the stored UserInfo through
 * getSPUserInfo, puts its arguments into a map and serializes that map into a JSON request body.
 * It then hands the matching antiCollisionApi call to sendRequest, with the caller's requestCode
 * passed through untouched. The user's token is a separate argument of each API call and is never
 * put inside the JSON. Argument values are neither checked nor converted, so Strings go out as
 * JSON strings. The class has no fields of its own and returns nothing; results come back only
 * through whatever sendRequest does with requestCode.
 */
package com.alvivik.safeness.ui.home.homelogic;

import android.content.Context;

import com.alvivik.safeness.BaseLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 *
 * @Description: 首页业务逻辑
 *
 */
public class HomeLogic extends BaseLogic {

    /**
     * owner and context go straight to BaseLogic.
     */
    public HomeLogic(Object owner, Context context) {
        super(owner, context);
    }


    /**
     * 获取用户信息
     * @param requestCode
     */
    public void getUserInfo(int requestCode) {
        // There is no null check here, unlike in MachineLogic: if getSPUserInfo returns null,
        // getToken throws a NullPointerException before any request is sent.
        UserInfo userInfo = getSPUserInfo();

        // Unlike most methods here, no JSON body is built, and the token is the only argument.
        sendRequest(antiCollisionApi.getUserInfo(userInfo.getToken()), requestCode);
    }


    /**
     * 查询是否在岗打卡
     * @param requestCode
     */
    public void isOnDuty(int requestCode) {
        // The map stays empty, so the body sent is the JSON text {} rather than no body at all.
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        // MediaType.parse gives application/json and RequestBody.create wraps the serialized map;
        // the methods below repeat this pattern with different endpoints.
        sendRequest(antiCollisionApi.coreLogin(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 上传卡片打卡信息
     * @param lng
     * @param lat
     * @param address
     * @param requestCode
     */
    public void checkCard(String lng,String lat,String address, int requestCode) {
        // Example: lng 116.4, lat 39.9 and address Gate A give a body such as
        // {"bdlng":"116.4","bdlat":"39.9","address":"Gate A"}. The coordinates stay JSON strings,
        // and HashMap may emit the keys in any order.
        HashMap<String,Object> map=new HashMap<>();
        map.put("bdlng",lng);
        map.put("bdlat",lat);
        map.put("address",address);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.coreInfo(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 上传位置
     * @param lng
     * @param lat
     * @param address
     * @param requestCode
     */
    public void upLoadPosition(String lng, String lat, String address, int requestCode) {
        // Sends the same three keys as checkCard, but to the coreLocation endpoint.
        HashMap<String,Object> map=new HashMap<>();

        map.put("bdlng",lng);
        map.put("bdlat",lat);
        map.put("address",address);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.coreLocation(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 根据年月查询当前月的打卡记录
     * @param yearMonth
     * @param requestCode
     */
    public void personAttendanceRecord(String yearMonth, int requestCode) {
        HashMap<String,Object> map=new HashMap<>();

        // yearMonth is forwarded exactly as passed, with no parsing or format check here.
        map.put("yearMonth",yearMonth);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.personAttendanceRecord(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 获取天气
     * @param requestCode
     */
    public void getTodayWeather(int requestCode) {
        // Empty map again: the token is the only caller-specific data in this request.
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getTodayWeather(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 获取氧晨设备列表
     * @param requestCode
     */
    public void getYangchenEquipList(int requestCode) {
        // Like getTodayWeather, this listing request carries an empty JSON object; only the
        // endpoint differs.
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getYangchenEquipList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 根据设备编号获取相关信息
     * @param equipNum
     * @param requestCode
     */
    public void getYangchenDataByEquipNum(String equipNum, int requestCode) {
        HashMap<String,Object> map=new HashMap<>();

        // The key is lowercase equipnum while the parameter is equipNum; changing the key changes
        // what the server receives.
        map.put("equipnum",equipNum);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getYangchenDataByEquipNum(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 根据当前登录用户获取当前所属项目
     * @param requestCode
     */
    public void getProjectInfo(int requestCode) {
        // No project id is sent; the body is {} and the token is the only caller data.
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getProjectInfo(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 查询单位
     * @param requestCode
     */
    public void getDanweiList(int requestCode) {
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getDanweiList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 查询人员信息
     * @param requestCode
     */
    public void getUserManageList(String roleId, int requestCode) {
        HashMap<String,Object> map=new HashMap<>();

        // roleId is the only filter put in the body.
        map.put("roleId",roleId);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getUserManageList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 根据人员id查询人员详细信息
     * @param userDetailId
     * @param requestCode
     */
    public void getUserDetailInfo(String userDetailId, int requestCode) {
        // userDetailId is the sole key, and it is sent even if empty because nothing here checks
        // it.
        HashMap<String,Object> map=new HashMap<>();

        map.put("userDetailId",userDetailId);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getUserDetailInfo(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }




    /**
     * 查询设备类型
     * @param requestCode
     */
    public void getEquipTypeList(int requestCode) {
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getEquipTypeList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 根据设备类型code查询设备
     * @param code
     * @param requestCode
     */
    public void getEquipList(String code, int requestCode) {
        // HashMap accepts a null code, so nothing stops a null value before the body is
        // serialized.
        HashMap<String,Object> map=new HashMap<>();
        map.put("code",code);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getEquipList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 根据设备id查询设备详情
     * @param id
     * @param requestCode
     */
    public void getEquipDetailById(String id, int requestCode) {
        // Ids in this class are Strings and go out as JSON strings, never as numbers.
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",id);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getEquipDetailById(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }

    /**
     * 查询设备使用记录
     * @param equipId
     * @param operatetype
     * @param requestCode
     */
    public void getEquipRecordList(String equipId, String operatetype, int requestCode) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("equipId",equipId);
        // Both filters always go out together; operatetype is sent even when the caller passes an
        // empty string.
        map.put("operatetype",operatetype);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getEquipRecordList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 查询视频列表
     * @param requestCode
     */
    public void getVideoList(int requestCode) {
        // Empty body with no paging keys, unlike getDangerDailyList.
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getVideoList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 获取风险列表
     * @param requestCode
     */
    public void getRiskList(int requestCode) {
        // Risk list request with an empty body; getRiskDetailById takes an id that the caller
        // supplies.
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getRiskList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 根据风险id获取风险详细信息
     * @param riskId
     * @param requestCode
     */
    public void getRiskDetailById(String riskId, int requestCode) {
        // Detail lookups in this class share one shape: one id key, the token and the caller's
        // requestCode.
        HashMap<String,Object> map=new HashMap<>();
        map.put("riskId",riskId);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getRiskDetailById(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }




    /**
     * 获取危大工程参建单位类型
     * @param requestCode
     */
    public void getDangerDailyDanweiTypeList(int requestCode) {
        HashMap<String,Object> map=new HashMap<>();
        // The type value is fixed, so every call sends an identical body and only requestCode
        // varies between calls.
        map.put("type","danger_daily_danwei_type");
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getDangerDailyDanweiTypeList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 危大工程，根据单位type，以及page和limit进行查询
     * @param type
     * @param requestCode
     */
    public void getDangerDailyList(String type,String limit,String page, int requestCode) {
        HashMap<String,Object> map=new HashMap<>();
        // limit and page are Strings, so limit 10 and page 1 are sent as "limit":"10" and
        // "page":"1", with the numbers quoted.
        map.put("type",type);
        map.put("limit",limit);
        map.put("page",page);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.getDangerDailyList(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 查询消息
     * @param requestCode
     */
    public void selectMessage(int requestCode) {
        // No filter or paging keys are sent, unlike getDangerDailyList.
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.selectMessage(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 消息阅读
     * @param messageId
     * @param requestCode
     */
    public void readMessage(String messageId,int requestCode) {
        HashMap<String,Object> map=new HashMap<>();
        // messageId goes into the JSON body here, whereas h5Message passes it as a separate
        // argument.
        map.put("messageId",messageId);
        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.readMessage(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 提交H5页面的post请求
     * @param messageId
     * @param requestCode
     */
    public void h5Message(String messageId,int requestCode) {
        // messageId is passed as given, as the messageId query parameter; no JSON map is built
        // for this call.
        UserInfo userInfo = getSPUserInfo();

        // sendRequest receives the API call directly, as in every other method; only the argument
        // list differs.
        sendRequest(antiCollisionApi.h5Message(userInfo.getToken(),
                messageId),requestCode);
    }


    /**
     * 班组列表
     * @param requestCode
     */
    public void queryDeptInfoByParentId(int requestCode) {
        HashMap<String,Object> map=new HashMap<>();

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.queryDeptInfoByParentId(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }


    /**
     * 查询公告
     * @param type
     * @param requestCode
     */
    public void selectSysNews(String type, int requestCode) {
        HashMap<String,Object> map=new HashMap<>();
        // type is the only key in the body and is sent exactly as passed.
        map.put("type",type);

        UserInfo userInfo = getSPUserInfo();

        sendRequest(antiCollisionApi.selectSysNews(userInfo.getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())),requestCode);
    }
}
