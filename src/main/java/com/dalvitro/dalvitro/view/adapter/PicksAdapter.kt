/*
 * Shows pick collections in a load-more list, sizes each row's images from the screen width and
 * the session's aspect ratio, and opens a detail screen when a row is tapped. The base adapter
 * supplies the data list and the context. onCreateItemViewHolder inflates one binding per row, and
 * onBindItemViewHolder passes the entity at that position to ItemViewHolder.bind. Every size in
 * bind comes from getItemWidth, which reads the screen width and device type again on each call.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemPickViewBinding
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.PickDetailActivity
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.PickColletionEntity

class PicksAdapter : BaseLinerLoadMoreAdapter<PickColletionEntity>() {

    private var imageWidth: Int = 0

    init {
        val x30 = BaseApplication.getContext().resources.getDimension(R.dimen.x30)
        val x20 = BaseApplication.getContext().resources.getDimension(R.dimen.x20)
        // Takes two x30 margins and one x20 gap off the screen width and splits the rest into
        // three parts. The float is truncated before the integer division.
        imageWidth = (ScreenUtils.getScreenWidth() - x30 * 2 - x20).toInt() / 3
    }

    private var x10: Float = BaseApplication.getContext().resources.getDimension(R.dimen.x10);

    /**
     * Pads get three columns with four x30 gutters, and phones get two columns with three. For
     * example, with a 1080 px screen and x30 = 30, a phone gives (1080 - 90) / 2 = 495 and a pad
     * gives (1080 - 120) / 3 = 320, using integer division.
     */
    fun getItemWidth(): Int {
        val x30: Int = BaseApplication.getContext().resources.getDimension(R.dimen.x30).toInt()

        return if (DeviceUtils.isPad(BaseApplication.getContext())) {
            ((ScreenUtils.getScreenWidth() - x30 * 4)) / 3
        } else {
            (ScreenUtils.getScreenWidth() - x30 * 3) / 2
        }
    }

    override fun onCreateItemViewHolder(
        context: Context?,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val binding = ItemPickViewBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(data[position])
    }

    inner class ItemViewHolder(var binding: ItemPickViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pickColletionEntity: PickColletionEntity) {
            binding.pick = pickColletionEntity
            // Applies the new entity at once, so a recycled row does not briefly show the previous
            // pick before the sizes below are set.
            binding.executePendingBindings()
            val ivParams = binding.iv1.layoutParams
            ivParams.width = getItemWidth()
            if (null != BaseApplication.mSession.appConfig) {
                val aspectRatio = BaseApplication.mSession.appConfig.aspectRatio
                // The zero check avoids dividing by 0.0. Without a config or a usable ratio, the
                // main image falls back to three times the item width. With width 495 and ratio
                // 0.8, the height is 618.
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    ivParams.height = (getItemWidth() / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    ivParams.height = getItemWidth() * 3
                }
            } else {
                ivParams.height = getItemWidth() * 3
            }


            // x10 is the gap between the four small thumbnails. Four gaps are taken from the item
            // width before it is split four ways.
            val itemMagin = BaseApplication.getContext().resources.getDimension(R.dimen.x10).toInt()

            val iv2Params = binding.iv2.layoutParams
            // With width 495 and x10 = 10, each thumbnail is (495 - 40) / 4 = 113 px wide.
            iv2Params.width = (getItemWidth() - itemMagin * 4) / 4
            if (null != BaseApplication.mSession.appConfig) {
                val aspectRatio = BaseApplication.mSession.appConfig.aspectRatio
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    // The height uses a quarter of the full item width, not the narrowed thumbnail
                    // width. For example, 495 / 4 = 123 in integer division, 123 / 0.8 = 153.75,
                    // and truncating gives 153.
                    iv2Params.height =
                        (getItemWidth() / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    // A ratio of 0.8 is the fallback whenever the session ratio is missing or
                    // zero.
                    iv2Params.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                iv2Params.height = (getItemWidth() / 4 / 0.8).toInt()
            }


            val iv3Params = binding.iv3.layoutParams
            iv3Params.width = (getItemWidth() - itemMagin * 4) / 4
            if (null != BaseApplication.mSession.appConfig) {
                val aspectRatio = BaseApplication.mSession.appConfig.aspectRatio
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    iv3Params.height =
                        (getItemWidth() / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    iv3Params.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                iv3Params.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            val iv4Params = binding.iv4.layoutParams
            iv4Params.width = (getItemWidth() - itemMagin * 4) / 4
            if (null != BaseApplication.mSession.appConfig) {
                val aspectRatio = BaseApplication.mSession.appConfig.aspectRatio
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    iv4Params.height =
                        (getItemWidth() / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    iv4Params.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                iv4Params.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            val iv5Params = binding.iv5.layoutParams
            iv5Params.width = (getItemWidth() - itemMagin * 4) / 4
            if (null != BaseApplication.mSession.appConfig) {
                val aspectRatio = BaseApplication.mSession.appConfig.aspectRatio
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    iv5Params.height =
                        (getItemWidth() / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    iv5Params.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                iv5Params.height = (getItemWidth() / 4 / 0.8).toInt()
            }


            // Setting the params again makes the main image request a layout with the new size.
            binding.iv1.layoutParams = ivParams


            // The listener is replaced on every bind, so a recycled row opens the entity it now
            // shows.
            binding.root.setOnClickListener {
                enterPickDetailPage(pickColletionEntity)
            }
        }
    }

    private fun enterPickDetailPage(pickColletionEntity: PickColletionEntity) {
        val context = this.context
        // If the adapter has no context, nothing is launched. The detail screen gets the pick's
        // name, id and description.
        if (context != null) {
            context.startActivity(
                PickDetailActivity.navigator(
                    this.context!!,
                    pickColletionEntity.name,
                    pickColletionEntity.id,
                    pickColletionEntity.description
                )
            )
        }
    }
}
