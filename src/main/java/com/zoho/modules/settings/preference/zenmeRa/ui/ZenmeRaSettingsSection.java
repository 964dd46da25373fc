/*
 * Restart lambda that calls SettingsSection again with the captured setting type, list of
 * settings, settings state, view model and enabled flag when Compose recomposes that scope. The
 * composer is taken from the first argument. The incoming int is dropped in favor of the mask
 * captured at construction.
 */
package com.zoho.modules.settings.preference.zenmeRa.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.SettingType;
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zenmera.ZenmeRaSettings;

public final class ZenmeRaSettingsSection implements Function2 {
    public final boolean enabled;
    public final SettingType settingType;
    public final List settingsList;
    public final int $$changed;
    public final ZenmeRaSettings uiState;
    public final ZenmeRaViewModel viewModel;

    public ZenmeRaSettingsSection(SettingType settingType, List list, ZenmeRaSettings zenmeRaSettings, ZenmeRaViewModel zenmeRaViewModel, boolean z, int i) {
        this.settingType = settingType;
        this.settingsList = list;
        this.uiState = zenmeRaSettings;
        this.viewModel = zenmeRaViewModel;
        this.enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).intValue();
        SettingType settingType = this.settingType;
        List list = this.settingsList;
        ZenmeRaSettings zenmeRaSettings = this.uiState;
        ZenmeRaViewModel zenmeRaViewModel = this.viewModel;
        boolean z = this.enabled;
        // The lowest bit is set on the captured mask before updateChangedFlags, so a captured 0
        // goes in as 1. The list is passed through exactly as it was captured.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ZenmeRaSettingComponentsKt.SettingsSection(settingType, list, zenmeRaSettings, zenmeRaViewModel, z, p02, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
