/*
 * Exposes a login form whose LinearLayout root holds username, password and gstin text fields, a
 * save Button, a ProgressBar, an inner LinearLayout, and a WebView. inflate creates the tree and
 * hands it to bind. bind resolves all seven children in a fixed order, so the error message names
 * the first missing one. The binding only collects references: it sets no text, listeners or web
 * content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/login_form.xml.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved from the id gstin_no_et.
     */
    @NonNull
    public final EditText gstinNoEt;

    @NonNull
    public final EditText passwordEt;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Despite the name, this is a LinearLayout found below the root, separate from rootView.
     */
    @NonNull
    public final LinearLayout rootScrollView;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final EditText usernameEt;

    /**
     * Looked up by the camel-case id webView, unlike the snake-case ids used for the other
     * children.
     */
    @NonNull
    public final WebView webView;

    public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull EditText gstinNoEt, @NonNull EditText passwordEt, @NonNull ProgressBar progressBar, @NonNull LinearLayout rootScrollView, @NonNull Button saveBtn, @NonNull EditText usernameEt, @NonNull WebView webView) {
        this.rootView = rootView;
        this.gstinNoEt = gstinNoEt;
        this.passwordEt = passwordEt;
        this.progressBar = progressBar;
        this.rootScrollView = rootScrollView;
        this.saveBtn = saveBtn;
        this.usernameEt = usernameEt;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to provide layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return this layout's root, which bind
        // needs.
        View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order fixes which id is reported. For example, if both password_et and
            // save_btn were absent, the message names password_et.
            id = R.id.gstin_no_et;
            EditText gstinNoEt = ViewBindings.findChildViewById(rootView, id);
            if (gstinNoEt == null) {
                break missingId;
            }
            id = R.id.password_et;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }
            // progress_bar is resolved under this layout's root, so the same id name in another
            // layout does not affect it.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.root_scroll_view;
            LinearLayout rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }
            id = R.id.save_btn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }
            id = R.id.username_et;
            EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
            if (usernameEt == null) {
                break missingId;
            }
            // Last of seven lookups; passing it means the form has every required child.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Constructed only when all seven children exist, and only if the root is a
            // LinearLayout.
            return new LoginFormBinding((LinearLayout) rootView, gstinNoEt, passwordEt, progressBar, rootScrollView, saveBtn, usernameEt, webView);
        }
        // The resource name in the message identifies which of the seven ids was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
