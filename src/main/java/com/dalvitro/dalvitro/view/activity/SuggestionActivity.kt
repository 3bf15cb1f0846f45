/*
 * Lets the user send a suggestion with optional cropped photos, and change the contact email shown
 * on the screen. onCreate injects ticketRepository, fills the header and the email label, and
 * wires the clicks. Tapping the add-photo view checks camera and storage permissions, then opens
 * the crop screen. Each crop result reaching onActivityResult becomes both a multipart part in
 * images and a preview in fbl_photo. Submitting sends images, the email label text and the
 * combined suggestion text through ticketRepository; SuggestionSubscriber then clears the inputs,
 * previews and images on success.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerTicketComponent
import com.dalvitro.dalvitro.internal.dl.modules.TicketModule
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.MultipartBodyUtils
import com.dalvitro.data.repository.TicketDataRepository
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView
import com.google.android.flexbox.FlexboxLayout

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SuggestionActivity : RxActivity<Any>(), ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Shared by both permission request paths. onRequestPermissionsResult does not check it, so
     * any permission result is handled as part of the photo flow.
     */
    private val REQUEST_PERMISSION_CODE: Int = 100
    private val REQUEST_CAMERA_CODE: Int = 11
    private val SELECT_FILE: Int = 10
    /**
     * Set by choseFromCamera to the URI handed to the camera app as its output target.
     */
    private var photoURI: Uri? = null
    private var dialog: AlertDialog? = null

    @field:Inject
    lateinit var ticketRepository: TicketDataRepository

    /**
     * Holds the last temporary file made by createImageFile; each call replaces it.
     */
    private var image: File? = null

    /**
     * Holds one multipart part per cropped photo, in the order they were added. Its entries match
     * the previews in fbl_photo, and both are cleared together after a successful submit.
     */
    private val images = ArrayList<MultipartBody.Part>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so ticketRepository is already set when base-class
        // setup runs.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggetion)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.suggestion)
        findViewById<TextView>(R.id.tv_right).text = getString(R.string.submit)
        // The label starts with the session customer's email. submit later sends this label's
        // text, so an email changed on this screen reaches the request through this view.
        findViewById<TextView>(R.id.tv_email).text = BaseApplication.mSession.customer.communicationEmail
        initEvent()
    }

    private fun initialInjector() {
        DaggerTicketComponent.builder()
                .applicationComponent(applicationComponent)
                .ticketModule(TicketModule())
                .build()
                .inject(this)
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener { preSubmit() }
        findViewById<ImageView>(R.id.iv_add_photo).setOnClickListener { preAddPhoto() }
        findViewById<LinearLayout>(R.id.ll_email).setOnClickListener { showChangeEmailDialog() }
    }

    private fun showChangeEmailDialog() {
        val et = EditText(this)
        et.setText(BaseApplication.mSession.customer.communicationEmail)
        // Puts the cursor after the prefilled email.
        et.setSelection(et.text.length)
        val margin = resources.getDimension(R.dimen.x30).toInt()
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.change_email)
                .setView(et, margin, 0, margin, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    val email = et.text.toString()
                    // Only a valid address dismisses the dialog explicitly and starts the request;
                    // otherwise a toast is shown.
                    if (EmailUtils.isEmail(email)) {
                        dialog.dismiss()
                        changeEmail(email)
                    } else {
                        UIUitls.showToast("Please input a available email!")
                    }
                }.create()
        alertDialog.show()
    }

    /**
     * Receives the change-email result. It keeps email so the label and the session can be updated
     * once the call completes.
     */
    inner class ChangeContactEmailSubscriber(var email: String) : BaseObserver<Any>() {

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {

        }

        /**
         * The update happens here rather than in onHandleSuccess, so it runs only when the stream
         * completes without error. The session copy changes only for a logged-in user, while the
         * label changes in either case.
         */
        override fun onComplete() {
            super.onComplete()
            if (BaseApplication.mSession.hasLogin()) {
                BaseApplication.mSession.customer.communicationEmail = email
            }
            hideIndicator()
            findViewById<TextView>(R.id.tv_email).text = email
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            hideIndicator()
        }

        /**
         * Shows the server's message from the exception, which may be null.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            hideIndicator()
        }
    }

    private fun changeEmail(email: String) {
        // The call runs on the thread executor's scheduler and delivers to the post-execution
        // scheduler, so the subscriber's view updates run on the latter.
        applicationComponent
                .api()
                .changeContactEmail(email, BaseApplication.mSession.customer.id)
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                .observeOn(applicationComponent.postExecutionThread().scheduler)
                .subscribe(ChangeContactEmailSubscriber(email))
    }

    private fun preAddPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The values are 0 when both are granted, 1 when only camera is missing and 2 when
            // storage is missing. The storage check runs second and overrides 1. Example: camera
            // granted and storage denied gives 2, so both permissions are requested again.
            var request = 0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                request = 1
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                request = 2
            }
            when (request) {
                0 ->
                    addPhoto()
                1 ->
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CODE)
                2 ->
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
            }
        } else {
            // Below Android M, permissions are granted at install time, so the cropper opens
            // directly.
            addPhoto()
        }
    }

    private fun addPhoto() {
        // Opens the crop screen with guidelines; its result arrives in onActivityResult under the
        // crop request code.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this)
    }

    private fun choseFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            val photoFile = createImageFile()

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // From API 24 the camera gets a FileProvider content URI, whose authority is the
                // package name plus .fileprovider. Older versions get a plain file URI.
                photoURI = if (Build.VERSION.SDK_INT > 23) {
                    FileProvider.getUriForFile(this, packageName + ".fileprovider", photoFile)
                } else {
                    Uri.fromFile(photoFile)
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI as Parcelable?)
                startActivityForResult(takePictureIntent, REQUEST_CAMERA_CODE)
            }
        }
    }

    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // createTempFile inserts a random number between this prefix and the .jpg suffix, so two
        // calls in the same second still get distinct names.
        val imageFileName = "JPEG_${timeStamp}_"
        // This is the app-specific external pictures folder. It can be null when external storage
        // is unavailable; createTempFile then uses the default temp directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
        )
        return image
    }

    private fun selectFromAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The result comes back under SELECT_FILE.
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    private fun preSubmit() {
        val suggestion = findViewById<EditText>(R.id.et_suggestion).text
        // Only the suggestion is required; the experience comment may be empty.
        if (suggestion.isEmpty()) {
            showSnackBar(getString(R.string.suggestion_empty))
        } else {
            submit()
        }
    }

    private fun submit() {
        val suggestion = findViewById<EditText>(R.id.et_suggestion).text.toString()
        val comment = findViewById<EditText>(R.id.et_comment).text
        // Example: suggestion A and comment B give Suggestion:A, a newline, <br/>, a newline, then
        // Experence:B. The text therefore breaks both as plain text and as HTML.
        val comments = "Suggestion:$suggestion\n<br/>\nExperence:$comment"
        // Both text parts use the text media type. The email comes from the label, not the
        // session, so it reflects the last successful change made on this screen.
        val emailBody = RequestBody.create(MediaType.parse("text"),
                findViewById<TextView>(R.id.tv_email).text.toString())
        val commentsBody = RequestBody.create(MediaType.parse("text"), comments)
        // images is passed as it stands, so with no photos no file parts are sent.
        val observable = ticketRepository.sendSuggestion(images, emailBody, commentsBody)
        execute(SuggestionSubscriber(), observable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop activity request, 204: crop error result
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            // Each successful crop adds one part under the field name imageFiles and one preview.
            // A cancelled crop adds nothing.
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                images.add(MultipartBodyUtils.prepareFilePart(this, "imageFiles", resultUri))
                createImage(resultUri)
            } else if (resultCode == 204) {
                showSnackBar(result.error.message)
            }
        }
    }

    private fun createImage(uri: Uri) {
        // The preview size comes from the x150 and x200 dimensions.
        val width = resources.getDimension(R.dimen.x150).toInt()
        val height = resources.getDimension(R.dimen.x200).toInt()
        val imageView = ImageView(this)
        val layoutParams = ViewGroup.LayoutParams(width, height)
        Glide.with(this).load(uri).into(imageView)
        imageView.layoutParams = layoutParams
        val container = findViewById<FlexboxLayout>(R.id.fbl_photo)
        // Inserting at index 0 puts the newest preview first and keeps the views already in the
        // layout after the previews.
        container.addView(imageView, 0)
    }

    private fun preSelectPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var request = 0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                request = 1
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                request = 2
            }
            when (request) {
                0 ->
                    addPhoto()
                1 ->
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CODE)
                2 ->
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
            }
        } else {
            addPhoto()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When every requested permission is granted, for a request of one or two, the cropper
        // opens. If the user cancelled, the arrays are empty and neither branch runs.
        if ((permissions.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) ||
                (permissions.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            addPhoto()
        } else if (permissions.indices.any { grantResults[it] != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[it]) }) {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_required))
                .setMessage(getString(R.string.permission_explain))
                .setPositiveButton(getString(R.string.settings)) { dialog, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Receives the submit result. The indicator shows on start and hides on completion or on
     * either error path.
     */
    inner class SuggestionSubscriber : BaseObserver<Any>() {

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
            showSnackBar("Thank you for your suggestion.")
            findViewById<EditText>(R.id.et_suggestion).setText("")
            findViewById<EditText>(R.id.et_comment).setText("")
            val container = findViewById<FlexboxLayout>(R.id.fbl_photo)
            val count = container.childCount
            // Removes every child except the last; previews are always inserted at index 0, so
            // they all sit before it. Example: two previews plus one trailing view give count 3,
            // and indices 0 and 1 are removed.
            findViewById<FlexboxLayout>(R.id.fbl_photo).removeViews(0, count - 1)
            // Cleared together with the previews, so the list and the screen stay in step for the
            // next submit.
            images.clear()
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            hideIndicator()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            hideIndicator()
        }
    }
}
