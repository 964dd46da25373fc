/*
 * Turns an edited string into a custom field and passes it on; every symbolId takes this one path.
 * A field is built from the captured name, the new value p0 and the captured type. The captured
 * event is then called with that field and FieldContext.TABLE.
 */
package androidx.compose.foundation.text

import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import app.form.events.CustomFieldFactory

/** A [Function1] over three captured values; the action is selected by [symbolId]. */
class ValueCaptureFunction1(val first: Any?, val second: Any?, val symbolId: Int, val third: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (symbolId) {
        else -> {
            val event = first as Function2<Any?, Any?, Unit>
            val newCfName = second as String
            val newCfType = third as CustomFieldDataType
            val newValue = p0 as String
            val field = CustomFieldFactory.create(newCfName, newValue, newCfType)
            event.invoke(field, FieldContext.TABLE)
            Unit
        }
    }
}
