/*
 * Shows the user's shipping addresses in a list where one can be picked, added, edited or deleted.
 * Loading goes through initData, whose AddressSubscriber stores the list in t and installs a fresh
 * AddressAdapter; the adapter registers each row's checkbox in checkText and tags it with its
 * position. Picking a row, or coming back from the add/edit screen with an addressId, selects that
 * address on the server. After that, getDataDollect fetches the matching currency, caches its
 * name, posts a sticky change_currency event and finishes with result code 6. Deleting asks for
 * confirmation first and reloads the list on success.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelectAddressBinding
import com.dalvitro.dalvitro.events.MessageEvent
import com.garrivan.domain.entity.CurecyEntity
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.ACache

import java.net.UnknownHostException

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SelectAddressActivity : RxActivity<ArrayList<ShippingAddressEntity>>() {

    /**
     * Index into t of the chosen address; it stays -1 until a bound row holds the default address
     * or a row is tapped.
     */
    private var currentSelect = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)
        window.setBackgroundDrawable(null)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        // The toolbar's back icon closes with RESULT_OK, while the system back key (onBackPressed)
        // closes with code 6, the same code used after a successful address change.
        ivBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        val add = findViewById<TextView>(R.id.tv_add)
        add.setOnClickListener { addNewAddress() }
        setSupportActionBar(findViewById(R.id.toolbar))
        initData()
    }

    /**
     * Empties checkText before reloading, because the adapter created on success inflates new rows
     * that register their own checkboxes; otherwise switchAddress would still toggle the old
     * adapter's checkboxes.
     */
    internal fun initData() {
        if (checkText == null) {
            checkText = ArrayList()
        }
        checkText?.clear()
        val observable = applicationComponent.api().allAddress()
        execute(AddressSubscriber(), observable)
    }

    private fun initData(id: String) {
        if (checkText == null) {
            checkText = ArrayList()
        }
        checkText?.clear()
        val observable = applicationComponent.api().allAddress()
        execute(AddressSubscriber(), observable)
    }

    /**
     * Shared by add and edit, so onActivityResult treats a return from either screen the same way.
     */
    private val REQUEST_CODE = 10
    private fun addNewAddress() {
        startActivityForResult(AddressActivity.navigator(this), REQUEST_CODE)
    }

    internal fun editAddress(address: ShippingAddressEntity?) {
        startActivityForResult(AddressActivity.navigator(this, address), REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no addressId extra, or an empty one, only refreshes the list. With
            // an id, that address is selected on the server and, on success, getDataDollect runs,
            // which ends this activity.
            if (data == null || TextUtils.isEmpty(data.getStringExtra("addressId"))) {
                initData()
            } else {
                applicationComponent.api().selectShippingAddress(data.getStringExtra("addressId")).enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        hideIndicator()
                        if (response!!.isSuccessful && response.body()!!.success) {
                            showSnackBar(getString(R.string.change_address_success))
                            getDataDollect()
                        } else {
                            showSnackBar(getString(R.string.change_address_failed) + ": " + (response.body()?.result ?: ""))
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        setResult(6)
        finish()
    }

    internal fun preDeleteAddress(address: ShippingAddressEntity?) {
        // Choosing yes deletes the address; choosing no just closes the dialog and changes
        // nothing.
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.delete_address)
                .setMessage(R.string.sure_to_delete_address)
                .setPositiveButton(R.string.yes) { di, _ -> deleteAddress(di, address) }
                .setNegativeButton(R.string.no, null)
                .create()
        dialog.show()
    }

    private fun deleteAddress(di: DialogInterface, address: ShippingAddressEntity?) {
        // The dialog is dismissed before the request. On success the list is reloaded from the
        // server rather than edited locally, which also rebuilds checkText.
        di.dismiss()
        showIndicator()
        applicationComponent.api().deleteAddress(address?.id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                if (response!!.isSuccessful && response.body()!!.success) {
                    initData()
                    showSnackBar(getString(R.string.delete_success))
                } else {
                    showSnackBar(getString(R.string.delete_failed))
                }
            }
        })
    }

    /**
     * Checks the tapped address and asks the server to select it. isDelete true skips the currency
     * refresh after success, so the activity stays open; every caller here passes false.
     */
    internal fun switchAddress(address: ShippingAddressEntity?, isDelete: Boolean?) {
        // indexOf matches against the loaded list t. For example, tapping the second of three rows
        // gives 1, so only the checkbox tagged 1 is checked and the rest are cleared. An address
        // not in t gives -1, which matches no tag because tags are positions.
        val integer:Int? = t?.indexOf(address)
        checkText?.forEachIndexed { index, checkBox ->
            checkBox.isChecked = integer != null && checkBox.tag == integer
        }
        currentSelect = integer!!
        applicationComponent.api().selectShippingAddress(address?.id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                if (response!!.isSuccessful && response.body()!!.success) {
                    showSnackBar(getString(R.string.change_address_success))
                    if (!isDelete!!){
                        getDataDollect()
                    }
                } else {
                    showSnackBar(getString(R.string.change_address_failed) + ": " + (response.body()?.result ?: ""))
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }
        })
    }

    var curecyEntity: CurecyEntity? = null

    /**
     * Removes the cached currency before the request, so a failed request leaves no currency entry
     * in the cache and the activity stays open. On success the new name is stored under the same
     * key, and the sticky event is kept by EventBus for subscribers that register later. The
     * activity then finishes with code 6.
     */
    fun getDataDollect(){
        ACache.get(this).remove("currency")
        val api = ApiConnection.getInstance(this).createApi(AppApi::class.java)
        api.getCurrencryAddress().enqueue(object : Callback<BaseResponse<CurecyEntity>> {
            override fun onFailure(call: Call<BaseResponse<CurecyEntity>>?, t: Throwable?) {
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<CurecyEntity>>?, response: Response<BaseResponse<CurecyEntity>>?) {
                if (response!!.isSuccessful && response.body()!!.success) {
                    curecyEntity = response.body()!!.result
                    ACache.get(this@SelectAddressActivity).put("currency", curecyEntity!!.name)
                    EventBus.getDefault().postSticky(MessageEvent("change_currency"))
                    setResult(6)
                    finish()
                }else{
                    showSnackBar(getString(R.string.change_address_failed) + ": " + (response.body()?.result ?: ""))
                    }
            }

        })
    }


    /**
     * Observer for the address list request: it shows the progress indicator when it starts and
     * hides it on completion or error.
     */
    inner class AddressSubscriber : BaseObserver<ArrayList<ShippingAddressEntity>>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onComplete() {
            hideIndicator()
        }

        override fun onError(e: Throwable) {
            hideIndicator()
            // Only HTTP errors and unknown-host failures offer a retry that reruns initData; any
            // other error just hides the indicator.
            if (e is HttpException || e is UnknownHostException) {
                showSnackBar(getString(R.string.net_unavailble_retry), getString(R.string.retry), View.OnClickListener {
                    initData()
                }, null)
            }
        }

        /**
         * Each successful load replaces t and creates a new adapter instead of notifying the old
         * one, so all rows are rebound and their checkboxes register again in checkText.
         */
        override fun onHandleSuccess(result: ArrayList<ShippingAddressEntity>?) {
            val recyclerView = findViewById<RecyclerView>(R.id.rc_address)
            recyclerView.layoutManager = LinearLayoutManager(this@SelectAddressActivity)
            t = result
            mAdapter = AddressAdapter()
            findViewById<RecyclerView>(R.id.rc_address).adapter = mAdapter
        }
    }

    var mAdapter: AddressAdapter? = null

    /**
     * The loaded addresses, which the adapter and switchAddress index into; it stays null until
     * the first load succeeds.
     */
    var t: ArrayList<ShippingAddressEntity>? = null

    inner class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {


        override fun getItemCount(): Int {
            // A null list counts as zero rows, so onBindViewHolder only runs once t is set.
            return if (t == null) 0 else t!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
            val binding = ItemSelectAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // ViewHolders are recycled, so each checkbox is added only once; its tag is refreshed
            // in onBindViewHolder to the position it currently shows.
            if (!checkText!!.contains(binding.ctvAddress)) {
                checkText?.add(binding.ctvAddress)
            }
            return AddressViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
            val entity = if (t != null) t!![position] else null
            holder.binding?.address = entity
            holder.binding?.ctvAddress?.tag = position
            // The row holding the default address sets currentSelect as it is bound, so the value
            // reflects only rows bound so far.
            if (entity != null && entity.isDefaultAddress) {
                currentSelect = position
            }
            // Tapping the row or its checkbox both select the address. Delete goes through the
            // confirmation dialog, and edit opens the address screen with REQUEST_CODE.
            holder.binding?.linearSelect?.setOnClickListener { switchAddress(entity, false) }
            holder.binding?.ctvAddress?.setOnClickListener { switchAddress(entity, false) }
            holder.binding?.btDelete?.setOnClickListener { preDeleteAddress(entity) }
            holder.binding?.btEdit?.setOnClickListener { editAddress(entity) }
            // Applies the binding at once so the row shows the new address before it is drawn,
            // which matters when a recycled row is rebound.
            holder.binding?.executePendingBindings()
        }

        inner class AddressViewHolder(var binding: ItemSelectAddressBinding) : RecyclerView.ViewHolder(binding.root)
    }


    /**
     * Checkboxes of every row created by the current adapter; switchAddress walks this list to
     * keep one checked. initData resets it to empty.
     */
    var checkText: ArrayList<CheckBox>? = null


}
