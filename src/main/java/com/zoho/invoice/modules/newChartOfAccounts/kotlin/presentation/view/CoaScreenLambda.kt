/*
 * Serves two callers. Its composable no-argument call builds the account creation screen for the
 * target activity, and its two-argument call forwards an upload status to the target attachments
 * fragment's listener.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.foundation.text.input.internal.q
import androidx.compose.runtime.Composable
import app.dispatch.ActionDispatcher2
import app.documents.AttachmentsFragment
import kotlin.Unit

class CoaScreenLambda(val target: Any, val kind: Int):Function2<Any, Any, Any> {

    // Content of CreateAccountActivity (kind 0)
    @Composable
    operator fun invoke() {
        CreateCOAScreen(
            onAccountSaved = { ActionDispatcher2((target as CreateAccountActivity), 7)(it) },
            onBackPressed = { q((target as CreateAccountActivity), 3)() },
        )
    }

    // Upload status callback of AttachmentsFragment (other kinds)
    override fun invoke(p0: Any, p1: Any): Any {
        // These casts throw ClassCastException unless the first argument is a String and the
        // second a Boolean.
        val p0 = p0 as String
        val p1 = p1 as Boolean
        (target as AttachmentsFragment).listener?.onUploadStatusChanged(
            p0, p1
        )
        return Unit
    }
}
