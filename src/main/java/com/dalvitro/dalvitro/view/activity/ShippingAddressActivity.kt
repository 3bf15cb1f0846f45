/*
 * Shows the user's shipping addresses in a list and lets them add, edit, delete or choose the
 * default one. Loading runs through execute with AddressSubscriber, which fills AddressAdapter.
 * The add button and each row's edit button open AddressActivity for a result, and a return from
 * it triggers a reload. Setting the default and deleting are enqueued Retrofit calls whose
 * callbacks reload the list on success, so changes are shown by refetching from the server rather
 * than by editing the local list.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemListAddressBinding
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 选择默认收货地址
 */
class ShippingAddressActivity : RxActivity<ArrayList<ShippingAddressEntity>>() {
    /**
     * Created on the first successful load and reused afterwards, so the RecyclerView is set up
     * only once.
     */
    private var mAdapter: AddressAdapter? = null
    /**
     * Adding and editing share this code, so onActivityResult handles both the same way.
     */
    private val REQUEST_CODE_EDIT_ADDRESS = 11
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)
        initEvent()
        loadData()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_add).setOnClickListener { _ ->
            startActivityForResult(AddressActivity.navigator(this), REQUEST_CODE_EDIT_ADDRESS)
        }
    }

    /**
     * 加载地址
     */
    private fun loadData() {
        // Each call starts a new request. The subscriber's onStart shows the indicator and
        // onComplete hides it.
        val observable = applicationComponent.api().allAddress()
        execute(AddressSubscriber(), observable)
    }

    fun makeDefault(address: ShippingAddressEntity?) {
        showDialogProgressBar()
        // A null address sends a null id, because the id is read with a safe call.
        applicationComponent.api().selectShippingAddress(address?.id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hidedialogProgressBar()
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                // On success, loadData runs before the dialog progress bar is hidden. The reload
                // then shows its own indicator through AddressSubscriber.onStart.
                if (response!!.isSuccessful && response.body()!!.success) {
                    loadData()
                    hidedialogProgressBar()
                } else {
                    // an unsuccessful HTTP response carries no body
                    showSnackBar(response.body()?.result?.toString() ?: getString(R.string.net_unavailable))
                    hidedialogProgressBar()
                }
            }
        })
    }


    fun preDeleteAddress(address: ShippingAddressEntity?, position: Int) {
        // Nothing is deleted until the user presses the positive button. The negative button only
        // closes the dialog.
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.delete_address)
                .setMessage(R.string.sure_to_delete_address)
                .setPositiveButton(R.string.yes) { _, _ -> deleteAddress(address, position) }
                .setNegativeButton(R.string.no, null).create()
        dialog.show()
    }

    private fun deleteAddress(address: ShippingAddressEntity?, position: Int) {
        showIndicator()
        applicationComponent.api().deleteAddress(address?.id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                // The indicator is hidden before the outcome is checked, so it goes away on
                // success and on failure alike.
                hideIndicator()
                if (response!!.isSuccessful && response.body()!!.success) {
                    loadData()
                    showSnackBar(getString(R.string.delete_success))
                } else {
                    showSnackBar(getString(R.string.delete_failed))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the list reloads even if the user backed out of
        // AddressActivity without saving.
        if (requestCode == REQUEST_CODE_EDIT_ADDRESS) {
            loadData()
        }
    }

    inner class AddressSubscriber : BaseObserver<ArrayList<ShippingAddressEntity>>() {

        override fun onHandleSuccess(result: ArrayList<ShippingAddressEntity>?) {
            // A null result keeps the current list on screen unchanged.
            result ?: return
            if (mAdapter == null) {
                mAdapter = AddressAdapter()
                findViewById<RecyclerView>(R.id.rc_address).layoutManager = LinearLayoutManager(this@ShippingAddressActivity)
                findViewById<RecyclerView>(R.id.rc_address).adapter = mAdapter
            }
            // The whole list is replaced and fully redrawn instead of applying item-level changes.
            mAdapter?.addresses = result
            mAdapter?.notifyDataSetChanged()
        }

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onComplete() {
            hideIndicator()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            // Besides the message, the snackbar has a retry action that calls loadData again,
            // starting a fresh request.
            showSnackBar(getString(R.string.net_unavailble_retry), getString(R.string.retry), View.OnClickListener { loadData() }, null)
        }
    }

    inner class AddressAdapter : RecyclerView.Adapter<AddressAdapter.ItemViewHolder>() {

        /**
         * Each successful load replaces this list, and getItemCount reads its size.
         */
        var addresses: ArrayList<ShippingAddressEntity> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemListAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun getItemCount(): Int = addresses.size

        /**
         * Inner class, so the click handlers can call the activity's methods directly.
         */
        inner class ItemViewHolder(var binding: ItemListAddressBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                val entity = addresses[position]
                // The entity and position are captured when the row is bound. A later reload
                // rebinds the rows with fresh values.
                binding.btDelete.setOnClickListener { preDeleteAddress(entity, position) }
                binding.btEdit.setOnClickListener {
                    // 修改地址
                    startActivityForResult(AddressActivity.navigator(this@ShippingAddressActivity, entity), REQUEST_CODE_EDIT_ADDRESS)
                }
                binding.cbDefault.setOnClickListener { makeDefault(entity) }
                binding.setAddress(entity)
                // Applies the binding straight away, so the row shows this address before it is
                // drawn.
                binding.executePendingBindings()
            }
        }
    }
}
