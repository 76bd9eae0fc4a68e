/*
 * Receives the push SDK's broadcasts and acts on them by intent action. Every broadcast is first
 * logged with its extras, formatted by printBundle. A received notification posts a
 * NewMessageEvent on the default EventBus once its extras parse as JSON. An opened notification
 * clears the shown notifications, then handlePushBundle parses the extras and starts the review
 * reply or review finish screen for the item named in them. Exceptions thrown while handling are
 * caught and logged in onReceive, so a malformed broadcast ends there.
 */
package com.alvivik.safeness.ui.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alvivik.safeness.log.AppLog;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewFinishActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewReplyActivity;
import com.alvivik.safeness.ui.home.event.NewMessageEvent;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The catch below also handles exceptions that are not JSONException, such as the
        // NumberFormatException that handlePushBundle lets through.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the action is checked, so every broadcast's extras are
            // logged whatever its action.
            AppLog.e(TAG, "[JPushReceiver] onReceive - " + intent.getAction() +
                    ", extras: " +  printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                AppLog.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                AppLog.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                AppLog.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
                refreshUI(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                AppLog.d(TAG, "[JPushReceiver] 用户点击打开了通知");
                // Clears all shown notifications before navigating, not just the one the user
                // tapped.
                JPushInterface.clearAllNotifications(context);
                handlePushBundle(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                AppLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the broadcast carries no connection extra.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                AppLog.w("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                AppLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            AppLog.e("[JPushReceiver] onReceive", e);
        }

    }

    /**
     * Builds one line per bundle key, reading each value with the type the push SDK uses for it:
     * the notification id as int, the connection flag as boolean, and all other keys as strings.
     * The JSON extra is expanded into one line per inner key. For example,
     * {"type":1,"messageId":7} gives the two lines "value: [type - 1]" and "value: [messageId -
     * 7]".
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if(key.equals(JPushInterface.EXTRA_EXTRA)){
                // An empty or absent extra adds no line at all, only a debug log.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    AppLog.d(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // The parse fails in the constructor before any line is appended, so bad JSON
                    // adds nothing, and the loop goes on with the remaining keys.
                    AppLog.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void refreshUI(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            // Only posts the event when the extras are valid JSON
            JSONObject json = new JSONObject(extras);
            // The event carries no data, so it only signals that a notification arrived.
            EventBus.getDefault().post(new NewMessageEvent());
        } catch (JSONException e) {
            AppLog.e(TAG, "Get message extra JSON error!");
        }


    }

    /**
     * Expects extras like {"type":1,"messageId":7,"parameter":"{\"id\":\"12\",\"status\":\"3\"}"},
     * where parameter is a JSON string nested inside the JSON. That example opens
     * ReviewReplyActivity with detail id 12 and push id "7". A missing type or messageId defaults
     * to 0 through optInt.
     */
    private void handlePushBundle(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject json = new JSONObject(extras);
            int type = json.optInt("type");

            int messageId = json.optInt("messageId");
            String parameter  = json.optString("parameter");
            // A missing parameter gives "", which the JSONObject constructor rejects with a
            // JSONException that is caught below.
            JSONObject parameterJson = new JSONObject(parameter);

            // A missing id or status gives "", and parseInt throws NumberFormatException. That is
            // not a JSONException, so it goes up to onReceive's catch.
            int id = Integer.parseInt(parameterJson.optString("id"));
            int status = Integer.parseInt(parameterJson.optString("status"));
            AppLog.e(TAG,type+"___"+id+"___"+status+"用户信息");

            // Only type 1 navigates. Type 0 and every other type do nothing.
            switch (type){
                case 0:

                    break;
                case 1:
                    // Statuses 1 and 3 open the reply screen, 2 and 4 open the finish screen, and
                    // any other status does nothing.
                    switch (status){
                        case 1:
                        case 3:
                            Intent intent = new Intent(context,ReviewReplyActivity.class);
                            intent.putExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY,id);
                            intent.putExtra(DayManageActivity.DAILY_MANAGE_JPUSH_ID,String.valueOf(messageId));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // setFlags replaces the flags rather than adding to them, so
                            // NEW_TASK|CLEAR_TOP is what applies. NEW_TASK is required because the
                            // receiver's context is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            context.startActivity(intent);
                            break;
                        case 2:
                        case 4:
                            Intent finishIntent = new Intent(context,ReviewFinishActivity.class);
                            finishIntent.putExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY,id);
                            finishIntent.putExtra(DayManageActivity.DAILY_MANAGE_JPUSH_ID,String.valueOf(messageId));
                            finishIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The same flag handling as the reply branch: this second call's flags
                            // are the ones in effect.
                            finishIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(finishIntent);
                            break;
                    }

                    break;
            }

        } catch (JSONException e) {
            AppLog.e(TAG, "Get message extra JSON error!");
        }


    }
}
