/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with a text-view
 * button, an IP text input, an error text, an included header and an edit text. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each required child and hands
 * them to the constructor; the constructor also fetches ipEditText from the root on its own. After
 * construction every field keeps pointing at the same view objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/dorne_lio_ip.xml.
 */
public final class DorneLioIpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumTextView connectPrinterButton;

    @NonNull
    public final RobotoRegularEditText ipAddressInput;

    @NonNull
    public final RobotoRegularTextView ipErrorText;

    /**
     * Binding for the included header layout, built from the view whose id is toolbar rather than
     * kept as a raw view.
     */
    @NonNull
    public final BottomSheetHeaderBinding toolbar;

    /**
     * Set from the root by id inside the constructor, so bind's missing-view check does not cover
     * it.
     */
    @NonNull
    public final EditText ipEditText;

    public DorneLioIpBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView connectPrinterButton, @NonNull RobotoRegularEditText ipAddressInput, @NonNull RobotoRegularTextView ipErrorText, @NonNull BottomSheetHeaderBinding toolbar) {
        this.rootView = rootView;
        this.connectPrinterButton = connectPrinterButton;
        this.ipAddressInput = ipAddressInput;
        this.ipErrorText = ipErrorText;
        this.toolbar = toolbar;
        // findViewById checks the root itself as well as all its descendants, while the lookups in
        // bind search only beneath the root.
        this.ipEditText = rootView.findViewById(R.id.ip_edit_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DorneLioIpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorneLioIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent instead of this layout's root,
        // which bind needs, so attach is false here and addView does the attaching afterwards.
        View root = inflater.inflate(R.layout.dorne_lio_ip, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DorneLioIpBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that failed; for
        // example, a missing ip_error_text jumps past the return with id equal to
        // R.id.ip_error_text.
        missingId: {
            id = R.id.connect_printer_button;
            RobotoMediumTextView connectPrinterButton = ViewBindings.findChildViewById(rootView, id);
            if (connectPrinterButton == null) {
                break missingId;
            }
            id = R.id.ip_address_input;
            RobotoRegularEditText ipAddressInput = ViewBindings.findChildViewById(rootView, id);
            if (ipAddressInput == null) {
                break missingId;
            }
            id = R.id.ip_error_text;
            RobotoRegularTextView ipErrorText = ViewBindings.findChildViewById(rootView, id);
            if (ipErrorText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            BottomSheetHeaderBinding toolbar = BottomSheetHeaderBinding.bind(toolbarView);
            return new DorneLioIpBinding((LinearLayout) rootView, connectPrinterButton, ipAddressInput, ipErrorText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
