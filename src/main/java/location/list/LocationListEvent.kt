/*
 * Events that LocationListBottomSheet.handleEvent turns into screen changes; ListViewState chooses
 * between drawing location rows and showing the empty view.
 */
package location.list

import location.model.Location2

sealed interface LocationListEvent {
    data class ProgressBar(val show: Boolean) : LocationListEvent
    data class ShowErrorDialogBox(val message: String) : LocationListEvent
    data class ShowToast(val message: String) : LocationListEvent
    data class DismissBottomSheet(val refresh: Boolean) : LocationListEvent
    data class ListView(val view: ListViewState) : LocationListEvent

    sealed interface ListViewState {
        data object ShowEmptyList : ListViewState
        data class ShowAddressList(val locationList: ArrayList<Location2>) : ListViewState
    }
}
