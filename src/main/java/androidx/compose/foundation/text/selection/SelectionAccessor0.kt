/*
 * Runs one of several captured no-argument actions or lookups, chosen by the selector given with
 * the captured object at construction. Each branch casts that one object to the type its body
 * expects, so a selector paired with the wrong object throws ClassCastException when invoked.
 * Action branches return Unit. The lookup branches return either a view container reached through
 * a nullable binding or the worker's repository.
 */
package androidx.compose.foundation.text.selection

import callbacks.FlagsCallback
import com.zoho.finance.module.custommodule.common.CustomModuleEvent
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.contact.create.contact.ContactFormHandler
import com.zoho.invoice.modules.item.create.common.ItemFormHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionFormHandler
import common.worker.RetailPrefetchWorker
import components.PendingAction
import events.ScreenEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import screens.DetailsScreenHandler

/** Several no-argument lambdas sharing one class; [selector] picks the body that runs. */
class SelectionAccessor0(@JvmField val captured: Any?, @JvmField val selector: Int) : Function0<Any?> {
    /**
     * Selectors not listed here, 0, 1 and 3 to 8 included, fall to the last branch, which needs
     * captured to be a DetailsScreenHandler.
     */
    override fun invoke(): Any? {
        // Kinds 0, 1 and 3 to 8 (Compose's selection container, Coil's memory cache, Stripe's) are
        // library lambdas and were dropped; the app's kinds are kept.
        when (selector) {
            2 -> {
                (captured as PendingAction).run()
                return Unit
            }

            9 -> {
                (captured as CustomFieldCreationViewModel).handleEvent(CustomModuleEvent.Trigger)
                return Unit
            }

            10 -> {
                (captured as GSFragmentActivity).finish()
                return Unit
            }

            // The safe call yields null when the handler has no binding yet, rather than throwing.
            11 -> return (captured as ContactFormHandler).binding?.container
            12 -> {
                (captured as Function1<ScreenEvent, Unit?>).invoke(ScreenEvent.Trigger)
                return Unit
            }

            13 -> {
                (captured as FlagsCallback).invoke(false, false)
                return Unit
            }

            14 -> return (captured as TransactionFormHandler).binding?.container
            15 -> {
                // The repository comes from the entry point resolved for the worker itself, not
                // from a field on it.
                return RetailPrefetchWorker.getEntryPoint(captured as RetailPrefetchWorker).repository
            }

            16 -> {
                return (captured as ItemFormHandler).binding?.container
            }

            else -> return (captured as DetailsScreenHandler).binding?.includedLayout?.container
        }

    }
}
