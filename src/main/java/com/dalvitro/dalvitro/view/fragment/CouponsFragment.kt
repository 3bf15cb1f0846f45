/*
 * Lists the user's usable coupons and lets them apply one. After injection, initData shows the
 * activity's indicator and runs the repository's coupon source with CouponsSubscriber, which fills
 * the RecyclerView with a CouponAdapter. Tapping a row's select button calls selectCoupon. If the
 * cart is empty, selectCoupon sends the user to MainActivity instead. Otherwise it applies the
 * coupon through AppApi, and UseCouponCallBack opens the cart when that succeeds.
 */
package com.dalvitro.dalvitro.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelectCouponBinding
import com.dalvitro.dalvitro.internal.dl.components.CreditAndCouponComponent
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.BaseActivity
import com.dalvitro.dalvitro.view.activity.MainActivity
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.repository.CouponDataRepository
import com.garrivan.domain.entity.UseCouponEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponsFragment : RxFragment<ArrayList<UseCouponEntity>>() {
    @Inject
    lateinit var couponRepository: CouponDataRepository
    @Inject
    lateinit var api: AppApi


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupons, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injection must come first, because initData reads couponRepository and lateinit fields
        // throw if they are read before being set.
        getComponent(CreditAndCouponComponent::class.java).inject(this)
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    /**
     * Both methods assume the host activity is a BaseActivity, and they do nothing while no
     * activity is attached.
     */
    fun showLoading() {
        activity?.let { (it as BaseActivity).showIndicator() }
    }

    fun hideLoading() {
        activity?.let { (it as BaseActivity).hideIndicator() }
    }

    private fun initData() {
        showLoading()
        execute(CouponsSubscriber(), couponRepository.allUseCoupon())
    }

    inner class CouponsSubscriber : BaseObserver<ArrayList<UseCouponEntity>>() {

        override fun onHandleSuccess(result: ArrayList<UseCouponEntity>?) {
            hideLoading()
            // The layout manager and adapter are set only once data arrives. A null result gives
            // an adapter with no rows.
            requireView().findViewById<RecyclerView>(R.id.rcv_coupon).layoutManager = LinearLayoutManager(this@CouponsFragment.context)
            requireView().findViewById<RecyclerView>(R.id.rcv_coupon).adapter = CouponAdapter(result)
        }

        /**
         * A network error shows the generic connection message, and a server error shows the
         * ApiException's result text.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            (activity as BaseActivity).showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            (activity as BaseActivity).showSnackBar(e?.result)
        }
    }

    inner class CouponAdapter(var t: ArrayList<UseCouponEntity>?) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            val binding = ItemSelectCouponBinding.inflate(LayoutInflater.from(this@CouponsFragment.context), parent, false)
            return CouponViewHolder(binding)
        }

        /**
         * A null list is treated as empty, so no rows are shown.
         */
        override fun getItemCount(): Int = t?.size ?: 0

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            val coupon = t?.get(position)
            holder.binding?.useCoupon = coupon
            // The listener captures this position's coupon, and each rebind replaces it with the
            // coupon now at that position.
            holder.binding?.btSelect?.setOnClickListener { selectCoupon(coupon) }
            // Applies the binding immediately rather than on the next frame, so a recycled row
            // does not briefly show its previous coupon.
            holder.binding?.executePendingBindings()
        }

        inner class CouponViewHolder(var binding: ItemSelectCouponBinding) : RecyclerView.ViewHolder(binding.root)

    }

    internal fun selectCoupon(useCoupon: UseCouponEntity?) {
        if (useCoupon == null) return
        //跳转步骤 + 领取优惠券
        if (BaseApplication.mSession.shoppingCartItemCount == 0) {
            // With an empty cart, the coupon is not applied. The user returns to MainActivity's
            // tab 0, and CLEAR_TOP closes any activities above an existing instance.
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("tabId", 0)
            startActivity(intent)
            return
        }
        (this.activity as BaseActivity).showIndicator()
        // The indicator stays up until UseCouponCallBack hides it in either of its callbacks.
        api.useCoupon(useCoupon.coupon.id)
                .enqueue(UseCouponCallBack())
    }

    private inner class UseCouponCallBack : Callback<BaseResponse<Any>> {

        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            (this@CouponsFragment.activity as BaseActivity).hideIndicator()
            // The cart opens only when the HTTP call succeeded and the body reports success.
            // Otherwise the body's result, or the HTTP message when there is no body, is shown.
            if (response!!.isSuccessful && response.body()?.success == true) {
                startActivity(Intent(context, ShoppingCartActivity::class.java))
            } else {
                (activity as BaseActivity).showSnackBar(response.body()?.result?.toString() ?: response.message())
            }
        }

        /**
         * A call that got no response at all shows the generic network message.
         */
        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            (this@CouponsFragment.activity as BaseActivity).hideIndicator()
            (activity as BaseActivity).showSnackBar(getString(R.string.net_unavailable))
        }

    }

    /**
     * Nothing is loaded lazily; the data is loaded in onActivityCreated.
     */
    override fun lazyLoad() {
    }


}
