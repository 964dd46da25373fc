/*
 * Turns an Address into display text in four layouts and tests whether an address holds any value.
 * Each formatter is a stateless function. It walks a fixed set of fields in a fixed order and
 * skips any field that is null or empty. It picks each separator by looking ahead at which later
 * fields are present, so a missing part does not leave an extra break. A null address gives an
 * empty result from every formatter and counts as empty.
 */
package com.zoho.invoice.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import com.zoho.erp.retail.R
import com.zoho.invoice.model.settings.misc.Address

object AddressFormatter {
    /**
     * Writes one line per non-empty field, each ending in a newline, so a non-empty result always
     * ends with \n. Unlike the other formatters, it also prints additionalNumber and district,
     * after city.
     */
    @JvmStatic
    fun toMultilineString(address: Address?): String {
        val stringBuilder = StringBuilder()
        if (address != null) {
            val misc = address
            if (!TextUtils.isEmpty(misc.attention)) {
                stringBuilder.append(misc.attention+"\n")
            }
            if (!TextUtils.isEmpty(misc.streetOne)) {
                stringBuilder.append(misc.streetOne+"\n")
            }
            if (!TextUtils.isEmpty(misc.streetTwo)) {
                stringBuilder.append(misc.streetTwo+"\n")
            }
            if (!TextUtils.isEmpty(misc.city)) {
                stringBuilder.append(misc.city+"\n")
            }
            if (StringUtils.isNotEmpty(misc.additionalNumber)) {
                stringBuilder.append(misc.additionalNumber+"\n")
            }
            if (StringUtils.isNotEmpty(misc.district)) {
                stringBuilder.append(misc.district+"\n")
            }
            // State and zip share one line. State "KA" with zip "560001" gives "KA - 560001\n",
            // state alone gives "KA\n", and zip alone gives "560001\n".
            if (TextUtils.isEmpty(misc.state)) {
                if (!TextUtils.isEmpty(misc.zip)) {
                    stringBuilder.append(misc.zip+"\n")
                }
            } else {
                stringBuilder.append(misc.state)
                if (TextUtils.isEmpty(misc.zip)) {
                    stringBuilder.append("\n")
                } else {
                    stringBuilder.append(" - " + misc.zip + "\n")
                }
            }
            if (!TextUtils.isEmpty(misc.country)) {
                stringBuilder.append(misc.country+"\n")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Builds a compact block: attention on its own line, then streets joined by ", ", then city
     * and state, with country on the last line and " - zip" after it. For example, streetOne "1
     * Main", streetTwo "Block B", city "Pune", state "MH", country "India" and zip "411001" trace
     * to "1 Main, Block B,\nPune, MH,\nIndia - 411001".
     */
    @JvmStatic
    fun toCommaSeparated(address: Address?): String {
        val stringBuilder = StringBuilder()
        if (address != null) {
            val misc = address
            val defaultSep = ", "
            if (!TextUtils.isEmpty(misc.attention)) {
                stringBuilder.append(misc.attention)
                // The attention line is broken off only when a street, city, state or country
                // follows. Zip alone does not count, because a zip without city, state or country
                // is dropped below.
                if (!TextUtils.isEmpty(misc.streetOne) || !TextUtils.isEmpty(misc.streetTwo) || !TextUtils.isEmpty(misc.country) || !TextUtils.isEmpty(misc.state) || !TextUtils.isEmpty(misc.city)) {
                    stringBuilder.append("\n")
                }
            }
            if (!TextUtils.isEmpty(misc.streetOne)) {
                stringBuilder.append(misc.streetOne)
                if (!TextUtils.isEmpty(misc.streetTwo) || !TextUtils.isEmpty(misc.country) || !TextUtils.isEmpty(misc.state) || !TextUtils.isEmpty(misc.city)) {
                    stringBuilder.append(defaultSep)
                }
            }
            if (!TextUtils.isEmpty(misc.streetTwo)) {
                stringBuilder.append(misc.streetTwo)
                if (!TextUtils.isEmpty(misc.country) || !TextUtils.isEmpty(misc.state) || !TextUtils.isEmpty(misc.city)) {
                    stringBuilder.append(",\n")
                }
            } else if ((!TextUtils.isEmpty(misc.country) || !TextUtils.isEmpty(misc.state) || !TextUtils.isEmpty(misc.city)) && !TextUtils.isEmpty(stringBuilder) && (TextUtils.isEmpty(misc.attention) || !TextUtils.isEmpty(misc.streetOne))) {
                stringBuilder.append("\n")
            }
            if (!TextUtils.isEmpty(misc.city)) {
                stringBuilder.append(misc.city)
                if (!TextUtils.isEmpty(misc.state) || !TextUtils.isEmpty(misc.country)) {
                    stringBuilder.append(defaultSep)
                }
            }
            if (!TextUtils.isEmpty(misc.state)) {
                stringBuilder.append(misc.state)
                if (!TextUtils.isEmpty(misc.country)) {
                    stringBuilder.append(",\n")
                }
            } else if (!TextUtils.isEmpty(misc.country) && (!TextUtils.isEmpty(misc.city) || !TextUtils.isEmpty(misc.state))) {
                stringBuilder.append("\n")
            }
            if (!TextUtils.isEmpty(misc.country)) {
                stringBuilder.append(misc.country)
            }
            // Zip is printed only when country, state or city was written, and it is appended as "
            // - zip" to the end of whatever came last.
            if (!TextUtils.isEmpty(misc.zip) && (!TextUtils.isEmpty(misc.country) || !TextUtils.isEmpty(misc.state) || !TextUtils.isEmpty(misc.city))) {
                stringBuilder.append(" - " + misc.zip!!)
            }
        }
        // trim makes sure the returned text never starts or ends with whitespace.
        return stringBuilder.removeSuffix("\n").toString().trim()
    }

    /**
     * Follows the same order as toCommaSeparated, but each street gets its own line, only city and
     * state are joined by ", ", and the phone number ends the text. Safe calls let a null address
     * yield "". For example, streetOne "1 Main", city "Pune", state "MH", country "India", zip
     * "411001" and phone "98" give "1 Main\nPune, MH\nIndia - 411001\n98".
     */
    @JvmStatic
    fun toFullTextWithPhone(misc: Address?): String {
        val defaultSepNewLine ="\n"
        val defaultSep =", "
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(misc?.attention)) {
            stringBuilder.append(misc?.attention)
            if (!TextUtils.isEmpty(misc?.streetOne) || !TextUtils.isEmpty(
                    misc?.streetTwo
                ) || !TextUtils.isEmpty(misc?.country) || !TextUtils.isEmpty(
                    misc?.state
                ) || !TextUtils.isEmpty(misc?.city)
            ) {
                stringBuilder.append(defaultSepNewLine)
            }
        }
        if (!TextUtils.isEmpty(misc?.streetOne)) {
            stringBuilder.append(misc?.streetOne)
            if (!TextUtils.isEmpty(misc?.streetTwo) || !TextUtils.isEmpty(
                    misc?.country
                ) || !TextUtils.isEmpty(misc?.state) || !TextUtils.isEmpty(misc?.city)
            ) {
                stringBuilder.append(defaultSepNewLine)
            }
        }
        if (!TextUtils.isEmpty(misc?.streetTwo)) {
            stringBuilder.append(misc?.streetTwo)
            if (!TextUtils.isEmpty(misc?.country) || !TextUtils.isEmpty(
                    misc?.state
                ) || !TextUtils.isEmpty(misc?.city)
            ) {
                stringBuilder.append(defaultSepNewLine)
            }
        }
        if (!TextUtils.isEmpty(misc?.city)) {
            stringBuilder.append(misc?.city)
            if (!TextUtils.isEmpty(misc?.state)) {
                stringBuilder.append(defaultSep)
            }
        }
        if (!TextUtils.isEmpty(misc?.state)) {
            stringBuilder.append(misc?.state)
            if (!TextUtils.isEmpty(misc?.country)) {
                stringBuilder.append(defaultSepNewLine)
            }
        } else if (!TextUtils.isEmpty(misc?.country) && (!TextUtils.isEmpty(
                misc?.city
            ) || !TextUtils.isEmpty(misc?.state))
        ) {
            stringBuilder.append(defaultSepNewLine)
        }
        if (!TextUtils.isEmpty(misc?.country)) {
            stringBuilder.append(misc?.country)
        }
        if (!TextUtils.isEmpty(misc?.zip) && (!TextUtils.isEmpty(misc?.country) || !TextUtils.isEmpty(
                misc?.state
            ) || !TextUtils.isEmpty(misc?.city))
        ) {
            stringBuilder.append(" - ").append(misc?.zip)
        }
        // The phone number gets a preceding break only if some address text was written, so an
        // address with only a phone returns just the number.
        if (!TextUtils.isEmpty(misc?.phone)) {
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append(defaultSepNewLine)
            }
            stringBuilder.append(misc?.phone)
        }
        return stringBuilder.toString()
    }

    /**
     * Builds a labeled multi-line text without the attention field: streets, city, a combined
     * state/zip line, country, then phone and fax. The phone and fax lines are prefixed with
     * localized labels from string resources. Every line ends in \n until the last one is stripped
     * on return.
     */
    @JvmStatic
    fun toSpannedLabeled(context: Context, addressMisc: Address?): CharSequence {
        val stringBuilder = SpannableStringBuilder()
        val defaultSepNewLine = "\n"
        if (StringUtils.isNotEmpty(addressMisc?.streetOne)) {
            stringBuilder.append(addressMisc?.streetOne + defaultSepNewLine)
        }
        if (StringUtils.isNotEmpty(addressMisc?.streetTwo)) {
            stringBuilder.append(addressMisc?.streetTwo + defaultSepNewLine)
        }
        if (StringUtils.isNotEmpty(addressMisc?.city)) {
            stringBuilder.append(addressMisc?.city + defaultSepNewLine)
        }
        // The state and zip line uses a space instead of " - ". State "MH" with zip "411001" gives
        // "MH 411001", and zip alone gives "411001".
        if (StringUtils.isNotEmpty(addressMisc?.state) || StringUtils.isNotEmpty(addressMisc?.zip)) {
            if (StringUtils.isNotEmpty(addressMisc?.state)) {
                stringBuilder.append(addressMisc?.state.toString())
            }
            if (StringUtils.isNotEmpty(addressMisc?.state) && StringUtils.isNotEmpty(addressMisc?.zip)) {
                stringBuilder.append(" ")
            }
            if (StringUtils.isNotEmpty(addressMisc?.zip)) {
                stringBuilder.append(addressMisc?.zip.toString())
            }
            stringBuilder.append(defaultSepNewLine)
        }
        if (StringUtils.isNotEmpty(addressMisc?.country)) {
            stringBuilder.append(addressMisc?.country + defaultSepNewLine)
        }
        if (StringUtils.isNotEmpty(addressMisc?.phone)) {
            stringBuilder.append(context.getString(R.string.zohoinvoice_android_common_customer_phone)+ ": "+ addressMisc?.phone+defaultSepNewLine)
        }
        if (StringUtils.isNotEmpty(addressMisc?.fax)) {
            stringBuilder.append(context.getString(R.string.zohoinvoice_android_createorg_fax)+": "+addressMisc?.fax+defaultSepNewLine)
        }
        // The builder is wrapped in an immutable SpannedString. removeSuffix then drops the final
        // newline, so the result has no trailing break.
        return (SpannedString(stringBuilder)).removeSuffix("\n")
    }

    /**
     * Uses isNullOrBlank, so whitespace-only fields count as empty, unlike the formatters' isEmpty
     * checks. A street of "  " makes this true, yet toMultilineString would still print it.
     * additionalNumber and district are not checked, so an address with only those fields is
     * reported empty.
     */
    @JvmStatic
    fun isAddressEmpty(address: Address?): Boolean{
        return  (address == null) ||
            ((address.attention.isNullOrBlank()) &&
                    (address.streetOne.isNullOrBlank()) &&
                    (address.streetTwo.isNullOrBlank()) &&
                    (address.city.isNullOrBlank()) &&
                    (address.state.isNullOrBlank()) &&
                    (address.zip.isNullOrBlank()) &&
                    (address.country.isNullOrBlank()) &&
                    (address.fax.isNullOrBlank()) &&
                    (address.phone.isNullOrBlank()))

    }
}
