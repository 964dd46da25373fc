/*
 * Runs one of many no-argument actions on a captured target, with the body chosen by caseIndex.
 * Some cases return a value read from the target, while the others show dialogs, start an activity
 * or update view-model state and return Unit. Each case casts the target to the type it expects,
 * so a target that does not match the index fails with ClassCastException on invoke. Any index
 * that is not listed falls through to the barcode-settings branch.
 */
package androidx.compose.foundation

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.compose.runtime.State
import app.barcode.BarcodeSettingsView
import coil.compose.AsyncImagePainter
import com.finance.attachments.ui.AttachmentUIState
import com.finance.attachments.ui.AttachmentsState
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcode
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contact.ContactPresenter
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.DialogClickListener
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import com.zoho.invoice.util.DialogHelper
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceAction
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import kotlinx.coroutines.flow.update

/**
 * No-argument action whose body is picked by [caseIndex] and which works on [target]. Cases 0-3
 * and 6-9 were lambdas of the libraries themselves (Compose foundation, window embedding, Stripe)
 * merged into this class; the libraries keep their own, and nothing in the app builds this class
 * with those cases.
 */
class SwitchingAction(
    private val target: Any?,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            4 -> (target as AsyncImagePainter).request
            5 -> (target as AttachmentsState).let {
                // When nothing is selected, or the selection has no document id, onError receives
                // an empty string rather than null.
                it.onError((it.selectedItem.value as AttachmentUIState?)?.documentId ?: "")
                Unit
            }
            10 -> (target as State<*>).value as CustomFieldValuesState?
            11 -> (target as ContactCreateFragment).let {
                it.contactBindings?.contactAddress?.root
            }
            // Returns "vendor" only when entityType equals "vendors" exactly. Any other value
            // yields "contact".
            12 -> (target as ContactPresenter).let { contactPresenter ->
                if (contactPresenter.entityType.equals("vendors")) "vendor" else "contact"
            }
            13 -> (target as AddOrEditTransporterFragment).let {
                it.mActivity.showExitConfirmationDialog(DialogClickListener(it, 0))
                Unit
            }
            14 -> (target as AddDataTypeCustomField).let {
                DialogHelper.createMessageDialog(it, R.string.zb_common_leavingpagewarning, R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no, it.dialogCallback).also { dialog ->
                    try {
                        // show() can throw BadTokenException when the window is no longer valid.
                        // The exception is caught here, so the action returns normally instead of
                        // crashing.
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The window may already be gone; report it as a non-fatal when enabled
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                }
                Unit
            }
            15 -> (target as MileageOptionsActivity).let {
                val mileageType = MileageType.odometer
                // The expense screen opens only once isMileageConfigured is set in the
                // ServicePrefs preferences. A missing key counts as not configured and shows the
                // setup dialog instead.
                if (it.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("isMileageConfigured", false)) {
                    Intent(it, CreateExpenseActivity::class.java).also { intent ->
                        intent.putExtra("src", it.getString(R.string.ga_label_odometer_mileage))
                        intent.putExtra("mileageType", mileageType)
                        it.startActivity(intent)
                    }
                } else {
                    it.showSetupDialog()
                }
                Unit
            }
            16 -> (target as VoiceInputViewModel).let { viewModel ->
                val state = viewModel._uiState
                (state.value as VoiceInputState).inputText.trim().toString().let {
                    if (it.isNotBlank()) {
                        // Move the typed text into the state and clear the input field
                        state.update { internalState ->
                            (internalState as VoiceInputState).copy(query = it, isListening = false, inputText = "")
                        }
                        // Runs after the state update, so the state already holds the query with
                        // the input cleared when submitText is called.
                        viewModel.submitText(it)
                    }
                    Unit
                }
            }
            17 -> {
                (target as ContactsPreferenceViewModel).actionProducer(ContactPreferenceAction.ResetPayment)
                Unit
            }
            18 -> {
                (target as (Any?, Any?, Any?) -> Any?).invoke("storages", false, null)
                Unit
            }
            else -> ((target as BarcodeSettingsView).embeddedBarcode.value as EmbeddedBarcode?)?.let {
                // Yields the precision of the first scanning-template entry whose fieldName is
                // "QUANTITY". It yields null when there is no barcode, no template or no such
                // entry.
                it.scanningTemplate?.firstOrNull { barcodePrefix ->
                    barcodePrefix.fieldName == "QUANTITY"
                }?.precision
            }
        }
    }
}
