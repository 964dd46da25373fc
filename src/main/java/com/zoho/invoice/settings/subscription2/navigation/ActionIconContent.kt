package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * The home page's top-bar actions as the composable lambda body the Java route content remembers:
 * kind 0 draws [actionRowContent] with [onClick].
 */
class ActionIconContent(private val onClick: Function0<*>, private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {

    private val content = actionRowContent { onClick.invoke() }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> (content as Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer, changed)
            else -> throw IllegalArgumentException("Unhandled action kind $kind")
        }
    }
}
