/*
 * Lets Compose call one of four composables again when its scope restarts. invoke gets the
 * Composer and a flags Integer, picks a composable by lambdaId, and passes it the stored target
 * and argument. Each branch uses the stored changed mask, not the incoming Integer, to build the
 * flags.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem;
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS;
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode;
import com.zoho.invoice.ui.voiceInput.components.ListeningBodyKtKt;
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState;
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel;

import contactaddress.AddressSelection;
import com.zoho.invoice.settings.preferences.PreferenceComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition callback for several composables; {@code lambdaId} selects which one is re-invoked. */
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * The changed mask from the first call, replayed unchanged on every restart.
     */
    public final int changed;
    public final int lambdaId;
    /**
     * The value passed as the chosen composable's data parameter. Its runtime type depends on
     * lambdaId.
     */
    public final Object argument;
    /**
     * The receiver, or first parameter, of the chosen composable. Like argument, it is cast
     * according to lambdaId.
     */
    public final Object target;

    public ComposeLambdaWrapper(Object target, Object argument, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0, 1 and 2 select AddLineItem, ContactAddressContent and ListeningBody. Any other id
        // falls to the general preference screen, so an unknown id casts target and argument to
        // that branch's types and throws if they differ.
        switch (this.lambdaId) {
            case 0: {
                ItemDetailsBottomSheetFragment fragment = (ItemDetailsBottomSheetFragment) this.target;
                EWayBillLineItem lineItem = (EWayBillLineItem) this.argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed but unused. For example, a stored changed of 6
                // gives updateChangedFlags(6 | 1) = updateChangedFlags(7).
                fragment.AddLineItem(lineItem, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ContactAddressBS contactAddressBS = (ContactAddressBS) this.target;
                AddressSelection addressSelection = (AddressSelection) this.argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                contactAddressBS.ContactAddressContent(addressSelection, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                VoiceInputState voiceInputState = (VoiceInputState) this.target;
                VoiceInputLaunchMode launchMode = (VoiceInputLaunchMode) this.argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ListeningBodyKtKt.ListeningBody(voiceInputState, launchMode, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // In this branch target is the callback passed to GeneralPreferenceScreen, and
                // argument is its view model.
                Function0 function0 = (Function0) this.target;
                GeneralPreferenceViewModel generalPreferenceViewModel = (GeneralPreferenceViewModel) this.argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PreferenceComposables.GeneralPreferenceScreen(function0, generalPreferenceViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
