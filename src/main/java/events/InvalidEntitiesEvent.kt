package events

/**
 * Events of a list's tax exception banner, sent to its view model's handleEvent: load the records
 * whose tax information is missing (with the list's query params), or drop the banner's state when
 * the list goes away.
 */
sealed class InvalidEntitiesEvent {

    class LoadInvalidEntities(val queryParams: HashMap<String, String>) : InvalidEntitiesEvent()

    object DismissEvent : InvalidEntitiesEvent()
}
