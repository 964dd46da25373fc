/*
 * Holds four lateinit flows with no initial value; each must be assigned before it is first read,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package sort.viewmodel

import androidx.lifecycle.ViewModel
import components.dialogs.AlertDialogState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SortViewModel : ViewModel() {
    lateinit var messages: MutableSharedFlow<String>
    lateinit var pendingAction: MutableStateFlow<Any>
    lateinit var query: MutableStateFlow<String>
    lateinit var uiState: MutableStateFlow<AlertDialogState>
}
