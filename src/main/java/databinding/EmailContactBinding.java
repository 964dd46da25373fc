/*
 * Holds typed references to the email contact screen's list, a plain floating view and three
 * included sections: progress bar, empty state and toolbar, each wrapped in its own binding type.
 * Both inflate overloads inflate the layout unattached, optionally add it to the parent, and pass
 * the root to bind. bind looks up each required child in a fixed order and builds the instance, or
 * throws a NullPointerException naming the first id it could not find. All fields are final and
 * set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProgressBarBinding;
import app.databinding.ToolbarBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/email_contact.xml.
 */
public final class EmailContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final ListView listView;

    @NonNull
    public final View fab;

    @NonNull
    public final EmailContactEmptyLayoutBinding emptyLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    public EmailContactBinding(@NonNull LinearLayout rootView, @NonNull ProgressBarBinding progressBar, @NonNull ListView listView, @NonNull View fab, @NonNull EmailContactEmptyLayoutBinding emptyLayout, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.listView = listView;
        this.fab = fab;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container-derived layout parameters and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EmailContactBinding bind(@NonNull View rootView) {
        // id is set before each search. After a break it therefore still holds the id of the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // The included progress bar view is wrapped at once, before list_view is searched. Any
            // exception from ProgressBarBinding.bind leaves this method without reaching the
            // missing-id message below.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.fab;
            View fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // EmailContactEmptyLayoutBinding.bind throws its own NullPointerException naming
            // empty_text or empty_image when either is absent. That failure surfaces here, before
            // the toolbar is checked.
            EmailContactEmptyLayoutBinding emptyLayout = EmailContactEmptyLayoutBinding.bind(emptyLayoutView);
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            return new EmailContactBinding((LinearLayout) rootView, progressBar, listView, fab, emptyLayout, toolbar);
        }
        // Example: if list_view is absent, the break happens with id equal to R.id.list_view. The
        // message then ends with that id's full resource name, in package:id/list_view form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
