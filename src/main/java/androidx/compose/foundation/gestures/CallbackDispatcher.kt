/*
 * Implements one Function1 whose behaviour is chosen by the integer kind given at construction.
 * Each branch casts the captured values first and second to the types it needs. Kind 1 stores an
 * integer into an int state and raises a boolean flag. Kind 2 handles the result map of a
 * permission request. Kind 6 loads one grid row into a field-creation view model for editing. Any
 * other kind throws, and pairing a kind with captured values of other types fails with
 * ClassCastException.
 */
package androidx.compose.foundation.gestures

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.finance.attachments.ui.AttachmentAction
import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

import ui.grid.state.GridEvent

/** Function shared by several callbacks; [kind] selects which one runs on [first] and [second]. */
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Both writes happen on every call, so the flag is set to true even when the stored
            // integer does not change.
            1 -> {
                (first as MutableIntState).intValue = p1 as Int
                (second as MutableState<Boolean>).value = true
                return Unit
            }
            2 -> {
                val context = first as Context
                val state = second as AttachmentsState
                // True when at least one requested permission came back denied; an empty map gives
                // false and goes on to the camera check.
                val noPermissionsGranted = (p1 as Map<String, Boolean>).values.any { !it }
                if (noPermissionsGranted) {
                    androidx.compose.animation.k.f(context, R.string.receipt_access_denied, context, 0)
                } else {
                    // Even when every requested permission was granted, CAMERA is checked again,
                    // so a result map that did not include it still shows the not-granted message
                    // when camera access is missing.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
                            context,
                            android.Manifest.permission.CAMERA
                        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                    ) {
                        state.onAction(AttachmentAction.CheckPermissionAndOpenCamera)
                    } else {
                        androidx.compose.animation.k.f(
                            context, R.string.camera_permission_not_granted, context, 0
                        )
                    }
                }
                return Unit
            }
            6 -> {
                val viewModel = first as CustomFieldCreationViewModel
                val key = second as String
                val index = p1 as Int
                // A key with no rows gives an empty list, so the range check below rejects every
                // index and nothing changes.
                val rows = viewModel.gridRows.value[key] ?: emptyList()
                // Open the selected row for editing
                if (index >= 0 && index < rows.size) {
                    // The edit event is set and the field state is reset before the row's values
                    // are assigned, and each key of that row is refreshed only after the
                    // assignment. With three rows, index 2 edits the last row, while 3 or -1 is
                    // ignored.
                    viewModel.gridEvent = GridEvent.Edit(index)
                    viewModel.resetFieldState()
                    val values = rows[index]
                    viewModel.fieldValuesFlow.value = CustomFieldValuesState(values)
                    for (fieldName in values.keys) {
                        viewModel.refreshField(fieldName)
                    }
                }
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
