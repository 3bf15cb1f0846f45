/*
 * Lays out rows of PruductsGalsModule items in a load-more list, each row holding one large image
 * (iv1) and four small ones (iv2 to iv5) sized from the screen width. onCreateItemViewHolder wraps
 * an inflated ItemGalsViewBinding in an ItemViewHolder, and onBindItemViewHolder hands that holder
 * the item at its position. bind sets the binding variable and then recomputes every image size
 * from getItemWidth and the aspect ratio in the shared BaseApplication.mSession.appConfig, which
 * is read again on each bind.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemGalsViewBinding
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.PruductsGalsModule

class GalsAdapter : BaseLinerLoadMoreAdapter<PruductsGalsModule>() {
    private var x10 = 0f
    private var imageWidth = 0

    /**
     * Splits the screen width into equal columns with x30 gaps: three columns and four gaps on a
     * tablet, two columns and three gaps otherwise. A 1080 px screen with a 30 px gap gives (1080
     * - 90) / 2 = 495 on a phone and (1080 - 120) / 3 = 320 on a tablet, with integer division
     * dropping any remainder.
     */
    fun getItemWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        return if (DeviceUtils.isPad(BaseApplication.getContext())) {
            var margin = BaseApplication.getContext().resources.getDimension(R.dimen.x30).toInt()
            (screenWidth - 4 * margin) / 3
        } else {
            var margin = BaseApplication.getContext().resources.getDimension(R.dimen.x30).toInt()
            (screenWidth - 3 * margin) / 2
        }
    }

    /**
     * A third of the width left after two x30 paddings and one x20 padding, for example (1080 - 60
     * - 20) / 3 = 333; the screen width is read only once, at construction.
     */
    init {
        var width = ScreenUtils.getScreenWidth()
        val paddingS = BaseApplication.getContext().resources.getDimension(R.dimen.x30)
        val paddingM = BaseApplication.getContext().resources.getDimension(R.dimen.x20)
        x10 = BaseApplication.getContext().resources.getDimension(R.dimen.x10)
        imageWidth = (width - paddingS * 2 - paddingM).toInt()
        imageWidth = imageWidth/3
    }

    override fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var pickItemBinding = ItemGalsViewBinding.inflate(inflater, parent, false)
        return ItemViewHolder(pickItemBinding)
    }

    /**
     * Needs data to be non-null and the holder to be one made by onCreateItemViewHolder, otherwise
     * the cast or the !! throws.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(data!![position] as PruductsGalsModule)
    }

    inner class ItemViewHolder(var binding:ItemGalsViewBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(pickColletionEntity: PruductsGalsModule) {
            binding.pick = pickColletionEntity
            // Applies the new item to the views at once, before their sizes are changed below.
            binding.executePendingBindings()

            var layoutParams = binding.iv1.layoutParams
            layoutParams.width = getItemWidth()
            // Large-image height is width / ratio, for example 495 / 0.8 = 618, and falls back to
            // three times the width when there is no config or the ratio is 0.0, which also avoids
            // dividing by zero.
            if (BaseApplication.mSession.appConfig!=null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    layoutParams.height = (getItemWidth() / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else  {
                    layoutParams.height = getItemWidth()*3
                }
            } else {
                layoutParams.height = getItemWidth()*3
            }

            var margin = BaseApplication.getContext().resources.getDimension(R.dimen.x10).toInt()

            var layoutParamsIv2 = binding.iv2.layoutParams
            // Four x10 gaps come off the item width before it is split into quarters: (495 - 40) /
            // 4 = 113 with a 10 px gap.
            layoutParamsIv2.width = (getItemWidth()-margin*4)/4

            // Height is a quarter of the item width, divided as Int first, over the ratio, or over
            // 0.8 when none is set: 495 / 4 = 123, then 123 / 0.8 = 153.75, cut to 153; iv3, iv4
            // and iv5 repeat this rule.
            if (BaseApplication.mSession.appConfig!=null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    layoutParamsIv2.height = (getItemWidth() / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else  {
                    layoutParamsIv2.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                layoutParamsIv2.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            var layoutParamsIv3 = binding.iv3.layoutParams
            layoutParamsIv3.width = (getItemWidth()-margin*4)/4
            if (BaseApplication.mSession.appConfig!=null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    layoutParamsIv3.height = (getItemWidth()/4/ BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else  {
                    layoutParamsIv3.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                layoutParamsIv3.height = (getItemWidth() / 4 / 0.8).toInt()
            }
            var layoutParamsIv4 = binding.iv4.layoutParams
            layoutParamsIv4.width = (getItemWidth()-margin*4)/4

            if (BaseApplication.mSession.appConfig!=null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    layoutParamsIv4.height = (getItemWidth()/4/ BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else  {
                    layoutParamsIv4.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                layoutParamsIv4.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            var layoutParamsVid = binding.iv5.layoutParams
            layoutParamsVid.width = (getItemWidth()-margin*4)/4

            if (BaseApplication.mSession.appConfig!=null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    layoutParamsVid.height = (getItemWidth()/4/ BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else  {
                    layoutParamsVid.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                layoutParamsVid.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            // Only iv1 gets its params object set back; iv2 to iv5 keep the objects that were
            // edited in place.
            binding.iv1.layoutParams = layoutParams
            // A tap anywhere on the row passes the bound item to enterPickDetailPage.
            binding.root.setOnClickListener {
                enterPickDetailPage(pickColletionEntity)
            }

        }
    }

    internal fun enterPickDetailPage(pickColletionEntity: PruductsGalsModule) {

    }

}
