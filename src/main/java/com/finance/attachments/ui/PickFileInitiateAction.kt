/*
 * Runs the given action once, when this composable first enters composition, and not on
 * recomposition.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun pickFileInitiateAction(
    onInitiateAction: () -> Unit
) {
    LaunchedEffect(Unit) {
        onInitiateAction()
    }
}
