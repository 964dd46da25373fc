/*
 * Holds the views of the set-primary-email alert layout: a LinearLayout root with a message, a
 * close button, a mark-as-primary button inside its own layout, and a resend-invite text. inflate
 * builds the layout and passes its root to bind, which finds each child and builds the binding.
 * Callers then reach the views through the final fields and getRoot.
 */
package com.zoho.invoice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/set_primary_email_alert.xml.
 */
public final class SetPrimaryEmailAlertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView alertPrimaryEmailMessage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RobotoRegularTextView markAsPrimaryButton;

    @NonNull
    public final LinearLayout markPrimaryLayout;

    @NonNull
    public final TextView resendInvite;

    /**
     * Takes views that bind has already found and stores them as they are, without checking them
     * again.
     */
    public SetPrimaryEmailAlertBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView alertPrimaryEmailMessage, @NonNull ImageView closeButton, @NonNull RobotoRegularTextView markAsPrimaryButton, @NonNull LinearLayout markPrimaryLayout, @NonNull TextView resendInvite) {
        this.rootView = rootView;
        this.alertPrimaryEmailMessage = alertPrimaryEmailMessage;
        this.closeButton = closeButton;
        this.markAsPrimaryButton = markAsPrimaryButton;
        this.markPrimaryLayout = markPrimaryLayout;
        this.resendInvite = resendInvite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same view that bind cast to LinearLayout, not a parent the layout may have
        // been added to.
        return rootView;
    }

    @NonNull
    public static SetPrimaryEmailAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPrimaryEmailAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the root itself below, so the root is the
        // layout's own view. If attachToParent is true with a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.set_primary_email_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SetPrimaryEmailAlertBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump to the error path while id still holds
        // the lookup that failed. For example, a missing close button leaves id as
        // R.id.close_button.
        missingId: {
            id = R.id.alert_primary_email_message;
            RobotoRegularTextView alertPrimaryEmailMessage = ViewBindings.findChildViewById(rootView, id);
            if (alertPrimaryEmailMessage == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.mark_as_primary_button;
            RobotoRegularTextView markAsPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (markAsPrimaryButton == null) {
                break missingId;
            }
            id = R.id.mark_primary_layout;
            LinearLayout markPrimaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (markPrimaryLayout == null) {
                break missingId;
            }
            id = R.id.resend_invite;
            TextView resendInvite = ViewBindings.findChildViewById(rootView, id);
            if (resendInvite == null) {
                break missingId;
            }
            // Reached only after all five lookups succeed. rootView must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new SetPrimaryEmailAlertBinding((LinearLayout) rootView, alertPrimaryEmailMessage, closeButton, markAsPrimaryButton, markPrimaryLayout, resendInvite);
        }
        // getResourceName turns the numeric id into its "package:type/name" form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
