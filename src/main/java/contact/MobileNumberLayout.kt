package contact

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Mobile number field of a contact section: the country code (shown as "+code") in front of the
 * number. A code picked on the country-code sheet comes back as a fragment result.
 */
class MobileNumberLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val countryCodeView: TextView = TextView(context)
    val numberView: EditText = EditText(context)

    /** The selected country code, without the leading "+". */
    var countryCode: String? = null
        private set

    init {
        orientation = HORIZONTAL
        addView(countryCodeView)
        addView(numberView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Takes the country code of a picker result; a result without one leaves the field as it is. */
    fun applyResult(result: Bundle) {
        val code = result.getString("country_code")?.removePrefix("+")
        if (code.isNullOrEmpty()) return
        countryCode = code
        countryCodeView.text = "+$code"
    }
}
