package app.location

import android.content.Intent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.OffsetSmoother
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropValue
import androidx.compose.material.SwipeableState
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.ui.node.TraversableNode
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInitialVisibilityTrackerData
import com.stripe.android.paymentsheet.ui.PaymentElementKt
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.transaction.coordinator.TransactionCoordinator
import choice.ChoiceItem
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.OptionItem

/** Function object shared by several call sites; [arity] selects the body that runs. */
class LocationClearLambda(val arity: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
        val _connection = p1 as SQLiteConnection
  // The statement has no WHERE clause, so synced and unsynced rows are removed alike.
  val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM zf_location_table")
  try {
    // A single step runs the DELETE. It yields no rows, so the return value of step() is ignored.
    _stmt.step()
  } finally {
    _stmt.close()
  }
                // The delete branch returns null, not Unit, to its caller.
                null
            }
            1 -> AnchoredDraggableState.c(p1)
            2 -> OffsetSmoother.a(p1 as Long)
            3 -> BackdropScaffoldKt.j(p1 as BackdropValue)
            4 -> SwipeableState.d(p1)
            5 -> ChildSemanticsNode.b(p1 as TraversableNode)
            6 -> DeferredIntentValidator.d(p1 as PaymentMethod)
            7 -> USBankAccountFormViewModel.d(p1 as FormFieldEntry)
            8 -> QrCodeWebViewKt.d(p1 as Intent)
            9 -> PaymentElementKt.c(p1 as AddPaymentMethodInitialVisibilityTrackerData)
            10 -> TransactionCoordinator.E(p1 as Disposition)
            11 -> (p1 as OptionItem).label
            12 -> (p1 as ChoiceItem).key
            // Arity 13 ignores its argument. It pairs a 300 ms fade-in with a 300 ms fade-out so
            // the two run together.
            13 -> fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(300))
            14 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            else -> -1000
        }
    }
}
