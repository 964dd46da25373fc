package app.barcode

import android.content.SharedPreferences
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcode
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcodePrefix
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import unnamed.SortFunction
import java.util.Comparator

class BarcodeSettingsView(
    @JvmField val sharedPreferences: SharedPreferences?,
    @JvmField val databaseAccessor: DatabaseAccessor?
) {
    /**
     * The organization's embedded barcode settings as the last meta sync stored them: the flags,
     * delimiter and identifier from the preferences, the scanning template from the prefixes
     * table. Null when the feature is not supported.
     */
    @JvmField val embeddedBarcode: Lazy<EmbeddedBarcode?> = lazy {
        val prefs = sharedPreferences
        if (prefs == null || !prefs.getBoolean("is_embedded_barcode_supported", false)) {
            null
        } else {
            EmbeddedBarcode().apply {
                delimiter = prefs.getString("embedded_barcode_delimiter", null)
                embeddedBarcodeIdentifier = prefs.getString("embedded_barcode_identifier", null)
                isEmbeddedBarcodeTemplateEnabled = prefs.getBoolean("is_embedded_barcode_template_enabled", false)
                isEmbeddedBarcodeFeatureSupported = true
                scanningTemplate = loadTemplate()
            }
        }
    }

    /** True when embedded barcodes are supported and their template is turned on. */
    @JvmField val barcodePrefixes: Lazy<Boolean> = lazy {
        embeddedBarcode.value?.isEmbeddedBarcodeTemplateEnabled == true
    }

    /** The template's prefixes to match a scanned code against, longest prefix first. */
    @JvmField val embeddedPrefixes: Lazy<List<EmbeddedBarcodePrefix>> = lazy {
        @Suppress("UNCHECKED_CAST")
        (prefixLoader.value as List<EmbeddedBarcodePrefix>)
    }

    /** Decimal places of the PRICE field of the template. */
    @JvmField val delimiterMap: Lazy<Int?> = lazy { templatePrecision("PRICE") }

    /** Decimal places of the QUANTITY field of the template. */
    @JvmField val quantityDecimalPlaces: Lazy<Int?> = lazy { templatePrecision("QUANTITY") }

    @JvmField val prefixLoader = lazy(SortFunction(this, 21))

    private fun templatePrecision(fieldName: String): Int? =
        embeddedBarcode.value?.scanningTemplate?.firstOrNull { it.fieldName == fieldName }?.precision?.toIntOrNull()

    /** The stored template rows of the current organization, in stored order. */
    private fun loadTemplate(): ArrayList<EmbeddedBarcodePrefix> {
        val rows = ArrayList<EmbeddedBarcodePrefix>()
        val accessor = databaseAccessor ?: return rows
        accessor.mContext.contentResolver.query(
            RetailContract.EmbeddedBarcodePrefixes.contentUri,
            null,
            "companyID=?",
            arrayOf(accessor.mOrgID),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                rows.add(EmbeddedBarcodePrefix().apply {
                    prefix = cursor.getString(cursor.getColumnIndexOrThrow("prefix"))
                    fieldName = cursor.getString(cursor.getColumnIndexOrThrow("field_name"))
                    valueLength = cursor.getString(cursor.getColumnIndexOrThrow("value_length"))
                    precision = cursor.getString(cursor.getColumnIndexOrThrow("precision"))
                })
            }
        }
        return rows
    }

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
