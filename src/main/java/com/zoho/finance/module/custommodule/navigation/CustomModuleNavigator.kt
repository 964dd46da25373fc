package com.zoho.finance.module.custommodule.navigation

import android.net.Uri
import androidx.navigation.NavController

/**
 * Opens a destination of a module's nav graph by its route ("deeplink"), the arguments given as
 * the route's query ("template?template_id=..&template_module=.."). [kind] is the graph that made
 * the navigator (1: the template screens).
 */
class CustomModuleNavigator(private val navController: NavController, val kind: Int) {

    /** Navigates to [deeplink] with [arguments] as query parameters; null values are left out. */
    fun navigateTo(deeplink: String, vararg arguments: Pair<String, Any?>) {
        val query = arguments.filter { it.second != null }
            .joinToString("&") { (key, value) -> "$key=${Uri.encode(value.toString())}" }
        navController.navigate(if (query.isEmpty()) deeplink else "$deeplink?$query")
    }
}
