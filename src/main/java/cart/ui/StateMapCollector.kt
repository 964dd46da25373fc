/*
 * Turns each upstream API state into its loading flag and forwards that flag downstream. A value
 * that is not a BaseApiState throws ClassCastException.
 */
package cart.ui

import androidx.compose.animation.core.v0
import kotlinx.coroutines.flow.FlowCollector
import vellaTor.viewmodel.BaseApiState

class StateMapCollector<T>(private val collector: FlowCollector<Any?>, selector: v0?) :
    FlowCollector<T> {
    override suspend fun emit(value: T)
    {
        val isLoading = (value as BaseApiState).isLoading;
        collector.emit(isLoading)
    }
}
