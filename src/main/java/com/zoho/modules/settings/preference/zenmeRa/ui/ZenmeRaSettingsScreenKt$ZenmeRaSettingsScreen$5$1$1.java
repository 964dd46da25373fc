package com.zoho.modules.settings.preference.zenmeRa.ui;

import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The save slot's click handler, the reference `viewModel::saveSettings` that ZenmeRaSaveButton
 * remembers per view model: a function reference (KFunction) that saves the settings when invoked.
 */
public final class ZenmeRaSettingsScreenKt$ZenmeRaSettingsScreen$5$1$1 extends FunctionReferenceImpl implements Function0 {

    public ZenmeRaSettingsScreenKt$ZenmeRaSettingsScreen$5$1$1(ZenmeRaViewModel viewModel) {
        super(0, viewModel, ZenmeRaViewModel.class, "saveSettings", "saveSettings()V", 0);
    }

    @Override
    public Object invoke() {
        ((ZenmeRaViewModel) this.receiver).saveSettings();
        return Unit.INSTANCE;
    }
}
