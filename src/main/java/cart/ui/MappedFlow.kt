package cart.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vellaTor.viewmodel.BaseApiState

// Maps each value of source before passing it on; kind selects the mapping.
class MappedFlow(val source: Flow<*>, val transform: Function1<*, *>, val kind: Int) : Flow<Any?> {
  /**
   * transform is declared with star types, so it is cast to (Any?) -> Any? before it can be
   * called.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(
    collector: FlowCollector<Any?>
  ) {
    when (kind) {
      // Kind 0 ignores transform and emits only the loading flag of each BaseApiState.
      0 -> source.collect { value ->
        collector.emit((value as BaseApiState).isLoading)
      }
      else -> source.collect { value ->
        collector.emit((transform as (Any?) -> Any?)(value))
      }
    }
  }
}
