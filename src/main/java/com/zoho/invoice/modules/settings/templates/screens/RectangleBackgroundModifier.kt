/*
 * Wraps a given modifier so that a cached draw block is added after it, which keeps the caller's
 * modifiers first in the chain.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import app.dispatch.MultiFunctionAdapter

class RectangleBackgroundModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.then(
            Modifier.drawWithCache(
                remember { MultiFunctionAdapter(14) } as CacheDrawScope.() -> DrawResult
            )
        )
    }
}
