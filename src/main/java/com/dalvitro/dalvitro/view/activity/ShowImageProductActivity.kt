package com.dalvitro.dalvitro.view.activity

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.ImageAdapter

import kotlinx.android.synthetic.main.activity_show_image.*

/**
 * Full-screen pager of a product's images, opened on the one tapped; tapping an image or the close
 * button goes back. Extras: "urlList" (the images' addresses), "currentPosition".
 */
open class ShowImageProductActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_image)
        val urls = imageUrls(intent.getStringArrayListExtra("urlList") ?: ArrayList())
        showImages(urls, intent.getIntExtra("currentPosition", 0))
    }

    /**
     * The addresses to show for the "urlList" extra; a product's are shown as they are.
     */
    protected open fun imageUrls(extra: List<String>): List<String> = extra

    private fun showImages(urls: List<String>, position: Int) {
        val adapter = ImageAdapter()
        adapter.setImageUrls(urls)
        adapter.setItemClickListener { finish() }
        vp_image.adapter = adapter
        vp_image.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(index: Int) {
                tv_index.text = "${index + 1}/${urls.size}"
            }
        })
        vp_image.currentItem = position
        tv_index.text = "${vp_image.currentItem + 1}/${urls.size}"
        ib_close.setOnClickListener { finish() }
    }
}
