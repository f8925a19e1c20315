/*
 * Typed key/value helpers over the "share_data" preferences file, which holds the user session
 * keys "uk", "uk_time" and "TYPE". putValue picks the setter by the value's runtime type, and
 * getValue picks the getter by the default's type. Writes go through ApplyCompat, so they use
 * apply where available.
 */
package com.altenor.company.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.altenor.company.activity.BaseApplication;

public class SharedPrefsUtils{

    /**
     * 获取userKey
     *
     * @return
     */
    public static String getUserKey(){
        // Returns "" when no key is stored; the cast holds because a String default makes getValue
        // use getString.
        return (String) getValue("uk","");
    }
    /**
     * 清除所有
     * @param context
     */
    public static void clearAll(Context context) {
        // Clears only the "share_data" file; ObjectStore's "MyPreferences" file is untouched.
        SharedPreferences preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        ApplyCompat.applyEditor(editor);
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        ApplyCompat.applyEditor(editor);
    }

    /**
     * 存放键值
     *
     * @param key
     * @param value
     */
    public static void putValue(String key, Object value) {
        SharedPreferences pre = BaseApplication.instance.get().getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        // A null value falls through to the last branch, where toString throws
        // NullPointerException.
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            //其他的情况一律存储为String
            edit.putString(key, value.toString());
        }
        ApplyCompat.applyEditor(edit);
    }

    /**
     * 保存用户回话信息
     *
     * @param userKey "uk"
     * @param uk_time "uk_time"
     * @param type    "TYPE"
     */
    public static void saveUserSession(String userKey, String uk_time, int type) {
        // If either string is null, nothing is written. Otherwise each putValue is its own edit
        // and apply, so the three keys are written separately.
        if (userKey != null && uk_time != null) {
            putValue("uk", userKey);
            putValue("uk_time", uk_time);
            putValue("TYPE", type);
        }
    }

    /**
     * 获得键值
     *
     * @param key          键
     * @param defaultValue 默认的value 需要给出并确定类型
     * @return
     */
    public static Object getValue(String key, Object defaultValue) {
        SharedPreferences pre = BaseApplication.getInstance().getSharedPreferences("share_data", Context.MODE_PRIVATE);
        //判断类型
        if (defaultValue instanceof String) {
            return pre.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return pre.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return pre.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return pre.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return pre.getLong(key, (Long) defaultValue);
        }
        return null;
    }

}
