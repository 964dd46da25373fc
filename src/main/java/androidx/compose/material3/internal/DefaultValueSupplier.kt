/*
 * Returns a fixed default chosen by caseIndex: null for 4, a new MutableState holding false for 5,
 * and Unit otherwise.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

public class DefaultValueSupplier(caseIndex: Int) : Function0<Any?> {
    private val caseIndex: Int

    init {
        this.caseIndex = caseIndex
    }
    public override fun invoke(): Any? = when (caseIndex) {
        4 -> null
        5 -> mutableStateOf(false)
        else -> Unit
    }
}
