/*
 * Builds a contact screen from three parts: WhatsApp link texts parsed from a session message, a
 * messenger link, and rows that open a web page or the orders screen. init either fills the three
 * service texts or hides their sections. initData attaches the click handlers. enterPolicyPage
 * sends web links to WebActivity along with a title.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication

import kotlinx.android.synthetic.main.activity_contact.*

class ContactActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        init()
        initData()
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text=getString(R.string.contacts)
        ib_back.setOnClickListener { finish() }
    }

    fun init() {
        // The message under key M1129 is read as comma-separated numbers in the order service,
        // wholesale, drop shipping, with spaces removed from each; for example, "123 45, 678, 9"
        // gives 12345, 678 and 9.
        var messageEntity = BaseApplication.mSession.allMessages["M1129"]
        if (messageEntity != null && messageEntity.message.length > 0) {
            var message = messageEntity.message
            var split = message.split(",")
            var servicePhone = split[0].replace(" ", "")
            var packagePhone = split[1].replace(" ", "")
            var vipPhone = split[2].replace(" ", "")
            // Each number is passed twice to the format string together with a label, and the
            // formatted result is parsed as HTML.
            tv_service1.setText(Html.fromHtml(String.format(resources.getString(R.string.whatsapp_number), servicePhone, servicePhone, "customer_service")))
            tv_service2.setText(Html.fromHtml(String.format(resources.getString(R.string.whatsapp_number), packagePhone, packagePhone, "wholesale")))
            tv_service3.setText(Html.fromHtml(String.format(resources.getString(R.string.whatsapp_number), vipPhone, vipPhone, "Drop shipping")))

        } else {
            // A missing or empty message hides both the contact list and the WhatsApp row.
            ll_contact.visibility = View.GONE
            rl_whatsapp.visibility = View.GONE
        }
        // LinkMovementMethod makes the anchors in these texts clickable; it is set even when the
        // rows are hidden.
        tv_service1.movementMethod = LinkMovementMethod()
        tv_service2.movementMethod = LinkMovementMethod()
        tv_service3.movementMethod = LinkMovementMethod()
        tv_fb.setText(Html.fromHtml("<a href = 'http://m.me/example-page'>FB Messenger</a>"))
        tv_fb.movementMethod = LinkMovementMethod()

        linear_customer.setOnClickListener {
        }
    }

    fun initData() {
        rl_livechat.setOnClickListener {
            // The session access token is appended to the live chat URL as a query parameter.
            enterPolicyPage("Live Chat", "https://shop.example/i/online-help?accessToken=" + BaseApplication.mSession.accessToken)
        }
        rl_sendticket.setOnClickListener {
            startActivity(OrdersActivity.navigator(this@ContactActivity,0))
        }
        tv_contact.setOnClickListener {
            enterPolicyPage(getString(R.string.contact_us),
                    "https://shop.example/fs/contact-us")
        }

    }

    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this@ContactActivity, url, title))
    }

}
