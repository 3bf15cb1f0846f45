package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.customview.SelectDelectUserDialog

/**
 * Buttons of the delete-account dialog: confirm opens the help page, where support deletes the
 * account; both close the dialog.
 */
class DeleteUserClickListener(private val activity: SettingActivity,
                              private val dialog: SelectDelectUserDialog) : SelectDelectUserDialog.ClickListener {

    override fun onConfirm() {
        dialog.dismiss()
        activity.startActivity(WebActivity.navigator(activity, "https://www.store.example/i/e-help",
                activity.getString(R.string.contact_support)))
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
