/*
 * Shows the text of the question variable in item_self_question. setQuestion sets dirty bit 0x1
 * and schedules a rebind, invalidateAll sets 0x2, and executeBindings clears the mask and, when
 * either bit was set, reads the question's question string and writes it to the text view in slot
 * 1. hasPendingBindings reads the same mask under the same lock.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the question variable of item_self_question: the question text.
 */
public class ItemSelfQuestionBindingImpl extends ItemSelfQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSelfQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at index 0 and the text view at index 1, found without an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSelfQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is inside the 0x3 test, so the first pass writes
                // the text even if setQuestion was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is left alone and reported as not set.
        if (com.dalvitro.dalvitro.BR.question == variableId) {
            setQuestion((com.garrivan.domain.entity.SelfContactQuestion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.garrivan.domain.entity.SelfContactQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // OR keeps a pending full refresh set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setQuestion after this point sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once so the check and the read below see the same object.
        com.garrivan.domain.entity.SelfContactQuestion question = mQuestion;
        java.lang.String questionQuestion = null;

        // 0x3 catches either the variable bit or the full-refresh bit; a null question leaves the
        // string null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (question != null) {
                    // read question.question
                    questionQuestion = question.question;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null string clears the line, so a reused row does not keep the previous question's
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
