package androidx.compose.animation.core

import android.content.SharedPreferences
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material3.carousel.CarouselState
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.stripeterminal.external.json.ApiErrorSerializer
import com.stripe.transaction.coordinator.TransactionCoordinator
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.AppUtils
import common.data.sync.migration.RetailSyncMigration

/** Merged single-argument lambdas; [a] selects which one runs. */
class u(@JvmField val a: Int) : (Any?) -> Any? {

    /**
     * Values 6 and 9 never read the argument and return Unit, so they accept anything, including
     * null. Every a above 9 falls through to the last branch.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> f(o as AnimationScope<*, *>)
            // Passed on uncast, so null reaches this call as is.
            1 -> AnchoredDraggableState.Companion.c(o)
            2 -> androidx.compose.material.f(o as KeyframesSpec.KeyframesSpecConfig<Float>)
            3 -> CarouselState.a(o as List<*>)
            4 -> com.stripe.android.paymentsheet.paymentdatacollection.ach.a(o as PrimaryButton.UIState)
            5 -> TransactionCoordinator.f(o as Disposition)
            6 -> Unit
            7 -> (o as ExpenseUIState).formState
            8 -> ApiErrorSerializer.a(o as hw.a_2)
            9 -> Unit
            else -> {
                val preferences = o as SharedPreferences
                val migration = RetailSyncMigration.BATCH_PRICE
                // The preferences are passed straight to the check, and its result becomes the
                // return value.
                AppUtils.checkBatchPriceMigration(preferences)
            }
        }
    }
}
