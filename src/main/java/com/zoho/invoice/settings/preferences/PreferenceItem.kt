package com.zoho.invoice.settings.preferences

/**
 * A row of a preference list that shares one slider with the other rows: moving the slider sets
 * [sliderValue] on every row of the list.
 */
class PreferenceItem {
    /** The slider's position as this row holds it. */
    var sliderValue: Float = 0f
}
