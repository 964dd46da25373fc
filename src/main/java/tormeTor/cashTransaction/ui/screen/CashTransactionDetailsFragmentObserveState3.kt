package tormeTor.cashTransaction.ui.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Passes every collected value on to the change callback.
private suspend fun <A> Flow<A>.observeState3(onChange: (A) -> Unit) {
    // Because onChange cannot suspend, collectLatest never cuts a call short.
    collectLatest { data ->
        onChange(data)
    }
}
