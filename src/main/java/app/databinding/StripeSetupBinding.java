/*
 * Wraps the Stripe setup screen, whose root relative layout holds buttons, text views, a fields
 * container, a Compose view and an included loading spinner. inflate builds the views and hands
 * the root to bind, which finds each required child by id in a fixed order and fails on the first
 * one that is absent. The included spinner is wrapped in its own LoadingSpinnerBinding. Every
 * field is final and set once by the constructor, so the binding is a fixed set of view references
 * for the lifetime of the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/stripe_setup.xml.
 */
public final class StripeSetupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RobotoBoldTextView accountTextView;

    @NonNull
    public final LinearLayout backBtn;

    @NonNull
    public final LinearLayout deleteBtn;

    @NonNull
    public final LinearLayout editPaymentModes;

    @NonNull
    public final LinearLayout fieldsContainer;

    /**
     * A nested binding rather than a view; its children are reached through it.
     */
    @NonNull
    public final LoadingSpinnerBinding loadingSpinner;

    @NonNull
    public final RobotoRegularTextView secretwordEdittext;

    /**
     * A Compose host inside the view layout; content is set on it at runtime.
     */
    @NonNull
    public final ComposeView tapToPayComposeView;

    @NonNull
    public final RobotoBoldTextView transactionFees;

    public StripeSetupBinding(@NonNull RelativeLayout rootView, @NonNull RobotoBoldTextView accountTextView, @NonNull LinearLayout backBtn, @NonNull LinearLayout deleteBtn, @NonNull LinearLayout editPaymentModes, @NonNull LinearLayout fieldsContainer, @NonNull LoadingSpinnerBinding loadingSpinner, @NonNull RobotoRegularTextView secretwordEdittext, @NonNull ComposeView tapToPayComposeView, @NonNull RobotoBoldTextView transactionFees) {
        this.rootView = rootView;
        this.accountTextView = accountTextView;
        this.backBtn = backBtn;
        this.deleteBtn = deleteBtn;
        this.editPaymentModes = editPaymentModes;
        this.fieldsContainer = fieldsContainer;
        this.loadingSpinner = loadingSpinner;
        this.secretwordEdittext = secretwordEdittext;
        this.tapToPayComposeView = tapToPayComposeView;
        this.transactionFees = transactionFees;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StripeSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StripeSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply while the view is added
        // only once, below.
        View root = inflater.inflate(R.layout.stripe_setup, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static StripeSetupBinding bind(@NonNull View rootView) {
        // Always holds the id of the view being looked up, so after a break it names the one that
        // was missing.
        int id;
        // A break from this labelled block skips the return and falls through to the error below;
        // lookups stop at the first missing view.
        missingId: {
            // Lookups run in this order, so if both account_text_view and backBtn are missing,
            // only account_text_view is reported.
            id = R.id.account_text_view;
            RobotoBoldTextView accountTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountTextView == null) {
                break missingId;
            }
            id = R.id.backBtn;
            LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.deleteBtn;
            LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }
            id = R.id.edit_payment_modes;
            LinearLayout editPaymentModes = ViewBindings.findChildViewById(rootView, id);
            if (editPaymentModes == null) {
                break missingId;
            }
            id = R.id.fields_container;
            LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }
            id = R.id.loading_spinner;
            // Found as a plain View because it is the root of an included layout, not a single
            // widget.
            View loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinnerView == null) {
                break missingId;
            }
            // Binding the include here also checks the spinner layout's own required children
            // before the remaining lookups.
            LoadingSpinnerBinding loadingSpinner = LoadingSpinnerBinding.bind(loadingSpinnerView);
            id = R.id.secretword_edittext;
            RobotoRegularTextView secretwordEdittext = ViewBindings.findChildViewById(rootView, id);
            if (secretwordEdittext == null) {
                break missingId;
            }
            id = R.id.tap_to_pay_compose_view;
            ComposeView tapToPayComposeView = ViewBindings.findChildViewById(rootView, id);
            if (tapToPayComposeView == null) {
                break missingId;
            }
            id = R.id.transaction_fees;
            RobotoBoldTextView transactionFees = ViewBindings.findChildViewById(rootView, id);
            if (transactionFees == null) {
                break missingId;
            }
            // Reached only when all nine children were found; the root is cast, so a root that is
            // not a RelativeLayout throws a ClassCastException.
            return new StripeSetupBinding((RelativeLayout) rootView, accountTextView, backBtn, deleteBtn, editPaymentModes, fieldsContainer, loadingSpinner, secretwordEdittext, tapToPayComposeView, transactionFees);
        }
        // Turns the id left in id into its full resource name, such as the name of R.id.deleteBtn
        // when that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
