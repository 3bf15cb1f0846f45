package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.entity.CountryEntity
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

/**
 * Adds or edits a shipping address. The "address" extra is the address to edit (none adds a new
 * one). Where it is saved depends on how the screen was opened: with a PayPal "token" it is the
 * PayPal checkout's address, with "isOrder" the address of the order "transactionId", otherwise
 * the customer's address book, or the guest checkout's address for a customer who is not signed
 * in. Country and state are picked from the dictionary lists in CountriesActivity (request code
 * 201, result 122 for a country and 123 for a state). On success the screen closes with RESULT_OK
 * and the saved address id in "addressId".
 */
class AddressActivity : RxActivity<ArrayList<CountryEntity>>() {

    private var address: ShippingAddressEntity? = null
    private var token: String? = null
    private var isOrder = false
    private var hasDomestic = false
    private var transactionId: String? = null

    private var countryValue: String? = null
    private var stateValue: String? = null
    /** Whether the chosen country has a state list; without one the state is typed freely. */
    private var hasStates = false

    private lateinit var etName: EditText
    private lateinit var etStreet: EditText
    private lateinit var etUnit: EditText
    private lateinit var etCity: EditText
    private lateinit var etState: EditText
    private lateinit var etCountry: EditText
    private lateinit var etZip: EditText
    private lateinit var etPhoneArea: EditText
    private lateinit var etPhone: EditText
    private lateinit var etEmail: EditText
    private lateinit var etCpf: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        address = intent.getSerializableExtra("address") as ShippingAddressEntity?
        token = intent.getStringExtra("token")
        isOrder = intent.getBooleanExtra("isOrder", false)
        hasDomestic = intent.getBooleanExtra("hasDomestic", false)
        transactionId = intent.getStringExtra("transactionId")

        findViewById<TextView>(R.id.tv_title).text =
                getString(if (address?.id == null) R.string.add_address else R.string.edit_address)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        etName = findViewById(R.id.et_name)
        etStreet = findViewById(R.id.et_street)
        etUnit = findViewById(R.id.et_unit)
        etCity = findViewById(R.id.et_city)
        etState = findViewById(R.id.et_state)
        etCountry = findViewById(R.id.et_country)
        etZip = findViewById(R.id.et_zip)
        etPhoneArea = findViewById(R.id.et_phone_area)
        etPhone = findViewById(R.id.et_phone)
        etEmail = findViewById(R.id.et_email)
        etCpf = findViewById(R.id.et_cpf)

        fillAddress()
        // The email is asked only where no account holds it: a guest checkout.
        findViewById<View>(R.id.ll_email).visibility =
                if (BaseApplication.mSession.hasLogin()) View.GONE else View.VISIBLE
        // Only an address of the customer's book can become the default one.
        val cbDefault = findViewById<CheckBox>(R.id.cb_default)
        cbDefault.visibility = if (isOrder) View.VISIBLE else View.GONE
        cbDefault.isChecked = address?.isDefaultAddress ?: false
        findViewById<Button>(R.id.bt_save).setOnClickListener { save() }
        updateCpfVisibility()

