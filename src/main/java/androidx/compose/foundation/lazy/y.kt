/*
 * Has no cases: every invoke, whatever caseIndex, throws NoWhenBranchMatchedException.
 */
package androidx.compose.foundation.lazy





class y(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        else -> throw NoWhenBranchMatchedException()
    }
}
