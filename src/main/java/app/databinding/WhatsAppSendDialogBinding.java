/*
 * Holds five required children of the send dialog layout: a warning label, the pdf option row and
 * its check box, and two buttons. The three-argument inflate is the one inflation entry point
 * declared, so callers always choose the parent and the attach flag. It inflates and hands the
 * root to bind, which finds the children in a fixed order and throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/whatsapp_send_dialog.xml.
 */
public final class WhatsAppSendDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The id bind uses for this view carries a prefix that the field name lacks, so search the
     * layout by the id as written in bind.
     */
    @NonNull
    public final TextView warningLabel;

    @NonNull
    public final LinearLayout pdfOption;

    @NonNull
    public final CheckBox pdfCheckBox;

    @NonNull
    public final Button addContactNumberButton;

    /**
     * Like warningLabel, this is found under a prefixed id rather than one matching the field
     * name.
     */
    @NonNull
    public final Button cancelButton;

    public WhatsAppSendDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView warningLabel, @NonNull LinearLayout pdfOption, @NonNull CheckBox pdfCheckBox, @NonNull Button addContactNumberButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.warningLabel = warningLabel;
        this.pdfOption = pdfOption;
        this.pdfCheckBox = pdfCheckBox;
        this.addContactNumberButton = addContactNumberButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhatsAppSendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params. With attachToParent true the root is added explicitly,
        // which needs a non-null parent. The returned binding's root is the inflated view either
        // way.
        View root = inflater.inflate(R.layout.whatsapp_send_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static WhatsAppSendDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order decides which id the error names: the label is sought first, then
            // pdf_option before its check box, then the two buttons, and the first gap ends the
            // search.
            id = R.id.whatsapp_warning_label;
            TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
            if (warningLabel == null) {
                break missingId;
            }
            id = R.id.pdf_option;
            LinearLayout pdfOption = ViewBindings.findChildViewById(rootView, id);
            if (pdfOption == null) {
                break missingId;
            }
            id = R.id.pdf_check_box;
            CheckBox pdfCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (pdfCheckBox == null) {
                break missingId;
            }
            id = R.id.add_contact_number_button;
            Button addContactNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (addContactNumberButton == null) {
                break missingId;
            }
            id = R.id.whatsapp_cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout or this cast throws ClassCastException.
            return new WhatsAppSendDialogBinding((LinearLayout) rootView, warningLabel, pdfOption, pdfCheckBox, addContactNumberButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
