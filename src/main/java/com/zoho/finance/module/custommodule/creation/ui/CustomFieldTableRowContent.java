/*
 * Composable body for one table row form: it takes the composer and change flags, remembers two
 * callbacks built around the view model, and passes them with the row data, four plain callbacks
 * and the item list to TableRowFormContent. The remembered callbacks live in the composer's slot
 * table, so they are rebuilt only when the view model instance changes or no value has been stored
 * yet. When Compose reports that nothing changed, the whole body is skipped.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import customtable.model.TableRowData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomFieldTableRowContent implements Function2 {
    public final TableRowData rowData;
    public final CustomFieldCreationViewModel viewModel;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final List items;

    public CustomFieldTableRowContent(TableRowData tableRowData, CustomFieldCreationViewModel customFieldCreationViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, List list) {
        this.rowData = tableRowData;
        this.viewModel = customFieldCreationViewModel;
        this.firstCallback = function0;
        this.secondCallback = function02;
        this.thirdCallback = function03;
        this.fourthCallback = function04;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low two bits equal to 2 mean no input changed; unless the composer is forced to run, the
        // body is skipped and skipToGroupEnd keeps the slot table aligned.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1625737769, intValue, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomFieldTableRowCreationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomModuleTableRowFormScreen.kt:235)");
            }
            TableRowData tableRowData = this.rowData;
            CustomFieldCreationViewModel customFieldCreationViewModel = this.viewModel;
            // Slots are read by position, so the two remember blocks must run in this order on
            // every pass; reordering them would hand each callback the other's stored object.
            boolean changedInstance = composer.changedInstance(customFieldCreationViewModel);
            Object objRememberedValue = composer.rememberedValue();
            if (changedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CustomModuleTableRowFormScreenKt$CustomFieldTableRowCreationScreen$4$3$1$1$1$1(customFieldCreationViewModel);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function2 function2 = (Function2) objRememberedValue;
            // Keyed on the same view model instance as the first callback, so both are replaced
            // together when the view model changes.
            boolean changedInstance2 = composer.changedInstance(customFieldCreationViewModel);
            Object objRememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new CustomModuleTableRowFormScreenKt$CustomFieldTableRowCreationScreen$4$3$1$1$2$1(customFieldCreationViewModel);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // Passing 0 as the change flags leaves the callee to compare its own parameters.
            CustomModuleTableRowFormScreenKt.TableRowFormContent(tableRowData, function2, (Function1) objRememberedValue2, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.items, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
