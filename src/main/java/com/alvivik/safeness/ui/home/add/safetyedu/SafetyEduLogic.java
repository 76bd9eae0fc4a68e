/*
 * Builds and sends the safety-education network requests: topic list, stage detail, study material
 * list, study record, exam detail and exam submission. Each method reads the stored user info,
 * passes its token with the request to antiCollisionApi, and hands the call plus the caller's
 * requestId to sendRequest so the owner can tell the responses apart. When no user info is stored,
 * a method returns without sending anything.
 */
package com.alvivik.safeness.ui.home.add.safetyedu;

import android.content.Context;

import com.google.gson.Gson;
import com.alvivik.safeness.BaseLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.ExamSubmitBean;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SafetyEduLogic extends BaseLogic {

    public SafetyEduLogic(Object owner, Context context) {
        super(owner, context);
    }

    /**
     * 获取专项列表
     */
    public void getEduTopicList(int requestId) {

        // Unlike the other requests this one carries no body; the token is its only argument.
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getEduTopicList(userInfo.getToken()), requestId);
        }
    }

    /**
     * 安全教育关卡详情
     *
     * @param subjectId 专项id
     */
    public void getEduStudyDetail(String subjectId, int requestId) {

        // Values go into a map and then through JSONObject, so a subject id of 12 is sent as the
        // body {"subject":"12"} with the application/json media type.
        Map<String, String> params = new HashMap<>();
        params.put("subject", subjectId);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {

            sendRequest(antiCollisionApi.getEduStudyDetail(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString())), requestId);
        }
    }

    /**
     * 安全教育学习内容列表
     *
     * @param eduFileType 学习资料的类型
     * @param subjectId   专项id
     */
    public void getEduStudyDataList(String eduFileType, String subjectId, int requestId) {

        // Both values go into one JSON object, so type video and subject 12 give an object holding
        // eduFileType "video" and subject "12", with no fixed key order since a HashMap is used.
        Map<String, String> params = new HashMap<>();
        params.put("eduFileType", eduFileType);
        params.put("subject", subjectId);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {

            sendRequest(antiCollisionApi.getEduStudyDataList(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString())), requestId);
        }
    }

    /**
     * 保存教育资料学习记录
     *
     * @param eduFileId 教育资料id
     */
    public void saveEduStudyRecord(String eduFileId, int requestId) {

        // The material id is the only field, so the body for id 7 is {"eduFileId":"7"}.
        Map<String, String> params = new HashMap<>();
        params.put("eduFileId", eduFileId);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {

            sendRequest(antiCollisionApi.saveEduStudyRecord(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString())), requestId);
        }
    }

    /**
     * 安全教育考试详情
     *
     * @param subjectId 专项id
     */
    public void getEduExam(String subjectId, int requestId) {

        Map<String, String> params = new HashMap<>();
        params.put("subject", subjectId);
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {

            sendRequest(antiCollisionApi.getEduExam(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString())), requestId);
        }
    }

    /**
     * 提交考试答题卡
     *
     * @param examSubmitBean 交卷bean
     */
    public void submitExamOptions(ExamSubmitBean examSubmitBean, int requestId) {

        // The whole bean is serialised with Gson instead of a map, so the body's field names
        // follow the bean's fields.
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {

            sendRequest(antiCollisionApi.submitExamOptions(userInfo.getToken(),
                    RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(examSubmitBean))), requestId);
        }
    }
}
