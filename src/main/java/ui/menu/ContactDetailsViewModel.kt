package ui.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by a details screen and the tabs / sheets it hosts (scoped to the parent fragment).
 * Children report actions ("refresh_details", "on_list_item_clicked", "on_filter_change", ...)
 * through [sendEvent]; the details and the tab lists travel through it instead of bundles.
 */
class ContactDetailsViewModel : ViewModel() {

    /** Action key of the latest event; its value is in [payload]. */
    val liveData = MutableLiveData<Any?>()

    /** Value sent with the latest event (an id, a module, ...). */
    var payload: Any? = null

    /** The details currently shown by the parent screen. */
    val details = MutableLiveData<Any?>()

    /** Lists of the tabs and list sheets, by their "type" argument. */
    val itemsByType = HashMap<String, ArrayList<Any>?>()

    /** The value is stored before the action is posted, so observers read it on the action. */
    fun sendEvent(action: String, value: Any?) {
        payload = value
        liveData.value = action
    }

    @Suppress("UNCHECKED_CAST")
    fun putData(type: String, list: ArrayList<*>?) {
        itemsByType[type] = list as ArrayList<Any>?
    }
}
