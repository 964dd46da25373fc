/*
 * Replays one of four composables from two captured objects whose meaning depends on variant. The
 * targets are the e-way bill form content, a receipt screen, a placeholder-insertion bottom sheet
 * and a sender-email domain-type footer. Each branch casts first and second to the types its
 * target expects, passes a fresh Composer, and gives the captured changed mask with its lowest bit
 * set. The second invoke argument is never read.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.util.ImageSource;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;
import com.zoho.invoice.ui.ReceiptViewKt;
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHolderBottomSheetKt;
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHoldersSearchHandler;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceViewHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentSwitch implements Function2 {
    public final int changed;
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Nothing checks that the objects fit the variant. A mismatch shows only as a
     * ClassCastException when invoke runs; for example, variant 1 built with a String first fails
     * at the ImageSource cast.
     */
    public ScreenContentSwitch(Object obj, Object obj2, int changed, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects an EWayBillViewModel and its EWayBillDetailState.
                EWayBillViewModel eWayBillViewModel = (EWayBillViewModel) this.first;
                EWayBillDetailState eWayBillDetailState = (EWayBillDetailState) this.second;
                Composer composer = (Composer) obj;
                EWayBillFormScreensKt.EWayBillFormContent(eWayBillViewModel, eWayBillDetailState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Variant 1 expects the image source and a no-argument callback for the receipt
                // screen.
                ImageSource imageSource = (ImageSource) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer2 = (Composer) obj;
                ReceiptViewKt.ReceiptScreen(imageSource, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Variant 2 expects a search handler and a one-argument callback.
                InsertPlaceHoldersSearchHandler insertPlaceHoldersSearchHandler = (InsertPlaceHoldersSearchHandler) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer3 = (Composer) obj;
                InsertPlaceHolderBottomSheetKt.InsertPlaceHolderBottomSheetContent(insertPlaceHoldersSearchHandler, function1, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any value other than 0, 1 or 2, including negatives, lands here and expects a
                // domain type and a one-argument callback.
                SenderEmailPreferenceDomainType senderEmailPreferenceDomainType = (SenderEmailPreferenceDomainType) this.first;
                Function1 function12 = (Function1) this.second;
                Composer composer4 = (Composer) obj;
                SenderEmailPreferenceViewHandlerKt.DomainTypeFooterSection(senderEmailPreferenceDomainType, function12, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
