package com.finance.attachments.ui

/**
 * The storage or media permission an attachments flow asked for and is waiting on: one
 * permission ([Single]) or several at once ([Multiple]). The launcher is given [permissions];
 * its result callback reads the kind back to tell which were granted.
 */
sealed class PermissionRequest {

    /** The names handed to the permission launcher. */
    abstract val permissions: List<String>

    data class Single(val permission: String) : PermissionRequest() {
        override val permissions: List<String> get() = listOf(permission)
    }

    data class Multiple(override val permissions: List<String>) : PermissionRequest()
}
