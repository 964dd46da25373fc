/*
 * Gathers many zero-argument callbacks in one class. The single captured operand is cast to the
 * type that kind expects, and each branch either returns a value (a fragment, view, flag, handler
 * or DAO) or performs an action and returns Unit. The kinds handled are 5, 6 and 11 to 22, and any
 * other kind throws NoWhenBranchMatchedException. Pairing a kind with an operand of a different
 * type fails with ClassCastException.
 */
package androidx.compose.foundation.text.selection

import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Dp
import barcodeScan.ItemSelectionBottomSheet
import checkout.ui.CustomerAccountPaymentConfirmationBS
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDaoImpl
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemPresenter
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.util.InvoiceUtil
import app.databinding.TooltipBinding
import payments.gateway.presentation.PaymentGatewayFragment
import register.selectRegister.screen.SelectRegisterFragment

class SelectionSupplier(
    private val operand: Any?,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        5 -> {
            val fragment = operand as ItemSelectionBottomSheet
            // requireParentFragment throws IllegalStateException when the sheet has no parent
            // fragment.
            fragment.requireParentFragment()
        }

        6 -> {
            val sheet = operand as CustomerAccountPaymentConfirmationBS
            // The result is true only when loyalty is enabled and the payment mode equals
            // "Loyalty". A null mode gives false, and a mode value that is not a String fails the
            // cast.
            if (sheet.viewModel.invoiceRepo.isLoyaltyEnabled && (sheet.paymentMode.value as String?) == "Loyalty") {
                true
            } else {
                false
            }
        }

        11 -> {
            val viewModel = operand as CustomModuleDetailViewModel
            // Starts loading the details and returns Unit rather than the loaded data.
            viewModel.loadDetails()
            Unit
        }

        12 -> {
            val fragment = operand as BaseTransactionsFragment
            // Returns null when the binding or the composition scheme layout is absent.
            fragment.binding?.compositionSchemeLayout?.container
        }

        13 -> {
            val sharedPreference = (operand as AddLineItemPresenter).mSharedPreference
            val dbAccessor = (operand as AddLineItemPresenter).mDataBaseAccessor
            // The presenter's isSales flag becomes the third constructor argument of the handler.
            val isDiscountAccountEnabled = (operand as AddLineItemPresenter).isSales
            DiscountAccountHandler(
                sharedPreference,
                dbAccessor,
                isDiscountAccountEnabled
            )
        }

        14 -> {
            val fragment = operand as DetailsFragment
            // Returns null when the fragment has no binding.
            fragment.binding?.root
        }

        15 -> {
            (operand as VoiceFeatureUiState).enabled
        }

        16 -> {
            @Suppress("UNCHECKED_CAST")
            val block = operand as Function1<Boolean, Unit>
            // Calls the stored callback with false and discards its result.
            block.invoke(false)
            Unit
        }

        17 -> {
            val scrollState = operand as ScrollState
            // The scroll value is used as a Dp count. Example: value 150 gives Dp(150), which is
            // below Dp(200), so the result is true; value 200 gives false.
            val scrollDpValue = Dp(scrollState.value.toFloat())
            if (scrollDpValue < Dp(200f)) {
                true
            } else {
                false
            }
        }

        18 -> {
            val fragment = operand as ItemCreateFragment
            // Reading the lazy value creates the tooltip on first access. A null tooltip or root
            // makes the result null.
            val tooltip = fragment.tooltipLazy.value as TooltipBinding?
            tooltip?.root?.findViewById<RobotoRegularTextView>(R.id.item_tax_category_affected_banner_message)
        }

        19 -> {
            @Suppress("UNCHECKED_CAST")
            val keys = operand as Lazy<Array<String>>
            // Forces the lazy array, then reports whether "batch_details" is among its keys.
            keys.value.contains("batch_details")
        }

        20 -> {
            val binding = (operand as PaymentGatewayFragment).binding
            // Without a binding the result is null instead of the processing layout.
            if (binding != null) {
                binding.processingLayout
            } else {
                null
            }
        }

        21 -> {
            val database = operand as CommonRoomDatabase_Impl
            // Each call creates a new DAO over the given database.
            ReportingTagDaoImpl(database)
        }

        22 -> {
            val fragment = operand as SelectRegisterFragment
            val util = InvoiceUtil
            // Registers the token only when the network is connected. Otherwise it shows a short
            // toast with the network error title, and in both cases the result is Unit.
            if (util.isNetworkConnected(fragment.mActivity.applicationContext)) {
                util.registerGcmToken(fragment.mActivity, false)
            } else {
                val message = fragment.getString(
                    com.zoho.erp.retail.R.string.zohoinvoice_android_common_networkErrorTitle,
                )
                Toast.makeText(
                    fragment.mActivity,
                    message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
            Unit
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
