package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import app.form.events.CustomFieldFactory
import kotlin.jvm.internal.Ref

/** A [Function1] over three captured values; the action is selected by [symbolId]. */
class ValueCaptureFunction1(val first: Any?, val second: Any?, val symbolId: Int, val third: Any?) : Function1<Any?, Any?> {
    /**
     * Id 0 handles a key command, id 1 a lifecycle effect, and any other id builds a custom field
     * from the new value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (symbolId) {
        0 -> {
            val keyCommand = first as KeyCommand
            val textFieldKeyInput = second as TextFieldKeyInput
            val booleanRef = third as Ref.BooleanRef
            val textFieldPreparedSelection = p0 as TextFieldPreparedSelection
            TextFieldKeyInput.g(keyCommand, textFieldKeyInput, booleanRef, textFieldPreparedSelection)
        }
        1 -> {
            val disposableEffectScope = p0 as DisposableEffectScope
            LifecycleEffectKt.c(first as LifecycleOwner, second as Lifecycle.Event, third as State<*>, disposableEffectScope)
        }
        else -> {
            val event = first as Function2<Any?, Any?, Unit>
            val newCfName = second as String
            val newCfType = third as CustomFieldDataType
            val newValue = p0 as String
            // The factory takes the name, then the value, then the type. The field is reported
            // with FieldContext.TABLE.
            val field = CustomFieldFactory.create(newCfName, newValue, newCfType)
            event.invoke(field, FieldContext.TABLE)
            Unit
        }
    }
}
