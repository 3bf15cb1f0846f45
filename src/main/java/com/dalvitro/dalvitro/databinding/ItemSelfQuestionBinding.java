/*
 * Gives typed access to the item_self_question layout: callers inflate or bind through the static
 * factories. The question object flows in through the abstract setQuestion, which the subclass
 * stores in mQuestion and shows as text; getQuestion returns the same object. No views are
 * exposed, so the row's text changes only through the variable.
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
import com.garrivan.domain.entity.SelfContactQuestion;

/**
 * Typed root of item_self_question: one self-service question row, bound from the question
 * variable.
 */
public abstract class ItemSelfQuestionBinding extends ViewDataBinding {
    @Bindable
    protected SelfContactQuestion mQuestion;

    /**
     * No view parameters follow the field count, because the layout exposes no views by id.
     */
    protected ItemSelfQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuestion(@Nullable SelfContactQuestion question);

    @Nullable
    public SelfContactQuestion getQuestion() {
        return mQuestion;
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation is keyed on item_self_question; root may be null when attachToRoot is false.
        return ViewDataBinding.<ItemSelfQuestionBinding>inflateInternal(inflater, R.layout.item_self_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelfQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSelfQuestionBinding>inflateInternal(inflater, R.layout.item_self_question, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated item_self_question, since the lookup is keyed by
     * that layout id.
     */
    public static ItemSelfQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelfQuestionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSelfQuestionBinding)bind(bindingComponent, view, R.layout.item_self_question);
    }
}
