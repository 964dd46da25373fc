package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Base of view models that take one-off events from their screens ([sendEvent]) and publish them on
 * [events]; a subclass reacts to the events it knows by overriding [sendEvent].
 */
abstract class BaseViewModel : ViewModel() {

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> = _events

    open fun sendEvent(event: Any) {
        _events.tryEmit(event)
    }
}
