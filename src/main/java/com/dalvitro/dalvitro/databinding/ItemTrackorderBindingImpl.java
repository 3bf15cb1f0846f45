/*
 * Binds one order-tracking row: it holds a TrackOrderModule, observes it in observable slot 0, and
 * writes the entity's status text, the message and the time into three TextViews. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the same lock and refreshes only the texts whose mask matches. Bit
 * 0x1 stands for the whole module, bits 0x4, 0x8 and 0x10 each stand for one of its properties,
 * and 0x20, set by invalidateAll, forces all three texts.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.geeko.bellewholesale.R;

import java.util.ArrayList;

public class ItemTrackorderBindingImpl extends ItemTrackorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id alone, without a binding tag, get fixed slots after the tagged ones:
        // the state icon takes slot 4 and the track list takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_state, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rv_track, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final TextView tvMessage;

    public ItemTrackorderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 6-slot array, with root in slot 0, tagged views
        // in slots 1 to 3 and the id-only views in slots 4 and 5; the private constructor then
        // picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTrackorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setOrderModule
        // registers as 0; slot 2 becomes the base class's tvTime.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag that mapBindings used to locate a view is cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[1];
        this.tvStatus.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[3];
        this.tvMessage.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20, so the first
        // executeBindings writes all three texts even before a module is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask used below (0x25, 0x31 and 0x29), so each text
                // is recomputed, as null if no module is set.
                mDirtyFlags = 0x20L;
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
        // Ids 38 and 41 go to their setters; any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (38 == variableId) {
            setOrders((ArrayList) variable);
        }
        else if (41 == variableId) {
            setOrderModule((com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrders(@Nullable ArrayList Orders) {
        // Only stores the list: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read mOrders.
        this.mOrders = Orders;
    }

    @Override
    public void setOrderModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule OrderModule) {
        // Moves the listener in slot 0 from the previous module to this one, or removes it when
        // the argument is null, so the module's later changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, OrderModule);
        this.mOrderModule = OrderModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters in a row cost one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; false means the change affects no
        // view here.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderModule((com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderModule(com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule OrderModule, int fieldId) {
        // fieldId 0 means the whole module changed and sets 0x1, which all three masks include; 11
        // sets 0x4 (status only), 40 sets 0x8 (time only) and 32 sets 0x10 (message only); any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderModuleMessage = null;
        com.garrivan.domain.entity.TrackOrderEntity.ResultBean orderModuleProductEntity = null;
        java.lang.String orderEntityStatusView = null;
        java.lang.String orderModuleTime = null;
        com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule orderModule = mOrderModule;

        // Example: a change with fieldId 40 leaves dirtyFlags at 0x8; 0x8 & 0x25 and 0x8 & 0x31
        // are 0, and only 0x8 & 0x29 is nonzero, so only tvTime is rewritten.
        if ((dirtyFlags & 0x25L) != 0) {



                if (orderModule != null) {
                    // read orderModule.productEntity
                    orderModuleProductEntity = orderModule.getProductEntity();
                }


                // A null module or a null productEntity leaves statusView null, and tvStatus then
                // receives null text.
                if (orderModuleProductEntity != null) {
                    // read orderModule.productEntity.statusView
                    orderEntityStatusView = orderModuleProductEntity.getStatusView();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {



                if (orderModule != null) {
                    // read orderModule.message
                    orderModuleMessage = orderModule.getMessage();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {



                if (orderModule != null) {
                    // read orderModule.time
                    orderModuleTime = orderModule.getTime();
                }
        }
        // The write conditions repeat the read masks, so a view is written only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderEntityStatusView);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, orderModuleMessage);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, orderModuleTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
