package com.zoho.invoice.modules.settings.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import compose.components.CloseIcon

/** The settings bottom sheets: a modal sheet with a titled header above its content. */
object BottomSheetHeader {

    /**
     * A modal sheet in [containerColor] holding the [title] header (closing with [onDismiss]) and
     * [content], which receives the sheet's state. A null [modifier] is the plain modifier; a null
     * [sheetState] is a sheet state remembered here ([skipPartiallyExpanded] as given).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun sheetLayout(
        title: String?,
        skipPartiallyExpanded: Boolean,
        onDismiss: () -> Unit,
        containerColor: Color,
        modifier: Modifier?,
        sheetState: SheetState?,
        content: (SheetState, Composer, Int) -> Unit,
    ) {
        val state = sheetState ?: rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
        ModalBottomSheet(
            onDismissRequest = onDismiss, sheetState = state, containerColor = containerColor,
            // The sheet's own header closes it: no drag handle above it (the empty content lambda).
            dragHandle = SettingsComposableLambdas.content as @Composable () -> Unit,
        ) {
            CustomBottomSheetWithHeaderContent(
                modifier ?: Modifier, title, onDismiss,
                { sheet -> content(sheet, currentComposer, 0) },
                state,
            )
        }
    }

    /**
     * The sheet's header: [label] with the action box ([BoxContent]) at its end when [enabled], on
     * [brush] or [color] when one is given, and [content] below it. Under its plain JVM name, so
     * the Java restart lambda (BottomSheetHeaderContent) can call it.
     */
    @JvmStatic
    @JvmName("HeaderContent")
    @Composable
    fun HeaderContent(
        label: String,
        enabled: Boolean,
        action: () -> Unit,
        color: Color?,
        brush: Brush?,
        modifier: Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val background = when {
            brush != null -> Modifier.background(brush)
            color != null -> Modifier.background(color)
            else -> Modifier
        }
        Column(modifier = modifier.then(background)) {
            Box(
                modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.zb_dimen_60dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                StyledText(
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    text = label,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = MaterialTheme.typography.titleLarge.fontSize),
                )
                if (enabled) {
                    BoxContent(this, action)
                }
            }
            content()
        }
    }

    /** The header's action in its box: the close icon at the box's end, running [action]. */
    @JvmStatic
    @Composable
    fun BoxContent(scope: BoxScope, action: () -> Unit) {
        with(scope) { CloseIcon(onClick = action) }
    }
}
