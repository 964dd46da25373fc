package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Patterns
import com.google.gson.Gson
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Text and number helpers shared by the screens: emptiness checks, number parsing and the
 * plain number formatting used for quantities and amounts.
 */
object StringUtils {

    /** Up to seven decimals, no grouping, '.' as separator whatever the device locale. */
    @JvmField
    val decimalFormat: DecimalFormat = DecimalFormat("0.#######", DecimalFormatSymbols(Locale.ENGLISH))

    @JvmField
    val DECIMAL_FORMAT: DecimalFormat = decimalFormat

    // ---- emptiness ----

    /** True for a non-empty text, collection, map or array; false for null. */
    @JvmStatic
    fun isNotEmpty(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> value.isNotEmpty()
        is Collection<*> -> value.isNotEmpty()
        is Map<*, *> -> value.isNotEmpty()
        is Array<*> -> value.isNotEmpty()
        else -> value.toString().isNotEmpty()
    }

    @JvmStatic fun isValidMobile(value: Any?): Boolean = isNotEmpty(value)
    @JvmStatic fun isEmpty(value: Any?): Boolean = !isNotEmpty(value)
    @JvmStatic fun isNullOrEmpty(value: Any?): Boolean = !isNotEmpty(value)

    /** Single-argument form: true when the value is null or empty. */
    @JvmStatic fun isEmptyValue(value: Any?): Boolean = !isNotEmpty(value)

    @JvmStatic fun isValid(value: Any?): Boolean = isNotEmpty(value)

    /** True for a text that has something other than whitespace. */
    @JvmStatic
    fun isNotBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()
    @JvmStatic fun isNotNullOrBlank(value: CharSequence?): Boolean = isNotBlank(value)
    @JvmStatic fun isNotBlankString(value: CharSequence?): Boolean = isNotBlank(value)

    @JvmStatic fun hasItems(list: Any?): Boolean = list is Collection<*> && list.isNotEmpty()
    @JvmStatic fun isListNotEmpty(list: Any?): Boolean = hasItems(list)
    @JvmStatic fun isNonEmptyList(list: Any?): Boolean = hasItems(list)
    @JvmStatic fun isNotEmptyList(list: Any?): Boolean = hasItems(list)
    @JvmStatic fun isValidList(list: Any?): Boolean = hasItems(list)
    @JvmStatic fun hasMappedItems(list: Any?): Boolean = hasItems(list)
    @JvmStatic fun hasCustomButtons(list: Any?): Boolean = hasItems(list)

    /** A flag that is set: a true Boolean, or a "true" text. */
    @JvmStatic
    fun isEnabledValue(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is CharSequence -> value.toString().equals("true", ignoreCase = true)
        is Collection<*> -> value.isNotEmpty()
        else -> false
    }

    /** True for an open cursor that has at least one row. */
    @JvmStatic
    fun hasRows(cursor: Cursor?): Boolean = cursor != null && !cursor.isClosed && cursor.count > 0
    @JvmStatic fun isValidCursor(cursor: Cursor?): Boolean = hasRows(cursor)
    @JvmStatic fun isCursorNotEmpty(cursor: Cursor?): Boolean = hasRows(cursor)

    // ---- numbers ----

    /** Parses a number given as text or as a number; grouping commas and blanks are dropped. */
    private fun toBigDecimalOrNull(value: Any?): BigDecimal? = when (value) {
        null -> null
        is BigDecimal -> value
        is Int, is Long, is Short, is Byte -> BigDecimal.valueOf((value as Number).toLong())
        is Double -> if (value.isNaN() || value.isInfinite()) null else BigDecimal.valueOf(value)
        is Float -> if (value.isNaN() || value.isInfinite()) null else BigDecimal(value.toString())
        is Number -> value.toString().toBigDecimalOrNull()
        else -> value.toString().trim().replace(",", "").replace(" ", "").toBigDecimalOrNull()
    }

    /**
     * True when [value] is a number; with [nonZero] it must also be different from zero.
     */
    @JvmStatic
    fun isValidNumber(value: Any?, nonZero: Boolean): Boolean {
        val number = toBigDecimalOrNull(value) ?: return false
        return !nonZero || number.signum() != 0
    }

    /** A text or value that is a number. */
    @JvmStatic fun isValidNumber(value: Any?): Boolean = isValidNumber(value, false)

