package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.garrivan.domain.entity.DeskPromotion

/**
 * The home page promotion pop-up: the promotions' images in a pager, each opening its deep link
 * when tapped, with a close button.
 */
class PromotionDialog : DialogFragment() {

    companion object {
        fun forPromotions(promotions: ArrayList<DeskPromotion>): PromotionDialog {
            val dialog = PromotionDialog()
            val bundle = Bundle()
            bundle.putSerializable("promotions", promotions)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val context = inflater.context
        @Suppress("UNCHECKED_CAST")
        val promotions = arguments?.getSerializable("promotions") as? ArrayList<DeskPromotion> ?: ArrayList()
        val density = context.resources.displayMetrics.density
        val root = FrameLayout(context)

        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = promotions.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val promotion = promotions[position]
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(container.context).load(promotion.image).into(image)
                image.setOnClickListener {
                    NavigatorUtils.navigate(promotion.deepLink, container.context)
                    dismissAllowingStateLoss()
                }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (400 * density).toInt()))

        val close = ImageView(context)
        close.setImageResource(R.drawable.ic_close)
        close.setColorFilter(Color.WHITE)
        close.setOnClickListener { dismissAllowingStateLoss() }
        val size = (32 * density).toInt()
        root.addView(close, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
        return root
    }
}
