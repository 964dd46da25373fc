/*
 * A Function0 click action with two behaviours picked by kind. Kind 0 asks the custom field view
 * model to save a table row, passing the field name, a context and a completion callback. Any
 * other kind hides a flag, passes the license's plan code on, and then runs the final callback.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import android.content.Context;

import androidx.compose.foundation.gestures.g_2;
import androidx.compose.runtime.MutableState;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomFieldActionCallback implements Function0<Unit> {
    // 0: saves the table row, otherwise hands the selected plan code on
    public final int kind;
    /**
     * Its type depends on kind: the view model for 0, a MutableState otherwise.
     */
    public final Object captured1;
    /**
     * Its type depends on kind: the field name for 0, the object that receives the plan code
     * otherwise.
     */
    public final Object captured2;
    /**
     * Its type depends on kind: a Context for 0, LicenseDetails (which may be null) otherwise.
     */
    public final Object captured3;
    public final Function0 callback;

    public CustomFieldActionCallback(Object captured1, Object captured2, Object captured3, Function0 callback, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.captured2;
                Unit unit = Unit.INSTANCE;
                // A null field name skips the save, and Unit is still returned.
                if (str != null) {
                    ((CustomFieldCreationViewModel) this.captured1).saveTableRow(str, (Context) this.captured3, this.callback);
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                MutableState mutableState = (MutableState) this.captured1;
                androidx.compose.foundation.lazy.grid.y onPlanSelected = (androidx.compose.foundation.lazy.grid.y) this.captured2;
                LicenseDetails licenseDetails = (LicenseDetails) this.captured3;
                g_2 onDone = (g_2) this.callback;
                // The flag is cleared before the plan code is passed on and before the done
                // callback runs.
                mutableState.setValue(Boolean.FALSE);
                String planCode;
                // Null license details and a null plan code both yield an empty string.
                if (licenseDetails == null || (planCode = licenseDetails.getPlanCode()) == null) {
                    planCode = "";
                }
                onPlanSelected.invoke(planCode);
                onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
