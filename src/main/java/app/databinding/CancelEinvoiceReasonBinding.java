/*
 * Binds a form for cancelling an e-invoice, with a ScrollView as its root. bind requires eight
 * children and throws NullPointerException naming the first missing one. The constructor then adds
 * reasonError through a plain findViewById, which may return null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/cancel_einvoice_reason.xml.
 */
public final class CancelEinvoiceReasonBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RobotoRegularTextView cancelEinvoice;

    @NonNull
    public final RobotoRegularTextView close;

    @NonNull
    public final RobotoRegularTextView descriptionView;

    @NonNull
    public final Spinner reason;

    @NonNull
    public final RobotoRegularTextView reasonErrorMessage;

    @NonNull
    public final MandatoryRegularTextView reasonText;

    @NonNull
    public final LinearLayout remarksLayout;

    @NonNull
    public final RobotoMediumTextView titleView;

    /**
     * Optional: filled by the constructor from reason_error and null when that id is absent. This
     * differs from reasonErrorMessage, which bind requires.
     */
    @NonNull
    public final View reasonError;

    /**
     * Takes nine views but assigns ten fields; reasonError is the one looked up here instead of
     * being passed in.
     */
    public CancelEinvoiceReasonBinding(@NonNull ScrollView rootView, @NonNull RobotoRegularTextView cancelEinvoice, @NonNull RobotoRegularTextView close, @NonNull RobotoRegularTextView descriptionView, @NonNull Spinner reason, @NonNull RobotoRegularTextView reasonErrorMessage, @NonNull MandatoryRegularTextView reasonText, @NonNull LinearLayout remarksLayout, @NonNull RobotoMediumTextView titleView) {
        this.rootView = rootView;
        this.cancelEinvoice = cancelEinvoice;
        this.close = close;
        this.descriptionView = descriptionView;
        this.reason = reason;
        this.reasonErrorMessage = reasonErrorMessage;
        this.reasonText = reasonText;
        this.remarksLayout = remarksLayout;
        this.titleView = titleView;
        // findViewById searches the whole tree, including the root, and raises no error when the
        // id is missing.
        this.reasonError = rootView.findViewById(R.id.reason_error);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelEinvoiceReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are dropped, because the inflater
        // has no container to build them for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelEinvoiceReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params. When attachToParent is true
        // the view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.cancel_einvoice_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CancelEinvoiceReasonBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the failing one.
        int id;
        missingId: {
            id = R.id.cancel_einvoice;
            RobotoRegularTextView cancelEinvoice = ViewBindings.findChildViewById(rootView, id);
            if (cancelEinvoice == null) {
                break missingId;
            }
            id = R.id.close;
            RobotoRegularTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // The id is description while the field is descriptionView; renaming either side must
            // keep this pairing.
            id = R.id.description;
            RobotoRegularTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.reason;
            Spinner reason = ViewBindings.findChildViewById(rootView, id);
            if (reason == null) {
                break missingId;
            }
            id = R.id.reason_error_message;
            RobotoRegularTextView reasonErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (reasonErrorMessage == null) {
                break missingId;
            }
            id = R.id.reason_text;
            MandatoryRegularTextView reasonText = ViewBindings.findChildViewById(rootView, id);
            if (reasonText == null) {
                break missingId;
            }
            id = R.id.remarks_layout;
            LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
            if (remarksLayout == null) {
                break missingId;
            }
            // The same kind of pairing: the id title fills titleView.
            id = R.id.title;
            RobotoMediumTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ScrollView.
            return new CancelEinvoiceReasonBinding((ScrollView) rootView, cancelEinvoice, close, descriptionView, reason, reasonErrorMessage, reasonText, remarksLayout, titleView);
        }
        // Resolves the failing id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