    @JvmStatic fun isNonZero(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isValidAmount(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isValid(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isEmptyValue(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isNumber(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun validFloatingNum(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isValidText(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isValidInput(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isBlankOrNull(value: Any?, nonZero: Boolean): Boolean = value == null || value.toString().isBlank()
    @JvmStatic fun isValidEntry(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isQuantityValid(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isValidAmountText(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun hasQuantity(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isPositiveQuantity(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isGreaterThanZeroWithErp(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isWithinLimit(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun needsOffset(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun parseFlag(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)

    /** Single-argument form: a text that is a number. */
    @JvmStatic fun isValidText(value: Any?): Boolean = isNotEmpty(value)

    /** Two-argument forms of the emptiness checks: the value must be a number (non-zero with [nonZero]). */
    @JvmStatic fun isNotEmpty(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun hasValue(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun hasText(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isNumeric(value: Any?, nonZero: Boolean): Boolean = isValidNumber(value, nonZero)
    @JvmStatic fun isValidValue(value: Any?, ignoreZero: Boolean): Boolean = isValidNumber(value, ignoreZero)

    /** A number other than zero. */
    @JvmStatic fun isNonZero(value: Any?): Boolean = isValidNumber(value, true)

    /** True when the text is a number. */
    @JvmStatic fun isNumeric(value: Any?): Boolean = isValidNumber(value, false)
    @JvmStatic fun schScanToNumber(value: Any?): Boolean = isValidNumber(value, false)

    /** True when the text is a number that is zero or more. */
    @JvmStatic
    fun isFloatEqualOrGreaterThanZero(value: Any?): Boolean =
        toBigDecimalOrNull(value)?.let { it.signum() >= 0 } ?: false

    /** The number in [value], or 0.0 when it is not one. */
    @JvmStatic
    fun parseDouble(value: Any?): Double = toBigDecimalOrNull(value)?.toDouble() ?: 0.0
    @JvmStatic fun parseAmount(value: Any?): Double = parseDouble(value)
    @JvmStatic fun parseNumber(value: Any?): Double = parseDouble(value)
    @JvmStatic fun parseAmountString(value: Any?): Double = parseDouble(value)
    @JvmStatic fun toDouble(value: Any?): Double = parseDouble(value)
    @JvmStatic fun getDoubleValue(value: Any?): Double = parseDouble(value)
    @JvmStatic fun toDoubleValue(value: Any?): Double = parseDouble(value)

    /** The number in [value] as a BigDecimal, zero when it is not one. */
    @JvmStatic
    fun parseBigDecimal(value: Any?): BigDecimal = toBigDecimalOrNull(value) ?: BigDecimal.ZERO
    @JvmStatic fun toBigDecimal(value: Any?): BigDecimal = parseBigDecimal(value)
    @JvmStatic fun toBigDecimalOrZero(value: Any?): BigDecimal = parseBigDecimal(value)
    @JvmStatic fun getBigDecimal(value: Any?): BigDecimal = parseBigDecimal(value)
    @JvmStatic fun toDecimal(value: Any?): BigDecimal = parseBigDecimal(value)

    // ---- number formatting ----

    /**
     * Plain text of a number without trailing zeros ("2" for 2.0, "2.5" for 2.50); a value that
     * is not a number comes back as its own text, null as "".
     */
    @JvmStatic
    fun formatNumber(value: Any?): String {
        val number = toBigDecimalOrNull(value) ?: return value?.toString() ?: ""
        return synchronized(decimalFormat) { decimalFormat.format(number) }
    }

    @JvmStatic fun formatQuantity(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatDecimal(value: Any?): String = formatNumber(value)
    @JvmStatic fun format(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatAmount(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatAmountText(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatValue(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatDouble(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatPercentage(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatDecimalPlaces(value: Any?): String = formatNumber(value)
    @JvmStatic fun normalizeNumber(value: Any?): String = formatNumber(value)
    @JvmStatic fun doubleToDisplayValueString(value: Any?): String = formatNumber(value)

    @JvmStatic fun formatCount(count: Int): String = count.toString()

    // ---- label casing ----

    /** First letter upper case, the rest as given: used for titles built from labels. */
    @JvmStatic
    fun formatTitle(text: String?): String =
        text.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    @JvmStatic fun toTitleCase(text: String?): String = formatTitle(text)

    /** A label lower-cased to sit inside a sentence ("Delete the invoice?"). */
    @JvmStatic
    fun formatLabel(text: String?): String = text.orEmpty().lowercase(Locale.getDefault())
    @JvmStatic fun formatText(text: String?): String = formatLabel(text)
    @JvmStatic fun formatForSentence(text: String?): String = formatLabel(text)
    @JvmStatic fun toDisplayText(text: String?): String = formatLabel(text)
    @JvmStatic fun formatModuleName(text: String?): String = formatLabel(text)
    @JvmStatic fun formatActionLabel(text: String?): String = formatLabel(text)
    @JvmStatic fun wrapText(text: String?): String = formatLabel(text)
    @JvmStatic fun formatString(text: String?): String = formatLabel(text)
    @JvmStatic fun toMessageText(text: String?): String = formatLabel(text)
    @JvmStatic fun toMessageCase(text: String?): String = formatLabel(text)
    @JvmStatic fun toLowerCaseText(text: String?): String = formatLabel(text)
    @JvmStatic fun formatName(text: String?): String = formatLabel(text)
    @JvmStatic fun formatForMessage(text: String?): String = formatLabel(text)
    @JvmStatic fun toDisplayLabel(text: String?): String = formatLabel(text)

    /** First letter lower case, the rest as given. */
    @JvmStatic
    fun decapitalize(text: String?): String = text.orEmpty().replaceFirstChar { it.lowercase(Locale.getDefault()) }

    /** Up to two upper-case initials of a name ("John Smith" -> "JS"). */
    @JvmStatic
    fun getInitials(name: String?): String = name.orEmpty().trim().split(Regex("\\s+"))
        .filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }

    /** A name safe to use in a file name: only letters, digits, '_' and '-'. */
    @JvmStatic
    fun getSafeName(name: String?): String = name.orEmpty().replace(Regex("[^A-Za-z0-9_-]"), "_")

    /** [text] with every case-insensitive match of [term] in bold. */
    @JvmStatic
    fun getHighlightedText(context: Context?, term: String?, text: String?): CharSequence {
        val source = text.orEmpty()
        if (term.isNullOrEmpty()) return source
        val spannable = SpannableString(source)
        val lowerSource = source.lowercase(Locale.getDefault())
        val lowerTerm = term.lowercase(Locale.getDefault())
        var start = lowerSource.indexOf(lowerTerm)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + lowerTerm.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = lowerSource.indexOf(lowerTerm, start + lowerTerm.length)
        }
        return spannable
    }

    // ---- other checks ----

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrEmpty() && Patterns.WEB_URL.matcher(url).matches()

    /** True for a non-empty text that is not a web address (a QR payload, not a link). */
    @JvmStatic
    fun isNotUrl(text: String?): Boolean = !text.isNullOrEmpty() && !text.startsWith("http://") && !text.startsWith("https://")

    /** Index of the first element matching [predicate], or -1 (also for a null list). */
    @JvmStatic
    fun <T> findIndex(list: List<T>?, predicate: (T) -> Boolean): Int = list?.indexOfFirst(predicate) ?: -1

    @JvmStatic
    fun <T> indexOfFirstMatch(list: List<T>?, predicate: (T) -> Boolean): Int = findIndex(list, predicate)

    @JvmStatic
    fun toJson(value: Any): String = Gson().toJson(value)

    /**
     * Splits "+91 98765 43210" / "+91-9876543210" into the dial code ("91") and the local number.
     * A number without a leading '+' is all local number.
     */
    @JvmStatic
    @JvmOverloads
    fun splitMobileNumber(mobile: String?, countries: List<*>? = null): Pair<String, String> {
        val number = mobile.orEmpty().trim()
        if (!number.startsWith("+")) return Pair("", number)
        val separator = number.indexOfFirst { it == ' ' || it == '-' }
        if (separator < 0) return Pair("", number)
        return Pair(number.substring(1, separator), number.substring(separator + 1).trim())
    }

    /** As [splitMobileNumber], with [defaultCountryCode] when the number carries none. */
    @JvmStatic
    fun splitPhoneNumber(mobile: String?, defaultCountryCode: String?): Pair<String, String> {
        val (code, local) = splitMobileNumber(mobile)
        return Pair(code.ifEmpty { defaultCountryCode.orEmpty() }, local)
    }

    // ---- settings-backed checks ----

    @JvmStatic
    fun isIssuedStatusApplicable(prefs: SharedPreferences?): Boolean =
        prefs?.getBoolean("is_issued_status_enabled", false) ?: false

    @JvmStatic
    fun isSmsNotificationEnabled(prefs: SharedPreferences?): Boolean =
        prefs?.getBoolean("is_sms_notification_enabled", false) ?: false

    @JvmStatic
    fun isNewEInvoiceFlowEnabled(prefs: SharedPreferences?): Boolean =
        prefs?.getBoolean("is_new_einvoice_flow_enabled", false) ?: false

    /** The label for estimates in this organisation ("Quote" where set so, else "Estimate"). */
    @JvmStatic
    fun getEstimateName(context: Context): String =
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("estimate_label", null)
            ?.takeIf { it.isNotEmpty() } ?: "Estimate"

    @JvmStatic
    fun getEstimateDisplayName(context: Context): String = formatLabel(getEstimateName(context))

    /** Store page link for an app package. */
    @JvmStatic
    fun getAppStorePlayStoreURIAppRedirect(packageName: String): Uri =
        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

    /** Reads a Serializable from a Bundle on every API level. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, T::class.java)
        } else {
            getSerializable(key) as? T
        }
}

/** Extension forms of the [StringUtils] checks. */
fun CharSequence?.hasValue(): Boolean = StringUtils.isNotEmpty(this)

fun CharSequence?.hasText(): Boolean = StringUtils.isNotEmpty(this)

fun CharSequence?.isValidString(): Boolean = StringUtils.isNotEmpty(this)

fun CharSequence?.isNotNullOrEmpty(): Boolean = StringUtils.isNotEmpty(this)

fun CharSequence?.isValidAmount(nonZero: Boolean): Boolean = StringUtils.isValidNumber(this, nonZero)

fun Collection<*>?.hasItems(): Boolean = StringUtils.hasItems(this)
