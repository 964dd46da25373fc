/*
 * Wraps a one-argument function. For caseIndex 1 only, invoke passes it p1 cast to String and
 * returns Unit; any other index throws NoWhenBranchMatchedException.
 */
package androidx.compose.foundation.layout

import kotlin.Unit

public class RefreshIndicatorContent(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> {
                function.invoke(p1 as String)
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
