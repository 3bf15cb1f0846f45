/*
 * Holds typed references to the ten id-carrying views of item_ticket_view, plus static factories
 * that create or attach the binding. The layout declares no variables, so nothing here is filled
 * from data. Code holding the binding reads and writes these views directly. Both inflate and bind
 * pass the item_ticket_view layout id to ViewDataBinding, and the concrete subclass fills the
 * fields from its id table.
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
 * Typed views of item_ticket_view, one row of TicketAdapter: a reply's message, or the rating
 * block (satisfied / unsatisfied choices, comment and submit button).
 */
public abstract class ItemTicketViewBinding extends ViewDataBinding {
    /**
     * Like every view field below, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.EditText etComment;
    @NonNull
    public final android.widget.ImageView ivSatisfied;
    @NonNull
    public final android.widget.ImageView ivUnsatisfied;
    @NonNull
    public final android.widget.LinearLayout linearSatisfied;
    @NonNull
    public final android.widget.LinearLayout linearUnsatisfied;
    /**
     * Container of the rating block; nothing in this binding changes its visibility, so callers
     * decide when it shows.
     */
    @NonNull
    public final android.widget.LinearLayout llRate;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvSatisfied;
    @NonNull
    public final android.widget.TextView tvUnsatisfied;

    /**
     * Views arrive in the order the subclass casts them from its slots; reordering here must be
     * matched there, or a view fails its cast.
     */
    protected ItemTicketViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btSubmit
        , android.widget.EditText etComment
        , android.widget.ImageView ivSatisfied
        , android.widget.ImageView ivUnsatisfied
        , android.widget.LinearLayout linearSatisfied
        , android.widget.LinearLayout linearUnsatisfied
        , android.widget.LinearLayout llRate
        , android.widget.TextView tvMessage
        , android.widget.TextView tvSatisfied
        , android.widget.TextView tvUnsatisfied
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.etComment = etComment;
        this.ivSatisfied = ivSatisfied;
        this.ivUnsatisfied = ivUnsatisfied;
        this.linearSatisfied = linearSatisfied;
        this.linearUnsatisfied = linearUnsatisfied;
        this.llRate = llRate;
        this.tvMessage = tvMessage;
        this.tvSatisfied = tvSatisfied;
        this.tvUnsatisfied = tvUnsatisfied;
    }

    @NonNull
    public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot follow LayoutInflater, so with
        // attachToRoot false the root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTicketViewBinding>inflateInternal(inflater, R.layout.item_ticket_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the returned root is detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTicketViewBinding>inflateInternal(inflater, R.layout.item_ticket_view, null, false, component);
    }

    public static ItemTicketViewBinding bind(@NonNull View view) {
        // For a view already inflated from item_ticket_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTicketViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout id being item_ticket_view.
        return (ItemTicketViewBinding)bind(component, view, R.layout.item_ticket_view);
    }
}
