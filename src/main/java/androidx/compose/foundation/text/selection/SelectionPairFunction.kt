package androidx.compose.foundation.text.selection

import androidx.compose.material.`ComposableSingletons$ScaffoldKt`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.font.FontSynthesis
import com.stripe.offlinemode.DefaultOfflineEventHandler
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.PassthroughDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.stripeterminal.internal.common.dagger.PassthroughHealthLoggerModule
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ThreadContextKt

/**
 * Stateless two-argument lambda chosen by kind. Arguments of the wrong type throw
 * ClassCastException in that branch.
 */
class SelectionPairFunction(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val saver = p1 as SaverScope
            val value = p2
            SelectionRegistrarImpl.d(saver, value as SelectionRegistrarImpl)
        }

        1 -> {
            `ComposableSingletons$ScaffoldKt`.d(p1 as Composer, p2 as Int)
        }

        2 -> {
            val scope = p1 as SaverScope
            val value = p2 as FontSynthesis
            SaversKt.i(scope, value)
        }

        3 -> {
            val scopeBuilder = p1 as DiscreteScope.Builder
            val counter = p2 as Counter
            DefaultOfflineEventHandler.b(scopeBuilder, counter)
        }

        // Used as a fold step over context elements. An empty accumulator takes the element alone,
        // so elements a, b give "a" and then "a, b".
        4 -> {
            val left = p1 as String
            val right = p2 as CoroutineContext.Element
            // Joins the context elements into a comma-separated list
            if (left.length == 0) right.toString() else "$left, $right"
        }

        5 -> {
            // Left uncast because this value may be either a count or an element.
            val countOrElement = p1
            val element = p2 as CoroutineContext.Element
            ThreadContextKt.b(countOrElement, element)
        }

        else -> {
            val builder = p1 as HealthMetric.Builder
            val value = p2 as PassthroughDomain
            PassthroughHealthLoggerModule.b(builder, value)
        }
    }
}
