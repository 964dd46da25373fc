package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.response.ApprovalDetails
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.custommodule.creation.ui.CustomFieldTableRowContent3
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import ui.grid.state.GridEvent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen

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
            // The record form: the view model reads moduleApiName, recordId and isEdit from the
            // route. A saved record opens its details in place of the form (a new one, whose save
            // names no id, gives way to the screen below); back leaves the form.
            composable<CustomModuleRoutes.Creation> { entry ->
                val route = entry.toRoute<CustomModuleRoutes.Creation>()
                val model: CustomFieldCreationViewModel = hiltViewModel()
                CustomModuleCreationScreen(
                    model = model,
                    title = route.moduleApiName.orEmpty(),
                    onAddLineItemClick = { index ->
                        // The row form edits row [index] of the focused table, or adds a row.
                        model.gridEvent = if (index >= 0) GridEvent.Edit(index) else GridEvent.Add.INSTANCE
                        if (index >= 0) {
                            model.rowState.value = CustomFieldValuesState(
                                model.gridRows.value[model.focusedFormId.value].orEmpty()[index]
                            )
                        }
                        navController.navigate(CustomModuleRoutes.TableRowForm(model.focusedFormId.value))
                    },
                    isEdit = route.isEdit,
                    onRecordSavedSuccess = { _, savedId, _ ->
                        navController.popBackStack()
                        savedId?.let { recordId ->
                            navController.navigate(CustomModuleRoutes.Details(recordId, route.moduleApiName, null, true))
                        }
                    },
                    onBackPress = { navController.popBackStack() }
                )
            }
            // A table row form, on the record form's view model: save stores the row in its
            // table and returns to the record form (FieldSaveAction), cancel just returns.
            composable<CustomModuleRoutes.TableRowForm> { entry ->
                val route = entry.toRoute<CustomModuleRoutes.TableRowForm>()
                val formEntry = remember(entry) { navController.getBackStackEntry<CustomModuleRoutes.Creation>() }
                val model: CustomFieldCreationViewModel = hiltViewModel(formEntry)
                val editPage = model.editCustomModuleInfo.collectAsStateWithLifecycle()
                val tableLabel = model.createModuleList.value.firstOrNull { it.apiName == route.fieldId || it.fieldId == route.fieldId }?.label
                val rowActions = remember(model, route) {
                    ApprovalDetails(
                        onSave = { FieldSaveAction(model, route, 0, navController).invoke() },
                        onCancel = { navController.popBackStack() }
                    )
                }
                Scaffold { innerPadding ->
                    CustomFieldTableRowContent3(tableLabel.orEmpty(), model, emptyMap<Any, Any>(), editPage, rowActions)(innerPadding)
                }
            }
        }
    }
}
