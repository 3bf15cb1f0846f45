/*
 * Shows the support menu and routes each row. FAQ and About us open web pages through
 * enterPolicyPage, and Contact us opens ContactActivity.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R

class SupportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.supports)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        initData()
    }

    fun initData() {

        findViewById<RelativeLayout>(R.id.rl_faq).setOnClickListener {
            // Two package names get an app-specific FAQ page; every other package gets the general
            // one.
            if (packageName == "com.example.appone" || packageName == "com.example.apptwo")
                enterPolicyPage("FAQ", "https://www.shop.example/fs/faq-app")
            else
                enterPolicyPage("FAQ", "https://www.shop.example/fs/faq")
        }

        findViewById<RelativeLayout>(R.id.rl_contact_us).setOnClickListener {
            startActivity(Intent(this, ContactActivity::class.java))
        }



        // The About us title comes from a string resource, while the FAQ title is fixed text.
        findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener {
            enterPolicyPage(getString(R.string.about_us), "https://www.shop.example/f/mobile/about-us")
        }

    }


    /**
     * Builds the intent with WebActivity.navigator from url and title, then starts it.
     */
    private fun enterPolicyPage(title: String, url: String) {
        if (packageName!="com.example.appone")
            startActivity(WebActivity.navigator(this, url, title))
        else
            startActivity(WebActivity.navigator(this, url, title))

    }
}
