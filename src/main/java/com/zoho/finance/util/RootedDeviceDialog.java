/*
 * Shows a blocking warning dialog when the device is rooted and root detection is switched on. It
 * inflates the layout and looks up each required child, failing fast if one is missing. It then
 * builds an AlertDialog around the layout and gives the close, accept-risk and contact-support
 * buttons their listeners. The close button and the description are styled by whether the user is
 * signed in, and the description ends with a coloured learn-more link. The dialog is shown on a
 * transparent window and cannot be cancelled.
 */
package com.zoho.finance.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

import checkout.ui.CheckoutClickListener2;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class RootedDeviceDialog {

    public static void showRootedDeviceDialog(
            @NotNull final AppCompatActivity activity,
                final boolean isRootDetectionEnabled,
            @NotNull final Function0<kotlin.Unit> onCloseButtonClicked,
            @NotNull final Function0<kotlin.Unit> onAcceptRiskButtonClicked,
            @NotNull final String serverUrl,
            @Nullable final Function0<kotlin.Unit> onContactSupportClicked,
            final boolean isUserSignedIn) {

        // The rooting check runs first, even when detection is disabled, and either check failing
        // returns before anything is inflated.
        if(!IAMOAuth2SDK.getInstance(activity).isDeviceRooted()) {
            return;
        }
        if(!isRootDetectionEnabled)
            return;
        
        final View root = LayoutInflater.from(activity).inflate(R.layout.rooted_device, null, false);
        // A missing child throws the exception from missingViewException, naming that resource,
        // before any dialog exists.
        final RobotoRegularTextView acceptRiskAndContinue = ViewBindings.findChildViewById(root, R.id.accept_risk_and_continue);
        if (acceptRiskAndContinue == null) {
            throw missingViewException(root, R.id.accept_risk_and_continue);
        }
        final LinearLayout buttonLayout = ViewBindings.findChildViewById(root, R.id.button_layout);
        if (buttonLayout == null) {
            throw missingViewException(root, R.id.button_layout);
        }
        final RobotoRegularTextView closeButton = ViewBindings.findChildViewById(root, R.id.close_button);
        if (closeButton == null) {
            throw missingViewException(root, R.id.close_button);
        }
        final RobotoRegularTextView contactSupportButton = ViewBindings.findChildViewById(root, R.id.contact_support_button);
        if (contactSupportButton == null) {
            throw missingViewException(root, R.id.contact_support_button);
        }
        final RobotoRegularTextView descriptionView = ViewBindings.findChildViewById(root, R.id.description);
        if (descriptionView == null) {
            throw missingViewException(root, R.id.description);
        }
        final View divider = ViewBindings.findChildViewById(root, R.id.divider);
        if (divider == null) {
            throw missingViewException(root, R.id.divider);
        }
        final AppCompatImageView rootedImage = ViewBindings.findChildViewById(root, R.id.rooted_image);
        if (rootedImage == null) {
            throw missingViewException(root, R.id.rooted_image);
        }
        final RobotoMediumTextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (title == null) {
            throw missingViewException(root, R.id.title);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The layout's root must be a ConstraintLayout, or this cast throws.
        builder.setView((ConstraintLayout) root);
        // The dialog is created before the listeners are attached because the accept-risk listener
        // is given it.
        final Dialog dialog = builder.create();
        
        closeButton.setOnClickListener(new RootedDialogClickListener(onCloseButtonClicked, isUserSignedIn));
        acceptRiskAndContinue.setOnClickListener(new DialogOrSheetClickListener(0, onAcceptRiskButtonClicked, dialog));
        // The contact-support callback may be null and is passed on as is.
        contactSupportButton.setOnClickListener(new CheckoutClickListener2(onContactSupportClicked,2));

        final String description;
        // When the user is signed in, the close button is relabelled to sign out, with red text on
        // a warning tint, and the signed-in description is used. Otherwise the button keeps the
        // layout's label and gets white text. Both descriptions take serverUrl as their format
        // argument.
        if(isUserSignedIn) {
            closeButton.setText(activity.getString(R.string.zf_sign_out));
            description = activity.getString(R.string.zf_rooted_device_info_for_signed_in, serverUrl);
            closeButton.setTextColor(ContextCompat.getColor(activity,R.color.zf_medium_red));
            closeButton.setBackgroundTintList(AppCompatResources.getColorStateList(activity, R.color.zf_high_warning_button_background_color));
        } else {
            description = activity.getString(R.string.zf_rooted_device_info_for_gs, serverUrl);
            closeButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            closeButton.setBackgroundTintList(AppCompatResources.getColorStateList(activity, R.color.zf_close_button_bg_color));
        }

        final BrowserLinkSpan link = new BrowserLinkSpan(activity);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(description).append(" ");
        final int primaryColor = ContextCompat.getColor(activity, R.color.zf_blue_btn_color);
        final ForegroundColorSpan spanColor = new ForegroundColorSpan(primaryColor);
        // The link starts after the description and its trailing space. For a 10-character
        // description, spanStart is 11, and both spans run from 11 to the end of the learn-more
        // text.
        final int spanStart = spannableStringBuilder.length();
        spannableStringBuilder.append(activity.getString(R.string.zf_learn_more_rooted_device));
        // SPAN_INCLUSIVE_EXCLUSIVE makes the start inclusive and the end exclusive, so text later
        // inserted at the span's end falls outside it.
        spannableStringBuilder.setSpan(link, spanStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(spanColor, spanStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        descriptionView.setText(spannableStringBuilder);
        descriptionView.setBackgroundColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps on the text to the link span; without it the link would
        // not respond.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        
        Window window = dialog.getWindow();
        if(window != null) {
            // The window's default background is replaced with a transparent one, so only the
            // inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Because the dialog is not cancelable, back presses and taps outside do not dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    // Same error a generated view binding raises for a missing required child view
    private static NullPointerException missingViewException(View root, int id) {
        // getResourceName throws Resources.NotFoundException if the id is unknown to the
        // resources.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
