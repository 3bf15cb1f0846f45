/*
 * Shows an outside-review screen. On create it fetches a list of station entries and turns each
 * into an underlined row that opens its link. It then lets the user crop photos, which are added
 * as tiles at the front of a flexbox. The multipart parts held in images are what the confirm
 * button uploads. ScreenshotRemoveListener takes a part out of that list when its tile is removed.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.entity.MessageEntity
import com.garrivan.domain.entity.OutSizeModel
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView
import com.google.android.flexbox.FlexboxLayout

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody

class OutSizeReviewActivity : RxActivity<ArrayList<OutSizeModel>>() {
    private val REQUEST_PERMISSION_CODE = 100
    private val SELECT_FILE = 120
    /**
     * Internal rather than private so ScreenshotRemoveListener can remove a part when its tile is
     * deleted.
     */
    internal val images = ArrayList<MultipartBody.Part>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outsize_review)
        initData()
        initEvent()

    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.station_outside_review)
        findViewById<FrameLayout>(R.id.fl_add).setOnClickListener {
            preAddPhoto()
        }
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            uploadPhoto()
        }


    }

    /**
     * type ends as 0 when both permissions are granted, 1 when only the camera is missing, and 2
     * whenever storage is missing. The storage check runs second and overwrites 1, so with both
     * missing type is 2 and both permissions are requested together. Below API 23 the crop screen
     * opens directly.
     */
    private fun preAddPhoto() {
        if (Build.VERSION.SDK_INT >= 23) {
            var type = 0
            if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                type = 1
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                type = 2
            when (type) {
                1 -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CODE)
                2 -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
                0 -> addPhoto()
            }
        } else addPhoto()
    }

    private fun addPhoto() {
        // The crop result comes back through onActivityResult.
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this)
    }

    private fun initData() {

        val observable: Observable<BaseResponse<ArrayList<OutSizeModel>>> =
                applicationComponent.api().outSizeReviewLists("6")
        execute(OutSizeListSubscriber(), observable)
    }

    private inner class OutSizeListSubscriber : BaseObserver<ArrayList<OutSizeModel>>() {
        override fun onHandleSuccess(result: ArrayList<OutSizeModel>?) {
            // A null or empty list leaves the screen unchanged, including the coupon image and
            // description. Those are only filled when rows exist and the session holds a message
            // under M1105.
            if (result != null && !result.isEmpty()) {
                createOutSizeList(result)
                val entity: MessageEntity? = BaseApplication.mSession.allMessages["M1105"]
                if (entity != null) {
                    Glide.with(this@OutSizeReviewActivity).load(entity.imageUrl)
                            .into(findViewById<ImageView>(R.id.iv_coupon))
                    findViewById<TextView>(R.id.tv_description).text = entity.message
                }
            }
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }
    }

    private fun createOutSizeList(list: ArrayList<OutSizeModel>) {
        for (item in list) {
            // ll_web is passed only so the row gets matching layout params; attachToRoot false
            // means the addView below attaches it, once per item.
            val view: View = LayoutInflater.from(this@OutSizeReviewActivity)
                    .inflate(R.layout.item_outsize_station,
                            findViewById<LinearLayout>(R.id.ll_web),
                            false)
            view.findViewById<TextView>(R.id.tv_station).text = item.message
            view.findViewById<TextView>(R.id.tv_station).paintFlags = Paint.UNDERLINE_TEXT_FLAG
            Glide.with(this@OutSizeReviewActivity).load(item.imageUrl)
                    .into(view.findViewById<ImageView>(R.id.iv_station))
            view.findViewById<TextView>(R.id.tv_station).setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.href))
                startActivity(intent)
            }
            findViewById<LinearLayout>(R.id.ll_web).addView(view)
        }
    }

    private fun addScreenShots() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(
                intent, "Select File"), SELECT_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 is handled. On RESULT_OK the cropped uri becomes a new tile, and
        // on 204 the crop error's message is shown. Any other result code is ignored.
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                createScreenshot(resultUri)
            } else if (resultCode == 204) {
                showSnackBar(result.error.message)
            }
        }

    }

    private fun createScreenshot(mCurrentPhotoPath: Uri) {
        // Inflated without a parent, so its layout params are set by hand to the x172 by x210
        // size.
        val view = LayoutInflater.from(this).inflate(R.layout.item_upload_screenshot, null)
        val width = resources.getDimension(R.dimen.x172)
        val height = resources.getDimension(R.dimen.x210)
        val w = resources.getDimension(R.dimen.x600)
        val h = resources.getDimension(R.dimen.y800)
        view.layoutParams = FlexboxLayout.LayoutParams(width.toInt(), height.toInt())
        // Index 0 puts the newest tile first.
        findViewById<FlexboxLayout>(R.id.flex_screenshots).addView(view, 0)
        // Loads the image as a bitmap into a ScreenshotTarget given this activity, the uri, the
        // tile and the x600 and y800 sizes as both floats and ints.
        Glide.with(this)
                .asBitmap()
                .load(mCurrentPhotoPath)
                .into(ScreenshotTarget(this, mCurrentPhotoPath, view, w, h, w.toInt(), h.toInt()))
        // With more than three children, for example after a fourth tile, the add button is
        // hidden; ScreenshotRemoveListener shows it again.
        if (findViewById<FlexboxLayout>(R.id.flex_screenshots).childCount > 3) {
            findViewById<FrameLayout>(R.id.fl_add).visibility = View.GONE
        }
    }

    private fun uploadPhoto() {
        // An empty list stops here with a toast, before the indicator is shown, so no request is
        // sent.
        if (images.isEmpty()) {
            UIUitls.showToast("Images is empty")
            return
        }
        showIndicator()
        val observable = applicationComponent.api().uploadOutSizeReviewShot(images)
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
        val thread = applicationComponent.postExecutionThread()
        addDisposable(observable.observeOn(thread.scheduler)
                .subscribeWith(UploadSubscriber()))
    }


    inner class UploadSubscriber : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            UIUitls.showToast("Upload Success!")
        }

        /**
         * The screen is closed only here, once the upload stream completes.
         */
        override fun onComplete() {
            super.onComplete()
            hideIndicator()
            finish()

        }

        /**
         * Errors hide the indicator but keep the screen open with images intact, so confirm can be
         * tapped again.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }
}
