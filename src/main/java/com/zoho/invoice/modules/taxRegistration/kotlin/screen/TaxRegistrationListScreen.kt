/*
 * Builds the tax registration list screen. ScreenHost collects the list view model's flows as
 * state, opens a registration asked to be edited through the same callback as a tapped card, and
 * lays out the toolbar, add button and list content in a Scaffold. ItemsContent lays cards out in
 * a lazy column, and TaxRegistrationItem wraps one RegistrationCard. The JvmName annotation gives
 * the JVM class holding these top-level functions the name TaxRegistrationScreen.
 */
@file:JvmName("TaxRegistrationScreen")

package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel
import com.zoho.invoice.util.PreferenceUtil

/**
 * The organization's tax registrations: the toolbar (back runs [onBack]), the pull-to-refresh
 * list, whose cards open a registration ([onItemSelected], also for the one asked to be edited),
 * and the add button ([onAdd]).
 */
@Composable
fun ScreenHost(
    navController: NavHostController,
    onBack: () -> Unit,
    onItemSelected: (TaxRegistration) -> Unit,
    onAdd: () -> Unit,
    viewModel: TaxRegistrationListViewModel,
) {
    // Each flow is collected as state, so a new value from any of them recomposes ScreenHost.
    val registrations by viewModel.registrations.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val registrationToEdit by viewModel.registrationToEdit.collectAsState()

    // A registration asked to be edited opens its form like a tapped one; the request is then cleared.
    LaunchedEffect(registrationToEdit) {
        // The effect restarts whenever registrationToEdit changes; a null value does nothing, so
        // only an actual request opens a form.
        registrationToEdit?.let {
            onItemSelected(it)
            // Cleared only after the registration has been handed to onItemSelected.
            viewModel.clearRegistrationToEdit()
        }
    }

    // The toolbar title is read from stored preferences through the context on each composition.
    val title = PreferenceUtil.getTaxRegistrationLabel(LocalContext.current)
    // The top bar calls TaxRegistrationListContent2 with 0, the title and onBack, then invokes the
    // returned function with the current composer and a changed mask of 0.
    Scaffold(
        topBar = { TaxRegistrationListContent2(0, title, onBack)(currentComposer, 0) },
        floatingActionButton = {
            FloatingActionButton(onClick = onAdd, containerColor = colorResource(R.color.action_text_color)) {
                // The content description names the add action for accessibility; the icon is
                // tinted white over the button colour.
                Icon(
                    Icons.Filled.Add,
                    contentDescription = stringResource(R.string.tax_registration_list_add_new),
                    tint = colorResource(R.color.white),
                )
            }
        },
        containerColor = colorResource(R.color.white),
    ) { innerPadding ->
        TaxRegistrationListContent(
            innerPadding = innerPadding,
            viewModel = viewModel,
            isRefreshing = isRefreshing,
            isLoading = isLoading,
            uiState = uiState,
            registrations = registrations,
            onViewDetails = onItemSelected,
        )
    }
}

/** The registration cards in a lazy column ([LazyListContent]). */
@Composable
fun ItemsContent(
    items: List<TaxRegistration>,
    onItemClick: (TaxRegistration) -> Unit,
    onEditClick: (TaxRegistration) -> Unit,
    onDeleteClick: (TaxRegistration) -> Unit,
) {
    // Padding and spacing use the same dimension, so cards are as far from each other as from the
    // list's edges.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(dimensionResource(R.dimen.zb_dimen_8dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_8dp)),
    ) {
        // The callbacks are passed in edit, delete, click order here, which differs from this
        // function's own parameter order.
        LazyListContent(items, onEditClick, onDeleteClick, onItemClick)
    }
}

/**
 * One registration's card ([RegistrationCard]): a tap runs [onClick], its menu edits
 * ([onEditRegistration]) or deletes ([onDeleteRegistration]) it. The restart lambda
 * ListOrTaxRegistrationContent (kind 1) re-runs it.
 */
@Composable
fun TaxRegistrationItem(
    registration: TaxRegistration,
    onClick: () -> Unit,
    onEditRegistration: (TaxRegistration) -> Unit,
    onDeleteRegistration: (TaxRegistration) -> Unit,
) {
    // Wraps the no-argument onClick to fit onViewDetails, ignoring the registration that the card
    // passes in.
    RegistrationCard(
        registration = registration,
        onEditRegistration = onEditRegistration,
        onDeleteRegistration = onDeleteRegistration,
        onViewDetails = { onClick() },
    )
}

/** Design-time preview of the list with no registrations. */
@Preview
@Composable
@NonRestartableComposable
fun Preview() {
    val composer = currentComposer
    composer.startRestartGroup(-289695367)
    EmptyRegistrationList()
    // endRestartGroup returns a scope only when one is needed; that scope is then given a lambda
    // which runs ScreenSwitchContent(0, 0) with a changed mask of 0, instead of running Preview
    // again.
    composer.endRestartGroup()?.updateScope { composer, _ -> ScreenSwitchContent(0, 0).invoke(composer, 0) }
}
