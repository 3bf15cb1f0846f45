/*
 * Checks and submits a password change for the current user, then stores a digest of the new
 * password in the local ACache. onCreate attaches the back and save handlers and sets the title
 * and right-hand texts. savePassword runs its checks in order and stops at the first failure with
 * a snackbar. The request goes through execute with ChangePasswordSubscriber, whose onComplete
 * writes the cache and closes the screen, while the error callbacks only report the problem and
 * keep the screen open.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : RxActivity<Any>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        // Removes the window's default background drawable.
        window.setBackgroundDrawable(null)
        initEvent()

        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = getString(R.string.change_password)
        val tv_right = findViewById<TextView>(R.id.tv_right)
        tv_right.text = getString(R.string.save)
    }

    private fun initEvent() {
        ib_back.setOnClickListener { finish() }
        tv_right.setOnClickListener { savePassword() }
    }

    private fun savePassword() {
        KeyBoardUtils.closeKeybord(et_new, this)
        val oldPassword = current_password.text.toString().trim()
        val newPassword = et_new.text.toString().trim()
        val confirmNewPassword = et_reType_password.text.toString().trim()

        // The checks run in this order: current password present, new password present, new length
        // 6 to 20, new differs from current, confirmation matches. For example, a 5-character new
        // password stops at the length check before the sameness check.
        if (oldPassword.isEmpty()) {
            showSnackBar(getString(R.string.please_enter_current_password))
            return
        }
        if (newPassword.isEmpty()) {
            showSnackBar(getString(R.string.please_enter_new_password))
            return
        }
        if (newPassword.length !in 6..20) {
            showSnackBar(getString(R.string.password_length_invaild))
            return
        }
        if (oldPassword == newPassword) {
            showSnackBar(getString(R.string.password_same))
            return
        }
        if (newPassword != confirmNewPassword) {
            showSnackBar(getString(R.string.password_confirm_false))
            return
        }
        val observable = applicationComponent.api().updatePassword(oldPassword, newPassword)
        execute(ChangePasswordSubscriber(), observable)
    }

    inner class ChangePasswordSubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        /**
         * Success does nothing here; the follow-up work happens in onComplete.
         */
        override fun onHandleSuccess(result: Any?) {
        }

        override fun onComplete() {
            super.onComplete()
            // Reads the new-password field again instead of keeping the submitted value, trims it,
            // and stores its DesUtil digest under the key "password" before closing the screen.
            var cache = ACache.get(this@ChangePasswordActivity)
            cache.put("password", DesUtil.encryptDigest(et_new.text.toString().trim()))
            hideIndicator()
            finish()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
}
