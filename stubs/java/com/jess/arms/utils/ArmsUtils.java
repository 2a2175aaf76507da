// Stand-in for MVPArms' ArmsUtils (com.jess.arms): the AppComponent, and messages and activity starts on the current activity.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {

    private static Application application;
    private static Activity currentActivity;

    private ArmsUtils() {
    }

    /**
     * Also starts following which activity is resumed, for snackbarText and startActivity.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app != application) {
            application = app;
            currentActivity = context instanceof Activity ? (Activity) context : null;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                    currentActivity = activity;
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                    if (currentActivity == activity) currentActivity = null;
                }
            });
        }
        // An application that is not an App gives a ClassCastException here, where MVPArms checks
        // first and throws an IllegalStateException.
        return ((App) app).getAppComponent();
    }

    public static void snackbarText(String text) {
        if (currentActivity != null) {
            Snackbar.make(currentActivity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        } else if (application != null) {
            // Falls back to a Toast when no activity is current, whereas MVPArms shows nothing
            // then.
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Intent intent) {
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
