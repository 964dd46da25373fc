/*
 * Lays out one or two action buttons in a full-width row at the bottom of a screen. By default the
 * row stays clear of the system navigation bar. The primary button is always present, and a
 * secondary one is added only when both of its arguments are supplied.
 */
@file:JvmName("ExecuteButton")

package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ActionButton

/**
 * The bottom action bar of a custom-module screen: a button labelled [text] that runs [onClick].
 * When both [secondaryText] and [onSecondaryClick] are given (save and submit, save and approve),
 * a second button sits before it. [enabled] applies to both; [windowInsets] pads the bar.
 */
@Composable
@NonRestartableComposable
fun ExecuteButton(
    text: String = stringResource(R.string.save),
    secondaryText: String? = null,
    enabled: Boolean = true,
    windowInsets: WindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
    onClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
) {
    val c = currentComposer
    c.startRestartGroup(0xe8b701)
    // The window insets are applied before the 16dp/8dp padding, so that margin is added inside
    // the area the inset already keeps clear.
    Row(
        modifier = Modifier.fillMaxWidth().windowInsetsPadding(windowInsets).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A label without a handler, or a handler without a label, is not enough: in either case
        // only the primary button is drawn.
        if (secondaryText != null && onSecondaryClick != null) {
            // The secondary-container colours set this button apart from the primary one, which
            // passes no colours and so uses ActionButton's defaults.
            ActionButton(
                text = secondaryText,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                backgroundColor = MaterialTheme.colorScheme.secondaryContainer,
                textColor = MaterialTheme.colorScheme.onSecondaryContainer,
                onClick = onSecondaryClick,
            )
        }
        // Both buttons use weight(1f), so a pair splits the row equally and a lone primary button
        // takes the full width. It comes last, so it sits at the end of the row.
        ActionButton(text = text, modifier = Modifier.weight(1f), enabled = enabled, onClick = onClick)
    }
    c.endRestartGroup()?.updateScope { composer, _ -> InsetsContentLambda(text, secondaryText, enabled, windowInsets, onClick, onSecondaryClick, 0, 0).invoke(composer, 0) }
}
