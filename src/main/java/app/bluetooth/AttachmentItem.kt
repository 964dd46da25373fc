package app.bluetooth

import javax.inject.Inject

/**
 * The item that [PermissionEventViewModel] is given by injection beside its context. The view
 * model keeps no reference to it and reads nothing from it, so it has no members of its own.
 */
class AttachmentItem @Inject constructor()
