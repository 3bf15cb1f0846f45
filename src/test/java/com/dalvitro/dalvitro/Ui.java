package com.dalvitro.dalvitro;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows: its texts, the view that shows a text, its snackbar. */
public final class Ui {
    private Ui() {
    }

    /** The shown texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView shown : textViews(view)) {
            if (shown.getText().length() > 0) {
                texts.add(shown.getText().toString());
            }
        }
        return texts;
    }

    /** The first shown text view under the view whose text is exactly the text, or null. */
    public static TextView withText(View view, String text) {
        for (TextView shown : textViews(view)) {
            if (text.contentEquals(shown.getText())) {
                return shown;
            }
        }
        return null;
    }

    /** The shown text views under the view, in layout order. */
    private static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The text of the snackbar the screen shows, or null. */
    public static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
