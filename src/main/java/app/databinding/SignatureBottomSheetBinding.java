/*
 * Binds the signature bottom sheet: a header with a close icon, title and save button; a signature
 * preview image; three text actions to draw, upload or remove a signature; and two text inputs for
 * a label and a text. bind resolves the nine children in that order and throws naming the first
 * one absent. Otherwise it hands them, with the root, to the constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/signature_bottom_sheet.xml.
 */
public final class SignatureBottomSheetBinding implements ViewBinding {
    /**
     * The bottom sheet's root; bind casts the passed view to LinearLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView signatureClose;

    @NonNull
    public final TextView signatureTitle;

    /**
     * Bound as a MaterialButton; the view at signature_save must be that type or a subclass, or
     * the assignment from the generic lookup fails at run time with ClassCastException.
     */
    @NonNull
    public final MaterialButton signatureSave;

    @NonNull
    public final ImageView signatureImage;

    @NonNull
    public final TextView drawSignature;

    @NonNull
    public final TextView uploadSignature;

    @NonNull
    public final TextView removeSignature;

    /**
     * signatureLabelInput and signatureTextInput share a type, so swapping them in a constructor
     * call would still compile; bind passes them in lookup order, label first.
     */
    @NonNull
    public final TextInputEditText signatureLabelInput;

    @NonNull
    public final TextInputEditText signatureTextInput;

    /**
     * Parameter order mirrors bind's lookup order; several parameters share the TextView,
     * ImageView or TextInputEditText types, so a misordered call compiles but binds the wrong
     * views.
     */
    public SignatureBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView signatureClose, @NonNull TextView signatureTitle, @NonNull MaterialButton signatureSave, @NonNull ImageView signatureImage, @NonNull TextView drawSignature, @NonNull TextView uploadSignature, @NonNull TextView removeSignature, @NonNull TextInputEditText signatureLabelInput, @NonNull TextInputEditText signatureTextInput) {
        this.rootView = rootView;
        this.signatureClose = signatureClose;
        this.signatureTitle = signatureTitle;
        this.signatureSave = signatureSave;
        this.signatureImage = signatureImage;
        this.drawSignature = drawSignature;
        this.uploadSignature = uploadSignature;
        this.removeSignature = removeSignature;
        this.signatureLabelInput = signatureLabelInput;
        this.signatureTextInput = signatureTextInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so parent gives layout params only; the view is
        // attached afterwards only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.signature_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SignatureBottomSheetBinding bind(@NonNull View rootView) {
        // id is set before every lookup; with the first six views present and remove_signature
        // absent, the block breaks and the message names remove_signature.
        int id;
        missingId: {
            id = R.id.signature_close;
            ImageView signatureClose = ViewBindings.findChildViewById(rootView, id);
            if (signatureClose == null) {
                break missingId;
            }
            id = R.id.signature_title;
            TextView signatureTitle = ViewBindings.findChildViewById(rootView, id);
            if (signatureTitle == null) {
                break missingId;
            }
            id = R.id.signature_save;
            MaterialButton signatureSave = ViewBindings.findChildViewById(rootView, id);
            if (signatureSave == null) {
                break missingId;
            }
            id = R.id.signature_image;
            ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
            if (signatureImage == null) {
                break missingId;
            }
            id = R.id.draw_signature;
            TextView drawSignature = ViewBindings.findChildViewById(rootView, id);
            if (drawSignature == null) {
                break missingId;
            }
            id = R.id.upload_signature;
            TextView uploadSignature = ViewBindings.findChildViewById(rootView, id);
            if (uploadSignature == null) {
                break missingId;
            }
            id = R.id.remove_signature;
            TextView removeSignature = ViewBindings.findChildViewById(rootView, id);
            if (removeSignature == null) {
                break missingId;
            }
            // The two inputs are checked last, so a layout missing both reports only
            // signature_label_input.
            id = R.id.signature_label_input;
            TextInputEditText signatureLabelInput = ViewBindings.findChildViewById(rootView, id);
            if (signatureLabelInput == null) {
                break missingId;
            }
            id = R.id.signature_text_input;
            TextInputEditText signatureTextInput = ViewBindings.findChildViewById(rootView, id);
            if (signatureTextInput == null) {
                break missingId;
            }
            return new SignatureBottomSheetBinding((LinearLayout) rootView, signatureClose, signatureTitle, signatureSave, signatureImage, drawSignature, uploadSignature, removeSignature, signatureLabelInput, signatureTextInput);
        }
        // Reached only by a break out of the labelled block, with id still holding the failed
        // lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
