package com.zoho.invoice.views

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.common.Country
import ui.listeners.SwitchClickListener

/**
 * A mobile number field with a country code in front of it. Tapping the code opens a country code
 * sheet (see [SwitchClickListener] action 14); its result comes back through [handleResult].
 */
class MobileNumWithCountryCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val countryCodeView = RobotoRegularTextView(context)
    private val phoneValueView = RobotoRegularEditText(context)

    /** The countries offered in the country code sheet. */
    var countryProvider: () -> List<Country> = { emptyList() }

    /** Entity the sheet's result is tagged with, so only this layout's result is taken. */
    var entity: String = "country_code"

    val fragmentManager: FragmentManager?
        get() = (context as? FragmentActivity)?.supportFragmentManager

    /** Length of the longest mobile code offered, so the country names line up in the sheet. */
    val padWidth: Int
        get() = countryProvider.invoke().maxOfOrNull { it.mobile_code?.length ?: 0 } ?: 0

    init {
        orientation = HORIZONTAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        countryCodeView.setPadding(padding, padding, padding, padding)
        countryCodeView.setOnClickListener(SwitchClickListener(this, 14))
        addView(countryCodeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        phoneValueView.inputType = InputType.TYPE_CLASS_PHONE
        addView(phoneValueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun getPhoneValueView(): RobotoRegularEditText = phoneValueView

    /** The number typed, without its country code. */
    val phoneValue: String
        get() = phoneValueView.text?.toString()?.trim().orEmpty()

    fun setPhoneValue(value: String?) {
        phoneValueView.setText(value ?: "")
    }

    fun setCountryCode(mobileCode: String?) {
        countryCodeView.text = mobileCode ?: ""
    }

    /** The number with its country code in front, or "" when no number is entered. */
    fun getFormattedPhoneNumber(): String {
        val number = phoneValueView.text?.toString()?.trim().orEmpty()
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
