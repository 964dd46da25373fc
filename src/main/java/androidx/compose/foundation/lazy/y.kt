package androidx.compose.foundation.lazy

import androidx.compose.material.`ComposableSingletons$ScaffoldKt`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope

import com.stripe.offlinemode.DefaultOfflineEventHandler
import com.stripe.paymentcollection.metrics.DefaultDiscreteEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.PassthroughDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.passthrough.StageScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.stripeterminal.internal.common.dagger.PassthroughHealthLoggerModule

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.ThreadContextElement

/**
 * Two-argument variant with nothing captured.
 */
class y(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> LazyListState.Companion.a(p1 as SaverScope, p2 as LazyListState)
        1 -> `ComposableSingletons$ScaffoldKt`.f(p1 as Composer, p2 as Int)
        2 -> DefaultOfflineEventHandler.c(p1 as DiscreteScope.Builder, p2 as Counter)
        3 -> DefaultDiscreteEventLogger.e(p1 as com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.DiscreteScope.Builder, p2 as Counter)
        // Folds one element into an accumulated context. An element with the same key is removed
        // first, then the new one is added. A continuation interceptor, if present, is moved back
        // to the end so it stays last. For example, folding Job into Name + Dispatcher gives (Name
        // + Job) + Dispatcher.
        4 -> { val acc = p1 as CoroutineContext; val element = p2 as CoroutineContext.Element; val minusKey = acc.minusKey(element.key); if (minusKey === EmptyCoroutineContext) { element } else { val interceptor = minusKey.get(ContinuationInterceptor.Key); if (interceptor == null) { CombinedContext(minusKey, element) } else { val left = minusKey.minusKey(ContinuationInterceptor.Key); if (left === EmptyCoroutineContext) { CombinedContext(element, interceptor) } else { CombinedContext(CombinedContext(left, element), interceptor) } } } }
        5 -> kotlinx.coroutines.internal.a(p1 as ThreadContextElement<*>, p2 as CoroutineContext.Element)
        else -> PassthroughHealthLoggerModule.c(p1 as PassthroughDomain.Builder, p2 as StageScope)
    }
}
