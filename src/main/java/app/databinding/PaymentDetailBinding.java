/*
 * Holds typed references to the split payment sheet's views so callers reach them without repeated
 * lookups. inflate builds payment_detail without attaching it, adds it to the parent only when
 * asked, then hands the root to bind. bind checks twelve required children by id in a fixed order
 * and stops at the first one absent; otherwise it passes all twelve to the constructor. The
 * constructor then fills five more fields: two are second names for bound children, and three are
 * found with findViewById on the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.views.RobotoMediumButton;

/**
 * View binding for res/layout/payment_detail.xml.
 */
public final class PaymentDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumTextView addSplitPaymentTextButton;

    @NonNull
    public final RobotoMediumTextView balanceAmountValue;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout mismatchWarningLayout;

    @NonNull
    public final LinearLayout removeSplitPaymentLayout;

    @NonNull
    public final RobotoRegularTextView removeSplitPaymentText;

    @NonNull
    public final RobotoMediumButton savePaymentSplit;

    @NonNull
    public final LinearLayout splitPaymentDetailsLayout;

    @NonNull
    public final InsetAwareLinearLayout splitPaymentFooter;

    @NonNull
    public final NestedScrollView splitPaymentScrollView;

    @NonNull
    public final RobotoMediumTextView title;

    @NonNull
    public final RobotoMediumTextView totalTextValue;

    /**
     * The same object as splitPaymentDetailsLayout, so a change made through either name affects
     * one view.
     */
    @NonNull
    public final LinearLayout paymentsLayout;

    /**
     * Set only by the constructor's findViewById on the root; bind never checks this id.
     */
    @NonNull
    public final TextView errorText;

    /**
     * The same object as savePaymentSplit, not a separate button.
     */
    @NonNull
    public final Button actionButton;

    /** Shown while the split payment is being saved. */
    @NonNull
    public final ProgressBar loadingView;

    /**
     * Like errorText and loadingView, found on the whole tree at construction rather than checked
     * by bind.
     */
    @NonNull
    public final TextView amountReceivedView;

    /**
     * Receives the twelve children bind already found, in the order bind looks them up; the extra
     * fields are derived from these and from rootView.
     */
    public PaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView addSplitPaymentTextButton, @NonNull RobotoMediumTextView balanceAmountValue, @NonNull ImageView closeButton, @NonNull LinearLayout mismatchWarningLayout, @NonNull LinearLayout removeSplitPaymentLayout, @NonNull RobotoRegularTextView removeSplitPaymentText, @NonNull RobotoMediumButton savePaymentSplit, @NonNull LinearLayout splitPaymentDetailsLayout, @NonNull InsetAwareLinearLayout splitPaymentFooter, @NonNull NestedScrollView splitPaymentScrollView, @NonNull RobotoMediumTextView title, @NonNull RobotoMediumTextView totalTextValue) {
        this.rootView = rootView;
        this.addSplitPaymentTextButton = addSplitPaymentTextButton;
        this.balanceAmountValue = balanceAmountValue;
        this.closeButton = closeButton;
        this.mismatchWarningLayout = mismatchWarningLayout;
        this.removeSplitPaymentLayout = removeSplitPaymentLayout;
        this.removeSplitPaymentText = removeSplitPaymentText;
        this.savePaymentSplit = savePaymentSplit;
        this.splitPaymentDetailsLayout = splitPaymentDetailsLayout;
        this.splitPaymentFooter = splitPaymentFooter;
        this.splitPaymentScrollView = splitPaymentScrollView;
        this.title = title;
        this.totalTextValue = totalTextValue;
        // The split payment rows' container, under the name the row's remove listener reads.
        this.paymentsLayout = splitPaymentDetailsLayout;
        // The split payment sheet's own warning and action: its mismatch text and its save button.
        this.errorText = rootView.findViewById(R.id.mismatch_warning_layout_text);
        this.actionButton = savePaymentSplit;
        // bind does not require loading_view, so a layout that lacks it still binds.
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.amountReceivedView = rootView.findViewById(R.id.amount_received_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout that bind cast and passed in.
        return rootView;
    }

    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached instance: with no parent, the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so parent only
        // supplies layout params and the view is added on the next line; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.payment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentDetailBinding bind(@NonNull View rootView) {
        // Holds the id being checked; after a break it names the view that was not found.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw
        // below, so the first absent id ends the search. For example, if balance_amount_value is
        // missing, id still holds it and the ten ids after it are never looked up.
        missingId: {
            id = R.id.add_split_payment_text_button;
            RobotoMediumTextView addSplitPaymentTextButton = ViewBindings.findChildViewById(rootView, id);
            if (addSplitPaymentTextButton == null) {
                break missingId;
            }
            id = R.id.balance_amount_value;
            RobotoMediumTextView balanceAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (balanceAmountValue == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.mismatch_warning_layout;
            LinearLayout mismatchWarningLayout = ViewBindings.findChildViewById(rootView, id);
            if (mismatchWarningLayout == null) {
                break missingId;
            }
            id = R.id.remove_split_payment_layout;
            LinearLayout removeSplitPaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeSplitPaymentLayout == null) {
                break missingId;
            }
            id = R.id.remove_split_payment_text;
            RobotoRegularTextView removeSplitPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (removeSplitPaymentText == null) {
                break missingId;
            }
            id = R.id.save_payment_split;
            RobotoMediumButton savePaymentSplit = ViewBindings.findChildViewById(rootView, id);
            if (savePaymentSplit == null) {
                break missingId;
            }
            id = R.id.split_payment_details_layout;
            LinearLayout splitPaymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (splitPaymentDetailsLayout == null) {
                break missingId;
            }
            id = R.id.split_payment_footer;
            InsetAwareLinearLayout splitPaymentFooter = ViewBindings.findChildViewById(rootView, id);
            if (splitPaymentFooter == null) {
                break missingId;
            }
            id = R.id.split_payment_scroll_view;
            NestedScrollView splitPaymentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (splitPaymentScrollView == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.total_text_value;
            RobotoMediumTextView totalTextValue = ViewBindings.findChildViewById(rootView, id);
            if (totalTextValue == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new PaymentDetailBinding((LinearLayout) rootView, addSplitPaymentTextButton, balanceAmountValue, closeButton, mismatchWarningLayout, removeSplitPaymentLayout, removeSplitPaymentText, savePaymentSplit, splitPaymentDetailsLayout, splitPaymentFooter, splitPaymentScrollView, title, totalTextValue);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry, so
        // a missing close button yields a name ending in id/close.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so code that catches that type also catches a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
