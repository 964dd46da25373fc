/*
 * One Function2 class serves two restart blocks, chosen by variant: 0 reruns LicenseInfoSection
 * and every other value reruns ContactTextField. The generic first, second, third, callback and
 * function fields carry that call's arguments and are cast back to their real types on each
 * invoke. Both branches set the force flag on the stored changed word before forwarding, so the
 * repeated call does not skip.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.foundation.gestures.g_2;
import androidx.compose.foundation.lazy.grid.y;
import androidx.compose.foundation.text.k0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;
import com.zoho.modules.settings.preference.contacts.presentation.ContactFieldComponent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import plans.PlansState;

public final class ModeSwitchLambda implements Function2 {
    /**
     * 0 selects LicenseInfoSection; any other value falls through to the contact text field
     * branch.
     */
    public final int variant;
    /**
     * Positional slots whose meaning depends on variant. In variant 0, first, second and third
     * hold plan state, licence details and pager state; otherwise they hold the modifier, title
     * and text field value.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 callback;
    public final Function function;
    public final int changed;

    public ModeSwitchLambda(Object first, Object second, Object third, Function0 callback, Function function,
            int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.function = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    PlansState planState = (PlansState) this.first;
                    LicenseDetails license = (LicenseDetails) this.second;
                    y pagerState = (y) this.third;
                    // In this branch, the callback and function slots carry the text state and the
                    // scroll state, not callbacks. The constructor caller must put those objects
                    // there, or these casts throw ClassCastException.
                    k0_2 textState = (k0_2) this.callback;
                    g_2 scrollState = (g_2) this.function;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    NewSubscribeScreenKt.LicenseInfoSection(planState, license, pagerState, textState, scrollState,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Here callback is the Function0 handed to ContactTextField as its fourth argument,
            // and function is cast to a one-argument value-change handler.
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    String title = (String) this.second;
                    TextFieldValue textFieldValue = (TextFieldValue) this.third;
                    Function1 onValueChange = (Function1) this.function;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ContactFieldComponent.ContactTextField(modifier, title, textFieldValue, this.callback,
                            onValueChange, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
