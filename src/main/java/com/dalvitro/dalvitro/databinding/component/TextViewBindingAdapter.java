package com.dalvitro.dalvitro.databinding.component;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapter that shows an HTML string as styled text in a TextView.
 */
public class TextViewBindingAdapter {

    /**
     * Null or empty HTML clears the text.
     */
    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView view, String html) {
        if (TextUtils.isEmpty(html)) {
            view.setText("");
        } else {
            view.setText(Html.fromHtml(html));
        }
    }
}
