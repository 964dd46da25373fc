/*
 * Wraps the telri_tec bottom sheet: accept-all, draft invoice and draft SO check boxes, a close
 * icon, note and terms texts and a save text. bind checks seven children in declaration order and
 * throws on the first missing one. The constructor also fills two more CheckBox fields,
 * update_draft_invoice_checkbox and update_draft_so_checkbox, with findViewById on the root. bind
 * does not check those two, and they are looked up whether the binding comes from bind or from a
 * direct constructor call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/telri_tec_bottomsheet.xml.
 */
public final class TelriTecBottomsheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularCheckBox acceptAll;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RobotoRegularCheckBox draftInvoice;

    @NonNull
    public final RobotoRegularCheckBox draftSo;

    @NonNull
    public final RobotoRegularTextView pleaseNoteText;

    @NonNull
    public final RobotoRegularTextView save;

    @NonNull
    public final RobotoRegularTextView termsAndConditions;

    /**
     * Set in the constructor from the root rather than passed in by bind; it holds whatever
     * findViewById returns for update_draft_invoice_checkbox.
     */
    @NonNull
    public final CheckBox updateDraftInvoiceCheckbox;

    @NonNull
    public final CheckBox updateDraftSoCheckbox;

    public TelriTecBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularCheckBox acceptAll, @NonNull ImageView close, @NonNull RobotoRegularCheckBox draftInvoice, @NonNull RobotoRegularCheckBox draftSo, @NonNull RobotoRegularTextView pleaseNoteText, @NonNull RobotoRegularTextView save, @NonNull RobotoRegularTextView termsAndConditions) {
        this.rootView = rootView;
        this.acceptAll = acceptAll;
        this.close = close;
        this.draftInvoice = draftInvoice;
        this.draftSo = draftSo;
        this.pleaseNoteText = pleaseNoteText;
        this.save = save;
        this.termsAndConditions = termsAndConditions;
        // These two lookups run after the passed views are stored and use rootView's own
        // findViewById, which also matches the root itself if it carries the id.
        this.updateDraftInvoiceCheckbox = rootView.findViewById(R.id.update_draft_invoice_checkbox);
        this.updateDraftSoCheckbox = rootView.findViewById(R.id.update_draft_so_checkbox);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelriTecBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TelriTecBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.telri_tec_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TelriTecBottomsheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id keeps the id of the lookup in progress, so a break reports that view; e.g. with
            // accept_all and close found but draftInvoice absent, the message names draftInvoice.
            id = R.id.accept_all;
            RobotoRegularCheckBox acceptAll = ViewBindings.findChildViewById(rootView, id);
            if (acceptAll == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // draftInvoice and draftSo are camel-case resource ids, unlike the underscore ids
            // around them.
            id = R.id.draftInvoice;
            RobotoRegularCheckBox draftInvoice = ViewBindings.findChildViewById(rootView, id);
            if (draftInvoice == null) {
                break missingId;
            }
            id = R.id.draftSo;
            RobotoRegularCheckBox draftSo = ViewBindings.findChildViewById(rootView, id);
            if (draftSo == null) {
                break missingId;
            }
            id = R.id.please_note_text;
            RobotoRegularTextView pleaseNoteText = ViewBindings.findChildViewById(rootView, id);
            if (pleaseNoteText == null) {
                break missingId;
            }
            id = R.id.save;
            RobotoRegularTextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            id = R.id.terms_and_conditions;
            RobotoRegularTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditions == null) {
                break missingId;
            }
            // rootView must be a LinearLayout for this cast, and the constructor then runs its two
            // extra lookups on it.
            return new TelriTecBottomsheetBinding((LinearLayout) rootView, acceptAll, close, draftInvoice, draftSo, pleaseNoteText, save, termsAndConditions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
