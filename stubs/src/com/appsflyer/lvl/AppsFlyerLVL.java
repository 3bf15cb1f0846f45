// Stand-in for AppsFlyer's licence verification library (com.appsflyer.lvl, not served): a licence
// check that always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence server here"));
    }
}
