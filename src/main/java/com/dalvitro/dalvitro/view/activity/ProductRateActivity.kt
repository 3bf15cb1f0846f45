/*
 * Shows a review form for one ordered item and submits it as a multipart request, which either
 * creates a new review or updates the one the server already holds. On start the item comes from
 * the intent, and an app config switch shows or hides the photo area. A Retrofit call then fetches
 * any saved review to prefill the measurements, rating, sizing choice, text and photos. Photos
 * come from a crop screen, are kept in files and shown as thumbnails in a flexbox, capped at five.
 * On confirm, preConfirm turns the form into text parts plus compressed image parts, and
 * AddCommentSubscriber shows a loading indicator and then either a rating-dependent dialog or
 * finishes the screen.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ActivityProductRateBinding
import com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.BagExitDialog
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.dalvitro.view.customview.RateView
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.MultipartBodyUtils
import com.dalvitro.data.utils.RealPathUtils
import com.garrivan.domain.entity.MessageEntity
import com.garrivan.domain.entity.OrderItem
import com.garrivan.domain.entity.RateDataModule
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView
import com.google.android.flexbox.FlexboxLayout

import id.zelory.compressor.Compressor

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response

class ProductRateActivity : RxActivity<Any>(), View.OnClickListener {
    /**
     * Request code passed with every permission request made in preAddPhoto.
     */
    private val REQUEST_PERMISSION_CODE = 100
    private var mViewBinding: ActivityProductRateBinding? = null
    private var orderItem: OrderItem? = null
    /**
     * Sizing choice sent as sizingRecommendation: 3 for tv_small, 2 for tv_good_fit and 1 for
     * tv_too_large, as set in onClick. It starts at 2, which matches good fit.
     */
    private var size_state = 2
    /**
     * Overwritten from the RateView in preConfirm before any submission, and later read by
     * AddCommentSubscriber to choose the closing dialog.
     */
    private var rate = 5
    /**
     * Multipart image parts built from files. They are cleared and rebuilt on each confirm, so
     * repeated taps do not pile up duplicate uploads.
     */
    private val images = mutableListOf<MultipartBody.Part>()
    /**
     * Holds the saved review returned by getData. If it is non-null when confirm runs, the
     * submission updates that review by its id; otherwise a new review is created. Because getData
     * is asynchronous, a confirm before its reply arrives takes the create path.
     */
    var rateDateModle : RateDataModule.ResultBean? = null

    companion object {
        /**
         * Builds the Intent that opens this screen. The extra keys must match those read back in
         * initData ("orderItem") and preConfirm ("orderId").
         */
        fun navigator(context: Context, orderItem: OrderItem, orderId: String): Intent {
            val intent = Intent(context, ProductRateActivity::class.java)
            intent.putExtra("orderItem", orderItem)
            intent.putExtra("orderId", orderId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding = DataBindingUtil.setContentView<ActivityProductRateBinding>(this, R.layout.activity_product_rate)

        // The toolbar title is set directly on the view rather than through the binding.
        val toolbarTitle = findViewById<TextView>(R.id.tv_title)
        toolbarTitle.text = getString(R.string.rate)

        // initData stores orderItem, which getData needs for the lookup and preConfirm for the
        // variant id, so it runs before any listener can fire.
        initData()
        initEvent()
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }

        // Confirm only triggers validation and submission through preConfirm.
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            preConfirm()
        }

        // The three size buttons share this activity's onClick, which tells them apart by view id.
        findViewById<TextView>(R.id.tv_small).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_good_fit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_too_large).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_add_photo).setOnClickListener {
            // Picking is allowed while fewer than five photos are held: at 4 one more may be
            // added, and at 5 the tap does nothing.
            if (files.size <= 4) {
                preAddPhoto()
            }
        }
    }

    private fun initData() {
        // The launching intent must carry an orderItem extra, because the cast to the non-null
        // type throws if it is absent.
        orderItem = intent.getSerializableExtra("orderItem") as OrderItem
        if (orderItem != null) {
            val orderItemViewModule = OrderItemViewModule(orderItem!!)
            mViewBinding!!.item.orderItemModule = orderItemViewModule
        }

        // The session config switch shows or hides the whole photo area, including any thumbnails
        // added to it.
        if (BaseApplication.mSession.appConfig.uploadReviewImageSwitch) {
            findViewById<FlexboxLayout>(R.id.fbl_photo).visibility = View.VISIBLE
        } else {
            findViewById<FlexboxLayout>(R.id.fbl_photo).visibility = View.GONE
        }
        // Starts the asynchronous fetch of a saved review for this item.
        getData()
    }

    private fun preAddPhoto() {
        // Runtime permissions only exist from API 23, so older devices go straight to the crop
        // screen.
        if (Build.VERSION.SDK_INT >= 23) {
            var flag = 0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                flag = 1
            }
            // This check runs after the camera one and overwrites flag, so a missing storage
            // permission wins. With both missing, flag is 2 and both are requested together; with
            // only the camera missing, flag is 1.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                flag = 2
            }

            // Only flag 0 opens the crop screen directly; the other branches only ask for
            // permissions.
            when (flag) {
                0 -> {
                    addPhoto()
                }
                1 -> {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CODE)
                }
                2 -> {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
                }
            }
        } else {
            addPhoto()
        }
    }

    private var photoURI: Uri? = null

    private val image: File? = null

    private fun addPhoto() {
        // Opens the crop library's screen with guidelines shown. Its result comes back through
        // onActivityResult.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this)

    }

    /**
     * Restyles the three size buttons to match size_state after getData loads a saved review. The
     * selected button gets white text and bg_button_coupons, and the others get grey text and
     * bg_button_couponsv1. A value outside 1 to 3 leaves the buttons unchanged.
     */
    fun SelectLine() {
        when (size_state) {
            1 -> {
                findViewById<TextView>(R.id.tv_small).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_good_fit).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_too_large).setTextColor(resources.getColor(R.color.white))

                findViewById<TextView>(R.id.tv_small).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_good_fit).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_too_large).setBackgroundResource(R.drawable.bg_button_coupons)

                size_state =1
            }
            2 -> {
                findViewById<TextView>(R.id.tv_small).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_good_fit).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_too_large).setTextColor(resources.getColor(R.color.color_999999))

                findViewById<TextView>(R.id.tv_small).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_good_fit).setBackgroundResource(R.drawable.bg_button_coupons)
                findViewById<TextView>(R.id.tv_too_large).setBackgroundResource(R.drawable.bg_button_couponsv1)

                size_state =2
            }
            3 -> {
                findViewById<TextView>(R.id.tv_small).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_good_fit).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_too_large).setTextColor(resources.getColor(R.color.color_999999))

                findViewById<TextView>(R.id.tv_small).setBackgroundResource(R.drawable.bg_button_coupons)
                findViewById<TextView>(R.id.tv_good_fit).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_too_large).setBackgroundResource(R.drawable.bg_button_couponsv1)

                size_state = 3
            }
        }
    }

    /**
     * Each branch stores the size code and applies the same styling SelectLine uses for that code.
     * For example, tapping tv_small stores 3 and highlights only tv_small.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.geeko.bellewholesale.R.id.tv_small -> {
                size_state = 3
                findViewById<TextView>(R.id.tv_small).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_good_fit).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_too_large).setTextColor(resources.getColor(R.color.color_999999))

                findViewById<TextView>(R.id.tv_small).setBackgroundResource(R.drawable.bg_button_coupons)
                findViewById<TextView>(R.id.tv_good_fit).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_too_large).setBackgroundResource(R.drawable.bg_button_couponsv1)

            }
            com.geeko.bellewholesale.R.id.tv_good_fit -> {
                size_state = 2
                findViewById<TextView>(R.id.tv_small).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_good_fit).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_too_large).setTextColor(resources.getColor(R.color.color_999999))

                findViewById<TextView>(R.id.tv_small).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_good_fit).setBackgroundResource(R.drawable.bg_button_coupons)
                findViewById<TextView>(R.id.tv_too_large).setBackgroundResource(R.drawable.bg_button_couponsv1)
            }
            com.geeko.bellewholesale.R.id.tv_too_large -> {
                size_state = 1
                findViewById<TextView>(R.id.tv_small).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_good_fit).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv_too_large).setTextColor(resources.getColor(R.color.white))

                findViewById<TextView>(R.id.tv_small).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_good_fit).setBackgroundResource(R.drawable.bg_button_couponsv1)
                findViewById<TextView>(R.id.tv_too_large).setBackgroundResource(R.drawable.bg_button_coupons)

            }
        }
    }

    /**
     * Collects the form and sends it. The trimmed comment must not be empty. The rating, order id,
     * size code and five measurement fields are each wrapped as a plain text body, and the
     * measurements are sent exactly as typed, even when blank.
     */
    private fun preConfirm() {

        // The rating is read here rather than tracked live, so the value at confirm time is what
        // gets sent and what AddCommentSubscriber later checks.
        rate = findViewById<RateView>(R.id.rateView).rate
        val comment = findViewById<EditText>(R.id.et_commit).text.toString().trim()
        if (TextUtils.isEmpty(comment)) {
            showSnackBar("Please share your experience first!")
            return
        }

        val contents = RequestBody.create(MediaType.parse("text"), comment)
        val score = RequestBody.create(MediaType.parse("text"), rate.toString())
        // The order id comes from the extra that navigator puts on the intent.
        val orderIdR = RequestBody.create(MediaType.parse("text"), intent.getStringExtra("orderId"))
        val sizingRecommendation = RequestBody.create(MediaType.parse("text"), size_state.toString())

        val height = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(R.id.ed_height).text.toString())
        val weight = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(R.id.ed_weight).text.toString())
        val bust = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(R.id.ed_bust).text.toString())
        val hips = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(R.id.ed_hips).text.toString())
        val waist = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(R.id.ed_waist).text.toString())
        // Emptied first so the parts list reflects only the current files, for example after a
        // failed earlier attempt.
        images.clear()
        if (rateDateModle != null){
            // Each photo is compressed with Compressor before being wrapped as an imageFiles part,
            // so the uploaded bytes differ from the picked file.
            for (img in files) {
                images.add(MultipartBodyUtils.prepareFilePart("imageFiles", Compressor(this).compressToFile(img)))
            }
            // Update path: the saved review's id is sent first, followed by the same parts a new
            // review uses.
            execute(AddCommentSubscriber(), applicationComponent
                    .api()
                    .addCommentUpdate(RequestBody.create(MediaType.parse("text"), rateDateModle!!.id), contents, score, sizingRecommendation, images, height, weight, bust, hips, waist, orderIdR))
        }else {
            // Create path: the product is identified by the item's variantId, whereas getData
            // looks reviews up by productId.
            val productId = RequestBody.create(MediaType.parse("text"), orderItem?.variantId)
            for (img in files) {
                images.add(MultipartBodyUtils.prepareFilePart("imageFiles", Compressor(this).compressToFile(img)))
            }
            execute(AddCommentSubscriber(), applicationComponent
                    .api()
                    .addComment(productId, contents, score, sizingRecommendation, images, height, weight, bust, hips, waist,orderIdR))
        }
    }

    /**
     * Handles the crop screen's result, adding the cropped photo to files and to the thumbnail
     * area.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop activity request code, 204: crop error result code
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri

                // The crop result Uri is resolved to a file path so the photo can later be
                // compressed and uploaded as a File.
                val image = File(RealPathUtils.getRealPath(this, resultUri))
                files.add(image)
                createImage(image)
                // Hides the add button once the fifth photo is added, matching the guard in
                // initEvent. Any count below five keeps it visible.
                if (files.size == 5) {
                    findViewById<ImageView>(R.id.iv_add_photo).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_add_photo).visibility = View.VISIBLE
                }
            } else if (resultCode == 204) {
                val error = result.error
                showSnackBar(error.message)
            }
        }
    }
    /**
     * Local photo files added through the crop screen, in the order they were picked. Their count
     * drives the five-photo cap, and preConfirm compresses each one for upload.
     */
    internal val files = mutableListOf<File>()
   /**
    * Adds a square thumbnail for one photo file to fbl_photo, sized by the x150 dimension and
    * loaded with Glide.
    */
   internal fun createImage(path: File) {
        val view = LayoutInflater.from(this)
                .inflate(R.layout.item_show_product, null)
        view.layoutParams = ViewGroup.LayoutParams(resources.getDimension(R.dimen.x150).toInt(), resources.getDimension(R.dimen.x150).toInt())
        Glide.with(this)
                .load(path)
                .into(view.findViewById<ImageView>(R.id.iv_show_product))
        // Deleting a thumbnail removes both its view and its file, then shows the add button again
        // because the count is now below five.
        view.findViewById<ImageButton>(R.id.ib_del).setOnClickListener {
            findViewById<FlexboxLayout>(R.id.fbl_photo).removeView(view)
            files.remove(path)
            findViewById<ImageView>(R.id.iv_add_photo).visibility = View.VISIBLE
            images.remove(MultipartBodyUtils.prepareFilePart("imageFiles", path))
        }
       // Inserted at index 0, so the newest thumbnail comes before the views already in fbl_photo.
       findViewById<FlexboxLayout>(R.id.fbl_photo).addView(view,0)
    }

    /**
     * Looks up the saved review for this item's productId through a Retrofit callback. On a
     * successful reply with a non-null result, it stores the result in rateDateModle and copies
     * its measurements, score, sizing code and text into the form.
     */
    private fun getData() {
            val apiService = ApiConnection.getInstance(this).createApi(AppApi::class.java)
            apiService.getDataRate(orderItem?.productId).enqueue(object : retrofit2.Callback<BaseResponse<RateDataModule.ResultBean>> {
                override fun onResponse(call: Call<BaseResponse<RateDataModule.ResultBean>>?, response: Response<BaseResponse<RateDataModule.ResultBean>>?) {
                    Log.e("tag", response.toString())
                    if (response == null) throw NullPointerException()
                    if (response.isSuccessful) {
                        if (response.body()!!.result != null) {
                            rateDateModle = response.body()!!.result
                            if (rateDateModle ==null)return
                            findViewById<EditText>(R.id.ed_bust).setText(rateDateModle!!.bust)
                            findViewById<EditText>(R.id.ed_height).setText(rateDateModle!!.height)
                            findViewById<EditText>(R.id.ed_hips).setText(rateDateModle!!.hips)
                            findViewById<EditText>(R.id.ed_waist).setText(rateDateModle!!.waist)
                            findViewById<EditText>(R.id.ed_weight).setText(rateDateModle!!.weight)
                            findViewById<RateView>(R.id.rateView).rate = rateDateModle!!.score
                            // The sizing code arrives as text and is parsed to an Int, then
                            // SelectLine restyles the buttons. For example, "1" highlights
                            // tv_too_large.
                            size_state = rateDateModle!!.sizingRecommendation.toInt()
                            findViewById<EditText>(R.id.et_commit).setText(rateDateModle!!.content)
                            SelectLine()

                            if (rateDateModle!!.images != null) {
                                // Each saved image is fetched as a bitmap from its medium-size URL
                                // and handed to a BitmapTarget for this activity.
                                for (img in rateDateModle!!.images) run {
                                        Glide.with(this@ProductRateActivity)
                                                .asBitmap()
                                                .load(UrlMapper.getMediumBitmapUrlNone(img))
                                                .into(BitmapTarget(this@ProductRateActivity))
                                }
                            }
                        }
                    }
                }

                // Failures are ignored, so the form keeps its defaults and a later confirm creates
                // a new review.
                override fun onFailure(call: Call<BaseResponse<RateDataModule.ResultBean>>?, t: Throwable?) {
                }
            })


    }


    /**
     * Observer for the create or update call. onStart shows the loading indicator, and each ending
     * path shown here hides it. The success payload is ignored, and all follow-up happens in
     * onComplete.
     */
    inner class AddCommentSubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(o: Any?) {}

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
            // rate is the score captured in preConfirm. Below 4 (for example 3), message M1115 is
            // shown in a one-button dialog; at 4 or 5, M1116 is shown in a BagExitDialog.
            if (rate < 4) {
                val message1115 = BaseApplication.mSession.allMessages["M1115"]
                // With no message, or an empty one, the screen simply finishes.
                if (message1115 == null || TextUtils.isEmpty(message1115.message)) {
                    finish()
                } else {
                    val oneButtonDialog = OneButtonDialog.forMessage(message1115.message)
                    oneButtonDialog.setOnBottomBottonClickListener(OneButtonClickHandler(this, oneButtonDialog))
                    oneButtonDialog.show(this@ProductRateActivity.fragmentManager, "rateProduct")
                }
            } else {
                val message1116 = BaseApplication.mSession.allMessages["M1116"]
                if (message1116 == null || TextUtils.isEmpty(message1116.message)) {
                    finish()
                } else {
                    val bagExitDialog = BagExitDialog<MessageEntity>(this@ProductRateActivity, message1116.message)
                    bagExitDialog.setClickListener(BagExitClickHandler<MessageEntity>(this, bagExitDialog))
                    // Not cancelable, so the dialog can only be left through its click handler.
                    bagExitDialog.setCancelable(false)
                    bagExitDialog.show()
                }
            }
        }

        /**
         * Network errors show a fixed unavailable message and keep the screen open, so the user
         * can confirm again.
         */
        override fun onNetWorkError(throwable: Throwable?) {
            super.onNetWorkError(throwable)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * Server errors show the exception's result text, and the form stays filled in for another
         * attempt.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }
    }
}
