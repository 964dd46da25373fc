package app.barcode

import android.content.SharedPreferences
import androidx.compose.foundation.a_2
import androidx.compose.foundation.pager.y
import androidx.compose.foundation.pager.z
import androidx.compose.foundation.v0
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcode
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcodePrefix
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import unnamed.SortFunction
import java.util.Comparator

class BarcodeSettingsView(
    @JvmField val sharedPreferences: SharedPreferences?,
    @JvmField val databaseAccessor: DatabaseAccessor?
) {
    @JvmField val embeddedBarcode = lazy(y(this, 18))
    @JvmField val barcodePrefixes = lazy(z(this, 19))
    @JvmField val embeddedPrefixes = lazy(a_2(this, 19))
    @JvmField val delimiterMap = lazy(v0(this, 12))
    @JvmField val prefixLoader = lazy(SortFunction(this, 21))

    /**
     * Falls back to an empty string when there is no embedded barcode or it has no delimiter.
     */
    fun resolveDelimiter(): String = (embeddedBarcode.value as EmbeddedBarcode?)?.delimiter ?: ""

    /** Orders barcode prefixes by descending prefix length. */
    class PrefixLengthComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // Arguments are swapped so a longer prefix sorts first, e.g. "ABC" before "AB"; a null
            // prefix throws.
            return compareValues(
                (second as EmbeddedBarcodePrefix).prefix!!.length,
                (first as EmbeddedBarcodePrefix).prefix!!.length
            )
        }
    }

    companion object {
        /** Parses a numeric string and shifts it right by the given number of decimal places. */
        @JvmStatic
        fun parseScaledValue(decimalPlaces: Int?, value: String?): Double? {
            // Blank or non-numeric input yields null rather than zero.
            if (value != null && !value.isBlank() && StringUtils.isValidNumber(value, false)) {
                val parsed = StringUtils.parseDouble(value)
                // Null, zero or negative decimalPlaces leave the value unscaled; e.g. "1234" with
                // 2 places gives 12.34.
                if (decimalPlaces != null && decimalPlaces > 0) {
                    return parsed / Math.pow(10.0, decimalPlaces.toDouble())
                }
                return parsed
            }
            return null
        }
    }
}
