/*
 * Records a bottom sheet request by writing the visibility flag and the sheet type into two
 * Compose states, so it can be passed anywhere a (Boolean, String) callback is expected.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.MutableState

class BottomSheetTypeSetter(
    private val sheetVisibleState: MutableState<Boolean>,
    private val sheetTypeState: MutableState<String?>
) : (Boolean, String) -> Unit {
    override fun invoke(visible: Boolean, sheetType: String) {
        sheetVisibleState.value = visible
        sheetTypeState.value = sheetType
    }
}
