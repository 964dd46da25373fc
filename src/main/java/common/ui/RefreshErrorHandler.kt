/*
 * Collects a Result2 flow and calls onError once for each Error it emits; collectLatest cancels
 * unfinished handling of an older value when a newer one arrives.
 */
package common.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import result.Result2

suspend fun <T> collectAndTrackError(
    flow: Flow<Result2<T>>,
    onError: () -> Unit
) {
    flow.collectLatest { result ->
        if (result is Result2.Error) {
            onError()
        }
    }
}
