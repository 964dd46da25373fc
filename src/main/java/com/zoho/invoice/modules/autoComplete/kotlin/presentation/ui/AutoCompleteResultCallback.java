/*
 * Activity-result callback shared by two screens and picked by requestType. A value of 0 feeds a
 * picked contact into the AutoCompleteFragment's UI state; any other value passes the returned
 * extras to RetailLineItemFragment.restoreLineItem.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult;
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel;

import item.ui.screen.RetailLineItemFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import autocomplete.state.AutoCompleteUiState;

public final class AutoCompleteResultCallback implements ActivityResultCallback {
    public final AppCompatDialogFragment fragment;
    public final int requestType;

    /**
     * The fragment must match requestType, since onActivityResult casts it accordingly and a
     * mismatch throws ClassCastException.
     */
    public AutoCompleteResultCallback(AppCompatDialogFragment appCompatDialogFragment, int i) {
        this.requestType = i;
        this.fragment = appCompatDialogFragment;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        switch (this.requestType) {
            case 0:
                AutoCompleteFragment autoCompleteFragment = (AutoCompleteFragment) this.fragment;
                ActivityResult result = (ActivityResult) activityResult;
                // -1 is Activity.RESULT_OK; any other result code leaves the state unchanged.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    String contactId = data != null ? data.getStringExtra("contact_id") : null;
                    Intent data1 = result.getData();
                    String contactName = data1 != null ? data1.getStringExtra("contact_name") : null;
                    // String.valueOf turns a missing extra into the text null, so a result with no
                    // data gives an AutoCompleteResult of null and null.
                    AutoCompleteResult autoCompleteResult = new AutoCompleteResult(String.valueOf(contactId), String.valueOf(contactName));
                    AutoCompleteViewModel viewModel = autoCompleteFragment.getViewModel();
                    viewModel.getClass();
                    MutableStateFlow uiState = viewModel.getUiState();
                    // Atomically replaces the selected result in the UI state.
                    AutoCompleteUiState value;
                    // compareAndSet fails if another writer changed the value after getValue, so
                    // the loop rereads and retries; copy carries over base state, props, data and
                    // search query.
                    while (!uiState.compareAndSet(value = (AutoCompleteUiState) uiState.getValue(),
                            value.copy(value.getBaseState(), value.getProps(), value.getData(), autoCompleteResult, value.getSearchQuery()))) {}
                }
                return;
            default:
                // This branch ignores the result code, so a cancelled result still calls
                // restoreLineItem, with null when no data comes back.
                RetailLineItemFragment retailLineItemFragment = (RetailLineItemFragment) this.fragment;
                Intent intent = ((ActivityResult) activityResult).getData();
                retailLineItemFragment.restoreLineItem(intent != null ? intent.getExtras() : null);
                return;
        }
    }
}
