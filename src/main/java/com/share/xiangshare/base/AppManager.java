package com.share.xiangshare.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Keeps the open activities, so the app can close them all at once.
 */
public class AppManager {
    /**
     * Activities in the order they were added. The stack is static, so the single instance and the
     * static finishActivity share it.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Forgets the activity and finishes it if it is still running.
     */
    public static void finishActivity(Activity activity) {
        // Only an activity still on the stack is finished. One already removed, or never added, is
        // left as it is.
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity, which leaves the app.
     */
    public void AppExit(Context context) {
        // Popping until empty removes each activity as it goes, so the stack ends up empty.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
