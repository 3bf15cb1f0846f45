/*
 * Shows the tracking of one package. navigator puts the package bean into the intent, and onCreate
 * reads it back, shows its status at once and, when it is present, calls loadTracking.
 * loadTracking hands the single package the API returns to the adapter borrowed from
 * LogisticsTrackingActivity. After every response or failure the busy indicator is hidden and the
 * empty text updated from the adapter's item count.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.TrackOrderEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tracking events of one package from the support page's package list. The package comes in the
 * "package" extra; its tracking is fetched by the package's type and id.
 */
class TrackingInformationActivity : BaseActivity() {

    private val adapter = LogisticsTrackingActivity.TrackingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking_information)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.tracking_information)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        // An intent without the extra gives null here; the status is then left blank and no
        // request is made.
        val bean = intent.getSerializableExtra("package") as TrackOrderEntity.ResultBean?
        findViewById<TextView>(R.id.tv_status).text = bean?.statusView
        val recyclerView = findViewById<RecyclerView>(R.id.rcv_tracking)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        if (bean != null) loadTracking(bean)
    }

    private fun loadTracking(bean: TrackOrderEntity.ResultBean) {
        showIndicator()
        applicationComponent.api().getTrackingId(bean.type, bean.id)
                .enqueue(object : Callback<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>> {
                    override fun onResponse(call: Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>>,
                                            response: Response<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>>) {
                        hideIndicator()
                        val body = response.body()
                        val pkg = body?.result
                        // The result is used only when the status is 2xx, the body reports success
                        // and a package is present. Otherwise the server's message is shown, or
                        // the network text when there is no body.
                        if (response.isSuccessful && body != null && body.success && pkg != null) {
                            // The response carries one package, wrapped in a one-element list for
                            // the adapter.
                            adapter.setPackages(listOf(pkg))
                        } else {
                            showSnackBar(body?.message ?: getString(R.string.net_unavailable))
                        }
                        findViewById<View>(R.id.tv_empty).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    }

                    override fun onFailure(call: Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>>, t: Throwable) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                        // On failure the adapter keeps whatever it already shows, so the empty
                        // text appears only if it had nothing.
                        findViewById<View>(R.id.tv_empty).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    }
                })
    }

    companion object {
        fun navigator(context: Context, bean: TrackOrderEntity.ResultBean): Intent {
            val intent = Intent(context, TrackingInformationActivity::class.java)
            // This key must match the one read in onCreate, otherwise the screen opens with no
            // package.
            intent.putExtra("package", bean)
            return intent
        }
    }
}
