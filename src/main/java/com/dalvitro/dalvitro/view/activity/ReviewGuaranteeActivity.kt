package com.dalvitro.dalvitro.view.activity

import android.os.Bundle

import com.dalvitro.dalvitro.R

import kotlinx.android.synthetic.main.activity_review_guarantee.*

/**
 * Explains the review guarantee, opened from the guarantee row of the product page.
 */
class ReviewGuaranteeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_guarantee)
        ib_back.setOnClickListener { finish() }
    }
}
