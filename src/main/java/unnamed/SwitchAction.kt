/*
 * Runs one of several fixed actions as a zero-argument function, chosen by caseIndex and applied
 * to target. invoke casts target to the type its case expects, then either returns a new or
 * current object, or performs a side effect and returns Unit. Both fields are set at construction,
 * so each instance always runs the same branch. Callers must pair each index with a target of the
 * matching type, because a mismatch throws ClassCastException only when invoke runs. Any index
 * without its own branch reaches the final branch.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.util.getSharedPreferences
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.details.subModules.CommonBottomSheetListFragment
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.receiver.ZBEvleDexActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceAction
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import app.speech.VoiceRecognizer
import vellaTor.data.model.NotificationType
import vellaTor.viewmodel.VellaTorViewModel
import uistate.CurrencyUiState
import dorneLio.handler.PdfPageRenderer
import dorneLio.ui.fragment.DorneLioFragment

// Zero-argument callback shared by several call sites; [caseIndex] selects
// which action is run on [target]. Cases 1-7 were lambdas of the libraries themselves (Compose,
// Wire, Stripe) merged into this class; the libraries keep their own, and nothing in the app builds
// this class with those cases.
class SwitchAction(
    val target: Any,
    val caseIndex: Int
) : () -> Any? {
    /**
     * Each branch rebinds the cast target, as it or a named parameter, so inner lambdas use the
     * typed object instead of the raw Any.
     */
    override fun invoke(): Any? = target.let {
        when (caseIndex) {
            0 -> (it as BaseActivity).let {
                // Case 0 returns a new PdfPageRenderer on every call, built from the application
                // context's cache directory.
                it.getApplicationContext().getCacheDir().let { PdfPageRenderer(it) }
            }
            8 -> (it as BaseAppDelegate).let {
                // Case 8 sets is_abi_failed to true in the UserPrefs preferences, and calling it
                // again writes the same value.
                val sharedPrefs = getSharedPreferences(it.getApplicationContext(), "UserPrefs")
                putPreferenceValue(sharedPrefs, "is_abi_failed", true)
                Unit
            }
            // Case 9 reads the state's value when invoke runs, not when the object was built, so
            // each call sees the latest value.
            9 -> (it as State<CustomFieldValuesState>).value
            10 -> {
                (it as CustomModuleListViewModel).isVisible.value = false
                Unit
            }
            // Case 11 throws IllegalStateException if the fragment is not attached to a parent
            // fragment.
            11 -> (it as CommonBottomSheetListFragment).requireParentFragment()
            12 -> {
                (it as MutableState<Boolean>).value = true
                Unit
            }
            13 -> {
                (it as CurrencyExchangeRateViewModel).uiState.value = CurrencyUiState.CurrencyUiStateLoading
                Unit
            }
            14 -> (it as CreateTransactionPresenter).let {
                // Case 14 builds a new DiscountAccountHandler on every call from the presenter's
                // current preferences, database accessor and isSales flag.
                DiscountAccountHandler(it.mSharedPreference, it.mDataBaseAccessor, it.isSales)
            }
            15 -> (it as AddLineItemFragment).let { fragment ->
                val mSharedPreference = fragment.mPresenter.mSharedPreference
                // Case 15 stores the closed flag first and then refreshes the tooltip, so the
                // refresh happens after the flag is saved.
                putPreferenceValue(mSharedPreference, "is_line_item_tax_category_tooltip_closed", true)
                fragment.updateTaxCategoryTooltip()
                Unit
            }
            16 -> (it as DetailsFragment).let { fragment ->
                fragment.binding?.headerLayout?.headerText?.let { textView ->
                    val drawable = ContextCompat.getDrawable(fragment.mActivity, com.zoho.erp.retail.R.drawable.ic_zb_right_arrow_black)
                    // The arrow goes in the end slot, so it shows on the right in left-to-right
                    // layouts and on the left in right-to-left ones. If binding or the header
                    // views are null, nothing changes.
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                }
                Unit
            }
            17 -> {
                (it as ContactsPreferenceViewModel).actionProducer(ContactPreferenceAction.SaveClicked)
                Unit
            }
            18 -> (it as VoiceRecognizer).let { recognizer ->
                // Stops listening and releases the speech recognizer; a restart still pending
                // finds listening off and does nothing.
                recognizer.stopListening()
                Unit
            }
            19 -> {
                (it as VellaTorViewModel).sendNotification(NotificationType.SMS)
                Unit
            }
            20 -> (it as ZBEvleDexActivity).let { activity ->
                if (InvoiceUtil.isUserLoggedIn()) {
                    ZBEvleDexActivity.handleUrl(activity)
                } else {
                    activity.finish()
                }
                Unit
            }
            else -> (it as DorneLioFragment).let { fragment ->
                val pendingIp = fragment.pendingIp
                // The printer connection is attempted only when both pendingIp and binding are
                // non-null. Copying pendingIp into a local lets it be smart-cast to non-null for
                // the call.
                if (pendingIp != null && fragment.binding != null) {
                    fragment.connectToPrinter(pendingIp)
                }
                Unit
            }
        }
    }
}
