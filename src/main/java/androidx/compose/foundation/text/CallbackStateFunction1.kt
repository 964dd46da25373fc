/*
 * Works as a one-argument callback with two behaviours picked by symbolId. Id 0 applies a batch of
 * text edit commands and passes the new value on. Any other id follows an AsyncImagePainter load
 * state. The captured values and p1 are cast per branch, so their types must fit the id. Both
 * branches return Unit.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextInputSession
import coil3.compose.AsyncImagePainter
import kotlin.jvm.internal.Ref

/** A [Function1] over two captured values and [callback]; the action is selected by [symbolId]. */
class CallbackStateFunction1(val symbolId: Int, val first: kotlin.Any?, val second: kotlin.Any?, val callback: kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?>) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
        if ((this.symbolId == 0)) {
            val editProcessor = first as EditProcessor
            // element is read on each call, so a session assigned after this function was built is
            // still used; a null element skips the session update.
            val objectRef = second as Ref.ObjectRef<*>
            val list = p1 as List<*>
            // The edit commands applied to the field's value, the input session (if one is open)
            // told the new value, then callback given it.
            val newValue = editProcessor.apply(list as List<EditCommand>)
            (objectRef.element as TextInputSession?)?.updateState(null, newValue)
            callback.invoke(newValue)
            return Unit
        } else {
            val onSuccess = first as Function0<*>
            val isLoading = second as MutableState<Boolean>
            val state = p1 as AsyncImagePainter.State
            // Loading sets the flag. Success clears it and calls onSuccess. Error clears it and
            // passes the failure's throwable to callback. Any other state changes nothing.
            if ((state is AsyncImagePainter.State.Loading)) {
                isLoading.value = true
            } else {
                if ((state is AsyncImagePainter.State.Success)) {
                    isLoading.value = false
                    onSuccess.invoke()
                } else {
                    if ((state is AsyncImagePainter.State.Error)) {
                        isLoading.value = false
                        val result = state.result.throwable
                        callback.invoke(result)
                    }
                }
            }
            return Unit
        }
    }
}
