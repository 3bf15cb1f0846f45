/*
 * Fills a RecyclerView with the shipping methods passed in the intent, marking the one whose id
 * equals currentId. A tap on either the row or its radio button goes to selectMethod(). For the
 * current method that closes the screen at once; otherwise it calls changeShippingMethod and, when
 * the server accepts, returns the new id in the result Intent. The method list and currentId are
 * the state the adapter reads on every bind.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemShippingMethodBinding
import com.garrivan.domain.entity.ShippingMethodEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

/**
 * Lets the customer switch the bag's shipping method. The methods come from the bag in the
 * "shippingMethods" extra and the current one in "shippingMethodId"; picking another one sends it
 * to the server, and the screen closes with RESULT_OK so the bag reloads its totals.
 */
class SelectShippingMethodActivity : BaseActivity() {

    /**
     * Compared with each method's id to decide which radio button is checked; a null value matches
     * a method whose id is also null.
     */
    private var currentId: String? = null
    /**
     * Starts empty, so a missing extra shows an empty list rather than failing.
     */
    private var methods: List<ShippingMethodEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_shipping_method)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.shipping_method)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        currentId = intent.getStringExtra("shippingMethodId")
        // The extra is absent when navigator() got no list, which leaves methods empty.
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("shippingMethods") as List<ShippingMethodEntity>?
        if (list != null) methods = list
        val recyclerView = findViewById<RecyclerView>(R.id.rcv_shipping_method)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = MethodAdapter()
    }

    /**
     * The current method only closes the screen; another one is first saved on the server.
     */
    private fun selectMethod(method: ShippingMethodEntity) {
        // Picking the current method sets no result, so the caller sees RESULT_CANCELED and has
        // nothing to reload.
        if (method.id == currentId) {
            finish()
            return
        }
        showIndicator()
        applicationComponent.api().changeShippingMethod(method.id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                hideIndicator()
                val body = response.body()
                // All three must hold: a 2xx status, a parsed body and its success flag. Anything
                // else shows the body's result text, or the network message when there is no body.
                if (response.isSuccessful && body != null && body.success) {
                    currentId = method.id
                    val data = Intent()
                    data.putExtra("shippingMethodId", method.id)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    showSnackBar(body?.result?.toString() ?: getString(R.string.net_unavailable))
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }
        })
    }

    private inner class MethodAdapter : RecyclerView.Adapter<MethodAdapter.MethodViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder {
            return MethodViewHolder(ItemShippingMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = methods.size

        override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
            val method = methods[position]
            val binding = holder.binding
            binding.tvMethodTitle.text = Html.fromHtml(method.title ?: "")
            // A missing price shows blank text, and an empty shippingTime blanks the time line
            // without calling getShippingTime().
            binding.tvMethodPrice.text = method.price?.toString() ?: ""
            binding.tvMethodTime.text = if (TextUtils.isEmpty(method.shippingTime)) "" else method.getShippingTime()
            binding.tvMethodDesc.text = if (method.description == null) "" else Html.fromHtml(method.description)
            // The description is hidden when null or empty, so an empty string takes no space.
            binding.tvMethodDesc.visibility = if (TextUtils.isEmpty(method.description)) View.GONE else View.VISIBLE
            binding.rbMethod.isChecked = method.id == currentId
            // The row and the radio both select. The radio is not re-checked here, because a
            // successful change closes the screen.
            binding.rbMethod.setOnClickListener { selectMethod(method) }
            binding.root.setOnClickListener { selectMethod(method) }
            binding.executePendingBindings()
        }

        inner class MethodViewHolder(val binding: ItemShippingMethodBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * methodId is the method in use; methods is the bag's list of shipping methods.
         */
        fun navigator(context: Context, methodId: String?, methods: List<ShippingMethodEntity>?): Intent {
            val intent = Intent(context, SelectShippingMethodActivity::class.java)
            intent.putExtra("shippingMethodId", methodId)
            if (methods != null) {
                // The list is copied into an ArrayList so it can travel as a Serializable extra; a
                // null list adds no extra.
                intent.putExtra("shippingMethods", ArrayList(methods) as Serializable)
            }
            return intent
        }
    }
}
