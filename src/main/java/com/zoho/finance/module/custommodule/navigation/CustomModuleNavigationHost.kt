package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * The custom module screens in one navigation host. params names the module under "entity" and,
 * for one record, its id under "entity_id": with an id it opens on that record's details, without
 * one on the module's records. Leaving the first screen runs onGoBack.
 */
object CustomModuleNavigationHost {

    @JvmStatic
    @Composable
    fun SetUpCustomModuleNavigation(params: Bundle, onGoBack: () -> Unit) {
        val navController = rememberNavController()
        val moduleApiName = params.getString("entity").orEmpty()
        val recordId = params.getString("entity_id")
        val start: CustomModuleRoutes = if (recordId.isNullOrEmpty()) {
            CustomModuleRoutes.RecordList(moduleApiName)
        } else {
            CustomModuleRoutes.Details(recordId, moduleApiName, null)
        }
        NavHost(navController = navController, startDestination = start) {
            composable<CustomModuleRoutes.RecordList> { entry ->
                CustomModuleListComposable(navController, onGoBack, params).invoke(this, entry, currentComposer, 0)
            }
            composable<CustomModuleRoutes.Details> { entry ->
                CustomModuleDetailComposable(navController, onGoBack).invoke(this, entry, currentComposer, 0)
            }
        }
    }
}
