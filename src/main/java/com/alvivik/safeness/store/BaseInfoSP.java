/*
 * Wraps Android SharedPreferences behind a lazily created singleton that remembers a default
 * preferences file name. Each method without a file name argument forwards to an overload that
 * takes one, so callers can use the default file or name another. Saving stores booleans, ints,
 * longs, floats and strings with their own setters and turns any other value into a Base64 string
 * of its Java serialization. Reading tries to reverse that serialization and otherwise returns the
 * stored value as text. Each write goes through an editor and is applied without blocking.
 */
package com.alvivik.safeness.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.util.AppUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 基础数据存储类
 */

public class BaseInfoSP {

    /**
     * The one shared instance, created by whichever getInstance overload runs first.
     */
    private static BaseInfoSP baseInfoSharePreference = null;
    /**
     * The file used by the overloads that take no file name.
     */
    private String spConfigName = Constants.SHAREPREFERENCE_CONFIG_NAME;

    private BaseInfoSP() {

    }


    public static BaseInfoSP getInstance() {
        if (baseInfoSharePreference == null) {
            baseInfoSharePreference = new BaseInfoSP();
        }
        return baseInfoSharePreference;
    }
    /**
     * The name is applied only when this call creates the instance; if one already exists, spName
     * is ignored and the existing instance keeps its current default file.
     */
    public static BaseInfoSP getInstance(String spName) {
        if (baseInfoSharePreference == null) {
            baseInfoSharePreference = new BaseInfoSP();
            baseInfoSharePreference.spConfigName = spName;
        }
        return baseInfoSharePreference;
    }

    public <T> void saveInfo(Context context, String key, T value) {
        saveInfo(context, spConfigName, key, value);
    }

    /**
     * 保存数据
     */
    public void saveInfo(Context context, String spName, String key, Object value) {

        SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Boolean, Integer, Long, Float and String use their own setters; any other type, Double
        // included, falls through to serialization.
        if (value instanceof Boolean) {
            edit.putBoolean(key, Boolean.parseBoolean(value.toString()));
        } else if (value instanceof Integer) {
            edit.putInt(key, Integer.parseInt(value.toString()));

        } else if (value instanceof Long) {
            edit.putLong(key, Long.parseLong(value.toString()));

        } else if (value instanceof Float) {
            edit.putFloat(key, Float.parseFloat(value.toString()));

        } else if (value instanceof String) {
            edit.putString(key, value.toString());

        } else {
            // The object is written with Java serialization and stored as a Base64 string, which
            // getValueByKey later decodes; the value must be Serializable for this to work.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = null;
            String bytes = "";
            try {
                objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(value); // 将对象序列化
                // 将序列化数据转为字符串
                bytes = Base64.encodeToString(
                        byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                edit.putString(key, bytes);
            } catch (Exception e) {
                // On failure nothing is put for the key, so any old value stays, and apply still
                // runs on the empty edit.
                e.printStackTrace();
            }
        }
        // apply queues the disk write without blocking the caller.
        edit.apply();
    }

    public void saveInfoSetString(Context context, String key, Set<String> list) {
        saveInfoSetString(context,spConfigName,key,list);
    }

    public void saveInfoSetString(Context context, String spName,String key, Set<String> list) {
        SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putStringSet(key, list);
        edit.apply();
    }

    /**
     * 删除某一项值
     */
    public boolean removeInfo(Context context, String key) {
        return removeInfo(context,spConfigName,key);
    }

    public boolean removeInfo(Context context,String spName, String key) {
        // Keys rejected by AppUtil.isNull return false without opening the file.
        if (AppUtil.isNull(key))
            return false;
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        try {
            editor.remove(key);
            editor.apply();
        } catch (Exception e) {
            // True only means the removal was queued; apply does not report whether the disk write
            // succeeded.
            return false;
        }
        return true;
    }

    public Map<String, ?> getKeyValueMap(Context context) {
        return getKeyValueMap(context,spConfigName);
    }

    public Map<String, ?> getKeyValueMap(Context context,String spName) {
        SharedPreferences sharedPre = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        return sharedPre.getAll();
    }

    /**
     * 根据key获取对应的值
     */
    public Object getValueByKey(Context context, String key) {
        return getValueByKey(context,spConfigName,key);
    }

    public Object getValueByKey(Context context,String spName, String key) {

        Map<String, ?> keyValueMap = getKeyValueMap(context,spName);
        // Stays empty when the key is absent, so a missing key gives the empty string rather than
        // null.
        String value = "";
        for (String sharekey : keyValueMap.keySet()) {
            if (sharekey.equals(key)) {
                try {
                    // The raw text is kept before decoding so that any failure below falls back to
                    // it; for example, a Boolean saved as false is not a Base64 serialized stream,
                    // decoding or reading throws, and the method returns the string "false".
                    value = keyValueMap.get(sharekey).toString();
                    byte[] decode = Base64.decode(value.getBytes(), Base64.DEFAULT);
                    ByteArrayInputStream bais = new ByteArrayInputStream(decode);
                    ObjectInputStream ois = new ObjectInputStream(bais);

                    // Succeeds only for values written by the serialization branch of saveInfo.
                    return ois.readObject();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (StreamCorruptedException e) {
                } catch (IOException e) {
                } catch (Exception e) {
                }
            }
        }
        return value;
    }
}
