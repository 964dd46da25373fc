package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.text.modifiers.SelectionController
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.runtime.MutableState

import com.finance.attachments.ui.AttachmentAction
import com.finance.attachments.ui.AttachmentsState
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.paymentsheet.injection.PaymentSheetViewModelModule
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.zoho.finance.core.ui.components.CustomMoreOptionState
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.AppUtils

import retail.denomination.ui.RetailCashDenominationSheet

import com.zoho.invoice.handler.common.FeatureFlags

import javax.inject.Provider

import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import okhttp3.Call

import register.openRegister.ui.screen.OpenRegisterFragment
import register.openRegister.ui.viewmodel.OpenRegisterViewModel
import register.unmapRegister.screen.UnmapRegisterFragment

import repo.usb.UsbRepository

import serialutil.DescriptorKeys

/**
 * Runs one of several small callbacks on [target], chosen by [id].
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val id: Int) : Function0<Any?> {

    /**
     * The casts to MutableState<Boolean> and Array<SerialDescriptor> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any id not listed, including negatives, goes to the last branch. A target of the wrong
        // type for its id throws ClassCastException.
        return when (id) {
            0 -> (target as ServiceLocator).usbRepository.value as UsbRepository
            1 -> MouseWheelScrollingLogic.b(target as Channel<*>)
            2 -> SelectionController.b(target as SelectionController)
            3 -> androidx.compose.foundation.text.selection.h(target as TextFieldSelectionManager)
            4 -> AndroidRippleIndicationInstance.b(target as AndroidRippleIndicationInstance)
            5 -> {
                (target as AttachmentsState).onAction.invoke(AttachmentAction.ShowAttachClickOption)
                Unit
            }
            6 -> AutocompleteActivity.L(target as AutocompleteActivity)
            7 -> BaseSheetViewModel.d(target as BaseSheetViewModel)
            8 -> ChallengeFragment.N5(target as ChallengeFragment)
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
            12 -> (target as ItemDetailsFragment).imageHolder?.imageData
            // The feature flag is checked only when the version matches.
            13 -> AppUtils.getVersion((target as CreateTransactionPresenter).mSharedPreference) == Version.malaysia &&
                FeatureFlags.isEnabled("contact_registration_meta")
            14 -> (target as InAppSubscribeViewModel).uiState
            15 -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                DescriptorKeys.compute(descriptor, descriptor.k_3.value as Array<SerialDescriptor>)
            }
            16 -> PaymentSheetViewModelModule.a(target as Provider<*>)
            17 -> FormArguments.a(target as FormArguments)
            18 -> {
                val openRegisterFragment = target as OpenRegisterFragment
                val bundle = androidx.camera.video.internal.config.b_2.a("return_denomination_details", true)
                val denominations = (openRegisterFragment.openRegisterViewModelLazy.value as OpenRegisterViewModel)
                    .uiState.value.details.denominationList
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
                (target as UnmapRegisterFragment).navigateBack(null)
                Unit
            }
            else -> {
                // The target's invoke() result must be a Call.Factory, or the cast throws.
                val factory = (target as ConfigFunction).invoke() as Call.Factory
                coil3.network.okhttp.internal.a_2(factory)
            }
        }
    }
}
