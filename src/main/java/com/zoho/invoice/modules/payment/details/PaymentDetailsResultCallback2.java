/*
 * One ActivityResultCallback class serves four unrelated receivers, chosen by the int fixed at
 * construction. Type 0 refreshes payment details after a RESULT_OK return, type 1 passes a scan
 * intent to the serial number presenter's barcode handler, and type 2 forwards a Stripe Financial
 * Connections sheet result. Any other value treats the result as a permission map and notifies
 * CreateCmRecordFragment's attachment handler.
 */
package com.zoho.invoice.modules.payment.details;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher;
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;
import attachment.AttachmentHandler;
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment;
import dorveDex.serialNumber.selection.SerialNumberSelectionPresenter;
import app.exit.CreateCmRecordFragment;

import java.util.Map;

/**
 * Activity result callback shared by several screens; {@code type} selects
 * which kind of target receives the result.
 */
public final class PaymentDetailsResultCallback2 implements ActivityResultCallback {
    public final int type;
    public final Object target;

    public PaymentDetailsResultCallback2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object data) {
        // The type and target must match, because each branch casts both target and data without
        // checking. A wrong pairing throws ClassCastException.
        switch (type) {
            case 0: {
                PaymentsDetailsFragment fragment = (PaymentsDetailsFragment) target;
                ActivityResult result = (ActivityResult) data;
                // Any other result code, such as a cancelled screen, leaves the details
                // unrefreshed.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    fragment.refreshAfterResult();
                }
                return;
            }
            case 1: {
                SerialNumberSelectionFragment fragment = (SerialNumberSelectionFragment) target;
                ActivityResult result = (ActivityResult) data;
                SerialNumberSelectionPresenter presenter = fragment.presenter;
                // If either the presenter or its barcode scanner is null, the scan result is
                // dropped. Otherwise the intent is handed on even when result.getData() is null.
                if (presenter != null) {
                    Intent resultData = result.getData();
                    BarcodeScanHandler barcodeScanHandler = presenter.getBarcodeScanner();
                    if (barcodeScanHandler != null) {
                        barcodeScanHandler.handleScanResult(resultData);
                    }
                }
                return;
            }
            case 2:
                ((FinancialConnectionsSheetResultCallback) target).onFinancialConnectionsSheetResult(
                        (FinancialConnectionsSheetResult) data);
                return;
            // Every type other than 0, 1 or 2, including negative values, ends up here.
            default: {
                CreateCmRecordFragment fragment = (CreateCmRecordFragment) target;
                Map permissions = (Map) data;
                AttachmentHandler attachmentHandler = fragment.attachmentHandler;
                if (attachmentHandler != null) {
                    attachmentHandler.onPermissionsResult();
                }
                return;
            }
        }
    }
}
