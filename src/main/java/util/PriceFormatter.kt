/*
 * Builds a US-locale DecimalFormat on first access, with pattern "##.######": up to six fraction
 * digits and no trailing decimal point.
 */
package util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {
    init {
        val decimalFormat =
            NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        decimalFormat.isDecimalSeparatorAlwaysShown = false
        decimalFormat.applyPattern("##.######")
    }
}
