/*
 * Singleton that stores Serializable objects as fastjson strings in the "MyPreferences" file. When
 * a flag is set, the JSON is encrypted with HttpCrypto, keyed by DeviceInfo's deviceId. getObject
 * reverses this: read the string, decrypt when flagged, then parse, returning the given default
 * when nothing usable comes back. A value must be read with the same encrypted flag it was written
 * with. saveUser stores the user encrypted under "userVO".
 */
package com.altenor.company.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.entity.UserVo;
import com.altenor.company.http.HttpCrypto;

import java.io.Serializable;

/**
 * 用来存取对象
 */
public class ObjectStore {
    private static ObjectStore instance = null;

    public static ObjectStore getInstance() {
        // The lock is taken on every call, not only the first.
        synchronized (ObjectStore.class) {
            if (instance == null) {
                instance = new ObjectStore();
            }
        }
        return instance;
    }

    public static void saveUser(UserVo u) {
        ObjectStore.getInstance().putObject("userVO", u, true);
    }

    private final android.support.v4.util.LruCache<String, Bitmap> bitmapCache;
    private SharedPreferences preferences;


    public ObjectStore() {
        initPreferences();
        final int cacheSize = 1024 * 400;
        bitmapCache = new android.support.v4.util.LruCache<String, Bitmap>(cacheSize);
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getObject(String key, Class<T> tClass,
                                                T defaultVal, boolean encrypted) {
        String strValue;
        if (encrypted) {
            // getString returns null for a missing key, and the isEmpty check keeps null or "" out
            // of decrypt.
            strValue = preferences.getString(key, null);
            if (!TextUtils.isEmpty(strValue)) {
                strValue = HttpCrypto.decrypt(strValue, DeviceInfo.getInstance().deviceId);
            }
        } else {
            strValue = preferences.getString(key, null);
        }

        T result = null;
        try {
            // Any parse exception, or a null result such as for a missing key, falls through to
            // defaultVal.
            result = JSON.parseObject(strValue, tClass);
        } catch (Exception e1) {
        }
        if (result != null) {
            return result;
        }
        return defaultVal;
    }

    /**
     * 以 JSON 存储任意 key，value 对象，可选择加密
     *
     * @param key
     * @param item
     * @param isEncode
     */
    public void putObject(String key, Serializable item, boolean isEncode) {

        String json = JSON.toJSONString(item);
        if (isEncode) {
            json = HttpCrypto.encrypt(json, DeviceInfo.getInstance().deviceId);
        }


        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, json);
        // commit writes synchronously on the calling thread, unlike SharedPrefsUtils, which writes
        // through ApplyCompat.
        editor.commit();
    }

    /**
     * Assigns preferences only when it is still null. The constructor calls it, so every instance
     * has preferences set before any get or put.
     */
    public void initPreferences() {
        if (preferences == null) {
            preferences = BaseApplication.getInstance()
                    .getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        }
    }
}
