/*
 * Shared helpers for activities: starting a screen as a fresh task, launching the download
 * service, sending the start-up init request, caching the province and city tree into application
 * lists, and small checks and formatters. Most of them reach app-wide state through
 * BaseApplication.getInstance(), and the two account validators show a toast when they reject
 * input.
 */
package com.altenor.company.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestCallback;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.StartInitParam;
import com.altenor.company.response.AllCitysResponse;
import com.altenor.company.response.RegionInfo;
import com.altenor.company.service.DownloadService;
import com.dalvetix.pickerview.view.TimePickerView;

import java.util.ArrayList;

public class CommonHelper {
    /**
     * NEW_TASK with CLEAR_TASK makes the target the root of a new task and drops the activities of
     * the existing task; the slide transition is then set and the caller finished.
     */
    public static void startActivityClearTask(Activity activity, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_rigth, R.anim.out_to_left);
        activity.finish();
    }


    /**
     * 下载文件
     *
     * @param url
     */
    public static void downloadFile(Activity activity, String url) {
        // Without storage permission the call ends with a toast; a null url shows an error toast;
        // otherwise DownloadService receives the url as the "url" extra.
        boolean hasPermission = PermissionUtils.hasStoragePermission();
        if (!hasPermission) {
            UiUtils.showToast(BaseApplication.getInstance().getString(R.string.open_external));
            return;
        }
        if (url != null) {
            Intent intent = new Intent(activity, DownloadService.class);
            intent.putExtra("url", url);
            activity.startService(intent);
        } else {
            UiUtils.showToast(activity.getString(R.string.dow_error));
        }
    }


    /**
     * Builds the init parameters from this app's version code and device details, then sends them
     * with a progress message and an empty int array; the callback receives the outcome.
     */
    public static void requestInitData(RequestCallback callback, ServiceMap server) {
        StartInitParam param = new StartInitParam();
        AppInfo info = AppInfoLoader.getAppInfo(BaseApplication.getInstance());
        param.version = String.valueOf(info.getVersionCode());
        param.deviceType = String.valueOf(2);
        param.token = DeviceInfo.getAndroidId();
        param.userAgent = DeviceInfo.getInstance().model;
        param.systemVersion = DeviceInfo.getInstance().osVersion;
        param.xCode = "2";


        RequestSender.send(param, server, callback, "获取中...", new int[0]);
    }


    /**
     * Rebuilds three shared lists from the server tree: regionList gets one RegionInfo per
     * province, regionGroups gets a list of city RegionInfo per province at the same index, and
     * cityList gets every raw city bean in order. Example: province A with 3 cities and province B
     * with null childs give regionList [A, B], regionGroups [[3 cities], []] and a cityList of 3
     * beans. The city pickers read regionGroups.get(province).get(city).
     */
    public static void cacheCities(AllCitysResponse response) {
        // Clearing first makes indexes start at 0, which the positional add calls below need.
        BaseApplication.getInstance().cityList.clear();
        BaseApplication.getInstance().regionList.clear();
        BaseApplication.getInstance().regionGroups.clear();

        for (int i = 0; i < response.value.size(); i++) {
            RegionInfo provinceInfo = new RegionInfo();
            AllCitysResponse.ValueBean regionInfo = response.value.get(i);
            provinceInfo.setId(regionInfo.id);
            provinceInfo.setParent(regionInfo.parentid);
            provinceInfo.setName(regionInfo.name);
            BaseApplication.getInstance().regionList.add(i, provinceInfo);

            /**
             * 添加城市数据
             */
            ArrayList<RegionInfo> cityList = new ArrayList<>();
            cityList.clear();
            // A province with null childs gets an empty city list.
            if (response.value.get(i).childs != null) {
                for (int j = 0; j < response.value.get(i).childs.size(); j++) {
                    BaseApplication.getInstance().cityList.add(response.value.get(i).childs.get(j));

                    RegionInfo cityInfo = new RegionInfo();
                    AllCitysResponse.ValueBean city = response.value.get(i).childs.get(j);
                    cityInfo.setId(city.id);
                    cityInfo.setParent(city.parentid);
                    cityInfo.setName(city.name);

                    cityList.add(j, cityInfo);
                }
            }

            // A province with no cities gets an empty list, so index i in regionGroups matches
            // regionList.
            BaseApplication.getInstance().regionGroups.add(i, cityList);
        }
    }

    /**
     * The picker writes the chosen day into textView as yyyy-MM-dd, or clears it when no date
     * arrives.
     */
    public static void bindTimePicker(final TimePickerView timePickerView, final TextView textView) {
        timePickerView.setOnTimeSelectListener(new TimePickerCallback(textView));
    }

    /**
     * 非零
     *
     * @param code
     * @return
     */
    public static boolean isNonZero(int code) {
        return code != 0;
    }

    /**
     * 成功
     *
     * @return
     */
    public static boolean isSuccess(NetworkTask task) {
        // Only response code 100 counts as success.
        return task.response.code == 100;
    }


    public static boolean isValidAccount(String account) {
        // An empty or null account, or one that fails Validator.isValidName, shows an error toast
        // and returns false.
        if (!TextUtils.isEmpty(account) && Validator.isValidName(account)) {
            return true;
        } else {
            UiUtils.showToast("账号有误,请重新输入");
            return false;
        }
    }

    public static boolean isTypeOne(int type) {
        return type == 1;
    }

    public static boolean isValidAccountName(String account) {
        if (!TextUtils.isEmpty(account) && Validator.isValidUsername(account)) {
            return true;
        } else {
            UiUtils.showToast("账号有误,请重新输入");
            return false;
        }
    }

    /**
     * Maps null, an empty string or the literal text "null" to "/"; any other value, including
     * blanks, is returned unchanged.
     */
    public static String replaceEmpty(String target) {
        String result = target;
        if (result == null) {
            result = "/";
        } else if (target.equals("null")) {
            result = "/";

        } else if (target.equals("")) {
            result = "/";
        }
        return result;
    }

    public static String formatCarOwner(int car) {
        // Concatenates the car_owner string, the number and the truck string, so car 3 gives
        // car_owner + "3" + truck.
        return BaseApplication.getInstance().getString(R.string.car_owner) + car + BaseApplication.getInstance().getString(R.string.truck);
    }

    public static String formatCarApply(int car) {
        return BaseApplication.getInstance().getString(R.string.car_apply) + car + BaseApplication.getInstance().getString(R.string.truck);
    }
}
