package com.norrovio.lib.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class SyncTools {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True when a process of this package runs in the foreground or is visible.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())
                    && process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param lastTimeMillis time of the last activity in milliseconds as text, empty when there was none
     * @param validTime      window in milliseconds
     * @return true when there was no activity yet or the window has passed since it
     */
    public static boolean shouldBeSynced(String lastTimeMillis, long validTime) {
        if (!StringTools.hasLength(lastTimeMillis)) {
            return true;
        }
        return System.currentTimeMillis() - Long.parseLong(lastTimeMillis) > validTime;
    }
}
