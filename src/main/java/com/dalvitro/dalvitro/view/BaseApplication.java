/*
 * Sets up the app-wide services once in onCreate and exposes them through static fields and
 * getters. These are the Dagger component, the Amazon and Criteo analytics clients, Firebase and
 * Facebook, and Sensors analytics when a cached address exists. The static getters read instance
 * or fields that onCreate fills, so they work only after the application has been created. A
 * lifecycle callback registered at the end of onCreate keeps the list of live activities and the
 * started count in step with the system, and cleanActivity walks that list to close checkout
 * screens.
 */
package com.dalvitro.dalvitro.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.criteo.events.EventService;
import com.dalvitro.dalvitro.internal.dl.components.ApplicationComponent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerApplicationComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.session.MSession;
import com.dalvitro.data.utils.ACache;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app: holds the session, the Dagger graph and the analytics clients, starts Firebase, the
 * Facebook SDK and (where the server's config named an address, see SplashActivity) Sensors
 * analytics, and counts the started activities.
 */
public class BaseApplication extends Application {
    public static MSession mSession = MSession.getInstance();
    public static MobileAnalyticsManager analytics;
    /** Set while a checkout hands over to an outside payment page. */
    public static boolean flagSettle = false;
    public static int cartNotificationNum = 0;
    /** Activities started and not yet stopped. */
    public static int activityCount = 0;

    /**
     * Set in onCreate; the static getters below depend on it and see null before then.
     */
    private static BaseApplication instance;
    private static EventService criteoEventService;
    private static AppEventsLogger facebookLogger;
    /**
     * Every activity created and not yet destroyed, in creation order, maintained by
     * ActivityCounter.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        analytics = new MobileAnalyticsManager();
        criteoEventService = new EventService(this);
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        // Sensors analytics is started only when the cache holds a non-empty address under
        // "sensorsAddress"; a null or empty value skips it.
        String sensorsAddress = ACache.get(this).getAsString("sensorsAddress");
        if (!TextUtils.isEmpty(sensorsAddress)) {
            SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(sensorsAddress));
        }
        // Registered last but still before any activity is created, so every activity of the
        // process passes through ActivityCounter.
        registerActivityLifecycleCallbacks(new ActivityCounter());
    }

    public static Context getContext() {
        return instance;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static ApplicationComponent getAppComponent() {
        return instance.applicationComponent;
    }

    public static EventService getCriteoEventService() {
        return criteoEventService;
    }

    public static AppEventsLogger getFacebookLogger() {
        // Created lazily from the application instance on the first call and reused afterwards.
        if (facebookLogger == null) {
            facebookLogger = AppEventsLogger.newLogger(instance);
        }
        return facebookLogger;
    }

    public static void recordAmazonEvent(AnalyticsEvent event) {
        analytics.getEventClient().recordEvent(event);
    }

    public static void recordSensorsEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void SensorsregisterSuperProperties(JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    /**
     * The server's clock for a response that carried it (milliseconds); the device's clock when
     * the response had none.
     */
    public static long getServerTime(long serverTime) {
        // Zero or below counts as missing: getServerTime(0) returns System.currentTimeMillis(),
        // while getServerTime(5000) returns 5000.
        return serverTime > 0 ? serverTime : System.currentTimeMillis();
    }

    /**
     * Closes the screens that a checkout left open, back to the cart and the main screen.
     */
    public static void cleanActivity() {
        // Iterates over a copy, so removals from the shared list while activities finish cannot
        // break the loop; every live activity other than the main and cart screens is finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity) && !(activity instanceof ShoppingCartActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Created activities are added and destroyed ones removed, while start and stop events move
     * activityCount up and down, so the shared list and count change only through lifecycle
     * events.
     */
    private static class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
