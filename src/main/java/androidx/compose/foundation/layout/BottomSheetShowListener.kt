package androidx.compose.foundation.layout

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.core.os.BundleCompat
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsPresenter
import common.data.model.paymentTender.PaymentTender
import kotlin.Unit
import payments.ui.RetailManualPaymentConfirmationFragment
import ui.BaseTransactionsViewModel
import ui.DetailsLayout

/**
 * Runs one of several no-argument actions picked by caseIndex. Each case casts target to the type
 * it needs, so a target of any other type throws ClassCastException. Kinds 3, 4 and 6 are the
 * app's own; any other index falls to the last branch.
 */
public class BottomSheetShowListener(@JvmField val target: Any?, @JvmField val caseIndex: Int) :
    () -> Any? {
    public override fun invoke(): Any? {
        when (caseIndex) {
            3 -> {
                val baseTransactionsViewModel: BaseTransactionsViewModel? =
                    (target as BaseTransactionsFragment).viewModel
                return if (baseTransactionsViewModel != null) {
                    baseTransactionsViewModel.headerLayout?.content
                } else null as Any?
            }

            4 -> {
                (target as MutableState<Boolean?>).value = true
                return Unit
            }

            6 -> {
                // Below API 33 the tender is read from "payment_tender". A value of any other type
                // yields null.
                val arguments: Bundle? = (target as RetailManualPaymentConfirmationFragment).getArguments()
                return if (arguments != null) {
                    (if (Build.VERSION.SDK_INT >= 33) BundleCompat.getSerializable(
                        arguments, "payment_tender", PaymentTender::class.java
                    ) else arguments.getSerializable("payment_tender") as? PaymentTender) as PaymentTender?
                } else null as Any?
            }

            else -> {
                // Returns null when the presenter has no layout.
                val detailsLayout: DetailsLayout? = (target as DetailsPresenter).layout
                return if (detailsLayout != null) detailsLayout.content else null as Any?
            }
        }
    }
}
