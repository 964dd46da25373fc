/*
 * Holds two shared flows with no replay buffer, one carrying events of any type and one pairing a
 * value with a Boolean result.
 */
package app.bluetooth

import android.content.Context
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class PermissionEventViewModel @Inject constructor(
    attachmentItem: AttachmentItem,
    context: Context
) : ViewModel() {

    private val _events = MutableSharedFlow<Any>()
    val events = _events

    private val _permissionResults = MutableSharedFlow<Pair<Any, Boolean>>()
    val permissionResults = _permissionResults
}
