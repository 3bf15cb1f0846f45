/*
 * Hosts a two-tab screen that swaps a coupons list and a credits list inside one container, keyed
 * by an integer flag read from the launching intent. The flag drives the title text, the tab
 * button colours, which fragment is visible and which policy page the right-hand action opens.
 * Fragments are added once under the tags "coupon" and "credit", and after that they are only
 * shown or hidden. A dependency component is built before anything else and handed out through
 * getComponent.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.HasComponent
import com.dalvitro.dalvitro.internal.dl.components.CreditAndCouponComponent
import com.dalvitro.dalvitro.internal.dl.components.DaggerCreditAndCouponComponent
import com.dalvitro.dalvitro.internal.dl.modules.CreditAndCouponModule
import com.dalvitro.dalvitro.view.fragment.CouponsFragment
import com.dalvitro.dalvitro.view.fragment.CreditsFragment
import kotlinx.android.synthetic.main.activity_credit_and_coupon.*

class CreditAndCouponActivity : BaseActivity(), HasComponent<CreditAndCouponComponent> {

    // 0 shows the coupons tab, 1 shows the credits tab
    private var flag = 0
    // Stays null until the credits tab is first chosen or a tagged fragment is found in the
    // fragment manager.
    private var creditFragment: CreditsFragment? = null
    private var couponFragment: CouponsFragment? = null
    // Set by initialInjector; getComponent unwraps it with !!, so it must be built before anyone
    // asks for it.
    private var creditAndCouponComponent: CreditAndCouponComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so fragments restored during super.onCreate can already
        // reach the component.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_and_coupon)
        flag = intent.getIntExtra("flag", 0)
        // Any non-zero value picks the credits title; for example, flag 2 gives the credits title,
        // but setCurrentFragment(2) shows no fragment.
        if (flag == 0) {
            tv_title.text = resources.getString(R.string.coupons)
        } else {
            tv_title.text = resources.getString(R.string.credit)
        }
        ib_back.setOnClickListener { finish() }
        tv_right.setOnClickListener { enterPolicyPage() }
        // When the activity is recreated, the fragment manager restores fragments that were added
        // before. Looking them up by tag reuses them instead of adding duplicates to the
        // container.
        couponFragment = supportFragmentManager.findFragmentByTag("coupon") as CouponsFragment?
        creditFragment = supportFragmentManager.findFragmentByTag("credit") as CreditsFragment?
        setCurrentFragment(flag)
        bt_coupon.setOnClickListener {
            setCurrentFragment(0)
            // The flag is updated here so that enterPolicyPage follows the tab the user picked.
            flag = 0
            tv_title.text = resources.getString(R.string.coupons)
        }
        bt_credit.setOnClickListener {
            setCurrentFragment(1)
            flag = 1
            tv_title.text = resources.getString(R.string.credit)
        }
    }

    // Each call builds one transaction. It restyles both tab buttons, creates the target fragment
    // if needed, adds it only if it is not attached, shows it and hides the other one if it
    // exists. A flag other than 0 or 1 matches no branch, so nothing is committed.
    private fun setCurrentFragment(flag: Int) {
        val ft = supportFragmentManager.beginTransaction()
        when (flag) {
            0 -> {
                bt_coupon.setBackgroundColor(resources.getColor(R.color.colorAccent))
                bt_coupon.setTextColor(resources.getColor(R.color.white))
                bt_credit.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bt_credit.setTextColor(resources.getColor(R.color.color_333333))
                if (couponFragment == null) {
                    couponFragment = CouponsFragment()
                }
                // A second tap on the same tab finds the fragment already added and only re-shows
                // it.
                if (!couponFragment!!.isAdded) {
                    ft.add(R.id.fl, couponFragment!!, "coupon")
                }
                ft.show(couponFragment!!)
                if (creditFragment != null) {
                    ft.hide(creditFragment!!)
                }
                ft.commit()
            }
            1 -> {
                bt_credit.setBackgroundColor(resources.getColor(R.color.colorAccent))
                bt_credit.setTextColor(resources.getColor(R.color.white))
                bt_coupon.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bt_coupon.setTextColor(resources.getColor(R.color.color_333333))
                if (creditFragment == null) {
                    creditFragment = CreditsFragment()
                }
                if (!creditFragment!!.isAdded) {
                    ft.add(R.id.fl, creditFragment!!, "credit")
                }
                ft.show(creditFragment!!)
                if (couponFragment != null) {
                    ft.hide(couponFragment!!)
                }
                ft.commit()
            }
        }
    }

    private fun initialInjector() {
        creditAndCouponComponent = DaggerCreditAndCouponComponent.builder()
                .applicationComponent(applicationComponent)
                .creditAndCouponModule(CreditAndCouponModule())
                .build()
    }

    // Any flag other than 0 or 1 opens nothing.
    private fun enterPolicyPage() {
        when (flag) {
            0 -> startActivity(WebActivity.navigator(this, "https://www.shop.example/fs/coupon_policy", getString(R.string.coupon_policy)))
            1 -> startActivity(WebActivity.navigator(this, "https://www.shop.example/fs/point-policy", getString(R.string.credit_policy)))
        }
    }

    companion object {

        /**
         * The flag defaults to 0, so callers that omit it open on the coupons tab.
         */
        fun navigator(context: Context, flag: Int = 0): Intent {
            val intent = Intent(context, CreditAndCouponActivity::class.java)
            intent.putExtra("flag", flag)
            return intent
        }
    }

    // Throws a NullPointerException if called before initialInjector has run.
    override fun getComponent(): CreditAndCouponComponent {
        return creditAndCouponComponent!!
    }
}
