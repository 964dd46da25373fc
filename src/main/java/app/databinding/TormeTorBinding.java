/*
 * Binds the cash_in_out_layout tree under a LinearLayout root: a close icon, a nested progress-bar
 * binding, a cash in/out radio group with its two buttons, amount and notes inputs, a reason
 * value, an error text and a save view. inflate creates the tree and hands its root to bind. bind
 * resolves each child by id in declaration order and stops at the first one absent. The progress
 * bar is found as a plain View and then wrapped by ProgressBarBinding.bind, so this binding owns a
 * nested binding rather than a widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/cash_in_out_layout.xml.
 */
public final class TormeTorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * A nested binding for the included progress-bar layout, not a view itself. Reach its widgets
     * through its own fields.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RadioGroup cashType;

    @NonNull
    public final RadioButton cashIn;

    @NonNull
    public final RadioButton cashOut;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final EditText amount;

    @NonNull
    public final LinearLayout reasonLayout;

    @NonNull
    public final TextView reasonValue;

    @NonNull
    public final EditText notesValue;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView save;

    /**
     * Stores the fourteen references as given without any lookup. The progressBar argument must
     * already be a bound nested binding, not a raw view.
     */
    public TormeTorBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull ProgressBarBinding progressBar, @NonNull LinearLayout detailsLayout, @NonNull RadioGroup cashType, @NonNull RadioButton cashIn, @NonNull RadioButton cashOut, @NonNull LinearLayout amountLayout, @NonNull EditText amount, @NonNull LinearLayout reasonLayout, @NonNull TextView reasonValue, @NonNull EditText notesValue, @NonNull TextView errorText, @NonNull TextView save) {
        this.rootView = rootView;
        this.close = close;
        this.progressBar = progressBar;
        this.detailsLayout = detailsLayout;
        this.cashType = cashType;
        this.cashIn = cashIn;
        this.cashOut = cashOut;
        this.amountLayout = amountLayout;
        this.amount = amount;
        this.reasonLayout = reasonLayout;
        this.reasonValue = reasonValue;
        this.notesValue = notesValue;
        this.errorText = errorText;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TormeTorBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TormeTorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout's root, which bind
        // needs. Adding to the parent happens separately and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cash_in_out_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TormeTorBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Every break leaves it naming the first view that was
        // not found, which the code after the block reports.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // The include is fetched as a plain View because its type only matters to the nested
            // binding built from it.
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the remaining
            // lookups run.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.cash_type;
            RadioGroup cashType = ViewBindings.findChildViewById(rootView, id);
            if (cashType == null) {
                break missingId;
            }
            id = R.id.cash_in;
            RadioButton cashIn = ViewBindings.findChildViewById(rootView, id);
            if (cashIn == null) {
                break missingId;
            }
            id = R.id.cash_out;
            RadioButton cashOut = ViewBindings.findChildViewById(rootView, id);
            if (cashOut == null) {
                break missingId;
            }
            id = R.id.amount_layout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.reason_layout;
            LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }
            id = R.id.reason_value;
            TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
            if (reasonValue == null) {
                break missingId;
            }
            id = R.id.notes_value;
            EditText notesValue = ViewBindings.findChildViewById(rootView, id);
            if (notesValue == null) {
                break missingId;
            }
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            // The root cast requires the inflated root to be a LinearLayout. Any other type throws
            // ClassCastException here.
            return new TormeTorBinding((LinearLayout) rootView, close, progressBar, detailsLayout, cashType, cashIn, cashOut, amountLayout, amount, reasonLayout, reasonValue, notesValue, errorText, save);
        }
        // For example, if close, progress_bar and details_layout resolve but cash_type does not,
        // id still holds R.id.cash_type. Its full resource name then ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
