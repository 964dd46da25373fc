/*
 * Gives each vendor portal switch a label and ties it to exactly one boolean of ZenmeRaSettings,
 * so the screen can draw and change every setting through the same two calls. The screen lays rows
 * out by walking sections, and a flipped switch reaches update through the view model's
 * onSettingChanged. A new setting needs an entry here, a branch in both whens and a place in
 * sections; without the last it is never shown.
 */
package com.zoho.modules.settings.preference.zenmeRa.data.viewmodel

import androidx.annotation.StringRes
import com.zoho.erp.retail.R
import zenmera.ZenmeRaSettings

/**
 * One on/off setting of the vendor portal, with its label. [isChecked] reads it from the loaded
 * settings and [update] gives the settings with it changed.
 */
enum class SettingType(@StringRes val title: Int) {
    /**
     * Declaration order does not set the screen's order; sections does.
     */
    SEND_NOTIFICATIONS(R.string.zb_vendor_portal_send_notifications),
    COMMENT_NOTIFICATION(R.string.zb_vendor_portal_comment_notification),
    MODIFY_DETAILS(R.string.zb_vendor_portal_modify_details),
    UPDATE_STOCK(R.string.zb_vendor_portal_update_stock),
    STOCK_UPDATE_NOTIFICATION(R.string.zb_vendor_portal_stock_update_notification),
    RECEIPT_UPLOAD(R.string.zb_vendor_portal_receipt_upload),
    AUTO_SCAN(R.string.zb_vendor_portal_auto_scan),
    BILL_AGAINST_PO_ALONE(R.string.zb_vendor_portal_bill_against_po_alone),
    PO_ACCEPT(R.string.zb_vendor_portal_po_accept),
    ENHANCED_VENDOR_ONBOARDING(R.string.zb_vendor_portal_enhanced_onboarding);

    /**
     * The when covers every entry with no else, so an entry added without a branch here fails to
     * compile instead of reading a wrong field.
     */
    fun isChecked(settings: ZenmeRaSettings): Boolean = when (this) {
        SEND_NOTIFICATIONS -> settings.isSendNotifications
        COMMENT_NOTIFICATION -> settings.canSendCommentNotification
        MODIFY_DETAILS -> settings.canPortalUserModifyDetails
        UPDATE_STOCK -> settings.canVendorUpdateStock
        STOCK_UPDATE_NOTIFICATION -> settings.isSendStockUpdateNotification
        RECEIPT_UPLOAD -> settings.canEnableReceiptUpload
        AUTO_SCAN -> settings.canAutoScan
        BILL_AGAINST_PO_ALONE -> settings.canUploadBillAgainstPoAlone
        PO_ACCEPT -> settings.isPoAcceptEnabled
        ENHANCED_VENDOR_ONBOARDING -> settings.isEnhancedVendorOnboardingEnabled
    }

    /**
     * Sets only this entry's field on a copy and leaves the passed settings unchanged. When
     * checked differs from the current value, the copy is unequal to the old one, so the view
     * model's state flow emits it and the rows recompose.
     */
    fun update(settings: ZenmeRaSettings, checked: Boolean): ZenmeRaSettings = when (this) {
        SEND_NOTIFICATIONS -> settings.copy(isSendNotifications = checked)
        COMMENT_NOTIFICATION -> settings.copy(canSendCommentNotification = checked)
        MODIFY_DETAILS -> settings.copy(canPortalUserModifyDetails = checked)
        UPDATE_STOCK -> settings.copy(canVendorUpdateStock = checked)
        STOCK_UPDATE_NOTIFICATION -> settings.copy(isSendStockUpdateNotification = checked)
        RECEIPT_UPLOAD -> settings.copy(canEnableReceiptUpload = checked)
        AUTO_SCAN -> settings.copy(canAutoScan = checked)
        BILL_AGAINST_PO_ALONE -> settings.copy(canUploadBillAgainstPoAlone = checked)
        PO_ACCEPT -> settings.copy(isPoAcceptEnabled = checked)
        ENHANCED_VENDOR_ONBOARDING -> settings.copy(isEnhancedVendorOnboardingEnabled = checked)
    }

    /**
     * Each of the ten entries appears exactly once, either as a section head or as a dependent. A
     * dependent that is hidden because its head is off keeps its value, and that value is still
     * saved with the rest.
     */
    companion object {
        /**
         * The screen's sections: a setting and the settings that depend on it (shown while it is
         * on), e.g. the comment notification under sending notifications.
         */
        val sections: List<Pair<SettingType, List<SettingType>>> = listOf(
            SEND_NOTIFICATIONS to listOf(COMMENT_NOTIFICATION),
            MODIFY_DETAILS to emptyList(),
            UPDATE_STOCK to listOf(STOCK_UPDATE_NOTIFICATION),
            RECEIPT_UPLOAD to listOf(AUTO_SCAN, BILL_AGAINST_PO_ALONE),
            PO_ACCEPT to emptyList(),
            ENHANCED_VENDOR_ONBOARDING to emptyList(),
        )
    }
}
