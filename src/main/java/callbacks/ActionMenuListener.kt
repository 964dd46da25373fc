package callbacks

import android.view.MenuItem

/**
 * A create-transaction screen with a toolbar menu of its own: it fills the menu, and the
 * transaction toolbar's click listener hands it the tapped item.
 */
interface ActionMenuListener {

    /** Fills the toolbar menu with this screen's items, replacing what was there. */
    fun setupMenu()

    /** Handles a tap on one of this screen's items; true when the tap was handled. */
    fun onMenuItemSelected(item: MenuItem): Boolean
}
