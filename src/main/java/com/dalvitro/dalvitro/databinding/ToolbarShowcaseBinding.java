/*
 * Gives callers a back ImageButton and a title TextView from toolbar_showcase. The inflate and
 * bind overloads all route to ViewDataBinding.inflateInternal or bind with
 * R.layout.toolbar_showcase. DataBindingUtil's default component fills in when the caller gives
 * none, and only the deprecated overloads accept one explicitly.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of toolbar_showcase, the bar over the showcase editor with back and title.
 */
public abstract class ToolbarShowcaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the two views the subclass found and passes the local field count up.
     * ToolbarShowcaseBindingImpl passes 0.
     */
    protected ToolbarShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibBack
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ToolbarShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for the LayoutParams of the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds a new toolbar_showcase tree and its binding in one call.
        return ViewDataBinding.<ToolbarShowcaseBinding>inflateInternal(inflater, R.layout.toolbar_showcase, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<ToolbarShowcaseBinding>inflateInternal(inflater, R.layout.toolbar_showcase, null, false, component);
    }
    public static ToolbarShowcaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a toolbar_showcase tree.
        return (ToolbarShowcaseBinding)bind(component, view, R.layout.toolbar_showcase);
    }
}
