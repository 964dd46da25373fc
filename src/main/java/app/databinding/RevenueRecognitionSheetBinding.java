/*
 * Binds the revenue recognition bottom sheet. It holds a close button, rows for recognition type,
 * rule, allocation and account with their text views, a progress bar, a save button, and two
 * nested date bindings for the start and end dates. inflate builds the tree and hands the root to
 * bind, which resolves twelve ids in a fixed order and builds the binding only when all are found.
 * The two date rows are bound through RevenueRecognitionDateBinding.bind, so their own label and
 * value must also exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/revenue_recognition_sheet.xml.
 */
public final class RevenueRecognitionSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout recognitionTypeLayout;

    @NonNull
    public final TextView recognitionTypeText;

    @NonNull
    public final LinearLayout ruleLayout;

    @NonNull
    public final TextView ruleNameText;

    @NonNull
    public final LinearLayout allocationLayout;

    @NonNull
    public final TextView allocationMethodText;

    @NonNull
    public final LinearLayout accountLayout;

    /**
     * Bound to the view with id rr_account_text, the account row's text.
     */
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button saveButton;

    /**
     * Nested bindings: each wraps the view found under rr_start_date or rr_end_date and exposes
     * that row's label and value.
     */
    @NonNull
    public final RevenueRecognitionDateBinding startDateLayout;

    @NonNull
    public final RevenueRecognitionDateBinding endDateLayout;

    public RevenueRecognitionSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout recognitionTypeLayout, @NonNull TextView recognitionTypeText, @NonNull LinearLayout ruleLayout, @NonNull TextView ruleNameText, @NonNull LinearLayout allocationLayout, @NonNull TextView allocationMethodText, @NonNull LinearLayout accountLayout, @NonNull TextView subtitleView, @NonNull ProgressBar progressBar, @NonNull Button saveButton, @NonNull RevenueRecognitionDateBinding startDateLayout, @NonNull RevenueRecognitionDateBinding endDateLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recognitionTypeLayout = recognitionTypeLayout;
        this.recognitionTypeText = recognitionTypeText;
        this.ruleLayout = ruleLayout;
        this.ruleNameText = ruleNameText;
        this.allocationLayout = allocationLayout;
        this.allocationMethodText = allocationMethodText;
        this.accountLayout = accountLayout;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.startDateLayout = startDateLayout;
        this.endDateLayout = endDateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevenueRecognitionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevenueRecognitionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives this layout's root. The optional addView afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.revenue_recognition_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RevenueRecognitionSheetBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so after a break it holds the id that was not found;
        // the exception below reads it back.
        missingId: {
            id = R.id.rr_close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.rr_type_layout;
            LinearLayout recognitionTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (recognitionTypeLayout == null) {
                break missingId;
            }
            id = R.id.rr_type_text;
            TextView recognitionTypeText = ViewBindings.findChildViewById(rootView, id);
            if (recognitionTypeText == null) {
                break missingId;
            }
            id = R.id.rr_rule_layout;
            LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
            if (ruleLayout == null) {
                break missingId;
            }
            id = R.id.rr_rule_text;
            TextView ruleNameText = ViewBindings.findChildViewById(rootView, id);
            if (ruleNameText == null) {
                break missingId;
            }
            id = R.id.rr_allocation_layout;
            LinearLayout allocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (allocationLayout == null) {
                break missingId;
            }
            id = R.id.rr_allocation_text;
            TextView allocationMethodText = ViewBindings.findChildViewById(rootView, id);
            if (allocationMethodText == null) {
                break missingId;
            }
            // Lookups continue in the same order as the constructor parameters. Some field names
            // differ from their ids: ruleNameText is rr_rule_text, allocationMethodText is
            // rr_allocation_text and subtitleView is rr_account_text.
            id = R.id.rr_account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.rr_account_text;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.rr_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rr_save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The start date row is found first, then bound on its own. If it exists but lacks
            // rr_date_text, the nested bind throws naming rr_date_text, and rr_end_date is never
            // looked up.
            id = R.id.rr_start_date;
            View startDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (startDateLayoutView == null) {
                break missingId;
            }
            RevenueRecognitionDateBinding startDateLayout = RevenueRecognitionDateBinding.bind(startDateLayoutView);
            // Looked up only after the start row has bound successfully. A missing end row yields
            // a message naming rr_end_date.
            id = R.id.rr_end_date;
            View endDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (endDateLayoutView == null) {
                break missingId;
            }
            RevenueRecognitionDateBinding endDateLayout = RevenueRecognitionDateBinding.bind(endDateLayoutView);
            // Reached only when all twelve ids resolved and both nested rows bound. The root must
            // be a LinearLayout, or the cast throws ClassCastException.
            return new RevenueRecognitionSheetBinding((LinearLayout) rootView, closeButton, recognitionTypeLayout, recognitionTypeText, ruleLayout, ruleNameText, allocationLayout, allocationMethodText, accountLayout, subtitleView, progressBar, saveButton, startDateLayout, endDateLayout);
        }
        // Example: if every view through rr_save_button is found but rr_start_date is not, id
        // still holds rr_start_date here, and the message ends in id/rr_start_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
