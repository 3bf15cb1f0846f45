/*
 * Forwards a view click to a shared Listener together with an integer source id, so one listener
 * can tell many views apart.
 */
package com.dalvitro.dalvitro.generated.callback;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener runs first. If it throws, the analytics click tracking after it is skipped.
        mListener._internalCallbackOnClick(mSourceId ,view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
