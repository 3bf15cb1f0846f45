/*
 * When a bottom sheet dialog is shown, forces its sheet view to the expanded state. It casts the
 * dialog to BottomSheetDialog, so any other kind of dialog fails the cast.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.DialogInterface
import android.widget.FrameLayout
import com.dalvitro.dalvitro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal object EditVariantOutFitsShowListener : DialogInterface.OnShowListener {

    // Opens the sheet fully expanded as soon as it is shown
    override fun onShow(di: DialogInterface?) {
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
