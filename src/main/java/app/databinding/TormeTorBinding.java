package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/torme_tor.xml.
 */
public final class TormeTorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText amount;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView save;

    @NonNull
    public final LinearLayout reasonLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView reasonValue;

    @NonNull
    public final CheckBox cashIn;

    @NonNull
    public final CheckBox cashType;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final View close;

    @NonNull
    public final TextView notesValue;

    @NonNull
    public final CheckBox cashOut;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final CheckBox cashInButton;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText notesInput;

    public TormeTorBinding(@NonNull LinearLayout rootView, @NonNull EditText amount, @NonNull ProgressBarBinding progressBar, @NonNull LinearLayout detailsLayout, @NonNull TextView save, @NonNull LinearLayout reasonLayout, @NonNull TextView errorText, @NonNull TextView reasonValue, @NonNull CheckBox cashIn, @NonNull CheckBox cashType, @NonNull LinearLayout amountLayout, @NonNull View close, @NonNull TextView notesValue, @NonNull CheckBox cashOut, @NonNull Button saveButton, @NonNull CheckBox cashInButton, @NonNull EditText amountInput, @NonNull EditText notesInput) {
        this.rootView = rootView;
        this.amount = amount;
        this.progressBar = progressBar;
        this.detailsLayout = detailsLayout;
        this.save = save;
        this.reasonLayout = reasonLayout;
        this.errorText = errorText;
        this.reasonValue = reasonValue;
        this.cashIn = cashIn;
        this.cashType = cashType;
        this.amountLayout = amountLayout;
        this.close = close;
        this.notesValue = notesValue;
        this.cashOut = cashOut;
        this.saveButton = saveButton;
        this.cashInButton = cashInButton;
        this.amountInput = amountInput;
        this.notesInput = notesInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TormeTorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TormeTorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.torme_tor, parent, false);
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
        int id;
        missingId: {
            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            id = R.id.reason_layout;
            LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.reason_value;
            TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
            if (reasonValue == null) {
                break missingId;
            }
            id = R.id.cash_in;
            CheckBox cashIn = ViewBindings.findChildViewById(rootView, id);
            if (cashIn == null) {
                break missingId;
            }
            id = R.id.cash_type;
            CheckBox cashType = ViewBindings.findChildViewById(rootView, id);
            if (cashType == null) {
                break missingId;
            }
            id = R.id.amount_layout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.notes_value;
            TextView notesValue = ViewBindings.findChildViewById(rootView, id);
            if (notesValue == null) {
                break missingId;
            }
            id = R.id.cash_out;
            CheckBox cashOut = ViewBindings.findChildViewById(rootView, id);
            if (cashOut == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.cash_in_button;
            CheckBox cashInButton = ViewBindings.findChildViewById(rootView, id);
            if (cashInButton == null) {
                break missingId;
            }
            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.notes_input;
            EditText notesInput = ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }
            return new TormeTorBinding((LinearLayout) rootView, amount, progressBar, detailsLayout, save, reasonLayout, errorText, reasonValue, cashIn, cashType, amountLayout, close, notesValue, cashOut, saveButton, cashInButton, amountInput, notesInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
