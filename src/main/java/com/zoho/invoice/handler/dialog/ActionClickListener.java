/*
 * Dispatches a click to one of four actions picked by the action code, and each action reads its
 * two captured objects as different types. Codes 0 and 2 expand or collapse a content view with
 * its arrow icon through FabAnimationUtil, and code 1 lets a payment details fragment toggle its
 * summary section. Every other code logs a banner event, shows progress, sends an API request and
 * closes the banner dialog.
 */
package com.zoho.invoice.handler.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.databinding.GrowPlanPopupBinding;
import databinding.SummarySectionBinding;

import com.zoho.books.sdk.home.ZohoBooksBannerActivity;
import com.zoho.erp.retail.R;
import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.clientapi.core.ZIApiController;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment;
import com.zoho.invoice.modules.transactions.common.create.handlers.ContactDetailsDialog;
import com.zoho.invoice.util.FabAnimationUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The meaning and type of first and second depend on action, and a pairing that does not match
     * the branch throws a ClassCastException on click.
     */
    public final Object first;
    public final Object second;
    public final int action;

    public ActionClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailsDialog contactDetailsDialog;
        View viewFindViewById;
        switch (this.action) {
            case 0:
                GrowPlanPopupBinding growPlanPopupBinding = (GrowPlanPopupBinding) this.first;
                MainNavigationActivity activity = (MainNavigationActivity) this.second;
                FabAnimationUtil.INSTANCE.toggleArrow(growPlanPopupBinding.contentView, growPlanPopupBinding.arrowIcon, activity);
                break;
            case 1:
                PaymentSubDetailsFragment paymentSubDetailsFragment = (PaymentSubDetailsFragment) this.first;
                SummarySectionBinding summarySectionBinding = (SummarySectionBinding) this.second;
                paymentSubDetailsFragment.toggleSection(summarySectionBinding.sectionHeader, summarySectionBinding.sectionArrow);
                break;
            case 2:
                // The notes view and its drop-down arrow are both looked up inside the first
                // object's view, so it must be the layout that holds them. The dialog supplies
                // only the activity.
                viewFindViewById = ((View) this.first).findViewById(R.id.notes);
                ImageView imageView = (ImageView) ((View) this.first).findViewById(R.id.notes_drop_down_arrow);
                contactDetailsDialog = (ContactDetailsDialog) this.second;
                FabAnimationUtil.INSTANCE.toggleArrow(viewFindViewById, imageView, contactDetailsDialog.activity);
                break;
            default:
                ZohoBooksBannerActivity activity2 = (ZohoBooksBannerActivity) this.first;
                AppCompatDialog appCompatDialog = (androidx.appcompat.app.AlertDialog) this.second;
                TrackingUtils.trackEvent("do_not_access_data", "bankbiz_data_migration_banner");
                activity2.toggleProgressDialog(true);
                ZIApiController zIApiController = activity2.apiController;
                // With no controller no request is sent, yet the dialog is still dismissed below.
                if (zIApiController != null) {
                    ApiRequestHelper.sendRequest(zIApiController, 432, null, "&from_banner=true&value=false", null, null, null, null, null, 506);
                }
                appCompatDialog.dismiss();
                break;
        }
    }
}
