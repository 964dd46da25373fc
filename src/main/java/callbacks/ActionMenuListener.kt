package callbacks

import android.view.MenuItem

/** A screen that handles the actions of the toolbar menu it built. */
interface ActionMenuListener {
    /** True when the item was handled. */
    fun onToolbarItemSelected(item: MenuItem): Boolean
}
