package com.alvivik.safeness.ui.login;

import android.content.Context;

import com.alvivik.safeness.BaseLogic;
import com.alvivik.safeness.util.AppUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 用户信息逻辑类
 */

public class UserLoginLogic extends BaseLogic {


    public UserLoginLogic(Object owner, Context context) {
        super(owner, context);
    }


    /**
     * 用户登录
     *
     * @param mobile      手机号
     * @param password    密码
     * @param msmCode     验证码
     * @param requestType 请求类型
     */
    public void userLogin(String mobile, String password,String msmCode, int requestType) {
        HashMap<String, String> para = new HashMap<>();
        para.put("mobile", mobile);
        para.put("msmcode", msmCode);
        para.put("password", password);
        sendRequest(antiCollisionApi.userLogin(RequestBody.create(MediaType.parse
                ("application/json"), new JSONObject(para).toString())), requestType);
    }


    /**
     * 获取验证码
     *
     * @param mobile      手机号
     * @param requestType 请求类型
     */
    public void getVerificateCode(String mobile, int requestType) {
        sendRequest(antiCollisionApi.getVerificateCode(mobile),requestType);
    }

    /**
     * 安全员注册
     * @param idCard            身份证号码
     * @param password          密码
     * @param verificateCode    验证码
     * @param phoneNum          手机号
     * @param requestType       请求类型
     */
    public void registerUser(String idCard,String password,String verificateCode,String phoneNum,int requestType){
        HashMap<String, String> para = new HashMap<>();
        para.put("idcard", idCard);
        para.put("mobile", phoneNum);
        para.put("msmcode", verificateCode);
        para.put("password", password);
        sendRequest(antiCollisionApi.registerUser(RequestBody.create(MediaType.parse
                ("application/json"), new JSONObject(para).toString())), requestType);
    }

    /**
     * 修改密码
     *
     * @param account     账号
     * @param password    密码
     * @param requestType 请求类型
     */
    public void updatePassword(String account, String password, int requestType) {
        sendRequest(antiCollisionApi.updatePassword(account, AppUtil.MD5(password)), requestType);
    }
}
