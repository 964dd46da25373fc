/*
 * Runs a zero-argument action chosen by a on the object in b. Kinds 5, 9, 11 and 13 return a
 * value: a new state holding the saved source URI, a binding's view, or a sync store. Kind 10
 * shows a dialog from settings. Every other kind marks the previous navigation entry for a
 * refresh.
 */
package androidx.compose.foundation.text

import android.view.WindowManager
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.finance.attachments.ui.photopicker.UCropViewModel
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import common.worker.RetailPrefetchWorker
import app.paymentlinks.PaymentLinkDetailsFragment

/** No-argument callback: [a] selects the action, [b] is the object it works on. */
class z0_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (a) {
            // Each call wraps the saved sourceUri in a fresh mutable state; when no value is saved
            // under that key, the state holds null.
            5 -> mutableStateOf((b as UCropViewModel).savedStateHandle.get<String>("sourceUri"))
            9 -> (b as ContactDetailsFragment).detailsBinding?.root
            10 -> {
                val b = this.b as SettingsFragment
                val mActivity = b.mActivity
                val string = b.getString(com.zoho.erp.retail.R.string.etims_einvoice_settings_web)
                val dialog = p2_2.d(mActivity, string ?: "")
                a_2.f(
                    dialog,
                    -1,
                    mActivity.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_common_ok)
                )
                // Android throws BadTokenException when the activity's window is no longer valid.
                // The exception is swallowed here, so the call still returns Unit without showing
                // the dialog.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                Unit
            }
            11 -> ((b as RetailPrefetchWorker).settingsLazy.value as RetailPrefetchWorker.WorkerDependencies).syncStore
            13 -> (b as PaymentLinkDetailsFragment).binding?.detailsGroup
            else -> {
                // The flag is written to the entry below the current one, so the screen returned
                // to can reload its tax registration list. With no previous entry, nothing is set.
                val previousBackStackEntry = (b as NavHostController).previousBackStackEntry
                if (previousBackStackEntry != null) {
                    val savedStateHandle = previousBackStackEntry.savedStateHandle
                    if (savedStateHandle != null) {
                        savedStateHandle.set("should_refresh_tax_registration_list", true)
                    }
                }
                Unit
            }
        }
    }
}
