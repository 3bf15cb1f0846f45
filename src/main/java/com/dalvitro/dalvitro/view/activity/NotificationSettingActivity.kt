/*
 * Shows each notification type with a switch and sends each change to the server. onCreate loads
 * all the types while the indicator is up, and SettingTypesSubscriber fills the adapter; toggling
 * a row calls switchType. SwitchSubscriber writes the new state to the entity only after the
 * server accepts it. On an error the row is re-bound from the unchanged entity, so its switch goes
 * back.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ActivityNotificationSettingBinding
import com.dalvitro.dalvitro.databinding.ItemNotificationSettingBinding
import com.garrivan.domain.entity.NotificationTypeEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

/**
 * Push notification settings: one switch per notification type from the server; flipping a switch
 * turns that type on or off on the server.
 */
class NotificationSettingActivity : RxActivity<Any>() {

    private lateinit var binding: ActivityNotificationSettingBinding
    private val adapter = NotificationTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting)
        binding.includeToolbar.tvTitle.text = getString(R.string.notification_setting)
        binding.includeToolbar.ibBack.setOnClickListener { finish() }
        binding.rcvNotification.layoutManager = LinearLayoutManager(this)
        binding.rcvNotification.adapter = adapter
        showIndicator()
        // The indicator stays up until one of the subscriber's callbacks hides it.
        execute(SettingTypesSubscriber(), applicationComponent.api().allSettingType())
    }

    private fun switchType(entity: NotificationTypeEntity, open: Boolean) {
        // The state is sent as 1 for on and 0 for off.
        execute(SwitchSubscriber(entity, open), applicationComponent.api().settingTypeOpen(entity.type, if (open) 1 else 0))
    }

    inner class SettingTypesSubscriber : BaseObserver<List<NotificationTypeEntity>>() {
        override fun onHandleSuccess(result: List<NotificationTypeEntity>?) {
            hideIndicator()
            // A null result replaces the rows with an empty list.
            adapter.types = result ?: ArrayList()
            adapter.notifyDataSetChanged()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    /**
     * The switch already shows the new state; a refusal puts the row back.
     */
    inner class SwitchSubscriber(private val entity: NotificationTypeEntity, private val open: Boolean) : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            // Only a confirmed change is written back, so the entity keeps the state the server
            // accepted.
            entity.open = open
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            // Rebinding sets isChecked from entity.open, which still holds the old value, so the
            // switch reverts.
            adapter.notifyItemChanged(adapter.types.indexOf(entity))
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            adapter.notifyItemChanged(adapter.types.indexOf(entity))
        }
    }

    inner class NotificationTypeAdapter : RecyclerView.Adapter<NotificationTypeAdapter.TypeViewHolder>() {
        /**
         * Replaced as a whole by SettingTypesSubscriber, which then refreshes the whole list.
         */
        var types: List<NotificationTypeEntity> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
            return TypeViewHolder(ItemNotificationSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            val entity = types[position]
            holder.binding.tvName.text = entity.name
            // The listener is cleared before isChecked is set. Otherwise the listener left on a
            // recycled row would fire and send a request for a change the user never made.
            holder.binding.scOpen.setOnCheckedChangeListener(null)
            holder.binding.scOpen.isChecked = entity.open
            holder.binding.scOpen.setOnCheckedChangeListener { _, isChecked -> switchType(entity, isChecked) }
        }

        override fun getItemCount(): Int = types.size

        inner class TypeViewHolder(val binding: ItemNotificationSettingBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
