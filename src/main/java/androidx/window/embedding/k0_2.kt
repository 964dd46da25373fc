package androidx.window.embedding

import com.finance.attachments.ui.AttachmentsState
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.invoice.modules.taxInfo.TaxInfoDao_Impl
import com.zoho.invoice.modules.taxRegistration.kotlin.activity.TaxRegistrationActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import app.payment.RecordPaymentFragment
import app.entity.mapping.EntityConfig
import payments.gateway.presentation.PaymentGatewayFragment

/**
 * b carries the receiver each branch casts to, so a wrong type for the chosen a throws
 * ClassCastException; values outside 0..12 build the DAO. Kinds 0, 2 and 3 were lambdas of the
 * libraries themselves (window embedding provider, Stripe mandate handler, batch dispatcher queue
 * file collector) merged into this class; the libraries keep their own, and nothing in the app
 * builds this class with those kinds.
 */
class k0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            1 -> {
                val attachmentState = b as AttachmentsState

                // The flag is flipped and stored first, then its new value is passed to onToggle,
                // so the callback sees the updated state.
                val toggled = !attachmentState.toggleState.value
                val toggleState = attachmentState.toggleState

                toggleState.value = toggled

                attachmentState.onToggle.invoke(toggleState.value)

                Unit
            }
            4 -> {
                (b as CustomModuleDetailViewModel).clearState()

                Unit
            }
            5 -> {
                val childFragment = b as AddOrEditAddressFragment

                childFragment.viewModel.setAddress(address = childFragment.address)

                Unit
            }
            6 -> {
                val listFragment = b as ListFragment

                listFragment.mListPresenter.getSelectedFilter(
                    EntityConfig.getDefaultStatusFilter(
                        listFragment.mActivity,
                        listFragment.mListPresenter.entity,
                    ),
                )
            }
            7 -> (b as PaymentSubDetailsFragment).requireParentFragment()
            8 -> {
                (b as DetailsFragment).shareDetails(isUsingWhatsApp = false)

                Unit
            }
            // b must be a two-argument function; it is called with false and a blank text, and its
            // result is dropped.
            9 -> {
                (b as (Boolean, String) -> Any?).invoke(false, "")

                Unit
            }
            // Null when the binding is not present.
            10 ->
                (b as RecordPaymentFragment).binding?.paymentForm?.formContainer
            11 -> {
                (b as TaxRegistrationActivity).finish()

                Unit
            }
            12 -> {
                val dependencyPack = b as PaymentGatewayFragment

                // True only when the tender is loaded and its processing type equals "dynamic_qr";
                // a null tender gives false.
                dependencyPack.paymentTender?.processing_type == "dynamic_qr"
            }
            else -> TaxInfoDao_Impl(b as CommonRoomDatabase_Impl)
        }
}
