/*
 * onCreate takes the order id from the "orderId" extra, else from the serialized "order", sets up
 * the list and calls loadTracking once. loadTracking sends the request and passes the reply's
 * packages to showPackages, which narrows them to the selected package before TrackingAdapter
 * flattens them into header and point rows. showEmpty reads the adapter's item count, so it must
 * run after setPackages; on a failed request it judges whatever rows the adapter already holds,
 * none on first load.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

/**
 * Tracking events of an order's packages. The order id comes in the "orderId" extra; the packages
 * and their tracking points are fetched fresh from the server. When one package is passed in
 * "package" (the order detail's selected package), only that package is shown.
 */
class LogisticsTrackingActivity : BaseActivity() {

    /**
     * Stays null when neither extra gives an id; it is sent to the server as it is.
     */
    private var orderId: String? = null
    private var selectedPackage: OrderHistoryEntity.LogisticsMoudle.packagesModule? = null
    /**
     * Created with the activity, so rows stay until the next setPackages replaces them.
     */
    private val adapter = TrackingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logistics_tracking)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.tracking_information)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        val order = intent.getSerializableExtra("order") as OrderHistoryEntity?
        orderId = intent.getStringExtra("orderId") ?: order?.id
        selectedPackage = intent.getSerializableExtra("package") as OrderHistoryEntity.LogisticsMoudle.packagesModule?
        val recyclerView = findViewById<RecyclerView>(R.id.rcv_tracking)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        loadTracking()
    }

    private fun loadTracking() {
        // Both callbacks hide the indicator before anything else.
        showIndicator()
        applicationComponent.api().getTackingV2AllMessage(orderId)
                .enqueue(object : Callback<BaseResponse<OrderHistoryEntity.LogisticsMoudle>> {
                    override fun onResponse(call: Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle>>,
                                            response: Response<BaseResponse<OrderHistoryEntity.LogisticsMoudle>>) {
                        hideIndicator()
                        val body = response.body()
                        // A successful HTTP reply whose body has success false is handled as a
                        // failure, showing the server's message or the network text when that
                        // message is null.
                        if (response.isSuccessful && body != null && body.success) {
                            // A null result or null package list becomes an empty list in
                            // showPackages.
                            showPackages(body.result?.packages)
                        } else {
                            showSnackBar(body?.message ?: getString(R.string.net_unavailable))
                            showEmpty()
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle>>, t: Throwable) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                        showEmpty()
                    }
                })
    }

    private fun showPackages(packages: List<OrderHistoryEntity.LogisticsMoudle.packagesModule>?) {
        var shown = packages ?: ArrayList()
        val selected = selectedPackage
        // Narrowing needs a tracking id; a selected package without one shows every package.
        if (selected != null && selected.trackingId != null) {
            // Matching uses the tracking id only, so every server package with that id stays. For
            // example selected "A" with server packages A and B gives [A]; with B and C it gives
            // the passed-in package alone.
            val same = shown.filter { it.trackingId == selected.trackingId }
            // A package the server no longer lists is still shown with the points it came with.
            shown = if (same.isEmpty()) listOf(selected) else same
        }
        adapter.setPackages(shown)
        showEmpty()
    }

    private fun showEmpty() {
        // The empty text shows exactly when the adapter has no rows.
        findViewById<View>(R.id.tv_empty).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * One header row per package (carrier and tracking number) followed by its tracking points,
     * newest first as the server sends them. Also used by TrackingInformationActivity.
     */
    class TrackingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds package headers and their points in one list; the type of each element decides its
         * view type.
         */
        private val rows = ArrayList<Any>()

        /**
         * For example P1 with 2 points and P2 with none give rows P1, p1a, p1b, P2, four in all; a
         * null point list adds nothing after its header.
         */
        fun setPackages(packages: List<OrderHistoryEntity.LogisticsMoudle.packagesModule>) {
            rows.clear()
            for (pkg in packages) {
                rows.add(pkg)
                pkg.trackingPoints?.let { rows.addAll(it) }
            }
            // The whole list is redrawn because every row may have changed.
            notifyDataSetChanged()
        }

        /**
         * Anything that is not a package counts as a point row.
         */
        override fun getItemViewType(position: Int): Int =
                if (rows[position] is OrderHistoryEntity.LogisticsMoudle.packagesModule) TYPE_PACKAGE else TYPE_POINT

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_PACKAGE) {
                PackageViewHolder(inflater.inflate(R.layout.item_tracking_package, parent, false))
            } else {
                PointViewHolder(inflater.inflate(R.layout.item_tracking_point, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (holder is PackageViewHolder && row is OrderHistoryEntity.LogisticsMoudle.packagesModule) {
                val context = holder.itemView.context
                // An empty supplier falls back to the generic shipping title, and a null tracking
                // id fills the number format with empty text.
                holder.title.text = if (TextUtils.isEmpty(row.logisticsSupplier)) context.getString(R.string.shipping_information) else row.logisticsSupplier
                holder.tracking.text = context.getString(R.string.tracking_number, row.trackingId ?: "")
            } else if (holder is PointViewHolder && row is OrderHistoryEntity.LogisticsMoudle.packagesModule.trackingPointsModule) {
                holder.message.text = row.message
                holder.location.text = row.location
                // An empty location is hidden so it takes no space.
                holder.location.visibility = if (TextUtils.isEmpty(row.location)) View.GONE else View.VISIBLE
                holder.time.text = row.time
                // The newest point of each package is the first one after its header.
                val latest = position > 0 && rows[position - 1] is OrderHistoryEntity.LogisticsMoudle.packagesModule
                // Holders are reused across positions, so both branches set the colors; otherwise
                // a recycled latest-point style would stay on an older point.
                holder.point.setBackgroundColor(if (latest) 0xFF222222.toInt() else 0xFFCCCCCC.toInt())
                holder.message.setTextColor(if (latest) 0xFF222222.toInt() else 0xFF666666.toInt())
            }
        }

        class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tv_package_title)
            val tracking: TextView = view.findViewById(R.id.tv_package_tracking)
        }

        class PointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val point: View = view.findViewById(R.id.v_point)
            val message: TextView = view.findViewById(R.id.tv_point_message)
            val location: TextView = view.findViewById(R.id.tv_point_location)
            val time: TextView = view.findViewById(R.id.tv_point_time)
        }

        companion object {
            private const val TYPE_PACKAGE = 0
            private const val TYPE_POINT = 1
        }
    }

    companion object {
        /**
         * pkg narrows the screen to one package of the order.
         */
        @JvmStatic
        @JvmOverloads
        fun navigator(context: Context, orderId: String?, order: OrderHistoryEntity?,
                      pkg: OrderHistoryEntity.LogisticsMoudle.packagesModule? = null): Intent {
            val intent = Intent(context, LogisticsTrackingActivity::class.java)
            intent.putExtra("orderId", orderId)
            // The casts make putExtra pick the Serializable overload for these nullable values.
            intent.putExtra("order", order as Serializable?)
            intent.putExtra("package", pkg as Serializable?)
            return intent
        }
    }
}
