package preferencestate

/** What the contacts preference screen shows: nothing loaded yet, or the loaded preferences. */
sealed interface ContactPreferenceState {
    /** Nothing has been loaded yet; the screen shows a placeholder and no buttons. */
    data object ContactPreferenceStateIdle : ContactPreferenceState

    /** The preferences are loaded; data is what the screen lists (ContactsPreferenceLoadedData). */
    data class ContactPreferenceStateLoaded(val data: Any) : ContactPreferenceState
}
