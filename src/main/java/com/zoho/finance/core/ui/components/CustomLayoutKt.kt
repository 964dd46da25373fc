/*
 * Shared Compose building blocks: spacers sized from dimension resources, a single-line search
 * field and a top app bar. The spacers turn a @DimenRes id into dp during composition and apply it
 * as height, width or both. The search bar holds no state of its own: the caller keeps the query,
 * receives each edit through onSearchQueryChanged and passes the new value back as searchQuery,
 * which also decides whether the clear icon shows. The top bar wraps Material 3's centered or
 * start-aligned app bar with a default back button, inside a restart group opened before its
 * content and closed after it.
 */
@file:JvmName("CustomLayoutKt")

package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction

import com.zoho.erp.retail.R

/**
 * A vertical gap whose height is the resolved dimension resource; no width is set.
 */
@Composable
fun CommonHeightSpacer(
    @DimenRes dimenResource: Int
) {
    Spacer(modifier = Modifier.height(dimensionResource(dimenResource)))
}

@Composable
fun CommonSpacer(
    @DimenRes height: Int = R.dimen.zf_core_8dp
) {
    // size sets both dimensions, so despite the parameter name this is a square gap: with the
    // default zf_core_8dp it takes that value as both width and height.
    Spacer(modifier = Modifier.size(dimensionResource(height)))
}

@Composable
fun CommonWidthSpacer(
    @DimenRes widthRes: Int
) {
    // The horizontal counterpart of CommonHeightSpacer; only the width is set.
    Spacer(modifier = Modifier.width(dimensionResource(widthRes)))
}

@Composable
fun CustomSearchBar(
    modifier: Modifier = Modifier,
    hint: String? = null,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onClearClick: () -> Unit = {},
    contentPadding: PaddingValues? = null,
    containerColor: Color = MaterialTheme.colorScheme.onSecondary,
) {
    // Null when no software keyboard controller is available; the search action uses a safe call,
    // so it then skips hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    val baseColors = customEditTextDefaultColors()
    // Starts from the shared edit-text colors and overrides only the container and indicator
    // colors. Focused and unfocused take the same values, so the field does not change its look
    // when it gains focus.
    val colors = baseColors.copy(
        focusedContainerColor   = colorResource(R.color.zf_core_focused_container_color),
        unfocusedContainerColor = colorResource(R.color.zf_core_focused_container_color),
        focusedIndicatorColor =  colorResource(R.color.white),
        unfocusedIndicatorColor =  colorResource(R.color.white),

    )

    // Clear button is only shown while there is a query
    val trailingIcon: (@Composable () -> Unit)? = if (searchQuery.isBlank()) {
        null
    } else {
        {
            // Clearing reports an empty string through onSearchQueryChanged. Once the caller
            // passes that back as searchQuery, isBlank is true and the icon disappears. A query of
            // only spaces also counts as blank, so it shows no clear button.
            IconButton(onClick = { onSearchQueryChanged("") }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
    }

    Box(modifier = modifier) {
        // The same query feeds both text and textFieldValue. If contentPadding is null,
        // zf_core_10dp pads all sides. Pressing the IME Search key hides the keyboard and reports
        // the unchanged query again, so the caller can treat it as a submit.
        CustomEditTextField(
            modifier = Modifier.fillMaxWidth(),
            text = searchQuery,
            textFieldValue = searchQuery,
            onValueChange = onSearchQueryChanged,
            colors = colors,
            containerColor = containerColor,
            placeholder = if (hint != null) { { AppText(text = hint) } } else null,
            maxLines = 1,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                )
            },
            trailingIcon = trailingIcon,
            contentPadding = contentPadding ?: PaddingValues(dimensionResource(R.dimen.zf_core_10dp)),
            imeAction = ImeAction.Search,
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    onSearchQueryChanged(searchQuery)
                }
            ),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
@JvmName("CustomTopBar")
fun CustomTopBar(
    modifier: Modifier = Modifier,
    containerColor: Color,
    title: String?,
    isCenterAligned: Boolean = true, // Used to determine TopAppBar type
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    actions: @Composable (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)?,
    onNavigationClick: () -> Unit = {},
    ) {
    // The restart group opened here must be closed by the endRestartGroup call at the end of the
    // function, or the composer's group stack is left unbalanced.
    val c = currentComposer
    c.startRestartGroup(1733040003)
    val content = @Composable {
        Column(
            modifier = Modifier,
            horizontalAlignment = horizontalAlignment,
        ) {
            // A null title renders as empty text, so the title slot is still present.
            Text(text = title.orEmpty())
        }
    }
    // A caller-supplied icon is used as is, so onNavigationClick only runs through this default
    // back arrow.
    val topNavigationIcon = navigationIcon ?: {
        IconButton(onClick = onNavigationClick) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }

    // Starts from the Material 3 defaults and overrides only the background and the title text
    // color.
    val colors = TopAppBarDefaults.topAppBarColors().copy(
        containerColor = containerColor,
        titleContentColor = colorResource(R.color.zf_primary_title_color)
    )

    // Both branches pass the same arguments; isCenterAligned only chooses which Material 3 bar
    // lays them out. The actions lambda renders nothing when actions is null.
    if (isCenterAligned) {
        CenterAlignedTopAppBar(
            title          = content,
            modifier       = modifier,
            navigationIcon = topNavigationIcon,
            actions        = { actions?.invoke() },
            colors         = colors,
        )
    } else {
        TopAppBar(
            title          = content,
            modifier       = modifier,
            navigationIcon = topNavigationIcon,
            actions        = { actions?.invoke() },
            colors         = colors,
        )
    }
    // Closes the group opened at the start. endRestartGroup returns null when nothing read in the
    // group can trigger recomposition, and in that case no update lambda is registered.
    c.endRestartGroup()?.updateScope { composer, _ -> HorizontalAlignLambda(modifier, containerColor.value.toLong(), title, isCenterAligned, horizontalAlignment, actions as Function2<Any?, Any?, Any?>?, navigationIcon as Function2<Any?, Any?, Any?>?, onNavigationClick, 0, 0).invoke(composer, 0) }
}
