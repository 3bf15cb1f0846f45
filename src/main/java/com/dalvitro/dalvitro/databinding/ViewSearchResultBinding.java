/*
 * Holds typed handles to four views of view_search_result (two LinearLayouts, a RelativeLayout and
 * a TextView) with no data bound to them. The static inflate and bind methods create the binding
 * through the data binding runtime. The subclass finds the views and passes them to the protected
 * constructor, after which callers fill or change them directly.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of view_search_result, the instant results panel: suggested words, then the
 * product count row and the products.
 */
public abstract class ViewSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llProduct;
    @NonNull
    public final LinearLayout llWords;
    @NonNull
    public final RelativeLayout rlView;
    @NonNull
    public final TextView tvNum;

    /**
     * Parameters follow the field names in alphabetical order, not the slot order the subclass
     * uses, so the subclass must reorder the views to match.
     */
    protected ViewSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llProduct
        , LinearLayout llWords
        , RelativeLayout rlView
        , TextView tvNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llProduct = llProduct;
        this.llWords = llWords;
        this.rlView = rlView;
        this.tvNum = tvNum;
    }

    /**
     * With attachToRoot true the root joins root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSearchResultBinding>inflateInternal(inflater, R.layout.view_search_result, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the result is not attached.
     */
    @NonNull
    public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSearchResultBinding>inflateInternal(inflater, R.layout.view_search_result, null, false, component);
    }
    /**
     * Wraps an existing view_search_result root using the default binding component.
     */
    public static ViewSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds only when the runtime built a binding for this layout.
     */
    @Deprecated
    public static ViewSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSearchResultBinding)bind(component, view, R.layout.view_search_result);
    }
}
