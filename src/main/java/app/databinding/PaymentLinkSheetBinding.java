/*
 * Wraps the inflated payment link sheet. inflate builds the view tree and hands its root to bind.
 * bind looks up six children in a fixed order and wraps the date row in its own binding. Only then
 * does it call the private constructor, so every instance holds all seven views non-null. When a
 * child is missing, the lookup stops and throws a NullPointerException naming that child's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/** Views of the payment link sheet (payment_link_sheet): the expiry date row, the link and its buttons. */
public final class PaymentLinkSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button copyButton;
    @NonNull
    public final Button createButton;
    @NonNull
    public final TaxSettingsEffectiveDateLayoutBinding dateLayout;
    @NonNull
    public final EditText linkEditText;
    @NonNull
    public final Button publicLinkButton;
    @NonNull
    public final Button shareButton;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * already checked for null.
     */
    private PaymentLinkSheetBinding(@NonNull LinearLayout rootView, @NonNull Button copyButton, @NonNull Button createButton, @NonNull TaxSettingsEffectiveDateLayoutBinding dateLayout, @NonNull EditText linkEditText, @NonNull Button publicLinkButton, @NonNull Button shareButton) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.createButton = createButton;
        this.dateLayout = dateLayout;
        this.linkEditText = linkEditText;
        this.publicLinkButton = publicLinkButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PaymentLinkSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater give root layout params
        // from parent; attachment, when asked for, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.payment_link_sheet, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true; a null parent makes
            // this line throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentLinkSheetBinding bind(@NonNull View rootView) {
        int id = R.id.payment_link_copy_button;
        Button copyButton = ViewBindings.findChildViewById(rootView, id);
        if (copyButton != null) {
            id = R.id.payment_link_create_button;
            Button createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton != null) {
                id = R.id.payment_link_date_layout;
                View dateLayout = ViewBindings.findChildViewById(rootView, id);
                if (dateLayout != null) {
                    // The nested bind runs before the edit text is looked up, so a child missing
                    // inside the date row fails there first, even if payment_link_edit_text is
                    // missing too.
                    TaxSettingsEffectiveDateLayoutBinding dateBinding = TaxSettingsEffectiveDateLayoutBinding.bind(dateLayout);
                    id = R.id.payment_link_edit_text;
                    EditText linkEditText = ViewBindings.findChildViewById(rootView, id);
                    if (linkEditText != null) {
                        id = R.id.payment_link_public_button;
                        Button publicLinkButton = ViewBindings.findChildViewById(rootView, id);
                        if (publicLinkButton != null) {
                            id = R.id.payment_link_share_button;
                            Button shareButton = ViewBindings.findChildViewById(rootView, id);
                            if (shareButton != null) {
                                // The cast requires the layout root to be a LinearLayout; any
                                // other root type fails here with ClassCastException.
                                return new PaymentLinkSheetBinding((LinearLayout) rootView, copyButton, createButton, dateBinding, linkEditText, publicLinkButton, shareButton);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one not found; e.g. if only the
        // create button is absent, id is payment_link_create_button and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
