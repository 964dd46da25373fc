/*
 * Runs one of two no-argument actions chosen by classId, casting its three captured objects to
 * suit that case. Case 0 saves a table-row form. It merges the row's field values into the grid
 * rows for the route's field id, adding or replacing a row as the pending GridEvent says, then
 * clears that field's grid errors, resets the form and pops the back stack. Any other classId
 * collapses a dropdown state and reports the chosen tax registration id.
 */
package com.zoho.finance.module.custommodule.navigation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.zoho.finance.core.custommodules.model.FieldValue;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ui.grid.state.GridEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FieldSaveAction implements Function0 {
    /**
     * 0 selects the row save; every other value selects the tax registration pick.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs from field order: classId comes third.
     */
    public FieldSaveAction(Object first, Object second, int classId, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // classId selects which of the two merged lambdas runs.
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                CustomFieldCreationViewModel viewModel = (CustomFieldCreationViewModel) this.first;
                CustomModuleRoutes.TableRowForm route = (CustomModuleRoutes.TableRowForm) this.second;
                NavController navController = (NavHostController) this.third;
                String str = route.fieldId;
                // A route without a field id saves its rows under the empty-string key.
                if (str == null) {
                    str = "";
                }
                MutableStateFlow mutableStateFlow = viewModel.gridRows;
                Map<String, FieldValue> map = viewModel.rowState.getValue().fieldValues;
                // With no field values nothing is saved, but the back stack is still popped below.
                if (!map.isEmpty()) {
                    List list = (List) ((Map) mutableStateFlow.getValue()).get(str);
                    // The list is copied, so the map currently held by the flow is never changed
                    // in place.
                    ArrayList arrayList = new ArrayList((Collection) (list == null ? CollectionsKt.emptyList() : list));
                    GridEvent gridEvent = viewModel.gridEvent;
                    if (gridEvent instanceof GridEvent.Add) {
                        arrayList.add(map);
                    } else if (gridEvent instanceof GridEvent.Edit) {
                        int rowIndex = ((GridEvent.Edit) gridEvent).rowIndex;
                        // An Edit index outside the list, such as 3 on a two-row list, leaves the
                        // rows unchanged.
                        if (rowIndex >= 0 && rowIndex < arrayList.size()) {
                            arrayList.set(rowIndex, map);
                        }
                    } else {
                        // GridEvent subtypes other than Add and Edit throw
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Store the updated row list under this field's key
                    Object map3 = mutableStateFlow.getValue();
                    // MapsKt.plus builds a new map with the key replaced, and compareAndSet
                    // retries if another writer changed the flow in between. For example,
                    // {f1=[r0]} after an Add for f1 becomes {f1=[r0, map]}.
                    while (!mutableStateFlow.compareAndSet(map3, MapsKt.plus((Map) map3, TuplesKt.to(str, arrayList)))) {
                        map3 = mutableStateFlow.getValue();
                    }
                    // Drop this field's key from the second state map
                    MutableStateFlow gridErrors = viewModel.gridErrors;
                    Object errors = gridErrors.getValue();
                    // Same retry pattern, producing a map without this field's key.
                    while (!gridErrors.compareAndSet(errors, MapsKt.minus((Map) errors, str))) {
                        errors = gridErrors.getValue();
                    }
                    // The event is reset to Add so the next row form opens as a new row, before
                    // the form is cleared and its state refreshed.
                    viewModel.gridEvent = GridEvent.Add.INSTANCE;
                    viewModel.clearRowForm();
                    viewModel.updateFormState();
                }
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                Function1<String, Unit> onTaxRegistrationSelected = (Function1<String, Unit>) this.first;
                TaxRegistration taxRegistration = (TaxRegistration) this.second;
                MutableState expanded = (MutableState) this.third;
                // The dropdown is collapsed before the selection is reported.
                expanded.setValue(Boolean.FALSE);
                String taxRegistrationId = taxRegistration.getTaxRegistrationId();
                // A registration without an id is reported as the empty string.
                if (taxRegistrationId == null) {
                    taxRegistrationId = "";
                }
                onTaxRegistrationSelected.invoke(taxRegistrationId);
                return Unit.INSTANCE;
        }
    }
}
