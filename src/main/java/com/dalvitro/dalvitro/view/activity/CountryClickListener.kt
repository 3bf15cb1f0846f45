/*
 * Click handler that opens the country picker for the address form. It passes the given list under
 * "serinfo", the country field's current text, and an "isSelect" value of "country". The picker is
 * started for a result with request code 201 on the subscriber's activity, and the click is then
 * reported to the analytics helper.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dalvitro.dalvitro.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CountryClickListener(private val subscriber: AddressActivity.DictionarySubscriber, private val list: java.util.ArrayList<*>) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val intent = Intent()
        val bundle =
            Bundle()
        // The list's elements must be serializable, or writing the bundle into the intent fails.
        bundle.putSerializable("serinfo", list)
        intent.setClass(
            subscriber.activity,
            CountriesActivity::class.java
        )
        // The cast throws if et_country is absent from the activity's layout or is not an
        // EditText.
        val `editText`: EditText =
            subscriber.activity.findViewById<View>(
                R.id.et_country
            ) as EditText
        intent.putExtra("country", `editText`.text.toString())
        intent.putExtra("isSelect", "country")
        intent.putExtras(bundle)
        // StateClickListener uses the same request code 201, so the code alone does not tell which
        // picker returned.
        subscriber.activity.startActivityForResult(
            intent,
            201
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
