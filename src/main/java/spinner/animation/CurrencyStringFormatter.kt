package spinner.animation

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R

/** Text of amounts shown beside a label. */
object CurrencyStringFormatter {

    /**
     * [label] followed by [amount], the amount in bold and the value colour, e.g. "Current account
     * balance " + "₹1,200.00".
     */
    @JvmStatic
    fun format(context: Context, label: String, amount: String): CharSequence {
        val text = SpannableStringBuilder(label)
        val start = text.length
        text.append(amount)
        text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_value_color)),
            start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }
}
