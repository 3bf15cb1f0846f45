/*
 * Holds handles to the five ImageViews of item_gals_view and the bindable PruductsGalsModule they
 * display, with static factories that inflate the layout or bind to a view from it. setPick is
 * left abstract so the implementation can mark the variable dirty and schedule a rebind; getPick
 * just returns the stored field. The overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated versions.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Views of a customer look card (the look photo iv1 and product thumbnails iv2 to iv5) and its
 * PruductsGalsModule.
 */
public abstract class ItemGalsViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv2;
    @NonNull
    public final android.widget.ImageView iv3;
    @NonNull
    public final android.widget.ImageView iv4;
    @NonNull
    public final android.widget.ImageView iv5;
    @Bindable
    protected com.garrivan.domain.entity.PruductsGalsModule mPick;

    /**
     * iv1 to iv5 share a type, so a subclass passing them out of order would compile and show
     * images in the wrong slots.
     */
    protected ItemGalsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv1
        , android.widget.ImageView iv2
        , android.widget.ImageView iv3
        , android.widget.ImageView iv4
        , android.widget.ImageView iv5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
    }

    /**
     * The implementation stores the module, sets the pick dirty flag and requests a rebind, so
     * views change on the next pass rather than at once.
     */
    public abstract void setPick(@Nullable com.garrivan.domain.entity.PruductsGalsModule pick);

    @Nullable
    public com.garrivan.domain.entity.PruductsGalsModule getPick() {
        // Returns the last value given to setPick, which may be null before any call.
        return mPick;
    }

    @NonNull
    public static ItemGalsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGalsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; with false a non-null root only supplies layout
        // params.
        return ViewDataBinding.<ItemGalsViewBinding>inflateInternal(inflater, R.layout.item_gals_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGalsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGalsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGalsViewBinding>inflateInternal(inflater, R.layout.item_gals_view, null, false, component);
    }

    public static ItemGalsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGalsViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds for a view inflated from item_gals_view.
        return (ItemGalsViewBinding)bind(component, view, R.layout.item_gals_view);
    }
}
