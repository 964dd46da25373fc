/*
 * Suspends while collecting the view model's events, passing each one to a
 * CustomModuleDetailEventCollector built with the receiver scope. Snackbars that the collector
 * launches are therefore tied to that scope and stop when it is cancelled.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.view.View

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.CustomModuleEventsCollector(
    viewModel: CustomModuleDetailViewModel,
    context: Context,
    onBackPress: () -> Unit,
    view: View,
    navController: NavController,
    snackBarHostState: SnackbarHostState
) {
    viewModel.events.collect(
        CustomModuleDetailEventCollector(
            context, this, onBackPress, view, navController, snackBarHostState
        )
    )
}
