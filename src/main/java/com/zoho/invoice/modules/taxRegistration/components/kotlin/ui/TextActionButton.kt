package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.zoho.erp.retail.R

/** The navigation button a full-screen toolbar or sheet header starts with. */
enum class FullscreenToolbarNavigation {
    Back,
}

/**
 * A toolbar or sheet header: the navigation button, which runs the given click, and the title
 * beside it on one line.
 */
object TextActionButton {

    /** A header titled [text] whose back button runs [onClick]. */
    @Composable
    operator fun invoke(text: String, onClick: () -> Unit) {
        Render(title = text, navigation = FullscreenToolbarNavigation.Back, onNavigationClick = onClick)
    }

    @Composable
    fun Render(
        title: String,
        navigation: FullscreenToolbarNavigation,
        onNavigationClick: () -> Unit,
        textAlign: TextAlign = TextAlign.Start,
        fontSize: TextUnit = TextUnit.Unspecified,
        style: TextStyle = LocalTextStyle.current,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = dimensionResource(R.dimen.zb_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (navigation) {
                FullscreenToolbarNavigation.Back -> IconButton(onClick = onNavigationClick) {
                    // The auto-mirrored arrow points the other way in right-to-left layouts.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.zb_primary_text),
                textAlign = textAlign,
                fontSize = fontSize,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = style,
            )
        }
    }
}
