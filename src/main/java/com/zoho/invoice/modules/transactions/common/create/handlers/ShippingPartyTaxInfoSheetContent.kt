/*
 * Renders a bottom-sheet form that edits a shipping party's tax details and hands the result to
 * onSaveClick. The details live in the shared shippingPartyInfo state. Every field and the
 * checkbox writes a fresh copy of that value, so recomposition picks up each edit and the caller
 * sees it too. The shared isUnregistered flag disables the GSTIN field while it is set. The save
 * button is pinned to the bottom of a Box, and its measured height comes back as bottom padding on
 * the scrolling column. When the legal-name field is shown, whether it is required is read once
 * from stored account info.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.clickable
import apputils.APPLICATION_UTILS_SHARED_PREF
import apputils.Preference
import apputils.SharedPreferencesUtil
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CheckboxField
import com.zoho.invoice.compose.components.saveButton
import com.zoho.invoice.compose.components.SaveButtonDecoration
import com.zoho.invoice.compose.components.editTextFieldWithLabel

class ShippingPartyTaxInfoSheetContent(
    private val onSaveClick: (ShippingPartyInformationUI) -> Unit,
    private val shippingPartyInfo: MutableState<ShippingPartyInformationUI>,
    private val showLegalName: Boolean,
    private val context: Context,
    private val isUnregistered: MutableState<Boolean>,
    private val resources: Resources
) {
    /**
     * Reading shippingPartyInfo.value and isUnregistered.value here subscribes this composable to
     * both states, so changes made by the caller also redraw the form.
     */
    @Composable
    operator fun invoke() {
        Box {
            // Height of the save button, kept as bottom padding so the form is not hidden behind it
            var offset by rememberSaveable { mutableIntStateOf(1) }

            // The bottom padding sits outside verticalScroll, so the visible area ends above the
            // save button. The inner 16dp padding scrolls with the fields. Until the button has
            // been measured, offset stays at 1 px.
            Column(
                modifier = Modifier
                    .padding(
                        bottom = LocalDensity.current.run { offset.toDp() }
                    )
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(id = R.dimen.zb_dimen_16dp)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zb_dimen_20dp))
            ) {
                Column(verticalArrangement = Arrangement.Top) {
                    // Each edit replaces the GSTIN. If a place of supply was set, it is reset to
                    // an empty string in the same copy. A null or blank place of supply is left as
                    // it is.
                    editTextFieldWithLabel(
                        value = shippingPartyInfo.value.gstIN,
                        label = stringResource(id = R.string.zohobilling_gstin_label),
                        hint = stringResource(id = R.string.zb_gstin_hint),
                        keyboardCaps = KeyboardCapitalization.Characters,
                        onValueChange = {
                            shippingPartyInfo.value = if (shippingPartyInfo.value.placeOfSupply.isNullOrBlank()) {
                                shippingPartyInfo.value.copy(gstIN = it)
                            } else {
                                shippingPartyInfo.value.copy(placeOfSupply = "", gstIN = it)
                            }
                        },
                        enabled = !isUnregistered.value
                    )

                    // The flag is flipped first, and the branch reads the new value. Turning it on
                    // builds the state with applyUseUnregisterBusinessData. Turning it off blanks
                    // place of supply, GSTIN, both names and taxpayer type. The row click and the
                    // checkbox callback both call this same lambda.
                    val toggleUnregistered = {
                        isUnregistered.value = !isUnregistered.value
                        shippingPartyInfo.value = if (isUnregistered.value) {
                            applyUseUnregisterBusinessData(
                                shippingPartyInfo = shippingPartyInfo.value,
                                resources = resources
                            )
                        } else {
                            shippingPartyInfo.value.copy(
                                placeOfSupply = "",
                                gstIN = "",
                                businessLegalName = "",
                                businessTradeName = "",
                                taxpayerType = "",
                            )
                        }
                    }

                    CheckboxField(
                        modifier = Modifier.clickable(
                            role = Role.Checkbox,
                            onClick = toggleUnregistered
                        ),
                        checked = isUnregistered.value,
                        label = stringResource(id = R.string.zb_is_unregistered_person),
                        onCheckedChange = { toggleUnregistered() }
                    )
                }

                if (showLegalName) {
                    // produceState starts at false, so the field shows as optional until the
                    // coroutine has read the preferences. It has no keys, so it runs once while
                    // this branch stays in composition.
                    val isLegalNameMandatory = produceState(initialValue = false) {
                        val accountInfo = SharedPreferencesUtil.getJsonFromSharedPreferences(
                            sharedPreferences = context.getSharedPreferences(APPLICATION_UTILS_SHARED_PREF, Context.MODE_PRIVATE),
                            className = Preference::class.java,
                            key = Preference.ACCOUNT_INFO
                        )
                        // No account info or no entry "11" gives false. An entry "11" of 2 gives
                        // true. Any other integer, such as 1, gives false.
                        value = (accountInfo?.has("11") ?: false) && (accountInfo?.getInt("11") == 2)
                    }

                    editTextFieldWithLabel(
                        value = shippingPartyInfo.value.businessLegalName,
                        label = stringResource(id = R.string.zb_business_legal_name),
                        hint = stringResource(id = R.string.zb_legal_name_hint),
                        onValueChange = { shippingPartyInfo.value = shippingPartyInfo.value.copy(businessLegalName = it) },
                        isRequired = isLegalNameMandatory.value
                    )
                }

                editTextFieldWithLabel(
                    value = shippingPartyInfo.value.businessTradeName,
                    label = stringResource(id = R.string.zb_business_trade_name),
                    hint = stringResource(id = R.string.zb_trade_name_hint),
                    onValueChange = { shippingPartyInfo.value = shippingPartyInfo.value.copy(businessTradeName = it) }
                )
            }

            // onGloballyPositioned stores the button height in pixels, which drives the padding
            // above. On save, the caller gets a copy whose sourceOfSupply is null, while the held
            // state keeps its own value.
            saveButton(
                modifier = Modifier
                    .onGloballyPositioned { offset = it.size.height }
                    .align(Alignment.BottomCenter),
                decoration = SaveButtonDecoration.LINE_BACKGROUND,
                onClick = { onSaveClick.invoke(shippingPartyInfo.value.copy(sourceOfSupply = null)) }
            )
        }
    }
}
