/*
 * Reruns UserEmailLayout with the stored modifier and OrganizationEmail when Compose restarts that
 * scope.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import email.OrganizationEmail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {

    public final Modifier modifier;
    public final OrganizationEmail uiState;
    public final int val$changedFlags;

    /**
     * Passed on unchanged as the last argument; only val$changedFlags gets bit 0 set and goes
     * through updateChangedFlags, so this value stays exactly as the first call gave it.
     */
    public final int val$defaultFlags;

    public ModifierContent(Modifier modifier, OrganizationEmail organizationEmail, int i, int i2) {
        this.modifier = modifier;
        this.uiState = organizationEmail;
        this.val$changedFlags = i;
        this.val$defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SenderEmailPreferenceViewHandlerKt.UserEmailLayout(this.modifier, this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$changedFlags | 1), this.val$defaultFlags);
        return Unit.INSTANCE;
    }
}
