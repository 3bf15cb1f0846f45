/*
 * Opens the same picker screen as CountryClickListener, but for the state field. It passes the
 * list under "serinfo" and the current state text under "state", then starts the picker for a
 * result with request code 201. Afterwards the click is reported to analytics.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dalvitro.dalvitro.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StateClickListener(private val subscriber: AddressActivity.DictionarySubscriber, private val list: java.util.ArrayList<*>) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val intent = Intent()
        val bundle =
            Bundle()
        bundle.putSerializable("serinfo", list)
        intent.setClass(
            subscriber.activity,
            CountriesActivity::class.java
        )
        // The cast throws if et_state is missing from the activity's layout or is not an EditText.
        val `editText`: EditText =
            subscriber.activity.findViewById<View>(
                R.id.et_state
            ) as EditText
        // Unlike the country listener, this one puts no "isSelect" extra, so the picker gets only
        // "state" to tell the two cases apart.
        intent.putExtra("state", `editText`.text.toString())
        intent.putExtras(bundle)
        subscriber.activity.startActivityForResult(
            intent,
            201
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
