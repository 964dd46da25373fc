/*
 * Implements one Function1 whose two constructors each capture four values and set kind. invoke
 * hands those four values, plus the argument, to a static helper. The constructor taking a
 * SwipeableState sets kind 1 and forwards to SwipeableKt.a with a DisposableEffectScope. The
 * constructor taking a Ref.FloatRef sets kind 0 and forwards to MouseWheelScrollingLogic.a with an
 * AnimationScope. Fields are shared between the two shapes.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material.SwipeableKt
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

/** Function shared by two callbacks; the constructor used decides which one runs. */
class SwipeableEffectFunction1 : Function1<Any?, Any?> {
    val state: Any?
    val onDispose: Any?
    val dismissState: Function1<Any?, Any?>
    val target: Any?
    val kind: Int
    constructor(target: Any?, state: SwipeableState, dismissState: Function1<Any?, Any?>, onDispose: MutableState<*>) {
        this.kind = 1
        this.target = target
        this.state = state
        this.dismissState = dismissState
        this.onDispose = onDispose
    }

    /**
     * Kind 0 stores its arguments crosswise: the NestedScrollScope goes into onDispose and the
     * function into dismissState, and invoke reads them back from those same fields.
     */
    constructor(originalUpperBound: Ref.FloatRef, upperBound: MouseWheelScrollingLogic, onScroll: NestedScrollScope, onDispose: Function1<Any?, Any?>) {
        this.kind = 0
        this.target = originalUpperBound
        this.state = upperBound
        this.onDispose = onScroll
        this.dismissState = onDispose
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> return MouseWheelScrollingLogic.a(
                this.target as Ref.FloatRef,
                this.state as MouseWheelScrollingLogic,
                this.onDispose as NestedScrollScope,
                this.dismissState as Function1<Any?, Any?>,
                p1 as AnimationScope<Float?, AnimationVector1D?>,
            )
            else -> {
                // Every kind other than 0 takes this branch; the effect scope may be null and is
                // passed on unchanged.
                val result = p1 as DisposableEffectScope?
                return SwipeableKt.a(
                    this.target,
                    this.state as SwipeableState,
                    this.dismissState as Function1<Any?, Any?>,
                    this.onDispose as MutableState<*>,
                    result,
                )
            }
        }
    }
}
