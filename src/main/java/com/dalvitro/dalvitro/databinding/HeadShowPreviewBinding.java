/*
 * Gives typed access to the title text, message text and RecyclerView of the head_show_preview
 * layout, and builds that binding through static factories. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.head_show_preview. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and set
 * once by the constructor, so callers read them directly instead of searching the view tree.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of head_show_preview, the head of the show preview: title, message and the
 * products of the show.
 */
public abstract class HeadShowPreviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvPreOrder;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes the views in this argument order. Swapping tvMessage and tvTitle would
     * still compile but would point each field at the other view.
     */
    protected HeadShowPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcvPreOrder
        , TextView tvMessage
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvPreOrder = rcvPreOrder;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static HeadShowPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeadShowPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeadShowPreviewBinding>inflateInternal(inflater, R.layout.head_show_preview, root, attachToRoot, component);
    }
    @NonNull
    public static HeadShowPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeadShowPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back unattached.
        // LayoutInflater then drops the root element's layout_ attributes until some parent adds
        // the view.
        return ViewDataBinding.<HeadShowPreviewBinding>inflateInternal(inflater, R.layout.head_show_preview, null, false, component);
    }
    public static HeadShowPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadShowPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeadShowPreviewBinding)bind(component, view, R.layout.head_show_preview);
    }
}
