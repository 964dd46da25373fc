/*
 * Reruns EmailViewForDomain for one OrganizationEmail with its four stored callbacks when Compose
 * restarts that scope, setting bit 0 on the stored changed flags to force the rerun.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import email.OrganizationEmail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SenderEmailScreenContent implements Function2 {
    public final Function1 onResend;
    public final Function1 onPrimary;
    public final OrganizationEmail domain;
    public final Function1 onEdit;
    public final int val$changedFlags;
    public final Function1 onDelete;

    /**
     * The four callbacks are stored in argument order and passed on in that same order, so
     * swapping them here swaps them in the callee.
     */
    public SenderEmailScreenContent(OrganizationEmail organizationEmail, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.domain = organizationEmail;
        this.onResend = function1;
        this.onPrimary = function12;
        this.onDelete = function13;
        this.onEdit = function14;
        this.val$changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SenderEmailPreferenceViewHandlerKt.EmailViewForDomain(this.domain, this.onResend, this.onPrimary, this.onDelete, this.onEdit, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
