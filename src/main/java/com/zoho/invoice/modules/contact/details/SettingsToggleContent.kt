package com.zoho.invoice.modules.contact.details

import androidx.fragment.app.Fragment

/**
 * What a comments timeline reports its row taps to: the screen showing it (the contact's history
 * sheet), which the row click listener opens the tapped comment's transaction from.
 */
class SettingsToggleContent {
    var fragment: Fragment? = null
}
