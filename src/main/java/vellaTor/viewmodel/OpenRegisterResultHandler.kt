/*
 * Reports each register-opening result as a named event through emitEvent, one event name per
 * result state.
 */
package vellaTor.viewmodel

import result.Result2

class OpenRegisterResultHandler(
    private val model: VellaTorViewModel,
) {
    fun handle(result: Result2<String?>) {
        when (result) {
            is Result2.Loading -> {
                model.emitEvent("register_open_loading")
            }

            is Result2.Success -> {
                // Flags are refreshed before the success event goes out; a null message from the
                // result becomes an empty success message.
                model.refreshRegisterFlags()
                model.emitEvent(
                    "register_open_success",
                    successMessage = result.data.orEmpty(),
                )
            }

            is Result2.Error -> {
                model.emitEvent(
                    "register_open_error",
                    errorMessage = result.msg,
                )
            }
        }
    }
}
