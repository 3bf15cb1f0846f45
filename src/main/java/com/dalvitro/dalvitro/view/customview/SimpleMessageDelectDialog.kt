/*
 * Shows a non-cancelable confirmation dialog for clearing the download history. The close and
 * cancel controls only dismiss it. The delete control clears the history through
 * DownLoadingHistoryUtil, dismisses the dialog, and then notifies ondelectAll if it is set. The
 * message that forMessage puts in the arguments is not read here.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.DownLoadingHistoryUtil

import kotlinx.android.synthetic.main.dialog_delect_view.view.*

class SimpleMessageDelectDialog : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_delect_view, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        initData()
    }

    interface OnSelectShareMethod {
        fun delectAll()
    }

    // Set by the caller after creating the dialog. When it is null, deletion still happens but no
    // one is notified.
    var ondelectAll: OnSelectShareMethod? = null

    companion object {
        fun forMessage(message: String): SimpleMessageDelectDialog {
            val dialog = SimpleMessageDelectDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun initData() {
        view.iv_close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.tv_cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.tv_delect.setOnClickListener {
            DownLoadingHistoryUtil.clearHistory(activity)
            dismissAllowingStateLoss()
            // The listener runs after the history is cleared, so it sees the emptied history.
            ondelectAll?.delectAll()
        }
    }

}
