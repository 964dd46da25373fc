/*
 * Holds typed references to the views of the cancel_invoice_layout resource: a nested date
 * binding, a date error text, a reason field, a progress bar, and close and save buttons under a
 * LinearLayout root. inflate builds the view tree without attaching it, adds it to the parent only
 * when asked, and hands the root to bind. bind resolves each child by id in a fixed order and
 * either returns a binding with every field set or throws, so callers never receive one with a
 * null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.SettingsSettingsDateBinding;

/**
 * View binding for res/layout/cancel_invoice_layout.xml.
 */
public final class CancelInvoiceLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the passed view to LinearLayout, so a root of another
     * type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The cancellation date. */
    @NonNull
    public final SettingsSettingsDateBinding dateLayout;

    @NonNull
    public final TextView dateErrorText;

    @NonNull
    public final EditText reasonEdittext;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button saveButton;

    /**
     * Public, so a binding can also be built straight from views, skipping the id checks that bind
     * performs.
     */
    public CancelInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull SettingsSettingsDateBinding dateLayout,
                                      @NonNull TextView dateErrorText, @NonNull EditText reasonEdittext,
                                      @NonNull ProgressBar progressBar, @NonNull Button closeButton,
                                      @NonNull Button saveButton) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.dateErrorText = dateErrorText;
        this.reasonEdittext = reasonEdittext;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take the root's layout params from
        // parent; when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.cancel_invoice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CancelInvoiceLayoutBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still names the first child that was
        // not found.
        int id;
        missingId: {
            id = R.id.date_layout;
            // findChildViewById searches below rootView, so a view carrying this id on the root
            // itself does not count.
            View dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }
            id = R.id.date_error_text;
            TextView dateErrorText = ViewBindings.findChildViewById(rootView, id);
            if (dateErrorText == null) {
                break missingId;
            }
            id = R.id.reason_edittext;
            EditText reasonEdittext = ViewBindings.findChildViewById(rootView, id);
            if (reasonEdittext == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The date child is passed to SettingsSettingsDateBinding.bind, so the nested layout
            // is held as its own binding rather than as a bare View.
            return new CancelInvoiceLayoutBinding((LinearLayout) rootView, SettingsSettingsDateBinding.bind(dateLayout),
                    dateErrorText, reasonEdittext, progressBar, closeButton, saveButton);
        }
        // getResourceName gives the full package:id/entry name; if date_error_text were missing,
        // the message would end with id/date_error_text and no later view would be checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
