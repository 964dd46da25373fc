/*
 * Click handler with two branches chosen by actionType. Type 0 is the save action of a merchant
 * entry bottom sheet: it requires a non-blank name and GSTIN, builds a Merchant from the trimmed
 * values, posts it through the fragment presenter's API controller, shows a progress bar and
 * closes the sheet. Any other type logs a multi-selection tracking event for the chosen action and
 * then runs the completion callback.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import moreactions.ActionItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.erp.retail.R;
import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.base.BasePresenter;
import com.zoho.invoice.model.settings.misc.Merchant;
import com.zoho.invoice.modules.transactions.common.create.FragmentHolder;
import com.zoho.invoice.modules.transactions.common.create.TransactionView;
import com.zoho.modules.invoice.InvoiceModuleMarker;

import app.databinding.MerchantDialogBinding;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object actionTarget;
    public final Object actionArgument;
    public final Object extra;

    /**
     * The argument order differs from the field order: actionType comes third, after target and
     * argument.
     */
    public DialogActionClickListener(Object actionTarget, Object actionArgument, int actionType, Object extra) {
        this.actionType = actionType;
        this.actionTarget = actionTarget;
        this.actionArgument = actionArgument;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                MerchantDialogBinding binding = (MerchantDialogBinding) actionTarget;
                MerchantSelectionHelper helper = (MerchantSelectionHelper) actionArgument;
                Context context = helper.activity;
                AppCompatDialog dialog = (BottomSheetDialog) extra;
                RobotoRegularEditText nameEditText = binding.nameEditText;
                RobotoRegularEditText vendorSelectionGstinEditText = binding.gstinEditText;
                Editable text = nameEditText.getText();
                // Checks stop at the first empty field, so only one error shows at a time.
                // Whitespace-only text such as "  " counts as empty.
                if (text == null || StringsKt.isBlank(text)) {
                    nameEditText.requestFocus();
                    nameEditText.setError(context.getString(R.string.zb_name_mandatory_message));
                    return;
                }
                Editable text2 = vendorSelectionGstinEditText.getText();
                if (text2 == null || StringsKt.isBlank(text2)) {
                    vendorSelectionGstinEditText.requestFocus();
                    vendorSelectionGstinEditText.setError(context.getString(R.string.gstin_mandatory_message));
                    return;
                }
                Merchant merchant = new Merchant();
                Editable text3 = nameEditText.getText();
                // Values are trimmed before saving; for example, " Store One " is stored as "Store
                // One".
                merchant.setMerchant_name(text3 != null ? StringsKt.trim(text3.toString()).toString() : null);
                Editable text4 = vendorSelectionGstinEditText.getText();
                merchant.setGst_no(text4 != null ? StringsKt.trim(text4.toString()).toString() : null);
                FragmentHolder fragmentHolder = helper.listener;
                // With no listener nothing is sent, but the sheet is still dismissed below.
                if (fragmentHolder != null) {
                    BasePresenter mPresenter = fragmentHolder.fragment.getPresenter();
                    // The merchant JSON is sent as a single form field named "json". The values
                    // 399 and 446 are passed unchanged to sendPostRequest.
                    ApiRequestHelper.sendPostRequest(mPresenter.getMAPIRequestController(), 399, null, null, null, null, null, MapsKt.hashMapOf(TuplesKt.to("json", merchant.constructJsonString())), null, 446);
                    TransactionView transactionView = (TransactionView) mPresenter.getMView();
                    if (transactionView != null) {
                        // The progress bar is shown after the request call, and only when the
                        // presenter has a view attached.
                        transactionView.showProgressBar(true, true);
                    }
                }
                dialog.dismiss();
                break;
            }
            default: {
                InvoiceModuleMarker invoiceModule = (InvoiceModuleMarker) actionTarget;
                ActionItem action = (ActionItem) actionArgument;
                Function0 onComplete = (Function0) extra;
                invoiceModule.getClass();
                String actionName = action.getActionKey();
                // The action's label becomes the property key and its action key the value; for
                // example, label "Delete" with key "delete" gives {"Delete": "delete"}.
                TrackingUtils.trackEventWithProperties(actionName, "multi_selection_action",
                        MapsKt.mapOf(new Pair[]{TuplesKt.to(action.getLabel(), actionName)}));
                // onComplete runs after tracking, whatever the action was.
                onComplete.invoke();
                break;
            }
        }
    }
}
