package com.dalvitro.dalvitro.products;

import android.app.Activity;
import android.content.Intent;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.ProductEntity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The shop as the product screens find it after the app's start, and what those screens show. */
final class Catalog {
    private Catalog() {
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

    static List<String> ids(List<ProductEntity> products) {
        List<String> ids = new ArrayList<>();
        for (ProductEntity product : products) {
            ids.add(product.id);
        }
        return ids;
    }

}
