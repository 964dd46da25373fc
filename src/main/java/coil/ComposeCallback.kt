/*
 * Runs one of several callback bodies, chosen by kind, from a single Function1, with target and
 * extra carrying the objects each body casts to the type it needs. Kind 0 tracks image painter
 * state, kind 1 passes a picked date to the exchange-rate view model, and kinds 3 and 4 insert a
 * list through a DAO insert adapter on the given SQLite connection. Any other kind throws
 * IllegalArgumentException.
 */
package coil

import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import app.autocomplete.db.AutoCompleteDaoImpl
import coil.compose.AsyncImagePainter
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import customdata.db.ModuleRecordDaoImpl
import customentity.CustomModuleRecord
import exchangerate.ExchangeRateEvent

class ComposeCallback(private val kind: Int, private val target: Any?, private val extra: Any?) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onErrorState = target as Function1<String, Unit>?
                @Suppress("UNCHECKED_CAST")
                val loadedState = extra as MutableState<Boolean>
                // Only Loading sets this true; every other state, including success and error,
                // sets it false and hides the progress indicator.
                loadedState.value = p is AsyncImagePainter.State.Loading
                if (p is AsyncImagePainter.State.Error) {
                    // A throwable with no message is reported as "Image Load Error".
                    onErrorState?.invoke(p.result.throwable.message ?: "Image Load Error")
                }
                return Unit
            }
            1 -> {
                val selectedDate = p as String

                (target as ExchangeRateCreationViewModel).onEvent(ExchangeRateEvent.DateSelected(extra as String, selectedDate))
                return Unit
            }
            // Kind 2 called a library-internal text-selection lambda that no code here creates;
            // it was dropped, like the Stripe rest-client fallback.
            3 -> {
                (target as AutoCompleteDaoImpl).userObjInsertAdapter.insert(p as SQLiteConnection, extra as ArrayList<*>)
                // Kind 3 returns null, while kinds 0, 1 and 4 return Unit.
                return null
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ModuleRecordDaoImpl).__insertAdapterOfCustomModuleRecord.insert(p as SQLiteConnection, extra as ArrayList<CustomModuleRecord>)
                return Unit
            }
            else -> throw IllegalArgumentException("No callback body for kind $kind")
        }
    }
}
