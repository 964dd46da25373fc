package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.jvmcore.logging.DefaultTraceLogger
import com.stripe.stripeterminal.internal.common.connectivity.DefaultStripeNetworkHealthChecker
import com.stripe.stripeterminal.internal.common.dagger.DefaultUserAgentProvider
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ReconnectReaderOperation
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.DialogActionListener
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.modules.invoice.InvoiceDialogFragment
import kotlinx.serialization.descriptors.SerialDescriptor
import payments.ui.RetailCashDenominationFragment
import tax.database.TaxDaoImpl

/** Merged no-argument lambdas capturing [b]; [a] selects which one runs. */
class v(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {

    /**
     * b is captured once and cast again on every call. A wrongly typed capture therefore fails
     * only when the lambda runs, not when it is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (a) {
            0 -> j(b as AnimationState<*, *>)
            1 -> SavedStateRegistryController.Companion.a(b as SavedStateRegistryOwner)
            2 -> PaymentOptionsViewModel.k(b as PaymentOptionsViewModel)
            3 -> DefaultTraceLogger.a(b as BatchDispatcher)
            4 -> DefaultStripeNetworkHealthChecker.a(b as DefaultStripeNetworkHealthChecker)
            5 -> ReconnectReaderOperation.a(b as ReconnectReaderOperation)
            // requireActivity throws if the fragment is not attached to an activity.
            6 -> (b as HomeFragment).requireActivity()
            7 -> {
                val activity = b as CreateEWayBillActivity
                activity.viewModel.updateStep(1)
                Unit
            }
            8 -> {
                // Typed as BaseActivity so the exit dialog is reached through that type. The same
                // activity is also handed to the listener.
                val activity: BaseActivity = b as CreateEWayBillActivity
                activity.showExitConfirmationDialog(DialogActionListener(activity, 0))
                Unit
            }
            // Yields null when the binding or its form is null.
            9 -> (b as BaseTransactionsFragment).binding?.form?.details
            10 -> {
                val handler = b as DiscountAccountHandler
                handler.databaseAccessor.getObjectArrayFromDB(handler.entity)
            }
            11 -> {
                (b as InvoiceDialogFragment).dismiss()
                Unit
            }
            12 -> {
                val serializer = b as gw.b_2
                // "kotlinx.serialization.Polymorphic" is the serial name kotlinx.serialization
                // gives polymorphic serializers. The result wraps that descriptor with the
                // captured serializer's a.
                val descriptor = hw.i.d(
                    "kotlinx.serialization.Polymorphic",
                    hw.d.a_2.a,
                    arrayOf<SerialDescriptor>(),
                    androidx.compose.foundation.text.contextmenu.internal.d(serializer, 7)
                )
                hw.c_2(descriptor, serializer.a)
            }
            // Yields null while the binding is null.
            13 -> (b as ItemCreateFragment).binding?.content
            14 -> DefaultUserAgentProvider.a(b as DefaultUserAgentProvider)
            15 -> {
                val arguments = (b as RetailCashDenominationFragment).arguments
                // Gives false when there are no arguments or the key is absent.
                arguments?.getBoolean("return_denomination_details", false) ?: false
            }
            // Builds a new DAO on every call; none is cached.
            16 -> TaxDaoImpl(b as CommonRoomDatabase_Impl)
            17 -> ShaderBrushSpan.a(b as ShaderBrushSpan)
            else -> {
                val state = b as MutableState<Boolean>
                // Each call flips the flag, so two calls restore the original value.
                state.value = !state.value
                Unit
            }
        }
    }
}
