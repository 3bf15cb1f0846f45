/*
 * Lets a signed-in customer change two addresses: the registered login email, where the server
 * sends a confirmation message, and the contact email, which is saved directly. onCreate fills the
 * contact field from the shared session customer, then initEvent attaches the button handlers.
 * Each action checks its input locally, builds an observable from the injected api and passes it
 * to execute with a matching inner observer. These observers show and hide the indicator and
 * report errors in a snackbar. Saving the contact email closes the screen on success, while the
 * registered-email request keeps the screen open and clears its fields.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.utils.TextUtils

import kotlinx.android.synthetic.main.activity_change_email.*

class ChangeEmailActivity : RxActivity<Any>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = getString(R.string.change_email)
        // Both checks are needed because the session may hold no customer, or a customer with no
        // communication email; in either case the field stays empty.
        if (BaseApplication.mSession.customer != null && BaseApplication.mSession.customer.communicationEmail != null)
            et_contact_email.setText(BaseApplication.mSession.customer.communicationEmail)
        initEvent()
    }

    private fun initEvent() {
        ib_back.setOnClickListener { finish() }
        bt_send.setOnClickListener { sendConfirmEmail() }
        bt_save.setOnClickListener { saveEmail() }
    }

    private fun sendConfirmEmail() {
        KeyBoardUtils.closeKeybord(et_password, this)
        val email = et_registered_email.text.toString().trim()
        val password = et_password.text.toString().trim()
        // The empty checks run first, so a blank password never reaches the length test below; the
        // email format check runs after them.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showSnackBar(getString(R.string.email_password_empty))
            return
        }
        if (!EmailUtils.isEmail(email)) {
            showSnackBar(getString(R.string.invalid_email))
            return
        }
        // Empty input has already returned, so only a password longer than 20 characters fails
        // here; for example, 21 characters shows the length message.
        if (password.length !in 0..20) {
            showSnackBar(getString(R.string.password_length_invaild))
            return
        }
        val observable = applicationComponent.api().changeRegisteredEmail(email, password)
        execute(ChangeAccountSubscriber(), observable)
    }

    private fun saveEmail() {
        KeyBoardUtils.closeKeybord(et_password, this)
        val email = et_contact_email.text.trim().toString()
        if (!EmailUtils.isEmail(email)) {
            showSnackBar(getString(R.string.invalid_email))
            return
        }
        // The new contact email is sent together with the id of the session customer.
        val observable = applicationComponent.api().changeContactEmail(email, BaseApplication.mSession.customer.id)
        execute(ChangeContactEmailSubscriber(), observable)
    }

    inner class ChangeAccountSubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
            showSnackBar(getString(R.string.confirmation_email_has_sent))
        }

        /**
         * Clears both inputs once the request completes, so another confirmation request needs
         * fresh entry; hideIndicator pairs with the showIndicator call in onStart.
         */
        override fun onComplete() {
            super.onComplete()
            hideIndicator()
            et_password.setText("")
            et_registered_email.setText("")
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * Shows the result text carried by the ApiException, and hides the indicator on this path
         * as well.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }
    }

    inner class ChangeContactEmailSubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        /**
         * Success closes the screen with no snackbar, unlike the registered-email flow.
         */
        override fun onHandleSuccess(result: Any?) {
            finish()
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }
    }
}
