/*
 * Builds the equipment requests: scanning a code, checking whether the user may operate a machine,
 * and launching, joining, leaving or tracking a machine. Each method reads the stored UserInfo,
 * fills a ConcurrentHashMap with the machine id and the user's id, serializes it to JSON and
 * passes the API call and requestCode to sendRequest. When no user is stored, nothing is sent and
 * nothing tells the caller.
 */
package com.alvivik.safeness.ui.home.machine;

import android.content.Context;

import com.google.gson.Gson;
import com.alvivik.safeness.BaseLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 设备扫码等操作相关业务逻辑
 *
 */
public class MachineLogic extends BaseLogic {

    public MachineLogic(Object owner, Context context) {
        super(owner, context);
    }


    /**
     * 扫码获取机械设备信息
     *
     * @param servicename 服务名称
     * @param param       参数
     * @param requestCode 请求码
     */
    public void scanCodeGetMachine(String servicename, Map<String, String> param, int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        // Gson is used here rather than JSONObject, so the nested param map is written as a nested
        // JSON object. For example, servicename S with param a=1 gives
        // {"servicename":"S","param":{"a":"1"}}.
        Map<String, Object> map = new ConcurrentHashMap<>();
        // ConcurrentHashMap rejects nulls, so a null servicename or param throws
        // NullPointerException here, before the user check.
        map.put("servicename", servicename);
        map.put("param", param);
        if (userInfo != null) {
            sendRequest(antiCollisionApi.scanCodeGetMachine(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map))), requestCode);
        }

    }

    /**
     * 查询用户当前是否可以操作设备
     *
     * @param requestCode 请求码
     */
    public void isAbleLaunchMachine(int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        Map<String, String> map = new ConcurrentHashMap<>();
        if (userInfo != null) {
            // The body holds only the user's id, turned into a String, so it reaches the server as
            // a JSON string.
            map.put("userid", String.valueOf(userInfo.getUserId()));
            sendRequest(antiCollisionApi.isAbleLaunchMachine(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())), requestCode);
        }

    }

    /**
     * 操作设备
     *
     * @param machineId   机械设备id
     * @param requestCode 请求码
     */
    public void launchMachine(String machineId, int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        Map<String, String> map = new ConcurrentHashMap<>();
        // This put runs before the user check, so a null machineId throws even when no user is
        // stored.
        map.put("machineid", machineId);
        if (userInfo != null) {
            map.put("userid", String.valueOf(userInfo.getUserId()));
            sendRequest(antiCollisionApi.launchMachine(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())), requestCode);
        }

    }

    /**
     * 退出操作设备
     *
     * @param machineId   机械设备id
     * @param requestCode 请求码
     */
    public void exitMachine(String machineId, int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("machineid", machineId);
        if (userInfo != null) {
            map.put("userid", String.valueOf(userInfo.getUserId()));
            // Exit, join and launch send the same two keys, machineid and userid, and differ only
            // in endpoint.
            sendRequest(antiCollisionApi.exitMachine(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())), requestCode);
        }
    }

    /**
     * 加入操作设备
     *
     * @param machineId   机械设备id
     * @param requestCode 请求码
     */
    public void joinMachine(String machineId, int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("machineid", machineId);
        if (userInfo != null) {
            map.put("userid", String.valueOf(userInfo.getUserId()));
            sendRequest(antiCollisionApi.joinMachine(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())), requestCode);
        }
    }

    /**
     * 上传设备轨迹
     *
     * @param machineId   机械设备id
     * @param lng         经度
     * @param lat         纬度
     * @param requestCode 请求码
     */
    public void uploadMachineTrajectory(String machineId, String lng, String lat, int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        Map<String, String> map = new ConcurrentHashMap<>();
        // Example: machineId M1, lng 116.4 and lat 39.9 give the keys machineid M1, bdlat 39.9,
        // bdlng 116.4 and userid, in no fixed order.
        map.put("machineid", machineId);
        map.put("bdlat", lat);
        map.put("bdlng", lng);
        if (userInfo != null) {
            map.put("userid", String.valueOf(userInfo.getUserId()));
            sendRequest(antiCollisionApi.uploadMachineTrajectory(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())), requestCode);
        }
    }


}
