/*
 * Binds the contacts_list_selection_bottom_sheet layout to typed fields. inflate creates the tree
 * and passes it to bind. bind checks six required children in order, wraps the title layout in its
 * own TitleLayoutBinding, and builds this binding around the LinearLayout root. Callers reach the
 * title views through titleLayout rather than through fields of this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/contacts_list_selection_bottom_sheet.xml.
 */
public final class ContactListSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contactListContainer;

    @NonNull
    public final LinearLayout shareTypeLayout;

    /**
     * A nested binding, not a view, built by TitleLayoutBinding.bind from the view with id
     * title_layout.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    /**
     * The views with this id and the two share ids must be RobotoRegularTextView instances; the
     * cast on assignment in bind throws ClassCastException otherwise.
     */
    @NonNull
    public final RobotoRegularTextView verifyNumber;

    @NonNull
    public final RobotoRegularTextView whatsappShareLinkTv;

    @NonNull
    public final RobotoRegularTextView whatsappSharePdfTv;

    public ContactListSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactListContainer, @NonNull LinearLayout shareTypeLayout, @NonNull TitleLayoutBinding titleLayout, @NonNull RobotoRegularTextView verifyNumber, @NonNull RobotoRegularTextView whatsappShareLinkTv, @NonNull RobotoRegularTextView whatsappSharePdfTv) {
        this.rootView = rootView;
        this.contactListContainer = contactListContainer;
        this.shareTypeLayout = shareTypeLayout;
        this.titleLayout = titleLayout;
        this.verifyNumber = verifyNumber;
        this.whatsappShareLinkTv = whatsappShareLinkTv;
        this.whatsappSharePdfTv = whatsappSharePdfTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params;
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.contacts_list_selection_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactListSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_list_container;
            LinearLayout contactListContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactListContainer == null) {
                break missingId;
            }
            id = R.id.share_type_layout;
            LinearLayout shareTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareTypeLayout == null) {
                break missingId;
            }
            // TitleLayoutBinding.bind runs before verify_number and the share texts are checked,
            // so whatever it does with the view happens even when a later id turns out to be
            // missing.
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            id = R.id.verify_number;
            RobotoRegularTextView verifyNumber = ViewBindings.findChildViewById(rootView, id);
            if (verifyNumber == null) {
                break missingId;
            }
            id = R.id.whatsapp_share_link_tv;
            RobotoRegularTextView whatsappShareLinkTv = ViewBindings.findChildViewById(rootView, id);
            if (whatsappShareLinkTv == null) {
                break missingId;
            }
            id = R.id.whatsapp_share_pdf_tv;
            RobotoRegularTextView whatsappSharePdfTv = ViewBindings.findChildViewById(rootView, id);
            if (whatsappSharePdfTv == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException before any
            // binding is returned.
            return new ContactListSelectionBinding((LinearLayout) rootView, contactListContainer, shareTypeLayout, titleLayout, verifyNumber, whatsappShareLinkTv, whatsappSharePdfTv);
        }
        // Names the id that failed; for example verify_number when the first three lookups succeed
        // and that one does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
