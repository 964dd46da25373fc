/*
 * Routes one activity result by the requestCode fixed at construction. Code 0 passes the returned
 * intent to the line-item fragment's barcode scanner. Any other code treats the fragment as a
 * contact-person selector and forwards a picked ContactPerson to its parent fragment manager. The
 * casts assume the fragment matches the code, and a mismatch throws ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.communication.ContactPersonsSelectorBottomSheet;
import app.constants.AppConstants;

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;
import com.zoho.invoice.model.contact.ContactPerson;

import java.io.Serializable;

public final class FragmentResultCallback implements ActivityResultCallback {
    public final int requestCode;
    public final Fragment fragment;

    public FragmentResultCallback(int i, Fragment fragment) {
        this.requestCode = i;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.requestCode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                AddLineItemFragment addLineItemFragment = (AddLineItemFragment) fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                BarcodeScanHandler barcodeScanHandler = addLineItemFragment.barcodeScanner;
                // The scan branch ignores the result code, so a cancelled scan still delivers its
                // possibly null intent to the scanner.
                if (barcodeScanHandler != null) {
                    barcodeScanHandler.handleScanResult(activityResult.getData());
                    return;
                }
                return;
            default:
                ContactPersonsSelectorBottomSheet contactPersonsSelector = (ContactPersonsSelectorBottomSheet) fragment;
                ActivityResult activityResult2 = (ActivityResult) obj;
                // Anything other than RESULT_OK (-1), and likewise a missing intent, ends the call
                // here without posting a result.
                if (activityResult2.getResultCode() != -1) {
                    return;
                }
                Intent data = activityResult2.getData();
                if (data == null) {
                    return;
                }
                String key = AppConstants.contactPersonKey;
                Serializable serializableExtra;
                // The untyped getSerializableExtra is deprecated from API 33, so newer devices
                // take a separate read and older ones check the type by hand.
                if (Build.VERSION.SDK_INT >= 33) {
                    serializableExtra = androidx.dynamicanimation.animation.a_2.b(data, key);
                } else {
                    Serializable extra = data.getSerializableExtra(key);
                    // An extra of another type is discarded rather than cast, so it ends as null
                    // instead of throwing.
                    if (!(extra instanceof ContactPerson)) {
                        extra = null;
                    }
                    serializableExtra = (ContactPerson) extra;
                }
                ContactPerson contactPerson = (ContactPerson) serializableExtra;
                if (contactPerson != null) {
                    Bundle bundle = new Bundle();
                    // The contact is packed again under the same key and posted with the
                    // "contact_persons_selector_bottomsheet" request key; nothing is posted when
                    // no contact came back.
                    bundle.putSerializable(key, contactPerson);
                    contactPersonsSelector.getParentFragmentManager().setFragmentResult("contact_persons_selector_bottomsheet", bundle);
                    return;
                }
                return;
        }
    }
}
