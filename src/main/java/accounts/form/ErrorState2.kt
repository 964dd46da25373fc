/*
 * Two error variants, local and remote, each wrapping a Result2.Error with a creation timestamp,
 * so identical errors raised at different milliseconds are unequal.
 */
package accounts.form

import androidx.compose.runtime.Stable

import result.Result2

@Stable
sealed interface ErrorState2 {

    data class LocalError(val error: Result2.Error, val timestamp: Long = System.currentTimeMillis(),) : ErrorState2

    data class RemoteError(val error: Result2.Error, val timestamp: Long = System.currentTimeMillis(),) : ErrorState2
}
