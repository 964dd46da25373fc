package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.google.gson.GsonBuilder
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import kotlin.jvm.internal.Intrinsics

class c_2: ObjectConstructor<Any?>, Interpolator {
    override fun construct(): Any? {
        return ConstructorConstructor.c()
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.c(fraction)
    }

    companion object {
        @JvmStatic
        fun a(value: String?, paramName: String): GsonBuilder {
            // This throws, naming paramName, when value is null, before any builder is created.
            Intrinsics.checkNotNullParameter(value, paramName)
            return GsonBuilder()
        }

        @JvmStatic
        fun b(composer: Composer): Boolean {
            // The replace group is closed before its enclosing node, matching the order in which
            // they were opened.
            composer.endReplaceGroup()
            composer.endNode()
            return isTraceInProgress()
        }
    }
}
