/*
 * Validates the e-mail field, then sends it through the RxActivity execute() path. A
 * ResetPasswordSubscriber drives the loading indicator and the result messages.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.utils.TextUtils

import kotlinx.android.synthetic.main.activity_reset_password.*

/**
 * Forgotten password: sends the e-mail entered to the server, which mails a link to set a new
 * password, then closes.
 */
class ResetPasswordActivity : RxActivity<Any>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // Starts from the e-mail of the last sign-in, kept encrypted in the cache.
        val cached = ACache.get(this).getAsString("email")
        // The cached value is decrypted and filled in only when present; otherwise the field stays
        // empty.
        if (!TextUtils.isEmpty(cached)) {
            et_email.setText(DesUtil.decryptDES(cached))
        }
        ib_back.setOnClickListener { finish() }
        bt_send.setOnClickListener { sendReset() }
    }

    private fun sendReset() {
        KeyBoardUtils.closeKeybord(et_email, this)
        val email = et_email.text.toString().trim()
        if (TextUtils.isEmpty(email)) {
            showSnackBar(getString(R.string.emaile_empty))
            return
        }
        // Empty and badly formed addresses get separate messages, and no request is made for
        // either.
        if (!EmailUtils.isEmail(email)) {
            showSnackBar(getString(R.string.invalid_email))
            return
        }
        execute(ResetPasswordSubscriber(), applicationComponent.api().resetPassword(email))
    }

    // Shows the indicator when the subscription starts and hides it in each of the three outcomes
    // handled here; only success closes the screen.
    inner class ResetPasswordSubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
            hideIndicator()
            UIUitls.showToast(getString(R.string.confirmation_email_has_sent))
            finish()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            // The result text carried by the ApiException is shown as is.
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
}
