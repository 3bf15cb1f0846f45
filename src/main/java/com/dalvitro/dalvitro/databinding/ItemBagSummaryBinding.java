/*
 * Gives typed access to the one id-bearing LinearLayout of the item_bag_summary layout; no data
 * variable is declared. An instance comes either from inflate, which creates the view tree, or
 * from bind, which wraps a tree already inflated from the same layout. Both paths resolve through
 * ViewDataBinding with R.layout.item_bag_summary.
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
 * Views of the bag's order summary; its lines are added to llOrderDisplay by the adapter.
 */
public abstract class ItemBagSummaryBinding extends ViewDataBinding {
    /**
     * Container for the summary rows. The binding only keeps this reference and never adds or
     * removes children itself.
     */
    @NonNull
    public final android.widget.LinearLayout llOrderDisplay;

    protected ItemBagSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llOrderDisplay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOrderDisplay = llOrderDisplay;
    }

    @NonNull
    public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null. With attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagSummaryBinding>inflateInternal(inflater, R.layout.item_bag_summary, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the returned root is attached nowhere and gets no layout
        // parameters from a container.
        return ViewDataBinding.<ItemBagSummaryBinding>inflateInternal(inflater, R.layout.item_bag_summary, null, false, component);
    }

    public static ItemBagSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.item_bag_summary selects the binding class, so view must have been inflated
        // from that layout.
        return (ItemBagSummaryBinding)bind(component, view, R.layout.item_bag_summary);
    }
}
