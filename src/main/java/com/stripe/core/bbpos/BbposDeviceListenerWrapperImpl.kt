/*
 * Converts values reported by the BBPOS device controller into AidValue messages. A terminal
 * setting status becomes a status-only AidValue, and a map becomes an AidValueMap whose entries
 * are converted the same way. Any other value is kept as its toString() text in the hexadecimal
 * field.
 */
package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.BBDeviceController.TerminalSettingStatus
import com.stripe.bbpos.sdk.AidValue
import com.stripe.bbpos.sdk.AidValueMap

/**
 * Maps each TerminalSettingStatus constant onto the AidValue.Status constant of the same name, so
 * the status keeps its meaning.
 */
private fun TerminalSettingStatus.toAidStatus(): AidValue.Status {
    return when (this) {
        TerminalSettingStatus.SUCCESS -> AidValue.Status.SUCCESS
        TerminalSettingStatus.TLV_INCORRECT -> AidValue.Status.TLV_INCORRECT
        TerminalSettingStatus.TAG_NOT_FOUND -> AidValue.Status.TAG_NOT_FOUND
        TerminalSettingStatus.LENGTH_INCORRECT -> AidValue.Status.LENGTH_INCORRECT
        TerminalSettingStatus.BOOTLOADER_NOT_SUPPORT -> AidValue.Status.BOOTLOADER_NOT_SUPPORT
        TerminalSettingStatus.TAG_NOT_ALLOWED_TO_ACCESS -> AidValue.Status.TAG_NOT_ALLOWED_TO_ACCESS
        TerminalSettingStatus.TAG_NOT_WRITTEN_CORRECTLY -> AidValue.Status.TAG_NOT_WRITTEN_CORRECTLY
        TerminalSettingStatus.INVALID_VALUE -> AidValue.Status.INVALID_VALUE
        TerminalSettingStatus.USER_DEFINED_DATA_NOT_ENALBLED -> AidValue.Status.USER_DEFINED_DATA_NOT_ENALBLED
        TerminalSettingStatus.TAG_NOT_UPDATED -> AidValue.Status.TAG_NOT_UPDATED
        TerminalSettingStatus.UNKNOWN -> AidValue.Status.UNKNOWN
    }
}

/**
 * The status check runs before the Map check, and every other type falls through to its toString()
 * text, e.g. the String "9F02" becomes hexadecimal = "9F02". Every branch returns a value, so the
 * result is never null despite the nullable type.
 */
internal fun Any.toAidValue(): AidValue? {
    if (this is TerminalSettingStatus) {
        return AidValue(status = toAidStatus())
    }
    if (this is Map<*, *>) {
        // Nested values are converted recursively; null values become an empty AidValue.
        val map = entries.associate { (key, value) -> key.toString() to (value?.toAidValue() ?: AidValue()) }
        return AidValue(map_value = AidValueMap(map))
    }
    return AidValue(hexadecimal = toString())
}
