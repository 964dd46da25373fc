/*
 * Shares compiled regexes for phone numbers, country codes, URLs and GST numbers, and adds a
 * helper that compiles a pattern per call.
 */
package com.zoho.invoice.util

import com.zoho.finance.common.BaseAppDelegate
import java.util.regex.Pattern

object RegexUtils {

    val PHONE_NUMBER_REGEX = Regex("^\\+\\d{5,25}$") // '+' followed by 5 to 25 digits

    val NON_DIGITS_REGEX = Regex("\\D+") // All non-digit characters

    val URL_REGEX =  Regex("(https?://\\S+)")

    val COUNTRY_CODE_REGEX = Regex("^\\+\\d{1,5}$") // '+' followed by 1 to 5 digits

    /**
     * Unanchored, so this also matches a qualifying 15-character run inside longer text.
     */
    val GST_NUMBER_REGEX = Regex("[0-9]{2}[a-zA-Z0-9]{13}")

    /**
     * Uses find(), so a match anywhere in the input counts; a bad pattern gives false instead of
     * throwing.
     */
    fun matchesPattern(pattern : String, input : String)  = runCatching { Pattern.compile(pattern).matcher(input).find() }.getOrElse {
        with(BaseAppDelegate.gson){
            BaseAppDelegate.getInstance()
        }
        false
    }

}
