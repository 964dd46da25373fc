package com.zoho.finance.module.custommodule.common

import android.content.Context
import app.permission.PermissionChecker

/** What the custom-module list may offer the signed-in user for a module. */
class CustomModuleFormatter(private val context: Context) {

    /** Whether the user's role may create records of the module [moduleName]. */
    fun canCreateRecord(moduleName: String): Boolean = PermissionChecker.canCreate(context, moduleName)
}
