/*
 * Holds the bank-details screen's root together with its close button, save button, progress bar
 * and web view. bind looks the four children up by id, nesting each null check inside the one
 * before it, so a lookup runs only after the earlier one succeeded. inflate feeds a freshly
 * inflated tree into bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/add_template_bank_details_layout.xml.
 */
public final class AddTemplateBankDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public AddTemplateBankDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
                                              @NonNull Button saveButton, @NonNull ProgressBar progressBar,
                                              @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTemplateBankDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflates without attaching so the parent only gives layout params; a true attachToParent
        // needs a non-null parent, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.add_template_bank_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AddTemplateBankDetailsLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found, e.g. a missing web_view leaves id at R.id.web_view for the error below.
        int id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.web_view;
                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new AddTemplateBankDetailsLayoutBinding((LinearLayout) rootView, closeButton,
                                saveButton, progressBar, webView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and the resource name of that id goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
