package com.dalvitro.dalvitro.commerce;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvitro.dalvitro.Ui;
import java.util.ArrayList;
import java.util.List;

/** Finds what a screen shows: views by text, the row holding a text, the snackbar's message. */
final class Screen {
    private Screen() {
    }

    /**
     * Waits for the condition as Waits.until does, letting the display's frames pass too, so that
     * lists lay out the rows of a changed adapter.
     */
    static boolean until(java.util.function.BooleanSupplier condition, long millis) {
        return com.dalvitro.dalvitro.Waits.until(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            return condition.getAsBoolean();
        }, millis);
    }

    /** The shown views under root whose text is exactly text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The view with the id inside the nearest ancestor of the text's view that holds one. */
    static View near(View root, String text, int id) {
        View view = text(root, text);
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
        View view = text(root, text);
        while (view != null && !(view.getParent() instanceof android.widget.AdapterView)
                && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

}
