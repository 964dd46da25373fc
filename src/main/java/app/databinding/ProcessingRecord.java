/*
 * Binds the processing_record layout, a LinearLayout root holding two sub-layouts with binding
 * classes of their own, an error panel, a cancel Button and a close ImageView. bind finds the two
 * container views by id and wraps each with that binding's bind, so an instance carries
 * ProcessingBinding and FailedBinding objects rather than raw views. The three inflate overloads
 * narrow down to the three-argument form, which inflates detached, attaches on request and calls
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.FailedBinding;
import databinding.ProcessingBinding;

/**
 * View binding for res/layout/processing_record.xml.
 */
public final class ProcessingRecord implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Binding object built from the view with id processing_container, not that view itself.
     */
    @NonNull
    public final ProcessingBinding processingContainer;

    @NonNull
    public final FailedBinding failedContainer;

    @NonNull
    public final LinearLayout errorPanel;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView closeButton;

    public ProcessingRecord(@NonNull LinearLayout rootView, @NonNull ProcessingBinding processingContainer, @NonNull FailedBinding failedContainer, @NonNull LinearLayout errorPanel, @NonNull Button cancelButton, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.processingContainer = processingContainer;
        this.failedContainer = failedContainer;
        this.errorPanel = errorPanel;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProcessingRecord inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The two-argument form never attaches; it only lets the parent supply layout params.
     */
    @NonNull
    public static ProcessingRecord inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ProcessingRecord inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.processing_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ProcessingRecord bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.processing_container;
            // Looked up as a plain View first, so a null result breaks out before the nested bind
            // is called on it.
            View processingContainerView = ViewBindings.findChildViewById(rootView, id);
            if (processingContainerView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so an exception thrown from it would come before
            // any check of failed_container or the later ids.
            ProcessingBinding processingContainer = ProcessingBinding.bind(processingContainerView);
            id = R.id.failed_container;
            View failedContainerView = ViewBindings.findChildViewById(rootView, id);
            if (failedContainerView == null) {
                break missingId;
            }
            // Same pattern as processing_container: find the view, then wrap it in its binding.
            FailedBinding failedContainer = FailedBinding.bind(failedContainerView);
            id = R.id.error_panel;
            LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
            if (errorPanel == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // close_button is looked up last; e.g. if only this id is missing, both nested
            // bindings have already been built and are dropped when the exception is thrown.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout.
            return new ProcessingRecord((LinearLayout) rootView, processingContainer, failedContainer, errorPanel, cancelButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
