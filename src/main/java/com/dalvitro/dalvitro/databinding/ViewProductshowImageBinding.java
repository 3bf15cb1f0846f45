/*
 * Exposes the single ImageView of view_productshow_image and holds two bound values, a url string
 * and an int position. The static inflate and bind methods build the binding through the data
 * binding runtime. The concrete subclass implements both setters, and the getters return whatever
 * was stored last.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import java.lang.String;

/**
 * Typed views of view_productshow_image, one page of the show image pager: the image at url.
 * position is the page index.
 */
public abstract class ViewProductshowImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    /**
     * Null until setUrl is called.
     */
    @Bindable
    protected String mUrl;
    /**
     * Stays 0 until setPosition is called, so getPosition cannot tell an unset position from page
     * 0.
     */
    @Bindable
    protected int mPosition;

    protected ViewProductshowImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
    }

    /**
     * The subclass stores the value and requests a rebind; writing mUrl directly would not reload
     * the image.
     */
    public abstract void setUrl(@Nullable String url);

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    /**
     * The subclass stores the value and notifies property-change callbacks, but no view reads it.
     */
    public abstract void setPosition(int position);

    @Nullable
    public int getPosition() {
        return mPosition;
    }
    /**
     * With attachToRoot false, root only provides layout parameters for the inflated root.
     */
    @NonNull
    public static ViewProductshowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductshowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProductshowImageBinding>inflateInternal(inflater, R.layout.view_productshow_image, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static ViewProductshowImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductshowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProductshowImageBinding>inflateInternal(inflater, R.layout.view_productshow_image, null, false, component);
    }
    /**
     * Wraps an already inflated view_productshow_image root using the default binding component.
     */
    public static ViewProductshowImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only for a view inflated from view_productshow_image.
     */
    @Deprecated
    public static ViewProductshowImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProductshowImageBinding)bind(component, view, R.layout.view_productshow_image);
    }
}
