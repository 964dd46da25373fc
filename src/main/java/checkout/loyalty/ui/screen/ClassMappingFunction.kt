package checkout.loyalty.ui.screen

import android.view.KeyEvent
import androidx.compose.ui.input.key.nativeKeyEvent
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import app.weldetix.h
import zt.l

// Function shared by several lambdas; [i] selects which body runs.
class ClassMappingFunction(val i: Int, val arityOverride: Any?, val previousSizeWithoutContent: Any?) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        // Any i other than 0 takes the else branch.
        when (i) {
            0 -> {
                val keyEvent = (event as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                // Backspace on an empty cell
                if (keyEvent.keyCode == KeyEvent.KEYCODE_DEL && (arityOverride as Char?) == null) {
                    (previousSizeWithoutContent as () -> Unit).invoke()
                }
                // Returns false whether or not the callback ran.
                return false
            }

            else -> {
                val fqName = arityOverride as dv.c_2
                val readOnlyClass = previousSizeWithoutContent as KClass<*>
                val descriptor = event as ew.o
                // Each of the four constants maps to a mutable class, and a failed lookup throws.
                // Any other value gives null.
                val mutableClass = if (fqName == l.a_2.K) {
                    (Reflection.a.d(Reflection.b(Iterable::class.java, h.c)) as ew.a_2).f()
                        ?: throw KotlinReflectionInternalError("No mutable collection class found: ${Iterable::class}")
                } else if (fqName == l.a_2.L) {
                    (Reflection.a.d(Reflection.b(Collection::class.java, h.c)) as ew.a_2).f()
                        ?: throw KotlinReflectionInternalError("No mutable collection class found: ${Collection::class}")
                } else if (fqName == l.a_2.N) {
                    (Reflection.a.d(Reflection.b(Collection::class.java, h.c)) as ew.a_2).f()
                        ?: throw KotlinReflectionInternalError("No mutable collection class found: ${Collection::class}")
                } else if (fqName == l.a_2.M) {
                    (Reflection.a.d(Reflection.b(Iterator::class.java, h.c)) as ew.a_2).f()
                        ?: throw KotlinReflectionInternalError("No mutable collection class found: ${Iterator::class}")
                } else null
                // The arguments are converted once and applied to both classes.
                val arguments = (descriptor.c as Iterable<tt.g_2>).map {
                    h.a_2.a(ut.c_2.c(it, null, 7))
                }
                // listOfNotNull drops the null mutable class, so the result has one or two
                // entries.
                return listOfNotNull(readOnlyClass, mutableClass)
                    .map { ut.c_2.c(it, arguments, 6) }
            }
        }
    }
}
