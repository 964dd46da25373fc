/*
 * Builds the contact address sheet content for ContactAddressBS inside a view. Each composition
 * starts a one-time LaunchedEffect, collects the view model's ui state as an AddressSelection and
 * hands it to the owner. It then remembers nine callbacks and passes them, with the selection and
 * a composable slot, to ContactAddressContent. Afterwards it binds the address sheet and the view
 * callbacks and shows the selection sheet, all from the same selection value. The remembered
 * callbacks are keyed on the owner, and also on the selection where they capture it, so they keep
 * their identity between recompositions.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import android.view.View;

import androidx.compose.foundation.text.o2_2;
import androidx.compose.foundation.text.selection.b2_2;
import androidx.compose.foundation.text.selection.c1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import com.zoho.finance.module.custommodule.details.ui.MultiActionLambda;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.TaxRegistrationActionLambda;

import contactaddress.AddressSelection;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContactAddressBSViewContent implements Function2 {
    /**
     * The owner supplies the view model and the composable helpers called below. Every remembered
     * callback captures it, so a new owner instance rebuilds them all.
     */
    public final ContactAddressBS owner;
    /**
     * Passed to bindAddressSheet and bindViewCallbacks at the end of each executed composition.
     */
    public final View view;

    public ContactAddressBSViewContent(ContactAddressBS owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // When the low two bits equal 2, the caller reports no changed inputs, and unless bit 0
        // forces execution the composer may skip to the else branch. For example, a mask of 2 can
        // skip, while 3 or 0 always runs the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace markers are written only while a composition trace is recording, and the end
            // marker further down pairs with this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1900598843, intValue, -1, "com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ContactAddressBS.kt:77)");
            }
            ContactAddressBS contactAddressBS = this.owner;
            boolean changedInstance = composer.changedInstance(contactAddressBS);
            Object rememberedValue = composer.rememberedValue();
            // The same pattern repeats for every callback: build a new object only when the owner
            // instance changed or the slot is still empty, and otherwise reuse the stored one.
            // Slots are read in order, so adding, removing or reordering these remember blocks
            // shifts which stored value each block reads.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ContactAddressBS$onViewCreated$1$1$1$1$1(contactAddressBS, null);
                composer.updateRememberedValue(rememberedValue);
            }
            // Keyed on Unit, so the effect coroutine starts when this content enters composition
            // and is not restarted by recomposition. Leaving composition cancels it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue, composer, 6);
            // Collects the view model's ui state flow while the lifecycle is at least started (the
            // default) and reads its current value. The mask 7 makes the three null arguments take
            // their defaults. Each new emission recomposes this lambda with the new selection.
            AddressSelection addressSelection = (AddressSelection) FlowExtKt.collectAsStateWithLifecycle(contactAddressBS.getViewModel().getUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue();
            // Called on every executed composition with the freshly read selection, before any
            // callback is built or reused.
            contactAddressBS.handleAddressSelection(addressSelection, composer, 0);
            boolean changedInstance2 = composer.changedInstance(contactAddressBS);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new FilterOption(contactAddressBS);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            boolean changedInstance3 = composer.changedInstance(contactAddressBS);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new androidx.compose.foundation.text.contextmenu.internal.c_2(contactAddressBS, 10);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function1 = (Function1) rememberedValue3;
            // This block, and the others whose callbacks capture addressSelection, is also keyed
            // on that selection. A new selection instance therefore replaces these callbacks,
            // while callbacks that capture only the owner survive selection changes.
            boolean changedInstance4 = composer.changedInstance(contactAddressBS) | composer.changedInstance(addressSelection);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new TaxRegistrationActionLambda(1, contactAddressBS, addressSelection);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function3 function3 = (Function3) rememberedValue4;
            boolean changedInstance5 = composer.changedInstance(contactAddressBS) | composer.changedInstance(addressSelection);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new MultiActionLambda(1, contactAddressBS, addressSelection);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 function02 = (Function0) rememberedValue5;
            boolean changedInstance6 = composer.changedInstance(contactAddressBS);
            Object rememberedValue6 = composer.rememberedValue();
            if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new androidx.compose.animation.core.y(contactAddressBS, 9);
                composer.updateRememberedValue(rememberedValue6);
            }
            Function1 function12 = (Function1) rememberedValue6;
            boolean changedInstance7 = composer.changedInstance(contactAddressBS);
            Object rememberedValue7 = composer.rememberedValue();
            if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                rememberedValue7 = new o2_2(contactAddressBS, 9);
                composer.updateRememberedValue(rememberedValue7);
            }
            Function1 function13 = (Function1) rememberedValue7;
            boolean changedInstance8 = composer.changedInstance(contactAddressBS) | composer.changedInstance(addressSelection);
            Object rememberedValue8 = composer.rememberedValue();
            if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                rememberedValue8 = new c1_2(3, contactAddressBS, addressSelection);
                composer.updateRememberedValue(rememberedValue8);
            }
            Function1 function14 = (Function1) rememberedValue8;
            boolean changedInstance9 = composer.changedInstance(contactAddressBS);
            Object rememberedValue9 = composer.rememberedValue();
            if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                rememberedValue9 = new ContactAddressDispatchLambda(contactAddressBS, 0);
                composer.updateRememberedValue(rememberedValue9);
            }
            Function2 function2 = (Function2) rememberedValue9;
            boolean changedInstance10 = composer.changedInstance(contactAddressBS);
            Object rememberedValue10 = composer.rememberedValue();
            if (changedInstance10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                rememberedValue10 = new androidx.compose.foundation.gestures.f(contactAddressBS, 14);
                composer.updateRememberedValue(rememberedValue10);
            }
            // Receives the selection, the nine remembered callbacks and a composable slot kept by
            // rememberComposableLambda under a fixed key. The two trailing ints are its changed
            // masks.
            ContactAddressContentKt.ContactAddressContent(addressSelection, function0, function1, function3, function02, function12, function13, function14, function2, (Function0) rememberedValue10, (Function3) ComposableLambdaKt.rememberComposableLambda(-1518935341, true, new b2_2(contactAddressBS, 1), composer, 54), composer, 0, 6);
            View view = this.view;
            // These three calls run after the main content and use the same selection read above,
            // so they act on the same state that ContactAddressContent rendered in this pass.
            contactAddressBS.bindAddressSheet(addressSelection, view, composer, 0);
            contactAddressBS.addressSelectionSheet(addressSelection, composer, 0);
            contactAddressBS.bindViewCallbacks(view, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing the caller passed has changed, so Compose keeps the previous output of this
            // group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
