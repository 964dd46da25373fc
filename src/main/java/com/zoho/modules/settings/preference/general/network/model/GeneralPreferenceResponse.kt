/*
 * Gson-mapped response that carries the general preference state under "preferences_general" and
 * an address-format placeholder item under "placeholders_address_format".
 */
package com.zoho.modules.settings.preference.general.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import preferences.AttachmentItem
import preferences.PreferenceState

class GeneralPreferenceResponse : BaseJsonModel() {
    @SerializedName("preferences_general")
    var preference: PreferenceState? = null
    @SerializedName("placeholders_address_format")
    val placeHoldersAddressFormat: AttachmentItem? = null
}
