package com.zoho.finance.core.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The navigation bar of a coach form: a row holding the form's title. */
object CoachFormNavigationBar {

    /** The bar's content: the title [title] (a string resource). */
    @Composable
    fun Content(@StringRes title: Int) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(title))
        }
    }

    /**
     * [Content] in the order its restart lambda (`ComposableContentLambda`) calls it, flags before the composer.
     * It runs the composable [Content] in that composer.
     */
    @JvmStatic
    @JvmName("content")
    fun content(title: Int, changed: Int, composer: Composer, defaults: Int) {
        val body: @Composable () -> Unit = { Content(title) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
