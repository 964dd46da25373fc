/*
 * Provides a no-argument action whose kind picks one of several unrelated tasks on target:
 * building a state holder, returning a view or repository, closing a screen or dialog, navigating,
 * or writing a state value. target is cast per branch, so it must match the kind. Any kind not
 * listed, including 15, sets an int state to 1.
 */
package androidx.compose.foundation.text

import android.os.Bundle


import com.finance.attachments.ui.photopicker.UCropViewModel
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

import common.worker.RetailPrefetchWorker

import app.dialog.DismissibleDialog


import analytics.ModuleNavigator

import payments.ui.SaleCreationProcessingFragment

class b1_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            7 -> {
                val viewModel = target as UCropViewModel
                // The state starts from the saved "shouldLaunch" flag and is false when the handle
                // holds no such entry.
                androidx.compose.runtime.mutableStateOf(viewModel.savedStateHandle.get<Boolean>("shouldLaunch") ?: false)
            }
            11 -> {
                val activity = target as EmailContactChooseActivity
                activity.finishWithResult(0)
                Unit
            }
            12 -> {
                val fragment = target as SettingsFragment
                val args = Bundle().apply {
                    // is_cwt_tax is true only for the germany version and false for every other
                    // one.
                    putBoolean("is_cwt_tax", fragment.version == Version.germany)
                }
                ModuleNavigator.navigateToModule(args, "cis_settings", fragment)
                Unit
            }
            // Returns null when the binding or its line item binding is absent.
            13 -> (target as BaseTransactionsFragment).binding?.lineItemBinding?.transactionTds
            14 -> {
                val worker = target as RetailPrefetchWorker
                worker.settingsLazy.value.repository
            }
            16 -> (target as SaleCreationProcessingFragment).binding?.processingContainer
            17 -> {
                val state = target as androidx.compose.runtime.MutableState<Boolean>
                state.value = false
                Unit
            }
            18 -> {
                val dialog = target as DismissibleDialog
                dialog.dismiss()
                Unit
            }
            else -> {
                val state = target as androidx.compose.runtime.MutableIntState
                state.intValue = 1
                Unit
            }
        }
    }
}
