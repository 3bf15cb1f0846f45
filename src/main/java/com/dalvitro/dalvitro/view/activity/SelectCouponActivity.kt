/*
 * Shows the server's coupon list and lets the user pick a coupon, enter a coupon code, or cancel
 * coupon use, then closes with a result for the caller. initData loads the list through execute
 * with CouponsSubscriber, which fills the RecyclerView with a CouponAdapter. The adapter decides
 * each row's button state from the id and id2 extras at bind time. Selecting a row or entering a
 * code both finish in UseCouponCallBack, which returns result code 6. Cancelling goes through
 * UnUseCouponCallBack, which returns RESULT_OK.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelectCouponBinding
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog
import com.garrivan.domain.entity.UseCouponEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.DefaultObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectCouponActivity : RxActivity<ArrayList<UseCouponEntity>>() {
    /**
     * Taken from the "id" intent extra in initEvent; when non-null, the adapter's matching rows
     * show as selected.
     */
    var id:String? = null
    /**
     * Taken from the "id2" intent extra; the adapter may overwrite a null value with an empty
     * string.
     */
    var id2: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_coupon)
        window.setBackgroundDrawable(null)
        initData()
        initEvent()
    }

    private fun initEvent() {
        // The extras are read here, after initData has started the load; the adapter reads these
        // fields only when rows bind.
        id = intent.getStringExtra("id")
        id2 = intent.getStringExtra("id2")
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            cancelUseCoupon()
        }
        findViewById<Button>(R.id.bt_use).setOnClickListener {
            useCouponCode()
        }
    }

    /**
     * Trims the typed code, and a blank code only shows a hint. The request shares
     * UseCouponCallBack with row selection, so both end the same way. Unlike selectCoupon, no
     * indicator is shown first.
     */
    private fun useCouponCode() {
        val code = findViewById<EditText>(R.id.et_code).text.toString().trim()
        if (TextUtils.isEmpty(code)){
            showSnackBar(getString(R.string.type_available_code))
            return
        }
        applicationComponent.api()
                .useCouponCode(code)
                .enqueue(UseCouponCallBack())
    }

    /**
     * No indicator is shown, and UnUseCouponCallBack does not hide one.
     */
    private fun cancelUseCoupon() {
        applicationComponent.api()
                .unUseCoupon()
                .enqueue(UnUseCouponCallBack())
    }

    private fun initData() {
        val subscription = applicationComponent.api()
                .allCoupon().map { it.result }
        execute(CouponsSubscriber(), subscription)
    }

    /**
     * Keeps the loading indicator up from subscription start until an error or completion.
     */
    inner class CouponsSubscriber : DefaultObserver<ArrayList<UseCouponEntity>>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            hideIndicator()
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

        override fun onNext(t: ArrayList<UseCouponEntity>) {
            super.onNext(t)
            // Each emission installs a fresh layout manager and adapter, replacing any list shown
            // before.
            findViewById<RecyclerView>(R.id.rcv_coupon).layoutManager = LinearLayoutManager(this@SelectCouponActivity)
            findViewById<RecyclerView>(R.id.rcv_coupon).adapter = CouponAdapter(t)
        }
    }

    inner class CouponAdapter(var t: ArrayList<UseCouponEntity>?):RecyclerView.Adapter<CouponAdapter.CouponViewHolder>(){
        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            val entity = t?.get(position)
            holder?.binding?.useCoupon = entity
            // This writes the activity field, not a local, so the empty value persists for later
            // binds.
            if (id2 == null){
                id2 = ""
            }
            // A coupon whose id matches id or id2 is shown as the selected one
            if (id != null) {
                // A case-sensitive exact match on either id selects the row even when the coupon
                // is not available. For example, id "A1" and a coupon id "A1" give an enabled
                // "selected" button.
                if (id!!.equals(entity!!.coupon.id, false) || id2.equals(entity.coupon.id, false)){
                    holder?.binding?.btSelect?.isEnabled = true
                    holder?.binding?.btSelect?.text = resources.getText(R.string.selected)
                    holder?.binding?.btSelect!!.setBackgroundResource(R.drawable.bg_rectangle_red_bound)
                    holder?.binding?.btSelect!!.setTextColor(resources.getColor(R.color.white))
                }else if (entity.isAvailable){
                    holder?.binding?.btSelect?.isEnabled = true
                    holder?.binding?.btSelect?.text = resources.getText(R.string.select)
                    holder?.binding?.btSelect!!.setBackgroundResource(R.drawable.bg_rectangle_red_bound)
                    holder?.binding?.btSelect!!.setTextColor(resources.getColor(R.color.white))
                } else{
                    holder?.binding?.btSelect?.isEnabled = false
                    holder?.binding?.btSelect?.text = resources.getText(R.string.select)
                    holder?.binding?.btSelect!!.setBackgroundResource(R.drawable.bg_rectangle_ccc)
                    holder?.binding?.btSelect!!.setTextColor(resources.getColor(R.color.white))
                }
            }else{
                // With no id, every available coupon and the one matching id2 are enabled; only
                // the one matching id2 is labelled selected.
                if (entity!!.isAvailable || id2.equals(entity.coupon.id, false)){
                    holder?.binding?.btSelect?.isEnabled = true
                    holder?.binding?.btSelect?.text = if (id2.equals(entity.coupon.id, false)) resources.getText(R.string.selected) else resources.getText(R.string.select)
                    holder?.binding?.btSelect!!.setBackgroundResource(R.drawable.bg_rectangle_red_bound)
                    holder?.binding?.btSelect!!.setTextColor(resources.getColor(R.color.white))
                }else {
                    holder?.binding?.btSelect?.isEnabled = false
                    holder?.binding?.btSelect?.text = resources.getText(R.string.select)
                    holder?.binding?.btSelect!!.setBackgroundResource(R.drawable.bg_rectangle_ccc)
                    holder?.binding?.btSelect!!.setTextColor(resources.getColor(R.color.white))
                }
            }

            // The listener is reset on every bind, so a recycled holder always acts on its current
            // entity.
            holder?.binding?.btSelect?.setOnClickListener {
                selectCoupon(entity)
            }
            holder?.binding?.executePendingBindings()
        }

        /**
         * A null list gives zero rows.
         */
        override fun getItemCount() = t?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            return CouponViewHolder(ItemSelectCouponBinding.inflate(LayoutInflater.from(this@SelectCouponActivity), parent, false))
        }

        inner class CouponViewHolder(var binding: ItemSelectCouponBinding):RecyclerView.ViewHolder(binding.root)
    }

    /**
     * A null entity is ignored; otherwise the indicator stays up until UseCouponCallBack hides it.
     */
    fun selectCoupon(useCoupon: UseCouponEntity?) {
        if (useCoupon == null) return
        showIndicator()
        applicationComponent.api()
                .useCoupon(useCoupon!!.coupon.id)
                .enqueue(UseCouponCallBack())

    }

    /**
     * Handles both the code request and the row request; on failure an ApiException shows its
     * message in a dialog, and any other error shows the network-unavailable text.
     */
    private inner class UseCouponCallBack : Callback<BaseResponse<Any>> {
        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            hideIndicator()
            if (t is ApiException){
                SimpleMessageDialog.forMessage(t.result)?.show(fragmentManager, "insuranceMsg")
            }else{
                showSnackBar(getString(R.string.net_unavailable))
            }
        }

        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            hideIndicator()
            // Finishing needs both HTTP success and the body's success flag; the caller then
            // receives result code 6.
            if (response?.isSuccessful!! && response?.body()!!.success){
                setResult(6)
                finish()
            }else if (response?.body() != null){
                showSnackBar(response?.body()!!.result.toString())
            }
        }
    }

    /**
     * Handles the cancel request; it never touches the loading indicator.
     */
    private inner class UnUseCouponCallBack : Callback<BaseResponse<Any>> {
        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            if (t is ApiException){
                // An ApiException with a null result shows nothing.
                t.result?.run {
                    showSnackBar(t.result)
                }
            }else{
                showSnackBar(getString(R.string.net_unavailable))
            }
        }

        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            if (response != null) {
                if (response.isSuccessful) {
                    // Only status 200 counts; another 2xx status shows the body's result text
                    // instead, and a non-2xx response shows nothing.
                    if (response.code() == 200){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }else{
                        showSnackBar(response.body()!!.result.toString())
                    }
                }
            }
        }
    }
}
