/*
 * Packs the event name, position, source and both messages into one VellaTorUiState and emits it
 * on the view model's mutableEvents; execute suspends for as long as that emit call does.
 */
package vellaTor.viewmodel

class EmitEventCollector(
    private val model: VellaTorViewModel,
    private val event: String,
    private val position: Int,
    private val source: String,
    private val successMessage: String,
    private val errorMessage: String,
) {
    suspend fun execute() {
        model.mutableEvents.emit(
            VellaTorUiState(
                event = event,
                position = position,
                source = source,
                successMessage = successMessage,
                errorMessage = errorMessage,
            ),
        )
    }
}
