/*
 * Builds the account-related network requests for the account screens. Each method reads the saved
 * user via getSPUserInfo and passes its token to the matching antiCollisionApi call. It then hands
 * that call to sendRequest with the caller's request code, which the activities match as msg.what
 * in onResponse.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.content.Context;

import com.alvivik.safeness.BaseLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AccountLogic extends BaseLogic {

    public AccountLogic(Object owner, Context context) {
        super(owner, context);
    }

    public void getBalance(int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        // With no saved user, the request is skipped.
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getBalance(userInfo.getToken()), requestCode);
        }
    }

    public void validateWeChatInfo(int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.validateWeChatInfo(userInfo.getToken()), requestCode);
        }
    }

    public void doWithdraw(int money, int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        Map<String, Object> map = new HashMap<>();
        // The body is JSON built from this map; for example, money 500 becomes {"money":500}.
        map.put("money", money);
        if (userInfo != null) {
            sendRequest(antiCollisionApi.doWithdraw(userInfo.getToken(), RequestBody.create(MediaType.parse("application/json"), (new JSONObject(map)).toString())), requestCode);
        }
    }

    public void getTransactionList(int page, int limit, int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        Map<String, Object> map = new HashMap<>();
        // type is always sent as an empty string, and page and limit come from the caller. Page 1
        // yields a JSON object with type, page and limit in some key order, since HashMap does not
        // keep insertion order.
        map.put("type", "");
        map.put("page", page);
        map.put("limit", limit);
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getTransactionList(userInfo.getToken(), RequestBody.create
                    (MediaType.parse("application/json"), (new JSONObject(map)).toString())), requestCode);
        }
    }

    public void getTransactionType(int requestCode) {
        UserInfo userInfo = getSPUserInfo();
        if (userInfo != null) {
            sendRequest(antiCollisionApi.getTransactionType(userInfo.getToken()), requestCode);
        }
    }

}