        // Domestic-delivery items ship inside their country, so the order's country stays fixed.
        if (!hasDomestic) {
            execute(DictionarySubscriber(false), applicationComponent.api().countryDictionary(COUNTRY_TYPE_CODE))
        }
        if (!TextUtils.isEmpty(countryValue)) {
            loadStates(countryValue!!)
        }
    }

    private fun fillAddress() {
        val entity = address ?: return
        etName.setText(entity.name)
        etStreet.setText(entity.streetAddress1)
        etUnit.setText(entity.unit)
        etCity.setText(entity.city)
        etZip.setText(entity.zipCode)
        etPhoneArea.setText(entity.phoneArea)
        etPhone.setText(entity.phoneNumber)
        etEmail.setText(entity.email)
        etCpf.setText(entity.cpf)
        entity.country?.let {
            countryValue = it.value
            etCountry.setText(if (TextUtils.isEmpty(it.label)) it.value else it.label)
        }
        entity.state?.let {
            stateValue = it.value
            etState.setText(if (TextUtils.isEmpty(it.label)) it.value else it.label)
        }
    }

    private fun loadStates(country: String) {
        execute(DictionarySubscriber(true), applicationComponent.api().countryDictionary(country))
    }

    /** Brazil needs the customer's CPF on the address. */
    private fun updateCpfVisibility() {
        findViewById<View>(R.id.ll_cpf).visibility = if (COUNTRY_BRAZIL == countryValue) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_DICTIONARY || data == null) return
        val value = data.getStringExtra("value")
        val label = data.getStringExtra("label")
        if (resultCode == RESULT_COUNTRY) {
            if (value != countryValue) {
                // Another country drops the state, which belonged to the old one.
                stateValue = null
                etState.setText("")
                hasStates = false
                etState.setOnClickListener(null)
                setStateTyped(true)
                loadStates(value ?: "")
            }
            countryValue = value
            etCountry.setText(label)
            updateCpfVisibility()
        } else if (resultCode == RESULT_STATE) {
            stateValue = value
            etState.setText(label)
        }
    }

    private fun setStateTyped(typed: Boolean) {
        etState.isFocusable = typed
        etState.isFocusableInTouchMode = typed
        etState.isCursorVisible = typed
    }

    /**
     * Checks the fields an address needs: name, street, city, country, state (when the country
     * has a list of them), zip code and phone; the email for a guest and the CPF for Brazil.
     * The first missing one is reported.
     */
    private fun validate(): Boolean {
        val missing = when {
            TextUtils.isEmpty(etName.text.toString().trim()) -> R.string.address_name
            TextUtils.isEmpty(etStreet.text.toString().trim()) -> R.string.address_street
            TextUtils.isEmpty(etCity.text.toString().trim()) -> R.string.address_city
            TextUtils.isEmpty(countryValue) -> R.string.country
            hasStates && TextUtils.isEmpty(stateValue) -> R.string.state
            TextUtils.isEmpty(etZip.text.toString().trim()) -> R.string.address_zip
            TextUtils.isEmpty(etPhone.text.toString().trim()) -> R.string.address_phone
            !BaseApplication.mSession.hasLogin() && TextUtils.isEmpty(etEmail.text.toString().trim()) -> R.string.address_email
            COUNTRY_BRAZIL == countryValue && TextUtils.isEmpty(etCpf.text.toString().trim()) -> R.string.address_cpf
            else -> 0
        }
        if (missing != 0) {
            showSnackBar(getString(R.string.field_required, getString(missing)))
            return false
        }
        if (!BaseApplication.mSession.hasLogin() && !EmailUtils.isEmail(etEmail.text.toString().trim())) {
            showSnackBar(getString(R.string.invalid_email))
            return false
        }
        return true
    }

    private fun save() {
        if (!validate()) return
        val api = applicationComponent.api()
        val name = etName.text.toString().trim()
        val street = etStreet.text.toString().trim()
        val unit = etUnit.text.toString().trim()
        val city = etCity.text.toString().trim()
        val zip = etZip.text.toString().trim()
        val phoneArea = etPhoneArea.text.toString().trim()
        val phone = etPhone.text.toString().trim()
        val email = if (BaseApplication.mSession.hasLogin()) null else etEmail.text.toString().trim()
        val cpf = if (COUNTRY_BRAZIL == countryValue) etCpf.text.toString().trim() else null
        // A state without a list is whatever the customer typed.
        val state = if (hasStates) stateValue else etState.text.toString().trim()
        val id = address?.id
        val callback = object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                hideIndicator()
                val body = response.body()
                if (response.isSuccessful && body != null && body.success) {
                    val data = Intent()
                    // A new address answers with its id.
                    data.putExtra("addressId", id ?: body.result as? String)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    showSnackBar(body?.result?.toString() ?: getString(R.string.net_unavailable))
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }
        }
        showIndicator()
        when {
            !TextUtils.isEmpty(token) ->
                api.updateQuickPayAddress(id, token, name, street, countryValue, state, zip, phone, city, unit, cpf, phoneArea, email).enqueue(callback)
            isOrder ->
                api.updateOrderAddress(transactionId, name, street, countryValue, state, zip, phone, city, unit, id,
                        findViewById<CheckBox>(R.id.cb_default).isChecked, cpf, phoneArea).enqueue(callback)
            id != null ->
                api.updateAddress(id, name, street, countryValue, state, zip, phone, city, unit, phoneArea, cpf).enqueue(callback)
            BaseApplication.mSession.hasLogin() ->
                api.addNewAddress(name, street, countryValue, state, zip, phone, city, unit, cpf, phoneArea).enqueue(callback)
            else ->
                api.addNewAddressLogin(name, street, countryValue, state, zip, phone, city, unit, cpf, email, phoneArea).enqueue(callback)
        }
    }

    /**
     * Receives a dictionary list: the countries, or the states of the chosen country. The list is
     * handed to CountriesActivity when the country or state field is tapped.
     */
    inner class DictionarySubscriber(private val states: Boolean) : BaseObserver<ArrayList<CountryEntity>>() {
        val activity: AddressActivity
            get() = this@AddressActivity

        override fun onHandleSuccess(result: ArrayList<CountryEntity>?) {
            val list = result ?: ArrayList()
            if (states) {
                hasStates = list.isNotEmpty()
                setStateTyped(!hasStates)
                etState.setOnClickListener(if (hasStates) StateClickListener(this, list) else null)
                if (hasStates && stateValue != null && list.none { it.value == stateValue }) {
                    // A typed state that is not in the list has to be picked again.
                    stateValue = null
                    etState.setText("")
                }
            } else {
                etCountry.setOnClickListener(CountryClickListener(this, list))
            }
        }

        override fun handleServerError(e: ApiException) {
            showSnackBar(e.result)
        }

        override fun onNetWorkError(e: Throwable) {
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    companion object {
        private const val REQUEST_CODE_DICTIONARY = 201
        private const val RESULT_COUNTRY = 122
        private const val RESULT_STATE = 123
        private const val COUNTRY_TYPE_CODE = "country"
        private const val COUNTRY_BRAZIL = "BR"

        /**
         * address is the address to edit; token is a PayPal checkout token; isOrder with
         * transactionId edits the address of that order, where hasDomestic keeps its country.
         */
        @JvmStatic
        @JvmOverloads
        fun navigator(context: Context, address: ShippingAddressEntity? = null, token: String? = null,
                      isOrder: Boolean = false, hasDomestic: Boolean = false, transactionId: String? = null): Intent {
            val intent = Intent(context, AddressActivity::class.java)
            intent.putExtra("address", address as Serializable?)
            intent.putExtra("token", token)
            intent.putExtra("isOrder", isOrder)
            intent.putExtra("hasDomestic", hasDomestic)
            intent.putExtra("transactionId", transactionId)
            return intent
        }
    }
}
