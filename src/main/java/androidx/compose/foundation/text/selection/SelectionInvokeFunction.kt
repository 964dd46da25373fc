package androidx.compose.foundation.text.selection

import android.os.Parcelable
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetState
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.sqlite.SQLiteConnection
import billing.BillDaoImpl
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.IpReaderController
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagOptionsDao
import kotlinx.coroutines.CoroutineScope

/**
 * One-argument lambda over two captured operands, chosen by kind. The casts fail if kind and
 * operands do not match.
 */
class SelectionInvokeFunction(
    private val kind: Int,
    private val operand1: Any?,
    private val operand2: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 1. The order is swapped on purpose: scope is stored as operand1 and sheetState as
     * operand2, which is what branch 1 reads.
     */
    constructor(
        sheetState: BottomSheetState,
        scope: CoroutineScope,
    ) : this(
        kind = 1,
        operand1 = scope,
        operand2 = sheetState,
    )

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = operand1 as CoroutineScope
            val clipboard = operand2 as Clipboard
            SelectionContainerKt.l(scope, clipboard, p1 as AnnotatedString)
        }

        1 -> {
            val scope = operand1 as CoroutineScope
            val state = operand2 as BottomSheetState
            // The callee takes the state before the scope, the reverse of how they are stored.
            BottomSheetScaffoldKt.m(
                state,
                scope,
                p1 as SemanticsPropertyReceiver,
            )
        }

        2 -> {
            val dao = operand1 as BillDaoImpl
            @Suppress("UNCHECKED_CAST")
            val resultList = operand2 as ArrayList<Any?>
            val connection = p1 as SQLiteConnection
            // Upserts every row of resultList on the connection passed in, so it joins whatever
            // transaction that connection holds. An empty list writes nothing.
            dao.paidThroughAccountUpsertAdapter.upsert(connection, resultList)
            Unit
        }

        3 -> {
            val mediator = operand1 as ConfirmationMediator
            @Suppress("UNCHECKED_CAST")
            val emit = operand2 as Function1<Any?, Unit>
            // The mediator comes first and the emit callback second; branch 4 passes them in the
            // opposite order.
            ConfirmationMediator.b(mediator, emit, p1 as Parcelable)
        }

        4 -> {
            @Suppress("UNCHECKED_CAST")
            val emit = operand1 as Function1<Any?, Unit>
            val controller = operand2 as IpReaderController
            // The callback comes before the controller here, unlike branch 3.
            IpReaderController.e(emit, controller, p1 as TerminalException)
        }

        else -> {
            val gateway = operand1 as ReportingTagOptionsDao
            @Suppress("UNCHECKED_CAST")
            val items = operand2 as ArrayList<Any?>
            val connection = p1 as SQLiteConnection
            // Same upsert pattern as branch 2, run on the caller's connection.
            gateway.upsertAdapter.upsert(connection, items)
            Unit
        }
    }
}
