/*
 * Kind 4 folds coroutine context elements into a string and any other kind throws.
 */
package androidx.compose.foundation.text.selection

import kotlin.coroutines.CoroutineContext

class SelectionPairFunction(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Example: "" and element A give "A"; then "A" and B give "A, B".
        4 -> {
            val left = p1 as String
            val right = p2 as CoroutineContext.Element
            // Joins the context elements into a comma-separated list
            if (left.length == 0) right.toString() else "$left, $right"
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
