package location.list

/** The location list sheet as its presenter sees it: every change arrives as one [LocationListEvent]. */
interface LocationListView {
    fun handleEvent(event: LocationListEvent)
}
