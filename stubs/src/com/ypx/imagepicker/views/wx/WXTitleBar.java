// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ypx.imagepicker.views.base.PickerControllerView;

/** The picker's title bar: a back icon, the title and a complete button. */
public class WXTitleBar extends PickerControllerView {
    private final ImageView back;
    private final TextView title;
    private final TextView complete;
    private boolean showArrow;
    private boolean canToggleFolderList;

    public WXTitleBar(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(context);
        title = new TextView(context);
        complete = new TextView(context);
        row.addView(back);
        row.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(complete);
        addView(row);
    }

    public void setCompleteText(String text) {
        complete.setText(text);
    }

    /**
     * Only the unselected drawable is set here; the library switches to the selected one once
     * images are picked.
     */
    public void setCompleteBackground(Drawable unselected, Drawable selected) {
        complete.setBackground(unselected);
    }

    /**
     * Likewise, only the unselected colour is applied; the selected colour is ignored.
     */
    public void setCompleteTextColor(int unselectedColor, int selectedColor) {
        complete.setTextColor(unselectedColor);
    }

    public void centerTitle() {
        title.setGravity(Gravity.CENTER);
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setCanToggleFolderList(boolean canToggleFolderList) {
        this.canToggleFolderList = canToggleFolderList;
    }

    public void setBackIconID(int resId) {
        back.setImageResource(resId);
    }
}
