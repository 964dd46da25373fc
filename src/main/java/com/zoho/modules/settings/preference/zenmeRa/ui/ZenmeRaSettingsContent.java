/*
 * Restart lambda that calls SettingsContent again with the captured setting type, settings state,
 * view model and enabled flag whenever Compose recomposes that scope. The composer comes from the
 * first argument. The int in the second argument is discarded in favor of the captured changed
 * mask.
 */
package com.zoho.modules.settings.preference.zenmeRa.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.SettingType;
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zenmera.ZenmeRaSettings;

public final class ZenmeRaSettingsContent implements Function2 {
    public final boolean enabled;
    public final SettingType settingType;
    public final int $$changed;
    public final ZenmeRaSettings uiState;
    public final ZenmeRaViewModel viewModel;

    public ZenmeRaSettingsContent(SettingType settingType, ZenmeRaSettings zenmeRaSettings, ZenmeRaViewModel zenmeRaViewModel, boolean z, int i) {
        this.settingType = settingType;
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
        ZenmeRaSettings zenmeRaSettings = this.uiState;
        ZenmeRaViewModel zenmeRaViewModel = this.viewModel;
        boolean z = this.enabled;
        // The captured mask gets its lowest bit set before updateChangedFlags. For example, a
        // captured 4 becomes 5 before the update, so the call rebuilds from the original caller's
        // flags rather than from this restart's.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ZenmeRaSettingComponentsKt.SettingsContent(settingType, zenmeRaSettings, zenmeRaViewModel, z, p02, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
