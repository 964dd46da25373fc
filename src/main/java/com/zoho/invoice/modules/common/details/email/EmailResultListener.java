/*
 * One FragmentResultListener class serves two targets, chosen by the int given at construction.
 * Type 0 passes every result to EmailTransactionActivity.handleFragmentResult, and any other type
 * treats the target as a DetailsFragment. For that fragment only the resultOk key is acted on. Its
 * bundle flags decide whether it shows a ZSign logout dialog, runs a pending action, or ends the
 * loading state.
 */
package com.zoho.invoice.modules.common.details.email;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.PreferencesKt;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;

public final class EmailResultListener implements FragmentResultListener {
    public final int listenerType;
    public final Object target;

    public EmailResultListener(Object obj, int type) {
        this.listenerType = type;
        this.target = obj;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.listenerType) {
            case 0:
                EmailTransactionActivity.handleFragmentResult((EmailTransactionActivity) this.target, requestKey, bundle);
                return;
            default:
                DetailsFragment detailsFragment = (DetailsFragment) this.target;
                // switches on the hash of the request key
                switch (requestKey.hashCode()) {
                    case -335790375:
                        // Different strings can share a hash, so equals makes the final decision;
                        // any other key does nothing.
                        if (requestKey.equals("resultOk")) {
                            // When the logout flag is set, the other flags are not read and
                            // requestCode is left unchanged.
                            if (!bundle.getBoolean("show_zsign_logout_dialog")) {
                                if (!bundle.getBoolean("is_bottom_sheet_cancelled")) {
                                    // The flag that blocks the dsign API takes priority over any
                                    // stored requestCode and runs the mark_as_sent action instead.
                                    if (bundle.getBoolean("should_block_dsign_api")) {
                                        DetailsFragment.handleActionClick(detailsFragment, R.id.mark_as_sent, false, 2);
                                    } else {
                                        int requestCode = detailsFragment.requestCode;
                                        // A requestCode of 0 means no action is pending, so the
                                        // only step left is to stop loading.
                                        if (requestCode != 0) {
                                            DetailsFragment.handleActionClick(detailsFragment, requestCode, false, 6);
                                        } else {
                                            detailsFragment.setLoading(false);
                                        }
                                    }
                                }
                                // Reset after every non-logout result, including a cancelled
                                // sheet, so a later result cannot replay a stale action.
                                detailsFragment.requestCode = 0;
                                return;
                            }
                            // Mode 0 is MODE_PRIVATE; the completion flag is stored as false
                            // before the logout dialog is shown.
                            PreferencesKt.putPreferenceValue(detailsFragment.getMActivity().getSharedPreferences("UserPrefs", 0), "is_zsign_scope_enhancement_completed", Boolean.FALSE);
                            detailsFragment.showZSignLogoutDialog();
                            return;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
        }
    }
}
