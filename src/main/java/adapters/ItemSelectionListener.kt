package adapters

import models.AutoCompleteItem

/** Told which suggestion of an auto-complete list was picked. */
interface ItemSelectionListener {
    fun onItemSelected(item: AutoCompleteItem)
}
