/*
 * Gives typed access to the fragment_category layout: the included toolbar binding, a tab bar and
 * two list views. It also provides factory methods that inflate the layout or bind an existing
 * one. The concrete subclass maps the views into slots and passes them through the protected
 * constructor. That constructor links the toolbar binding as a child so its rebinds go through
 * this binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed views of fragment_category: the category toolbar and tabs over the first-level list
 * beside the second-level list.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
    /**
     * The binding of the included toolbar_category layout, not a View. It comes from slot 1.
     */
    @NonNull
    public final ToolbarCategoryBinding includeToolbar;
    /**
     * The first list, from slot 3. Its adapter is not set here.
     */
    @NonNull
    public final ListView listCategory;
    /**
     * The second list, from slot 4. The binding does not link it to listCategory.
     */
    @NonNull
    public final ListView listCategory2;
    /**
     * Tab bar from slot 2. No tabs or listeners are added here.
     */
    @NonNull
    public final TabLayout tabHome;

    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarCategoryBinding includeToolbar
        , ListView listCategory
        , ListView listCategory2
        , TabLayout tabHome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Makes this binding the toolbar binding's parent. It must come after the assignment
        // above.
        setContainedBinding(this.includeToolbar);
        this.listCategory = listCategory;
        this.listCategory2 = listCategory2;
        this.tabHome = tabHome;
    }

    /**
     * Inflates under the given parent, which supplies layout params, and attaches only if asked.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The cast holds only if the view's layout is
     * fragment_category.
     */
    public static FragmentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
    }
}
