/*
 * Binds the other_details_actions layout and also keeps one mutable piece of state: the
 * EInvoiceActions labels. bind resolves ten children below the LinearLayout root in order and
 * throws on the first one missing. setLabels stores the labels and, when an enclosing BaseActivity
 * can be found from the root's context, writes their push title onto pushButton. Most children are
 * typed only as View, so only pushButton, expiryText and expandView expose type-specific methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.base.BaseActivity;
import einvoice.EInvoiceActions;

/**
 * View binding for res/layout/other_details_actions.xml: the action footer of the other-details
 * screen (primary action with an expander for the status and secondary actions, save and refresh
 * state, e-invoice push button and its expiry note).
 */
public final class OtherDetailsActionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Seven children are typed only as View, so their concrete widget type in the layout can
     * change without touching this binding.
     */
    @NonNull
    public final View primaryActionView;

    @NonNull
    public final ImageView expandView;

    @NonNull
    public final View statusActionView;

    @NonNull
    public final View secondaryActionView;

    @NonNull
    public final View saveLayout;

    @NonNull
    public final View refreshProgress;

    @NonNull
    public final View pushLayout;

    /**
     * pushButton is the only child whose content this class itself sets, through setLabels.
     */
    @NonNull
    public final TextView pushButton;

    @NonNull
    public final View expiryLayout;

    @NonNull
    public final TextView expiryText;

    public OtherDetailsActionsBinding(@NonNull LinearLayout rootView, @NonNull View primaryActionView, @NonNull ImageView expandView, @NonNull View statusActionView, @NonNull View secondaryActionView, @NonNull View saveLayout, @NonNull View refreshProgress, @NonNull View pushLayout, @NonNull TextView pushButton, @NonNull View expiryLayout, @NonNull TextView expiryText) {
        this.rootView = rootView;
        this.primaryActionView = primaryActionView;
        this.expandView = expandView;
        this.statusActionView = statusActionView;
        this.secondaryActionView = secondaryActionView;
        this.saveLayout = saveLayout;
        this.refreshProgress = refreshProgress;
        this.pushLayout = pushLayout;
        this.pushButton = pushButton;
        this.expiryLayout = expiryLayout;
        this.expiryText = expiryText;
    }

    /** The e-invoice texts of the footer (built-in or the organization's labels). */
    @Nullable
    public EInvoiceActions labels;

    /** Sets the e-invoice texts; the push button shows their push title. */
    public void setLabels(@Nullable EInvoiceActions labels) {
        // Stored before any check, so the field holds the new value even when the text below is
        // left unchanged; assigning the public field directly skips the push-title update
        // entirely.
        this.labels = labels;
        Context context = rootView.getContext();
        // Unwraps ContextWrapper layers until a BaseActivity is reached; the loop also stops at
        // the first context that is not a wrapper, leaving a non-BaseActivity there.
        while (context instanceof ContextWrapper && !(context instanceof BaseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Null labels, or no BaseActivity in the chain, leaves pushButton's current text as it is;
        // passing null never clears it.
        if (labels != null && context instanceof BaseActivity) {
            // getPushTitle receives the found activity and a null second argument, and its result
            // becomes the button text directly.
            pushButton.setText(labels.getPushTitle((BaseActivity) context, null));
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsActionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.primary_action_view;
            // Lookups search below the root and run in declaration order; a layout missing both
            // push_button and expiry_text reports push_button.
            View primaryActionView = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionView == null) {
                break missingId;
            }
            id = R.id.expand_view;
            ImageView expandView = ViewBindings.findChildViewById(rootView, id);
            if (expandView == null) {
                break missingId;
            }
            id = R.id.status_action_view;
            View statusActionView = ViewBindings.findChildViewById(rootView, id);
            if (statusActionView == null) {
                break missingId;
            }
            id = R.id.secondary_action_view;
            View secondaryActionView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionView == null) {
                break missingId;
            }
            id = R.id.save_layout;
            View saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }
            id = R.id.refresh_progress;
            View refreshProgress = ViewBindings.findChildViewById(rootView, id);
            if (refreshProgress == null) {
                break missingId;
            }
            id = R.id.push_layout;
            View pushLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushLayout == null) {
                break missingId;
            }
            id = R.id.push_button;
            TextView pushButton = ViewBindings.findChildViewById(rootView, id);
            if (pushButton == null) {
                break missingId;
            }
            id = R.id.expiry_layout;
            View expiryLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiryLayout == null) {
                break missingId;
            }
            id = R.id.expiry_text;
            TextView expiryText = ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException; labels stay
            // null until setLabels is called.
            return new OtherDetailsActionsBinding((LinearLayout) rootView, primaryActionView, expandView, statusActionView, secondaryActionView, saveLayout, refreshProgress, pushLayout, pushButton, expiryLayout, expiryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
