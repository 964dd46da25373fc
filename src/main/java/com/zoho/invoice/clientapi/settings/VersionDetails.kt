package com.zoho.invoice.clientapi.settings

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.clientapi.common.AppStore
import java.io.Serializable

/**
 * The latest version of one product (the version check's answer): version code and name, the
 * update messages by language (0 English, 1 Japanese), the same per app store, the highest
 * Android API level no longer supported, whether every user is asked to update, and for which
 * editions the update brings tax automation.
 */
class VersionDetails : Serializable {
    @SerializedName("product_name")
    var productName: String? = null

    @SerializedName("current_version_code")
    var currentVersionCode: Int = 0

    @SerializedName("current_version_name")
    var currentVersionName: String? = null

    @SerializedName("unsupported_android_api_level")
    var unSupportedAndroidAPILevel: Int = 0

    @SerializedName("show_update_for_all")
    var isShowUpdateForAll: Boolean = false

    @SerializedName("messages")
    var message: ArrayList<VersionMessage>? = null

    /** Indexed by store: Play, Samsung, Knox, Amazon, Xiaomi. */
    @SerializedName("app_stores")
    var appStores: ArrayList<AppStore> = ArrayList()

    @SerializedName("tax_automation_editions")
    var taxAutomationEditions: ArrayList<TaxAutomationEdition>? = null
}

/** The update prompt in one language: its title, and the text shown for tax automation. */
class VersionMessage : Serializable {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("tax_automation_message")
    var taxAutomationMessage: String? = null
}

/** An organization edition and whether the update is for its tax-automation users. */
class TaxAutomationEdition : Serializable {
    @SerializedName("edition")
    var edition: String? = null

    @SerializedName("is_tax_automation_enabled")
    var isTaxAutomationEnabled: Boolean = false
}
