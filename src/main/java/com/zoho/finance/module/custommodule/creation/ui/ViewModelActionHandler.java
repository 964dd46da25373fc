/*
 * A one-argument handler whose kind decides both what the argument means and what the two fields
 * hold. Kind 0 sends an attachment menu choice to the view model. Other kinds handle a bitmap
 * generation failure for the thermal printer: they track it, run a callback and show a failure.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import com.finance.attachments.ui.AttachmentsState;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.finance.util.TrackingUtils;

import app.constants.AppConstants;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import payments.ui.PaymentSuccessFragment;

import repo.bluetooth.failures.Failure;

public final class ViewModelActionHandler implements Function1 {
    // Selects which merged lambda body runs.
    public final int $kind;
    /**
     * Holds AttachmentsState for kind 0 and a PaymentSuccessFragment otherwise, whatever the name
     * suggests.
     */
    public final Object $attachmentScrollProvider;
    /**
     * Holds the view model for kind 0 and a Function0 otherwise.
     */
    public final Object $viewModel;

    public ViewModelActionHandler(int i, Object obj, Object obj2) {
        this.$kind = i;
        this.$viewModel = obj;
        this.$attachmentScrollProvider = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.$kind) {
            case 0:
                CustomFieldCreationViewModel customFieldCreationViewModel = (CustomFieldCreationViewModel) this.$viewModel;
                AttachmentsState attachmentsState = (AttachmentsState) this.$attachmentScrollProvider;
                // The argument is cast to Integer and sent along with the fixed action key and the
                // attachments state.
                customFieldCreationViewModel.onAttachmentMenuAction((Integer) it, "menu_preview_attachment", attachmentsState);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.$viewModel;
                PaymentSuccessFragment fragment = (PaymentSuccessFragment) this.$attachmentScrollProvider;
                Exception e = (Exception) it;
                HashMap hashMap = new HashMap();
                String str = AppConstants.errorKey;
                String message = e.getMessage();
                // A null message is recorded as an empty string, so the map never holds null.
                if (message == null) {
                    message = "";
                }
                hashMap.put(str, message);
                // Tracking runs first, then the callback, then the failure display with the
                // unknown failure type.
                TrackingUtils.trackEventWithProperties("bitmap_generation_failed", "thermal_printer_failure", hashMap);
                function0.invoke();
                PaymentSuccessFragment.showPrinterFailure(fragment, Failure.Unknown.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
