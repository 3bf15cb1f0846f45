/*
 * Receives Facebook share results. Only an error has an effect, shown as a toast with the
 * exception message; cancel and success are ignored.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.utils.UIUitls
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

class FaceBookShareCallback : FacebookCallback<Sharer.Result> {
    override fun onError(e: FacebookException) {
        UIUitls.showToast(e.message)
    }

    override fun onCancel() {
    }

    override fun onSuccess(result: Sharer.Result) {
    }
}
