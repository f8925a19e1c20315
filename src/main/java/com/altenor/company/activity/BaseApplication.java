/*
 * Holds process-wide state: a weak reference to itself set in onCreate, static city and region
 * caches that screens share, the current user, and a registry of live activities. The registry is
 * keyed by activity class in insertion order, so getTopContext can find the most recently added
 * activity whose context is still alive.
 */
package com.altenor.company.activity;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.altenor.company.entity.UserVo;
import com.altenor.company.response.AllCitysResponse;
import com.altenor.company.response.RegionInfo;
import com.altenor.company.util.ObjectStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public class BaseApplication extends Application implements Thread.UncaughtExceptionHandler {
    /**
     * Set in onCreate; getInstance relies on that having run.
     */
    public static WeakReference<BaseApplication> instance;
    /**
     * City cache searched by name in AddOwnerActivity; an empty list means cities have not been
     * loaded yet.
     */
    public static List<AllCitysResponse.ValueBean> cityList = new ArrayList<>();

    /**
     * Picker data: level one regions, with regionGroups holding each region's sub-list at the same
     * index.
     */
    public static ArrayList<RegionInfo> regionList = new ArrayList<>();
    public static ArrayList<ArrayList<RegionInfo>> regionGroups = new ArrayList<>();
    public String serverUrl;
    /**
     * Weak values let activities be collected; insertion order is what getTopContext walks
     * backwards.
     */
    private final LinkedHashMap<Class<? extends BaseActivity>, WeakReference<Context>> activityContexts = new LinkedHashMap<>();

    private UserVo userVo = new UserVo();
    private int timeoutSeconds = 30;
    public static BaseApplication getInstance() {
        return instance.get();
    }

    /**
     * Reloads from ObjectStore when there is no cached user or its name and avatar are both empty,
     * storing whatever the store returns.
     */
    public UserVo getUserVo() {
        if (userVo == null || (TextUtils.isEmpty(userVo.name) && TextUtils.isEmpty(userVo.avatar))) {
            userVo = ObjectStore.getInstance().getObject("userVO", UserVo.class, null, true);
            return userVo;
        }
        return userVo;
    }

    public synchronized void addActivity(Class<? extends BaseActivity> theClass, Context context) {
        // Removed first because put on an existing key keeps its old position; this moves the
        // class to the end, making it the newest.
        activityContexts.remove(theClass);
        activityContexts.put(theClass, new WeakReference<>(context));
    }

    public synchronized void removeActivity(Class<? extends BaseActivity> theClass) {
        activityContexts.remove(theClass);
    }

    public synchronized Context getTopContext() {
        // Iterates over a copy of the keys so entries can be removed from the map during the walk.
        List<Class<? extends BaseActivity>> keys = new ArrayList<Class<? extends BaseActivity>>(activityContexts.keySet());
        ListIterator<Class<? extends BaseActivity>> it = keys.listIterator(keys.size());
        while (it.hasPrevious()) {
            Class<? extends BaseActivity> theClass = it.previous();
            WeakReference<Context> weak = activityContexts.get(theClass);
            // A registered class with no reference ends the search with null.
            if (weak == null)
                return null;
            Context context = weak.get();
            if (context != null)
                return context;
            // Entries whose activity was collected are dropped and the walk moves to the next
            // older one.
            activityContexts.remove(theClass);
        }

        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = new WeakReference<>(this);

        // 地图初始化
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }
}
