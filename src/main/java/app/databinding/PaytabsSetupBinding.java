/*
 * Holds the views of a setup screen whose root is a WebView: back and delete controls, a country
 * spinner, a nested loading-spinner binding, a save control with its container, two text inputs
 * and a fields container. bind looks up ten ids in order, wraps the loading-spinner view in
 * LoadingSpinnerBinding only after all are found, and throws naming the first missing id. Three
 * fields are second names for views already held: webView for the root, and profileIdInput and
 * serverKeyInput for the two inputs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * View binding for res/layout/paytabs_setup.xml.
 */
public final class PaytabsSetupBinding implements ViewBinding {
    @NonNull
    public final WebView rootView;

    @NonNull
    public final LinearLayout backBtn;

    @NonNull
    public final LinearLayout deleteBtn;

    /**
     * A child whose id is root, separate from rootView; getRoot returns rootView, not this layout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Spinner countrySpinner;

    @NonNull
    public final LoadingSpinnerBinding loadingSpinner;

    @NonNull
    public final RobotoMediumTextView saveBtn;

    @NonNull
    public final RobotoRegularEditText profileIdEditText;

    @NonNull
    public final RobotoRegularEditText serverKeyEditText;

    @NonNull
    public final InsetAwareLinearLayout fieldsContainer;

    @NonNull
    public final InsetAwareLinearLayout saveBtnLayout;

    /**
     * Not a constructor parameter: it is set to the same WebView as rootView, so both names reach
     * one view.
     */
    @NonNull
    public final WebView webView;

    /**
     * Same object as profileIdEditText, just as serverKeyInput is the same as serverKeyEditText;
     * text set through either name shows in one input.
     */
    @NonNull
    public final EditText profileIdInput;

    @NonNull
    public final EditText serverKeyInput;

    /**
     * Public, so a caller may build the binding directly; eleven views are passed in and the three
     * alias fields are filled from them.
     */
    public PaytabsSetupBinding(@NonNull WebView rootView, @NonNull LinearLayout backBtn, @NonNull LinearLayout deleteBtn, @NonNull RelativeLayout root, @NonNull Spinner countrySpinner, @NonNull LoadingSpinnerBinding loadingSpinner, @NonNull RobotoMediumTextView saveBtn, @NonNull RobotoRegularEditText profileIdEditText, @NonNull RobotoRegularEditText serverKeyEditText, @NonNull InsetAwareLinearLayout fieldsContainer, @NonNull InsetAwareLinearLayout saveBtnLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.deleteBtn = deleteBtn;
        this.root = root;
        this.countrySpinner = countrySpinner;
        this.loadingSpinner = loadingSpinner;
        this.saveBtn = saveBtn;
        this.profileIdEditText = profileIdEditText;
        this.serverKeyEditText = serverKeyEditText;
        this.fieldsContainer = fieldsContainer;
        this.saveBtnLayout = saveBtnLayout;
        this.webView = rootView;
        this.profileIdInput = profileIdEditText;
        this.serverKeyInput = serverKeyEditText;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaytabsSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaytabsSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the WebView root for bind; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.paytabs_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaytabsSetupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves the failing id for the message after
            // the block.
            id = R.id.backBtn;
            LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.deleteBtn;
            LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }
            id = R.id.root;
            RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }
            id = R.id.country_spinner_paytabs;
            Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }
            id = R.id.loading_spinner;
            // Found as a plain LinearLayout here; it is turned into a LoadingSpinnerBinding only
            // in the constructor call below.
            LinearLayout loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }
            id = R.id.save_btn;
            RobotoMediumTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }
            id = R.id.profile_id_edit_text;
            RobotoRegularEditText profileIdEditText = ViewBindings.findChildViewById(rootView, id);
            if (profileIdEditText == null) {
                break missingId;
            }
            id = R.id.server_key_edittext;
            RobotoRegularEditText serverKeyEditText = ViewBindings.findChildViewById(rootView, id);
            if (serverKeyEditText == null) {
                break missingId;
            }
            id = R.id.fields_container;
            InsetAwareLinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }
            id = R.id.save_btn_layout;
            InsetAwareLinearLayout saveBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveBtnLayout == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeed; the root must be a WebView for the cast,
            // and the arguments follow the constructor's order.
            return new PaytabsSetupBinding((WebView) rootView, backBtn, deleteBtn, root, countrySpinner, LoadingSpinnerBinding.bind(loadingSpinner), saveBtn, profileIdEditText, serverKeyEditText, fieldsContainer, saveBtnLayout);
        }
        // getResourceName turns the failing id into its package:type/entry name; for example, a
        // missing save_btn_layout gives a name ending in id/save_btn_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
