package com.dalvitro.dalvitro.internal.dl.modules;

import android.app.Activity;

import com.dalvitro.dalvitro.internal.dl.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes the activity that a per-activity component was built for.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Activity activity() {
        return this.activity;
    }
}
