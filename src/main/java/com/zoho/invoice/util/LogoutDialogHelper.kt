package com.zoho.invoice.util

/**
 * The logout prompt's helper: callers reach AttachmentsSaver.showLogoutDialog (the object that
 * defines it) under this name.
 */
typealias LogoutDialogHelper = AttachmentsSaver
