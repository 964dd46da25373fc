/*
 * Handles a permission result given as a map of permissions to granted flags. If any permission
 * was refused, it shows message as a short toast; otherwise it calls holder's onPermissionGranted
 * callback when one is set.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import android.widget.Toast
import attachments.AttachmentPreviewer
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ValidationResultHandler(
    val holder: AttachmentPreviewer,
    val context: Context,
    val message: String,
    val variant: Int
) : Function1<Map<*, Boolean>, Unit> {
    // Both variants handle the permission result the same way.
    override fun invoke(result: Map<*, Boolean>) {
        when (variant) {
            0 -> {
                // An empty result holds no refusal, so it counts as granted.
                if (result.values.any { hasPermission -> !hasPermission }) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                } else {
                    holder.onPermissionGranted?.invoke()
                }
            }
            else -> {
                if (result.values.any { hasPermission -> !hasPermission }) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                } else {
                    holder.onPermissionGranted?.invoke()
                }
            }
        }
    }
}
