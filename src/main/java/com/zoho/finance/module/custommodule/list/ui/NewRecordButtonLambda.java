/*
 * Composes the list screen's new-record button. It shows an ActionButton only when paged items are
 * loaded and the formatter allows creating records for the module; otherwise it opens an empty
 * group. The label and background come from resources, visibility comes from the showButton state,
 * and both click callbacks are remembered in composition slots so they survive recompositions.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.paging.compose.LazyPagingItems;

import com.zoho.erp.retail.R;
import com.zoho.finance.core.ui.components.ActionButtonKt;
import com.zoho.finance.module.custommodule.common.CustomModuleFormatter;
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewRecordButtonLambda implements Function2 {
    public final LazyPagingItems items;
    public final CustomModuleListViewModel viewModel;
    public final Function0 onNewRecord;
    public final State showButton;

    public NewRecordButtonLambda(LazyPagingItems items, CustomModuleListViewModel viewModel, Function0 onNewRecord, State showButton) {
        this.items = items;
        this.viewModel = viewModel;
        this.onNewRecord = onNewRecord;
        this.showButton = showButton;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = (Integer) p2;
        // The body runs unless the two low change bits equal 2, and shouldExecute also receives
        // the lowest bit. When shouldExecute declines, skipToGroupEnd skips this group.
        boolean should = (changedFlags & 3) != 2;
        if (composer.shouldExecute(should, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2062039942, changedFlags, -1, "com.zoho.finance.module.custommodule.list.ui.CustomModuleListScreen.<anonymous> (CustomModuleListScreen.kt:300)");
            }
            // With no loaded items an empty replace group is opened, so the single endReplaceGroup
            // below stays balanced on every path.
            if (items.getItemCount() <= 0) {
                composer.startReplaceGroup(674162568);
            } else {
                CustomModuleListViewModel viewModel = this.viewModel;
                CustomModuleFormatter custFormatter = viewModel.customModuleFormatter;
                String componentName = viewModel.getModuleName();
                // A null module name falls back to the empty string before canCreateRecord is
                // asked.
                if (componentName == null) {
                    componentName = "";
                }
                if (custFormatter.canCreateRecord(componentName)) {
                    // Both hidden cases share one group key and the shown case uses a different
                    // one, so switching between them replaces that part of the composition.
                    composer.startReplaceGroup(685450009);
                    String string = StringResources_androidKt.stringResource(R.string.zb_cm_new_record, composer, 0);
                    long colorResource = ColorResources_androidKt.colorResource(R.color.zb_cm_fab_bg, composer, 0);
                    // showButton is a State, so reading it here makes this body recompose when it
                    // changes.
                    boolean value = ((Boolean) showButton.getValue()).booleanValue();
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // The first callback, a SwitchAction built with the view model and 10, is
                    // created once and reused, and is rebuilt only when the view model instance
                    // changes.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new unnamed.SwitchAction(viewModel, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed = composer.changedInstance(viewModel) | composer.changed(this.onNewRecord);
                    Object rememberedValue2 = composer.rememberedValue();
                    // The second callback captures both the view model and onNewRecord, so it is
                    // rebuilt if either one changes.
                    if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new androidx.compose.foundation.pager.n(3, this.viewModel, this.onNewRecord);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ActionButtonKt.ActionButton(string, colorResource, value, function0, (Function0) rememberedValue2, composer, 0);
                } else {
                    composer.startReplaceGroup(674162568);
                }
            }
            // Closes whichever replace group was opened above.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
