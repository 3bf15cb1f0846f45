/*
 * Implements the product adapter's button callbacks by delegating to the owning ProductActivity.
 * Buying, finishing, login and saving go to activity methods or its detail presenter. Sharing
 * builds and shows a bottom dialog whose selection is handled by a ShareMethodSelectListener
 * created with this object.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.garrivan.domain.entity.ProductEntity
import com.google.firebase.analytics.FirebaseAnalytics

class InitEventListener(val productActivity: ProductActivity) :
    ProductActivity.ProductAdapter.OnButtonClickListener {
    override fun onBuy(productEntity: ProductEntity, position: Int) {
        productActivity.onBuyProduct(productEntity.id, position, false)
    }

    override fun onFinish() {
        productActivity.finish()
    }

    override fun onLogin() {
        productActivity.loginIn()
    }

    override fun onShare() {
        // The dialog is stored on the activity so the share-method listener and later code can
        // reach it; it throws if the adapter or its view module is null.
        productActivity.shareBottomDialog = ShareBottomDialog.shareProduct(
            productActivity.mAdapter!!.productViewModule!!.productEntity
        )
        // The listener must be attached before show so a share choice made in the dialog is
        // received.
        productActivity.shareBottomDialog?.onShareSelect = ShareMethodSelectListener(this)
        productActivity.shareBottomDialog?.show(
            productActivity.supportFragmentManager.beginTransaction(),
            "shareDialog"
        )
    }

    override fun onSave(position: Int, id: String, like: Boolean) {
        productActivity.productDetailPresenter.saveProduct(position, id, like)
        // The wishlist analytics event is sent only after the save request is handed to the
        // presenter, and any failure here, including a null analytics instance, is caught and
        // printed so the save is unaffected.
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, productActivity.currency)
            params.putString(FirebaseAnalytics.Param.ITEM_ID, id)
            params.putLong(FirebaseAnalytics.Param.QUANTITY, 1)
            productActivity.mFirebaseAnalytics!!.logEvent("add_to_wishlist", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
