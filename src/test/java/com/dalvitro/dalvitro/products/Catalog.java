package com.dalvitro.dalvitro.products;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.ProductEntity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The shop as the product screens find it after the app's start, and what those screens show. */
final class Catalog {
    private Catalog() {
    }

    /** Shop.fresh(), and the configuration and app settings that SplashActivity reads into the session. */
    static ShopServer fresh() throws Exception {
        ShopServer server = Shop.fresh();
        AppApi api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);
        BaseApplication.mSession.configInfo = api.configInfo().blockingFirst().result;
        BaseApplication.mSession.appConfig = api.appConfig().execute().body().result;
        BaseApplication.mSession.shoppingCartItemCount = 0;
        return server;
    }

    /** An intent for the screen with string extras given as name, value, name, value ... */
    static Intent intent(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(BaseApplication.getContext(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the activity opened last (its intent), or null. */
    static Intent opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static List<String> ids(List<ProductEntity> products) {
        List<String> ids = new ArrayList<>();
        for (ProductEntity product : products) {
            ids.add(product.id);
        }
        return ids;
    }

    /** The shown texts under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the snackbar shown on the screen, or null. */
    static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
