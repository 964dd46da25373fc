package androidx.compose.foundation.gestures

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection

import com.finance.attachments.ui.AttachmentAction
import com.finance.attachments.ui.AttachmentsState
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.config.HCaptchaConfig
import com.stripe.offlinemode.storage.OfflineReaderDao_Impl
import com.stripe.offlinemode.storage.OfflineReaderEntity
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

import ui.grid.state.GridEvent

/** Function shared by several callbacks; [kind] selects which one runs on [first] and [second]. */
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    Function1<Any?, Any?> {
    /**
     * A cast that does not match the chosen kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return UpdatableAnimationState.a(
                first as UpdatableAnimationState,
                second as Function1<Any?, Unit>,
                p1 as Long,
            )
            1 -> {
                (first as MutableIntState).intValue = p1 as Int
                (second as MutableState<Boolean>).value = true
                return Unit
            }
            2 -> {
                val context = first as Context
                val state = second as AttachmentsState
                // A single denied entry counts as a denial. An empty map has none and goes on to
                // the camera check.
                val noPermissionsGranted = (p1 as Map<String, Boolean>).values.any { !it }
                if (noPermissionsGranted) {
                    androidx.compose.animation.k.f(context, R.string.receipt_access_denied, context, 0)
                } else {
                    // Camera permission is checked on its own, because the result map may lack the
                    // camera entry even when every listed permission was granted.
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
            3 -> return StripeApiRepository.u(
                first as StripeApiRepository,
                second as ConfirmationTokenParams,
                p1 as Result<*>,
            )
            4 -> return CollectBankAccountViewModel.c(
                first as CollectBankAccountViewModel,
                second as FinancialConnectionsSheetInstantDebitsResult.Completed,
                p1 as StripeIntent?,
            )
            5 -> return OfflineReaderDao_Impl.a(
                first as OfflineReaderDao_Impl,
                second as OfflineReaderEntity,
                p1 as SQLiteConnection,
            )
            6 -> {
                val viewModel = first as CustomFieldCreationViewModel
                val key = second as String
                val index = p1 as Int
                // A key with no rows gives an empty list, so the index check fails and nothing
                // changes.
                val rows = viewModel.gridRows.value[key] ?: emptyList()
                // Open the selected row for editing
                if (index >= 0 && index < rows.size) {
                    viewModel.gridEvent = GridEvent.Edit(index)
                    // Field state is reset before the selected row's values are loaded.
                    viewModel.resetFieldState()
                    val values = rows[index]
                    viewModel.fieldValuesFlow.value = CustomFieldValuesState(values)
                    // Each field in the row is refreshed by name; fields absent from the row are
                    // not.
                    for (fieldName in values.keys) {
                        viewModel.refreshField(fieldName)
                    }
                }
                return Unit
            }
            else -> return HCaptcha.d(
                first as HCaptcha,
                second as HCaptchaConfig,
                p1 as String,
            )
        }
    }
}
