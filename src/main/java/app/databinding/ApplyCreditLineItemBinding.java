/*
 * Binds one apply-credit row on a ConstraintLayout root: text views for number, date, amount,
 * balance, branch, project-or-estimate value and pay-full, an edit text for the amount to credit,
 * and several label and container views. inflate builds R.layout.apply_credit_line_item and calls
 * bind, which resolves fourteen children in declaration order. Two of them, amount_label and
 * balance_label, are fetched without a null check, so they may be absent and left null. Every
 * other lookup ends the method with a NullPointerException naming the first one missing. The
 * binding only keeps references and sets no text or listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/apply_credit_line_item.xml.
 */
public final class ApplyCreditLineItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RobotoRegularTextView amount;

    /**
     * May be null: bind stores whatever the lookup returns for amount_label without checking, so
     * callers must null-check it before use.
     */
    @Nullable
    public final RobotoRegularTextView amountLabel;

    /**
     * The only editable view in the row, typed as RobotoRegularEditText; bind requires it to be
     * present.
     */
    @NonNull
    public final RobotoRegularEditText amountToCreditTransaction;

    @NonNull
    public final RobotoRegularTextView balance;

    /**
     * May be null for the same reason as amountLabel: the balance_label lookup in bind has no
     * check.
     */
    @Nullable
    public final RobotoRegularTextView balanceLabel;

    @NonNull
    public final RobotoRegularTextView branch;

    @Nullable
    public final ConstraintLayout branchAndLabel;

    @Nullable
    public final RobotoRegularTextView branchLabel;

    @NonNull
    public final RobotoRegularTextView date;

    @Nullable
    public final ConstraintLayout linearLayoutProjectOrEstimate;

    @NonNull
    public final RobotoRegularTextView number;

    @NonNull
    public final RobotoRegularTextView payFull;

    @Nullable
    public final RobotoRegularTextView projOrEstimate;

    @NonNull
    public final RobotoRegularTextView projectsOrEstimateValue;

    /**
     * Public, so a binding can be built without bind; in that case none of the lookups or the root
     * cast are checked, and the two nullable labels are stored as given.
     */
    public ApplyCreditLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoRegularTextView amount, @Nullable RobotoRegularTextView amountLabel, @NonNull RobotoRegularEditText amountToCreditTransaction, @NonNull RobotoRegularTextView balance, @Nullable RobotoRegularTextView balanceLabel, @NonNull RobotoRegularTextView branch, @Nullable ConstraintLayout branchAndLabel, @Nullable RobotoRegularTextView branchLabel, @NonNull RobotoRegularTextView date, @Nullable ConstraintLayout linearLayoutProjectOrEstimate, @NonNull RobotoRegularTextView number, @NonNull RobotoRegularTextView payFull, @Nullable RobotoRegularTextView projOrEstimate, @NonNull RobotoRegularTextView projectsOrEstimateValue) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountLabel = amountLabel;
        this.amountToCreditTransaction = amountToCreditTransaction;
        this.balance = balance;
        this.balanceLabel = balanceLabel;
        this.branch = branch;
        this.branchAndLabel = branchAndLabel;
        this.branchLabel = branchLabel;
        this.date = date;
        this.linearLayoutProjectOrEstimate = linearLayoutProjectOrEstimate;
        this.number = number;
        this.payFull = payFull;
        this.projOrEstimate = projOrEstimate;
        this.projectsOrEstimateValue = projectsOrEstimateValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyCreditLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyCreditLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false at inflation, so parent only supplies layout params; it must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.apply_credit_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ApplyCreditLineItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break reports the first missing required view;
        // for example, if amount and amount_to_credit_transaction are found but balance is not,
        // the message names balance.
        missingId: {
            id = R.id.amount;
            RobotoRegularTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            // No null check: a missing amount_label leaves amountLabel null, and the next line
            // overwrites id, so this id is never the one reported.
            id = R.id.amount_label;
            RobotoRegularTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            id = R.id.amount_to_credit_transaction;
            RobotoRegularEditText amountToCreditTransaction = ViewBindings.findChildViewById(rootView, id);
            if (amountToCreditTransaction == null) {
                break missingId;
            }
            id = R.id.balance;
            RobotoRegularTextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }
            // Same as amount_label: an absent balance_label is tolerated and stored as null.
            id = R.id.balance_label;
            RobotoRegularTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            id = R.id.branch;
            RobotoRegularTextView branch = ViewBindings.findChildViewById(rootView, id);
            if (branch == null) {
                break missingId;
            }
            id = R.id.branch_and_label;
            ConstraintLayout branchAndLabel = ViewBindings.findChildViewById(rootView, id);
            if (branchAndLabel == null) {
                break missingId;
            }
            // The ids from here on use camelCase names such as branchLabel and
            // linearLayoutProjectOrEstimate; they must match the layout's ids exactly for the
            // lookups to find the views.
            id = R.id.branchLabel;
            RobotoRegularTextView branchLabel = ViewBindings.findChildViewById(rootView, id);
            if (branchLabel == null) {
                break missingId;
            }
            id = R.id.date;
            RobotoRegularTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.linearLayoutProjectOrEstimate;
            ConstraintLayout linearLayoutProjectOrEstimate = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutProjectOrEstimate == null) {
                break missingId;
            }
            id = R.id.number;
            RobotoRegularTextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }
            id = R.id.pay_full;
            RobotoRegularTextView payFull = ViewBindings.findChildViewById(rootView, id);
            if (payFull == null) {
                break missingId;
            }
            id = R.id.proj_or_estimate;
            RobotoRegularTextView projOrEstimate = ViewBindings.findChildViewById(rootView, id);
            if (projOrEstimate == null) {
                break missingId;
            }
            id = R.id.projects_or_estimate_value;
            RobotoRegularTextView projectsOrEstimateValue = ViewBindings.findChildViewById(rootView, id);
            if (projectsOrEstimateValue == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout root. The arguments follow the
            // constructor's order, and the two label views are passed even when they are null.
            return new ApplyCreditLineItemBinding((ConstraintLayout) rootView, amount, amountLabel, amountToCreditTransaction, balance, balanceLabel, branch, branchAndLabel, branchLabel, date, linearLayoutProjectOrEstimate, number, payFull, projOrEstimate, projectsOrEstimateValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
