/*
 * Static helpers shared across the app: a click-rate check that keeps its timing in static fields,
 * network and Wi-Fi queries through ConnectivityManager, a Wi-Fi switch, a foreground check and a
 * scaled random number. isFastClick and openWifi take no Context and reach the application context
 * through GlobalConfig.instance() instead. The other helpers use the Context passed in.
 */
package com.lorvenex;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import java.util.List;

/**
 * 一些基本工具方法
 */
public class BasicToolUtil {
    /**
     * Two calls less than this many milliseconds apart count as a fast click.
     */
    private static final long DELTA_TIME_FOR_CLICK = 500; //连续点击的速度判断
    private static final int DELTA_CLICK_COUNT = 6; //判断连续点击多少次
    /**
     * The click state is static, so every caller in the process shares it. The very first call
     * compares against zero and so is never fast.
     */
    private static long lastClickTime = 0;
    private static int clickCount = 0;

    //连续点击的判断
    public static boolean isFastClick() {
        // Example: taps 200 ms apart after a slow one give false, then true, true. clickCount is
        // reset only on reaching six, not by a slow tap, so the toast shows on every sixth fast
        // tap overall, and every fast tap returns true.
        boolean ifFast = false;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD < DELTA_TIME_FOR_CLICK) {
            clickCount++;
            if (clickCount == DELTA_CLICK_COUNT) {
                clickCount = 0;
                Context c = GlobalConfig.instance().getApplicationContext();
                if (c != null) {
                    Toast.makeText(c, "少年,慢点...", Toast.LENGTH_LONG).show();
                }
            }
            ifFast = true;
        }
        return ifFast;
    }

    /**
     * 判断网络是否是连接着的
     */
    public static boolean isConnectingToInternet(Context context) {
        boolean ifConnect = false;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netinfos = cm.getAllNetworkInfo();
            if (netinfos != null) {
                // The result is true as soon as any listed network reports CONNECTED. A missing
                // service, a null list or no connected entry all leave it false.
                for (int i = 0; i < netinfos.length; i++) {
                    if (netinfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        ifConnect = true;
                        break;
                    }
                }
            }
        }
        return ifConnect;
    }

    /**
     * 判断网络是否是wifi
     */
    public static boolean isWifiState(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager
                        .getActiveNetworkInfo();
                // Ethernet and WiMAX count as Wi-Fi here too. No active network gives false, and
                // so does any exception thrown on the way.
                if (networkInfo != null
                        && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        || networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET || networkInfo
                        .getType() == ConnectivityManager.TYPE_WIMAX)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static void openWifi() {
        WifiManager wifiManage = (WifiManager) GlobalConfig.instance()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on only when it is off. When it is already on, only the toast is
        // shown.
        if (!wifiManage.isWifiEnabled()) {
            wifiManage.setWifiEnabled(true);
        } else {
            Toast.makeText(
                    GlobalConfig.instance().getApplicationContext(),
                    "wifi网络异常,请查看wifi状态", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * 判断当前程序是否在前台
     *
     * @param context 上下文
     * @return 前台返回true，后台false
     */
    public static boolean isActivityAtTop(Context context) {
        if (context == null)
            return false;
        try {
            ActivityManager mActivityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most the single most recent task, so the loop only
            // checks whether that task's top activity belongs to this package.
            List<ActivityManager.RunningTaskInfo> list = mActivityManager.getRunningTasks(1);
            // 取不到任务列表时按前台处理
            if (list == null)
                return true;
            for (ActivityManager.RunningTaskInfo task : list) {
                if (context.getPackageName().equals(
                        task.topActivity.getPackageName()))
                    return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 计算一定范围的随机数
     */
    public static double random(long range) {
        // For a positive range the result lies in [0, range). For example, range 10 gives 0.0 up
        // to but not including 10.0, and range 0 always gives 0.0.
        return Math.random() * range;
    }
}
