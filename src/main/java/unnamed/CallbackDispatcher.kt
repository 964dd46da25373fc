package unnamed

import androidx.compose.runtime.MutableState

import com.finance.attachments.ui.AttachmentAction
import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.core.ui.components.CustomMoreOptionState
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.AppUtils

import retail.denomination.ui.RetailCashDenominationSheet

import com.zoho.invoice.handler.common.FeatureFlags

import coil3.network.okhttp.asNetworkClient

import okhttp3.Call

import register.openRegister.ui.screen.OpenRegisterFragment
import register.unmapRegister.screen.UnmapRegisterFragment

/**
 * Runs one of several small callbacks on [target], chosen by [id]. The kinds missing from the list
 * below (1-4, 6-8, 15-17) were lambdas of the libraries themselves (Compose, Stripe,
 * kotlinx.serialization) merged into this class; the libraries keep their own, and nothing in the
 * app builds this class with those kinds.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val id: Int) : Function0<Any?> {

    /**
     * The cast to MutableState<Boolean> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any id not listed, including negatives, goes to the last branch. A target of the wrong
        // type for its id throws ClassCastException.
        return when (id) {
            0 -> (target as ServiceLocator).usbRepository
            5 -> {
                (target as AttachmentsState).onAction.invoke(AttachmentAction.ShowAttachClickOption)
                Unit
            }
            9 -> {
                (target as CustomMoreOptionState).onDismissRequest.invoke()
                Unit
            }
            // A null country list is returned as an empty list.
            10 -> (target as ContactPersonFragment).mPresenter.countries ?: emptyList<Any>()
            11 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
            // The item details screen's header binding, read from its layout holder (the fragment's
            // binding lazy reads the same holder?.header).
            12 -> (target as ItemDetailsFragment).holder?.header
            // The feature flag is checked only when the version matches.
            13 -> AppUtils.getVersion((target as CreateTransactionPresenter).mSharedPreference) == Version.malaysia &&
                FeatureFlags.isEnabled("contact_registration_meta")
            14 -> (target as InAppSubscribeViewModel).uiState
            18 -> {
                val openRegisterFragment = target as OpenRegisterFragment
                val bundle = androidx.camera.video.internal.config.b_2.a("return_denomination_details", true)
                val denominations = openRegisterFragment.openRegisterViewModelLazy.uiState.value.denominations
                // The denomination_list key is omitted entirely when there is no list.
                if (denominations != null) {
                    bundle.putSerializable("denomination_list", denominations)
                }
                val existing = openRegisterFragment.parentFragmentManager.findFragmentByTag("retail_cash_denomination")
                // The sheet is shown only when none with this tag exists or the existing one is
                // not visible. This avoids stacking a visible duplicate.
                if (existing == null || !existing.isVisible) {
                    val retailCashDenominationSheet = RetailCashDenominationSheet()
                    retailCashDenominationSheet.arguments = bundle
                    retailCashDenominationSheet.show(openRegisterFragment.parentFragmentManager, "retail_cash_denomination")
                }
                Unit
            }
            19 -> {
                (target as UnmapRegisterFragment).popBackWithMessage(null)
                Unit
            }
            else -> {
                // The target's invoke() result must be a Call.Factory, or the cast throws.
                val factory = (target as ConfigFunction).invoke() as Call.Factory
                factory.asNetworkClient()
            }
        }
    }
}
