/*
 * Gives typed access to a statement layout: a title, two included date rows each wrapped in a
 * SettingsSettingsDateBinding, a progress bar, and close, preview and download buttons. The single
 * inflate overload inflates detached, attaches when asked, and passes the root to bind. bind finds
 * all seven children by id in order and throws naming the first missing one. The two includes are
 * found as plain views and only turned into nested bindings once every lookup has succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for res/layout/contact_statement_layout.xml.
 */
public final class ContactStatementLayoutBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout must have one at the top.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView statementTitle;

    /** The statement's start date. */
    @NonNull
    public final SettingsSettingsDateBinding currentDateLayout;

    /** The statement's end date. */
    @NonNull
    public final SettingsSettingsDateBinding targetDateLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button previewButton;

    @NonNull
    public final Button downloadButton;

    public ContactStatementLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView statementTitle,
                                         @NonNull SettingsSettingsDateBinding currentDateLayout,
                                         @NonNull SettingsSettingsDateBinding targetDateLayout,
                                         @NonNull ProgressBar progressBar, @NonNull Button closeButton,
                                         @NonNull Button previewButton, @NonNull Button downloadButton) {
        this.rootView = rootView;
        this.statementTitle = statementTitle;
        this.currentDateLayout = currentDateLayout;
        this.targetDateLayout = targetDateLayout;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.previewButton = previewButton;
        this.downloadButton = downloadButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactStatementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout itself; a given parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.contact_statement_layout, parent, false);
        // A true flag with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactStatementLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path below reports the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.statement_title;
            TextView statementTitle = ViewBindings.findChildViewById(rootView, id);
            if (statementTitle == null) {
                break missingId;
            }
            // The id on the include tag is applied to the included root, so it is found as a plain
            // View and typed later.
            id = R.id.current_date_layout;
            View currentDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentDateLayout == null) {
                break missingId;
            }
            id = R.id.target_date_layout;
            View targetDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetDateLayout == null) {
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
            id = R.id.preview_button;
            Button previewButton = ViewBindings.findChildViewById(rootView, id);
            if (previewButton == null) {
                break missingId;
            }
            id = R.id.download_button;
            Button downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            // Nested binds run here, after all seven lookups, so a failure inside
            // SettingsSettingsDateBinding.bind can only surface once this layout's own ids are all
            // present.
            return new ContactStatementLayoutBinding((LinearLayout) rootView, statementTitle,
                    SettingsSettingsDateBinding.bind(currentDateLayout), SettingsSettingsDateBinding.bind(targetDateLayout),
                    progressBar, closeButton, previewButton, downloadButton);
        }
        // Reports the first missing view by full name; for example, a missing progress_bar appears
        // as its package:id/progress_bar name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
