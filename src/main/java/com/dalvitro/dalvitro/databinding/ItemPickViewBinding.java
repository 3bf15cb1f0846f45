/*
 * Declares the nine typed views of item_pick_view and the bindable pick variable. A caller
 * inflates or binds through the static methods, then hands a PickColletionEntity to setPick. A
 * concrete subclass implements that setter, and getPick returns whatever mPick holds.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.PickColletionEntity;

/**
 * Typed views of item_pick_view: a pick collection card with five images and three texts, bound
 * from the pick variable.
 */
public abstract class ItemPickViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final LinearLayout linearTop;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @Bindable
    protected PickColletionEntity mPick;

    /**
     * The views arrive in alphabetical order of field name; pick is not set here and starts out
     * null.
     */
    protected ItemPickViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv1
        , ImageView iv2
        , ImageView iv3
        , ImageView iv4
        , ImageView iv5
        , LinearLayout linearTop
        , TextView tv1
        , TextView tv2
        , TextView tv3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.linearTop = linearTop;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    public abstract void setPick(@Nullable PickColletionEntity pick);

    @Nullable
    public PickColletionEntity getPick() {
        // Returns the same object that was stored, or null before any setPick call.
        return mPick;
    }

    @NonNull
    public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_pick_view through the data binding library and
        // casts its binding to this type.
        return ViewDataBinding.<ItemPickViewBinding>inflateInternal(inflater, R.layout.item_pick_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false for attach, so the card is inflated detached, without parent
        // layout parameters.
        return ViewDataBinding.<ItemPickViewBinding>inflateInternal(inflater, R.layout.item_pick_view, null, false, bindingComponent);
    }
    public static ItemPickViewBinding bind(@NonNull View view) {
        // Wraps an already inflated item_pick_view root instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPickViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on view being the root of item_pick_view, because the library resolves
        // the binding by the layout id given here.
        return (ItemPickViewBinding)bind(bindingComponent, view, R.layout.item_pick_view);
    }
}
