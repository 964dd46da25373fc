/*
 * Holds the views of the included_bottom_bar layout: two required children that bind checks, plus
 * five more looked up by id in the constructor. inflate builds the tree and passes it to bind.
 * bind checks loading_indicator and then list_view, and then builds the binding. The constructor
 * searches the root for the progress row, the progress bar, the action button, the title and the
 * close button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/included_bottom_bar.xml.
 */
public final class IncludedBottomBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View loadingIndicator;

    @NonNull
    public final View listView;

    /** The progress row shown in place of the action button while a request runs. */
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ProgressBar progress;

    /** The bar's action button. */
    @NonNull
    public final TextView executePayment;

    /** The pane's title (the attachments pane shows "Attachments" here). */
    @Nullable
    public final TextView headerTitle;

    /** Closes the pane. */
    @Nullable
    public final ImageView closeButton;

    public IncludedBottomBarBinding(@NonNull LinearLayout rootView, @NonNull View loadingIndicator, @NonNull View listView) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.listView = listView;
        // These five views are found with findViewById rather than through bind's checks, so an
        // absent one raises no exception. findViewById then gives null for that field.
        this.progressLayout = rootView.findViewById(R.id.progress_layout);
        this.progress = rootView.findViewById(R.id.progress);
        this.executePayment = rootView.findViewById(R.id.execute_payment);
        this.headerTitle = rootView.findViewById(R.id.header_title);
        this.closeButton = rootView.findViewById(R.id.close_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the view is added below instead, so it is never
        // attached twice. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.included_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IncludedBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block leaves id holding the lookup that failed. For
        // example, if loading_indicator is present and list_view is missing, id is R.id.list_view
        // and the message names that resource.
        missingId: {
            id = R.id.loading_indicator;
            View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.list_view;
            View listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a root of another type throws ClassCastException.
            return new IncludedBottomBarBinding((LinearLayout) rootView, loadingIndicator, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
