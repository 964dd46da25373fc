/*
 * Loads the organization's stored locations once, off the main thread, keeps them in memory and
 * publishes a new filtered list to uiState on each search. Later searches only filter the cached
 * list.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import database.DatabaseAccessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.LocationItem

/**
 * The dispatch-location picker's list: the organization's locations the app stores ("branches"),
 * narrowed by the search text.
 */
class LocationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * locations stays null until the first search has finished.
     */
    data class LocationUiState(val locations: ArrayList<LocationItem>? = null)

    private val _uiState = MutableStateFlow(LocationUiState())
    val uiState: StateFlow<LocationUiState> = _uiState.asStateFlow()

    /**
     * Filled by the first search and reused by every later one.
     */
    private var allLocations: List<LocationItem>? = null

    /** Shows the locations whose name contains [query] (all of them for an empty query). */
    fun search(query: String) {
        viewModelScope.launch {
            val locations = allLocations ?: loadLocations().also { allLocations = it }
            // A blank query such as "  " shows every location. Otherwise the query is trimmed and
            // matched case-insensitively anywhere in the name, so " nor " matches "North Branch".
            // A location with a null name never matches.
            val matches = if (query.isBlank()) locations
            else locations.filter { it.name?.contains(query.trim(), ignoreCase = true) == true }
            // A new ArrayList is wrapped around the matches for each search.
            _uiState.value = LocationUiState(ArrayList(matches))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadLocations(): List<LocationItem> = withContext(Dispatchers.IO) {
        // The as? only checks that the stored object is an ArrayList, not its element type, which
        // is why the cast is suppressed. Any other stored value gives an empty list.
        val branches = DatabaseAccessor(getApplication<Application>().applicationContext)
            .getObjectArrayFromDB("branches") as? ArrayList<LocationDetails>
        branches.orEmpty().map { branch ->
            LocationItem().apply {
                id = branch.location_id
                name = branch.location_name
            }
        }
    }
}
