/*
 * Holds portal settings deserialized by Gson, with keys mapped through SerializedName. When a key
 * is absent, the field keeps its Kotlin default: null for the first two, and an empty or false
 * value for the rest.
 */
package zenmera

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZenmeRaSettings(
    @SerializedName("portal_name") val portalName: String? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("banner_message") @Expose val bannerMessage: String = "",
    @SerializedName("is_send_notifications") @Expose val isSendNotifications: Boolean = false,
    @SerializedName("can_send_comment_notification") @Expose val canSendCommentNotification: Boolean = false,
    @SerializedName("can_portal_user_modify_details") @Expose val canPortalUserModifyDetails: Boolean = false,
    @SerializedName("can_vendor_update_stock") @Expose val canVendorUpdateStock: Boolean = false,
    @SerializedName("is_send_stock_update_notification") @Expose val isSendStockUpdateNotification: Boolean = false,
    @SerializedName("can_enable_receipt_upload") @Expose val canEnableReceiptUpload: Boolean = false,
    @SerializedName("can_auto_scan") @Expose val canAutoScan: Boolean = false,
    @SerializedName("can_upload_bill_against_po_alone") @Expose val canUploadBillAgainstPoAlone: Boolean = false,
    @SerializedName("is_po_accept_enabled") @Expose val isPoAcceptEnabled: Boolean = false,
    @SerializedName("is_enhanced_vendor_onboarding_enabled") @Expose val isEnhancedVendorOnboardingEnabled: Boolean = false,
)
