/*
 * Restart lambda that calls SenderEmailPreferenceScreen again with the captured domain type map,
 * domain list and nine callbacks when Compose recomposes that scope. Two changed masks are
 * captured because the screen takes two.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.EnumMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SenderEmailPreferenceFormContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final ArrayList domainList;
    public final EnumMap domainTypeMap;
    public final Function1 onDefaultChange;
    public final Function1 onDeleteEmail;
    public final Function1 onEditEmail;
    public final Function1 onEmailSelected;
    public final Function0 onNewEmailClick;
    public final Function0 onRefresh;
    public final Function1 onSelectDomain;
    public final Function1 onSendVerification;
    public final Function1 onVerifyEmail;

    /**
     * Arguments map to fields by position: map, list, select, new email, delete, verify, select
     * domain, edit, send verification, refresh, default change, then the two masks.
     */
    public SenderEmailPreferenceFormContent(EnumMap enumMap, ArrayList arrayList, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function0 function02, Function1 function17, int i, int i2) {
        this.domainTypeMap = enumMap;
        this.domainList = arrayList;
        this.onEmailSelected = function1;
        this.onNewEmailClick = function0;
        this.onDeleteEmail = function12;
        this.onVerifyEmail = function13;
        this.onSelectDomain = function14;
        this.onEditEmail = function15;
        this.onSendVerification = function16;
        this.onRefresh = function02;
        this.onDefaultChange = function17;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).intValue();
        // Only the first mask gets bit 0 set. The second mask goes through updateChangedFlags as
        // it was captured.
        SenderEmailPreferenceViewHandlerKt.SenderEmailPreferenceScreen(this.domainTypeMap, this.domainList, this.onEmailSelected, this.onNewEmailClick, this.onDeleteEmail, this.onVerifyEmail, this.onSelectDomain, this.onEditEmail, this.onSendVerification, this.onRefresh, this.onDefaultChange, p02, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
