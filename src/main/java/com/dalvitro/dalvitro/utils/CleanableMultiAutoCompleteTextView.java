/*
 * A text field that keeps the right compound drawable from the layout and shows it only while the
 * field is focused and non-empty. Focus changes and text changes both toggle it. onTouchEvent
 * treats a finger lift inside that drawable's band at the right edge as a tap that clears the
 * text.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * Multi auto-complete field with a clear button: the end compound drawable set in the layout is
 * shown while the focused field holds text, and tapping it empties the field.
 */
public class CleanableMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    /**
     * Kept here so the drawable can be put back after setClearVisible has removed it from the
     * view.
     */
    private Drawable clearDrawable;

    public CleanableMultiAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public CleanableMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Defaults to the platform auto-complete style, as the framework widget would.
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public CleanableMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right-hand drawable. It is read once, before being hidden, so later
        // toggling can restore it.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size here.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // A new field starts unfocused, so the button starts hidden.
        setClearVisible(false);
        setOnFocusChangeListener((v, hasFocus) -> setClearVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // hasFocus() is checked as well, so text set while unfocused, such as a restored
                // value, does not show the button.
                setClearVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A missing slot means the button is hidden, so taps there are ignored.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The button sits between the text area's end and the right padding. For example, with
            // width 500, total right padding 80 and padding 20, x must lie between 420 and 480.
            boolean onClear = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onClear) {
                // Clearing fires onTextChanged with an empty text, which hides the button.
                setText("");
            }
        }
        // Passed on even after a clear, so the superclass still handles the cursor and the touch
        // result.
        return super.onTouchEvent(event);
    }

    private void setClearVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
