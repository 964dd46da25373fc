/*
 * Reads the entity id and type from the view model and the template id from the viewer state at
 * the moment it runs, then hands all three to the navigator. A missing entity id or type becomes
 * an empty string, while a missing template id skips navigation.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.State;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel;
import templates.navigation.TemplateNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateSubmitAction implements Function0 {
    public final TemplateViewerViewModel viewModel;
    /**
     * Read through getValue on every invoke, so the template id used is the state's current one,
     * not the one present at construction.
     */
    public final State state;
    public final TemplateNavigator navigator;

    public TemplateSubmitAction(TemplateViewerViewModel viewModel, State state, TemplateNavigator navigator) {
        this.viewModel = viewModel;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        TemplateViewerViewModel templateViewerViewModel = this.viewModel;
        String entityId = templateViewerViewModel.entityId;
        if (entityId == null) {
            entityId = "";
        }
        String entityType = templateViewerViewModel.entityType;
        if (entityType == null) {
            entityType = "";
        }
        // Navigation only happens once a template is selected.
        String templateId = ((TemplateViewerState) this.state.getValue()).templateId;
        if (templateId != null) {
            this.navigator.invoke(templateId, entityId, entityType);
        }
        return Unit.INSTANCE;
    }
}
