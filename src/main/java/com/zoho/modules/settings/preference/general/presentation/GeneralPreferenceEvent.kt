/*
 * Defines the closed set of user actions on the general preferences screen, each carrying the new
 * value of one setting. The row composables in this package build these events inside remembered
 * callbacks and pass them to the view model's onEvent. Because the class is sealed, a `when` over
 * it can cover every case without an else branch.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.ui.text.input.TextFieldValue

sealed class GeneralPreferenceEvent {

    data class TaxPreferenceChanged(val taxPreference:String):GeneralPreferenceEvent()

    data class EncryptPDFPreferenceChanged(val isChecked:Boolean):GeneralPreferenceEvent()

    /**
     * Pairs a format name with its flag, so one event type can toggle any of several formats.
     */
    data class EDIFormatPreferenceChanged(val formatName:String, val isChecked:Boolean):GeneralPreferenceEvent()

    data class SalesPersonPreferenceChanged(val isChecked: Boolean):GeneralPreferenceEvent()

    data class DiscountTypeChanged(val discountType:String):GeneralPreferenceEvent()

    data class DiscountTaxInclusivePreferenceChanged(val isPrefEnabled: Boolean):GeneralPreferenceEvent()

    /**
     * Unlike the other flags this one is nullable, so a handler has to treat null as a third case
     * besides true and false.
     */
    data class IsDiscountBeforeTaxChanged(val isDiscountBeforeTax: Boolean?):GeneralPreferenceEvent()

    data class SalesRoundingTypeChanged(val roundingType: String):GeneralPreferenceEvent()

    data class AdjustmentPreferenceChanged(val isChecked: Boolean):GeneralPreferenceEvent()

    data class ShippingPreferenceChanged(val isChecked: Boolean):GeneralPreferenceEvent()

    data class AttachPDFForEmailChanged(val prefValue:String):GeneralPreferenceEvent()

    data class AttachPDFInPaymentsChanged(val isChecked:Boolean):GeneralPreferenceEvent()

    /**
     * Carries both the plain text and the TextFieldValue, which additionally holds cursor
     * selection and composition range.
     */
    data class OrganizationAddressFormatChanged(val organizationAddressFormatText: String, val organizationAddressFormatTextField:TextFieldValue):GeneralPreferenceEvent()
}
