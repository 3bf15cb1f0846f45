package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;

import org.robolectric.Robolectric;

/** Opens the bag; finds what a screen shows: whether it shows a text, the view near a text, the row holding a text. */
final class Screen {
    private Screen() {
    }

    /** The bag screen, once it shows the bag's total. */
    static ShoppingCartActivity openBag() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue("no bag", Waits.until(() -> total(cart).startsWith("Total: $"), 10000));
        return cart;
    }

    /** The total that the bag screen shows. */
    static String total(ShoppingCartActivity cart) {
        return String.valueOf(((TextView) cart.findViewById(R.id.tv_total)).getText());
    }

    static boolean shows(Activity activity, String text) {
        return Ui.withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The view with the id inside the nearest ancestor of the text's view that holds one. */
    static View near(View root, String text, int id) {
        View view = Ui.withText(root, text);
        while (view != null) {
            View match = view.findViewById(id);
            if (match != null) {
                return match;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }

    /** The list row (the child of a RecyclerView or ListView) that shows the text. */
    static View row(View root, String text) {
        View view = Ui.withText(root, text);
        while (view != null && !(view.getParent() instanceof android.widget.AdapterView)
                && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

}
