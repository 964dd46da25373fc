package spinner.animation

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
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

    /**
     * Marks a contact card as the chosen one: [tick] shows the selected tick and [person] the
     * person icon; [onApplied] then finishes the card with the tick.
     */
    @JvmStatic
    fun applyImages(context: Context, tick: ImageView, person: ImageView, onApplied: (ImageView) -> Unit) {
        tick.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_list_selected_tick))
        person.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_person))
        onApplied(tick)
    }

    /**
     * Puts a contact card's icons back to unselected, [icon] the person icon and [dropIcon]
     * hidden, then lets [onUpdated] mark the card if it is the tapped one.
     */
    @JvmStatic
    fun updateIcons(context: Context, icon: ImageView, dropIcon: ImageView, onUpdated: (ImageView) -> Unit) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_person))
        dropIcon.visibility = View.GONE
        onUpdated(icon)
    }
}
