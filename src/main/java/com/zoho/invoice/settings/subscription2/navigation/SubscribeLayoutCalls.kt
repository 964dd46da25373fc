package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/*
 * The layout call the Java subscribe nav host body makes. Java can't reach Kotlin's name for the
 * scaffold (Scaffold-TvnljyQ), so this takes its two slots as the screen's own classes.
 */

/** A material3 scaffold with only a top bar and the content. */
@Composable
fun ScaffoldWithTopBar(topBar: NavHostContent, content: NavHostScaffoldContent) {
    Scaffold(topBar = { topBar() }, content = { content(it) })
}
