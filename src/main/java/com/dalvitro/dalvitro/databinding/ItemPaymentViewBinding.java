/*
 * Declares typed handles to the seventeen id-carrying views of item_payment_view, plus the static
 * entry points that create or attach a binding for that layout. Every inflate and bind overload
 * resolves the layout through R.layout.item_payment_view and returns the binding the library
 * registers for that id. That binding's constructor fills these final fields once. No bindable
 * variable is declared, so callers read and change the views directly.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of item_payment_view: one payment method row (radio button, icon, name) with the
 * optional email, document, coupon-code and sub-method inputs BagAdapter shows per method.
 */
public abstract class ItemPaymentViewBinding extends ViewDataBinding {
    @NonNull
    public final Button btCode;
    @NonNull
    public final EditText editCode;
    @NonNull
    public final EditText editCpf;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final HorizontalScrollView horizontalMexico;
    @NonNull
    public final ImageButton ibCode;
    @NonNull
    public final ImageView ivPayIcon;
    @NonNull
    public final LinearLayout lineCode;
    @NonNull
    public final LinearLayout lineCpf;
    @NonNull
    public final LinearLayout linearAdd;
    @NonNull
    public final LinearLayout linearCpf;
    @NonNull
    public final LinearLayout linearEmail;
    @NonNull
    public final RadioButton rbPay;
    @NonNull
    public final RelativeLayout reCpf;
    @NonNull
    public final TextView tvDocument;
    @NonNull
    public final TextView tvPayName;
    @NonNull
    public final TextView tvPaypal;

    /**
     * The view arguments come in alphabetical order of field name, so a subclass must put each
     * view into the slot of its own name and type, as the casts in ItemPaymentViewBindingImpl do.
     */
    protected ItemPaymentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btCode
        , EditText editCode
        , EditText editCpf
        , EditText editEmail
        , HorizontalScrollView horizontalMexico
        , ImageButton ibCode
        , ImageView ivPayIcon
        , LinearLayout lineCode
        , LinearLayout lineCpf
        , LinearLayout linearAdd
        , LinearLayout linearCpf
        , LinearLayout linearEmail
        , RadioButton rbPay
        , RelativeLayout reCpf
        , TextView tvDocument
        , TextView tvPayName
        , TextView tvPaypal
    ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // ItemPaymentViewBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCode = btCode;
        this.editCode = editCode;
        this.editCpf = editCpf;
        this.editEmail = editEmail;
        this.horizontalMexico = horizontalMexico;
        this.ibCode = ibCode;
        this.ivPayIcon = ivPayIcon;
        this.lineCode = lineCode;
        this.lineCpf = lineCpf;
        this.linearAdd = linearAdd;
        this.linearCpf = linearCpf;
        this.linearEmail = linearEmail;
        this.rbPay = rbPay;
        this.reCpf = reCpf;
        this.tvDocument = tvDocument;
        this.tvPayName = tvPayName;
        this.tvPaypal = tvPaypal;
    }

    /**
     * Uses the process-wide default DataBindingComponent. With attachToRoot true the row is added
     * to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_payment_view through the data binding library, so
        // the object it returns is the binding for that layout, cast to this type.
        return ViewDataBinding.<ItemPaymentViewBinding>inflateInternal(inflater, R.layout.item_payment_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload below, again with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false for attach, so the row is inflated detached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.<ItemPaymentViewBinding>inflateInternal(inflater, R.layout.item_payment_view, null, false, bindingComponent);
    }
    /**
     * Wraps a row that is already inflated instead of inflating a new one.
     */
    public static ItemPaymentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPaymentViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds when view is the root of item_payment_view, because the library looks up
        // the binding class by the layout id given here.
        return (ItemPaymentViewBinding)bind(bindingComponent, view, R.layout.item_payment_view);
    }
}
