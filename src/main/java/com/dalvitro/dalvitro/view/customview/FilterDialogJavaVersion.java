package com.dalvitro.dalvitro.view.customview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitro.dalvitro.R;

/**
 * The product filter panel shown over the main screen under the tag "Filter"; MainActivity closes
 * it on back.
 */
public class FilterDialogJavaVersion extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_filter_view, container, false);
    }
}
