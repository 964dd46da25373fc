package com.zoho.invoice.views

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.model.common.Country
import ui.listeners.SwitchClickListener

/**
 * A mobile number field with a country code in front of it. Tapping the code opens a country code
 * sheet (see [SwitchClickListener] action 14); its result comes back through [handleResult]. In
 * autocomplete mode (see [initCountryCodePicker]) the number is typed into [autocompleteTextView]
 * (inside the mobile_num_autocomplete_layout child) so that matching people can be suggested.
 */
class MobileNumWithCountryCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val countryCodeView = RobotoRegularTextView(context)
    private val phoneValueView = RobotoRegularEditText(context)

    /** The number field of autocomplete mode; hidden otherwise. */
    val autocompleteTextView = ZFAutocompleteTextview(context).apply {
        id = R.id.auto_title
        inputType = InputType.TYPE_CLASS_PHONE
    }

    private val autocompleteLayout = LinearLayout(context).apply {
        id = R.id.mobile_num_autocomplete_layout
        visibility = View.GONE
        addView(autocompleteTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Flag of the chosen country, in front of the code; hidden unless a caller shows it. */
    private val countryCodeIcon = ImageView(context).apply { visibility = View.GONE }

    /** Dropdown arrow after the code; hidden unless a caller shows it. */
    private val mobileDropdown = ImageView(context).apply { visibility = View.GONE }

    /** Clears the typed number; hidden unless a caller shows it. */
    private val clearButton = ImageView(context).apply { visibility = View.GONE }

    /** The country code part: flag, code and dropdown arrow. */
    private val dropdownLayout = LinearLayout(context).apply { orientation = HORIZONTAL }

    /** The widget's views as its callers reach them. */
    class Binding(
        @JvmField val countryCodeIcon: ImageView,
        @JvmField val mobileDropdown: ImageView,
        @JvmField val countryCodeText: RobotoRegularTextView,
        @JvmField val clearButton: ImageView,
        @JvmField val autocompleteBinding: AutocompleteBinding,
        @JvmField val dropdownBinding: DropdownBinding,
    )

    /** The autocomplete number part: its layout and the field in it. */
    class AutocompleteBinding(@JvmField val root: LinearLayout, @JvmField val inputField: ZFAutocompleteTextview)

    /** The country code part. */
    class DropdownBinding(@JvmField val root: LinearLayout)

    val binding = Binding(
        countryCodeIcon,
        mobileDropdown,
        countryCodeView,
        clearButton,
        AutocompleteBinding(autocompleteLayout, autocompleteTextView),
        DropdownBinding(dropdownLayout),
    )

    /** The fragment manager the country code sheet is shown with, when the host gave one. */
    private var pickerFragmentManager: FragmentManager? = null

    /** The countries offered in the country code sheet. */
    var countryProvider: () -> List<Country> = { emptyList() }

    /** Entity the sheet's result is tagged with, so only this layout's result is taken. */
    var entity: String = "country_code"

    val fragmentManager: FragmentManager?
        get() = pickerFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager

    /** Length of the longest mobile code offered, so the country names line up in the sheet. */
    val padWidth: Int
        get() = countryProvider.invoke().maxOfOrNull { it.mobile_code?.length ?: 0 } ?: 0

    init {
        orientation = HORIZONTAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        countryCodeView.setPadding(padding, padding, padding, padding)
        countryCodeView.setOnClickListener(SwitchClickListener(this, 14))
        dropdownLayout.addView(countryCodeIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        dropdownLayout.addView(countryCodeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        dropdownLayout.addView(mobileDropdown, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(dropdownLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        phoneValueView.inputType = InputType.TYPE_CLASS_PHONE
        addView(phoneValueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(autocompleteLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        clearButton.setOnClickListener {
            setPhoneValue("")
            setMobileAutocompleteText("")
        }
        addView(clearButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun getPhoneValueView(): RobotoRegularEditText = phoneValueView

    /**
     * Sets up the country code sheet: shown with [fragmentManager], its result tagged [entity],
     * listing [countryProvider]'s countries. In [isAutocompleteMode] the number is typed into
     * [autocompleteTextView] instead of the plain field.
     */
    fun initCountryCodePicker(
        fragmentManager: FragmentManager,
        entity: String,
        countryProvider: () -> List<Country>,
        isAutocompleteMode: Boolean,
    ) {
        pickerFragmentManager = fragmentManager
        this.entity = entity
        this.countryProvider = countryProvider
        phoneValueView.visibility = if (isAutocompleteMode) View.GONE else View.VISIBLE
        autocompleteLayout.visibility = if (isAutocompleteMode) View.VISIBLE else View.GONE
    }

    /** Shows the mobile code of country [countryCode] unless a code is already shown. */
    fun setDefaultCountryCode(countryCode: String?) {
        if (!this.countryCode.isNullOrEmpty() || countryCode.isNullOrEmpty()) return
        val mobileCode = countryProvider.invoke().firstOrNull { it.country_code == countryCode }?.mobile_code
        setCountryCode(mobileCode ?: countryCode)
    }

    /** The mobile code shown in front of the number. */
    var countryCode: String?
        get() = countryCodeView.text?.toString()
        @JvmName("updateCountryCode")
        set(value) = setCountryCode(value)

    /**
     * Shows a stored number: "+91 98765 43210" puts "+91" in front and the rest in the field; a
     * number without a leading "+code " goes into the field as it is.
     */
    fun setPhoneWithCountryCode(phone: String?) {
        val value = phone?.trim().orEmpty()
        val space = value.indexOf(' ')
        if (value.startsWith("+") && space > 0) {
            setCountryCode(value.substring(0, space))
            setPhoneValue(value.substring(space + 1).trim())
        } else {
            setPhoneValue(value)
        }
    }

    /** Puts [text] into the autocomplete number field without starting a lookup. */
    fun setMobileAutocompleteText(text: String?) {
        val searchEnabled = autocompleteTextView.isSearchEnabled
        autocompleteTextView.isSearchEnabled = false
        autocompleteTextView.setText(text ?: "")
        autocompleteTextView.isSearchEnabled = searchEnabled
    }

    fun setAutocompleteFieldEnabled(enabled: Boolean) {
        autocompleteTextView.isEnabled = enabled
    }

    /** The number typed, without its country code. */
    var phoneValue: String?
        get() = phoneValueView.text?.toString()?.trim().orEmpty()
        @JvmName("updatePhoneValue")
        set(value) = setPhoneValue(value)

    fun setPhoneValue(value: String?) {
        phoneValueView.setText(value ?: "")
    }

    fun setCountryCode(mobileCode: String?) {
        countryCodeView.text = mobileCode ?: ""
    }

    /** The number with its country code in front, or "" when no number is entered. */
    fun getFormattedPhoneNumber(): String {
        val field = if (autocompleteLayout.visibility == View.VISIBLE) autocompleteTextView else phoneValueView
        val number = field.text?.toString()?.trim().orEmpty()
        if (number.isEmpty()) return ""
        val code = countryCodeView.text?.toString()?.trim().orEmpty()
        return if (code.isEmpty()) number else "$code $number"
    }

    /** Takes the country picked in the country code sheet; results of other entities are ignored. */
    fun handleResult(result: Bundle) {
        if (result.getString("entity") != entity) return
        val selectedId = result.getString("value") ?: return
        countryProvider.invoke().firstOrNull { it.country_code == selectedId }?.let { setCountryCode(it.mobile_code) }
    }
}
