/*
 * initData loads the profile fields from the session customer, and initEvent wires the click
 * handlers. The gender and birthday pickers only store values in fields; saveProfile sends them
 * together with the names. The photo takes its own path: the crop screen returns to
 * onActivityResult, uploadPhoto sends the file, and UploadIconSubscriber shows the photo and
 * announces it at once. imageUri is shared by both paths, so a later successful save announces the
 * latest photo again.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ActivityEditProfileBinding
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.MultipartBodyUtils
import com.dalvitro.data.utils.RealPathUtils
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.utils.TextUtils
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * Edits the signed-in customer's profile: photo (cropped and uploaded at once), first and last
 * name, gender and birthday (saved with the toolbar's Save), and opens the password, e-mail and
 * address screens. Changes are announced with the sticky "update_profile" event, carrying the new
 * photo's Uri when there is one. Extra "image_uri": the photo chosen earlier in this session.
 */
class EditProfileActivity : RxActivity<Any>() {

    private lateinit var binding: ActivityEditProfileBinding
    /**
     * Set from the "image_uri" extra or after a successful upload. If neither happens it stays
     * null, and the save event then carries no photo.
     */
    private var imageUri: Uri? = null
    /**
     * gender and birthday stay null unless a picker is used, and saveProfile passes them on as
     * they are, null included.
     */
    private var gender: String? = null
    private var birthday: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.edit_profile)
        findViewById<TextView>(R.id.tv_right)!!.text = getString(R.string.save)
        initData()
        initEvent()
    }

    private fun initData() {
        val customer = BaseApplication.mSession.customer
        // With no name object both name fields stay empty, and saveProfile refuses to save until
        // both are typed.
        if (customer.name != null) {
            binding.etFirstName.setText(customer.name.firstName)
            binding.etLastName.setText(customer.name.lastName)
        }
        // A Uri passed in takes priority over the URL built from the customer id. ic_head is shown
        // when the remote load fails.
        val uri = intent.getStringExtra("image_uri")
        if (uri != null) {
            imageUri = Uri.parse(uri)
            Glide.with(this).load(imageUri).into(binding.ivHead)
        } else {
            Glide.with(this)
                    .load(UrlMapper.getFaceImageUrl(customer.id))
                    .error(R.drawable.ic_head)
                    .fitCenter()
                    .into(binding.ivHead)
        }
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_right)!!.setOnClickListener { saveProfile() }
        binding.rlPhoto.setOnClickListener {
            // The crop screen answers in onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this)
        }
        binding.llGender.setOnClickListener { chooseGender() }
        binding.llBirthday.setOnClickListener { chooseBirthday() }
        binding.rlChangePassword.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        binding.rlChangeEmail.setOnClickListener {
            startActivity(Intent(this, ChangeEmailActivity::class.java))
        }
        binding.rlAddress.setOnClickListener {
            startActivity(Intent(this, ShippingAddressActivity::class.java))
        }
    }

    /**
     * The server takes "M" or "F"; the row shows the word.
     */
    private fun chooseGender() {
        val labels = arrayOf(getString(R.string.gender_male), getString(R.string.gender_female))
        // values and labels share indexes, so which selects both the stored code and the shown
        // word; for example, tapping the female label stores F.
        val values = arrayOf("M", "F")
        AlertDialog.Builder(this)
                .setItems(labels) { _, which ->
                    gender = values[which]
                    binding.tvGender.text = labels[which]
                }
                .show()
    }

    /**
     * Sent as yyyy-MM-dd.
     */
    private fun chooseBirthday() {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's day and month, twenty years back. Calendar months start at
        // 0, hence month + 1: choosing 5 March 1995 gives 1995-03-05.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
            binding.tvBirthday.text = birthday
        }, calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun saveProfile() {
        // The keyboard is closed before validation, so it is hidden whether the save is refused or
        // sent.
        KeyBoardUtils.closeKeybord(binding.etFirstName, this)
        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        // Both names are required. A name made only of spaces is trimmed to empty and refused.
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            showSnackBar(getString(R.string.name_empty))
            return
        }
        // The indicator appears from UpdateProfileSubscriber.onStart, not here.
        val observable = applicationComponent.api()
                .updateProfile(BaseApplication.mSession.customer.id, birthday, gender, firstName, lastName)
        execute(UpdateProfileSubscriber(firstName, lastName), observable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. A cancelled crop, which is neither OK nor the error
        // code, does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                uploadPhoto(result.uri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showSnackBar(result.error.message)
            }
        }
    }

    private fun uploadPhoto(uri: Uri) {
        // The content Uri is resolved to a real path because the multipart part named icon is
        // built from a File.
        val file = File(RealPathUtils.getRealPath(this, uri))
        val observable = applicationComponent.api()
                .uploadCustomerIcon(MultipartBodyUtils.prepareFilePart("icon", file))
        execute(UploadIconSubscriber(uri), observable)
    }

    inner class UpdateProfileSubscriber(private val firstName: String, private val lastName: String) : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
            hideIndicator()
            val name = BaseApplication.mSession.customer.name
            if (name != null) {
                // The session's name object is changed in place, so readers of the session see the
                // new name. Gender and birthday are not written back to the session.
                name.firstName = firstName
                name.lastName = lastName
            }
            // imageUri is null here when no photo was set in this session.
            EventBus.getDefault().postSticky(MessageEvent(MessageEvent.UPDATE_PROFILE, imageUri))
            finish()
        }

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

    inner class UploadIconSubscriber(private val uri: Uri) : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
            hideIndicator()
            // Kept so that a later save's event carries this photo too.
            imageUri = uri
            Glide.with(this@EditProfileActivity).load(uri).into(binding.ivHead)
            // The screen stays open after an upload; only a save finishes it.
            EventBus.getDefault().postSticky(MessageEvent(MessageEvent.UPDATE_PROFILE, uri))
        }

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
}
