package adapter

import model.LocationItem

/** Told which location was tapped in a [LocationAdapter] list. */
interface LocationSelectListener {
    fun onLocationSelected(location: LocationItem?)
}
