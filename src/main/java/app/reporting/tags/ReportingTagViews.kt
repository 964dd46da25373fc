/*
 * Helpers for reporting tags. inflateTagChip adds a chip to a container, with its "name: option"
 * text styled so the label is tinted and the value is bold. normalizeDecimal tidies numeric
 * strings by trimming leading integer zeros and capping the fraction at six digits.
 */
package app.reporting.tags

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag

object ReportingTagViews {
    fun inflateTagChip(
        container: ViewGroup,
        context: BaseActivity,
        tag: SelectedReportingTag,
    ) {
        // The chip is inflated with attachToRoot false and is added to the container explicitly at
        // the end.
        val view = LayoutInflater.from(context).inflate(R.layout.tags_chip_layout, container, false)
        val root = view as LinearLayout
        val tagValue =
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tag_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tag_value),
                )

        // Set text with formatting
        val formattedText =
            context.getString(
                R.string.zb_label_value_with_single_space_after_colon,
                tag.tagName,
                tag.tagOptionName,
            )
        // The first colon splits label from value, so a colon inside the tag name moves the split
        // there.
        val colonIndex = formattedText.indexOf(":")
        val ssb = SpannableStringBuilder()
        if (colonIndex != -1) {
            val labelColorSpan =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.zb_tertiary_text,
                    ),
                )
            var start = ssb.length
            ssb.append(formattedText.substring(0, colonIndex + 1)) // include ":"
            // The label part, colon included, gets the tertiary text color.
            ssb.setSpan(labelColorSpan, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Add space
            ssb.append(" ")

            val valueColorSpan =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.zb_primary_text,
                    ),
                )
            start = ssb.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            val bs2Start = ssb.length
            // The value starts two characters after the colon, skipping ": "; for example,
            // "Region: West" has its colon at 6, so the value is substring(8), "West".
            ssb.append(formattedText.substring(colonIndex + 2)) // skip ": "
            ssb.setSpan(boldSpan, bs2Start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Bold and the primary color cover the same value range.
            ssb.setSpan(valueColorSpan, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            // Without a colon, the whole string is shown unstyled.
            ssb.append(formattedText)
        }
        tagValue.text = SpannedString(ssb)
        container.addView(root)
    }

    fun normalizeDecimal(input: String): String {
        // Blank input, spaces included, is returned unchanged.
        if (input.isBlank()) return input

        // If no decimal → just trim leading zeros
        if (!input.contains(".")) {
            // For example, "007" gives "7", and "000" trims to empty and becomes "0".
            return input.trimStart('0').ifEmpty { "0" }
        }

        var value = input

        // Prepend 0 if starts with "."
        if (value.startsWith(".")) {
            // For example, ".5" becomes "0.5" before splitting.
            value = "0$value"
        }

        // Split into integer and decimal
        val parts = value.split(".")
        // Input with more than one dot splits into over two parts and is returned as is, for
        // example "1.2.3".
        if (parts.size == 2) {
            // Trim leading zeros in integer part
            val integerPart = parts[0].trimStart('0').ifEmpty { "0" }

            // Cut decimal to max 6 digits
            val decimalPart = if (parts.size > 1) "." + parts[1].take(6) else ""
            // For example, "00012.12345678" gives "12.123456", and "5." keeps its dot as "5."
            // because the empty fraction still gets the "." prefix.
            value = "$integerPart$decimalPart"
        }

        return value
    }
}
