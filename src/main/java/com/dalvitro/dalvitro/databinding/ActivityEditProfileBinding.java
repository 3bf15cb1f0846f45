/*
 * Gives typed access to the profile editing screen's views and creates that binding from a
 * LayoutInflater or from an existing view. The subclass passes in the views it found, and the
 * constructor only copies them into final fields. Unlike the bindings that hold a toolbar field,
 * it links no child binding. Each inflate and bind overload without a component calls its twin
 * with DataBindingUtil's default component, and those twins end in the library's inflateInternal
 * or bind with R.layout.activity_edit_profile.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binding for R.layout.activity_edit_profile: the profile photo, name fields, gender and birthday
 * rows and the rows that open the password, email and address screens. The toolbar include has no
 * id, so it has no field.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etFirstName;

    @NonNull
    public final android.widget.EditText etLastName;

    @NonNull
    public final android.widget.ImageView iv1;

    /**
     * This is a CircleImageView from a library, not android.widget.ImageView, so code that sets
     * the photo must work with that type.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;

    @NonNull
    public final android.widget.LinearLayout llBirthday;

    @NonNull
    public final android.widget.LinearLayout llGender;

    @NonNull
    public final android.widget.RelativeLayout rlAddress;

    @NonNull
    public final android.widget.RelativeLayout rlChangeEmail;

    @NonNull
    public final android.widget.RelativeLayout rlChangePassword;

    @NonNull
    public final android.widget.RelativeLayout rlPhoto;

    @NonNull
    public final android.widget.TextView tvBirthday;

    @NonNull
    public final android.widget.TextView tvGender;

    /**
     * The arguments come in the alphabetical order of the field names. A subclass must pass each
     * view in its exact position, because the types alone do not tell the two EditTexts, the two
     * LinearLayouts or the four RelativeLayouts apart.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etFirstName
        , android.widget.EditText etLastName
        , android.widget.ImageView iv1
        , de.hdodenhof.circleimageview.CircleImageView ivHead
        , android.widget.LinearLayout llBirthday
        , android.widget.LinearLayout llGender
        , android.widget.RelativeLayout rlAddress
        , android.widget.RelativeLayout rlChangeEmail
        , android.widget.RelativeLayout rlChangePassword
        , android.widget.RelativeLayout rlPhoto
        , android.widget.TextView tvBirthday
        , android.widget.TextView tvGender
    ) {
        // _localFieldCount comes from the subclass and sizes the library's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.iv1 = iv1;
        this.ivHead = ivHead;
        this.llBirthday = llBirthday;
        this.llGender = llGender;
        this.rlAddress = rlAddress;
        this.rlChangeEmail = rlChangeEmail;
        this.rlChangePassword = rlChangePassword;
        this.rlPhoto = rlPhoto;
        this.tvBirthday = tvBirthday;
        this.tvGender = tvGender;
    }

    /**
     * Inflates with the default component. With attachToRoot true, the new layout is added to
     * root; with false, root only supplies layout params.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the layout params come from the layout alone and the views are
     * attached nowhere.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    /**
     * Binds to a view already inflated from activity_edit_profile instead of creating new views.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
