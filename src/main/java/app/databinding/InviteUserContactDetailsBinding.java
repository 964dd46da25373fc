/*
 * Binds the invite_user_contact_details layout, a LinearLayout holding name, email, role, mobile,
 * address and remarks views, and builds it partly from smaller bindings for the included sections.
 * bind walks twenty-two ids in a fixed order. For four of them the found view is the root of an
 * included layout and is handed straight to that layout's own bind, so the nested bindings are
 * ready when the constructor runs. A missing id, at this level or inside either autocomplete
 * section, ends binding with a NullPointerException, so a caller gets either a complete object or
 * none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

/**
 * View binding for res/layout/invite_user_contact_details.xml.
 */
public final class InviteUserContactDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The phone entry widget, a custom layout type found directly by id rather than through a
     * nested binding.
     */
    @NonNull
    public final MobileNumWithCountryCodeLayout mobileNumberLayout;

    @NonNull
    public final TextView roleDescription;

    /**
     * Nested binding whose own root is the view found at name_autocomplete_layout; its children
     * are reached through it, for example nameAutocompleteLayout.autoTitle.
     */
    @NonNull
    public final InviteUserContactDetailsNameAutocompleteLayoutBinding nameAutocompleteLayout;

    /**
     * Same shape as nameAutocompleteLayout but a separate instance over the email include, so each
     * autoTitle refers to a different widget even though both included layouts use the same child
     * ids.
     */
    @NonNull
    public final InviteUserContactDetailsEmailAutocompleteLayoutBinding emailAutocompleteLayout;

    @NonNull
    public final TextView nameInfoText;

    @NonNull
    public final TextView nameValue;

    @NonNull
    public final TextView emailValue;

    @NonNull
    public final ImageView emailInfoIcon;

    @NonNull
    public final Spinner roleSpinner;

    /**
     * nameHintLayout and emailHintLayout share one binding class; each wraps a different included
     * root, so they are distinct objects over distinct views.
     */
    @NonNull
    public final InviteUserContactDetailsHintLayoutBinding nameHintLayout;

    @NonNull
    public final InviteUserContactDetailsHintLayoutBinding emailHintLayout;

    /**
     * mobileSection, mobileInfoIcon, mobileNumberSpinner and mobileWarningText are each found from
     * the root, so any of them may move within the layout without changing this class.
     */
    @NonNull
    public final LinearLayout mobileSection;

    @NonNull
    public final ImageView mobileInfoIcon;

    @NonNull
    public final Spinner mobileNumberSpinner;

    @NonNull
    public final TextView mobileWarningText;

    @NonNull
    public final LinearLayout superAdminRoleLayout;

    @NonNull
    public final TextView roleValue;

    @NonNull
    public final LinearLayout eInvoiceDetailsLayout;

    /**
     * Like remarksLayout, this container is found separately from the value view beside it in the
     * field list; bind does not check that addressValue actually sits inside it.
     */
    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final LinearLayout remarksLayout;

    @NonNull
    public final TextView remarksValue;

    /**
     * Stores the resolved views and nested bindings unchecked; the argument order must match the
     * call in bind, because many parameters share a type and a swap would still compile.
     */
    public InviteUserContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull MobileNumWithCountryCodeLayout mobileNumberLayout, @NonNull TextView roleDescription, @NonNull InviteUserContactDetailsNameAutocompleteLayoutBinding nameAutocompleteLayout, @NonNull InviteUserContactDetailsEmailAutocompleteLayoutBinding emailAutocompleteLayout, @NonNull TextView nameInfoText, @NonNull TextView nameValue, @NonNull TextView emailValue, @NonNull ImageView emailInfoIcon, @NonNull Spinner roleSpinner, @NonNull InviteUserContactDetailsHintLayoutBinding nameHintLayout, @NonNull InviteUserContactDetailsHintLayoutBinding emailHintLayout, @NonNull LinearLayout mobileSection, @NonNull ImageView mobileInfoIcon, @NonNull Spinner mobileNumberSpinner, @NonNull TextView mobileWarningText, @NonNull LinearLayout superAdminRoleLayout, @NonNull TextView roleValue, @NonNull LinearLayout eInvoiceDetailsLayout, @NonNull LinearLayout addressLayout, @NonNull TextView addressValue, @NonNull LinearLayout remarksLayout, @NonNull TextView remarksValue) {
        this.rootView = rootView;
        this.mobileNumberLayout = mobileNumberLayout;
        this.roleDescription = roleDescription;
        this.nameAutocompleteLayout = nameAutocompleteLayout;
        this.emailAutocompleteLayout = emailAutocompleteLayout;
        this.nameInfoText = nameInfoText;
        this.nameValue = nameValue;
        this.emailValue = emailValue;
        this.emailInfoIcon = emailInfoIcon;
        this.roleSpinner = roleSpinner;
        this.nameHintLayout = nameHintLayout;
        this.emailHintLayout = emailHintLayout;
        this.mobileSection = mobileSection;
        this.mobileInfoIcon = mobileInfoIcon;
        this.mobileNumberSpinner = mobileNumberSpinner;
        this.mobileWarningText = mobileWarningText;
        this.superAdminRoleLayout = superAdminRoleLayout;
        this.roleValue = roleValue;
        this.eInvoiceDetailsLayout = eInvoiceDetailsLayout;
        this.addressLayout = addressLayout;
        this.addressValue = addressValue;
        this.remarksLayout = remarksLayout;
        this.remarksValue = remarksValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout, not any included root; the nested sections expose their
        // own getRoot.
        return rootView;
    }

    @NonNull
    public static InviteUserContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteUserContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; when the flag is
        // set the root is added to the parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.invite_user_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static InviteUserContactDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so the error path can name the last id tried. Four lookups
        // fetch an include's root and pass it to a nested bind after the null check. A missing
        // include is therefore reported here by its own id, while a missing child inside the
        // include is reported by the nested bind instead.
        missingId: {
            id = R.id.mobile_number_layout;
            MobileNumWithCountryCodeLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberLayout == null) {
                break missingId;
            }
            id = R.id.role_description;
            TextView roleDescription = ViewBindings.findChildViewById(rootView, id);
            if (roleDescription == null) {
                break missingId;
            }
            id = R.id.name_autocomplete_layout;
            View nameAutocompleteLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nameAutocompleteLayoutView == null) {
                break missingId;
            }
            // Binding the include immediately means a broken name section fails here, before the
            // remaining ids are checked; the exception then names the nested child's id, such as
            // auto_title, not name_autocomplete_layout.
            InviteUserContactDetailsNameAutocompleteLayoutBinding nameAutocompleteLayout = InviteUserContactDetailsNameAutocompleteLayoutBinding.bind(nameAutocompleteLayoutView);
            id = R.id.email_autocomplete_layout;
            View emailAutocompleteLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emailAutocompleteLayoutView == null) {
                break missingId;
            }
            InviteUserContactDetailsEmailAutocompleteLayoutBinding emailAutocompleteLayout = InviteUserContactDetailsEmailAutocompleteLayoutBinding.bind(emailAutocompleteLayoutView);
            id = R.id.name_info_text;
            TextView nameInfoText = ViewBindings.findChildViewById(rootView, id);
            if (nameInfoText == null) {
                break missingId;
            }
            id = R.id.name_value;
            TextView nameValue = ViewBindings.findChildViewById(rootView, id);
            if (nameValue == null) {
                break missingId;
            }
            id = R.id.email_value;
            TextView emailValue = ViewBindings.findChildViewById(rootView, id);
            if (emailValue == null) {
                break missingId;
            }
            id = R.id.email_info_icon;
            ImageView emailInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (emailInfoIcon == null) {
                break missingId;
            }
            id = R.id.role_spinner;
            Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (roleSpinner == null) {
                break missingId;
            }
            id = R.id.name_hint_layout;
            View nameHintLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nameHintLayoutView == null) {
                break missingId;
            }
            // The hint bind does no id lookups, so once the view is found this step fails only if
            // the included root is not a LinearLayout.
            InviteUserContactDetailsHintLayoutBinding nameHintLayout = InviteUserContactDetailsHintLayoutBinding.bind(nameHintLayoutView);
            id = R.id.email_hint_layout;
            View emailHintLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emailHintLayoutView == null) {
                break missingId;
            }
            InviteUserContactDetailsHintLayoutBinding emailHintLayout = InviteUserContactDetailsHintLayoutBinding.bind(emailHintLayoutView);
            id = R.id.mobile_section;
            LinearLayout mobileSection = ViewBindings.findChildViewById(rootView, id);
            if (mobileSection == null) {
                break missingId;
            }
            id = R.id.mobile_info_icon;
            ImageView mobileInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (mobileInfoIcon == null) {
                break missingId;
            }
            id = R.id.mobile_number_spinner;
            Spinner mobileNumberSpinner = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberSpinner == null) {
                break missingId;
            }
            id = R.id.mobile_warning_text;
            TextView mobileWarningText = ViewBindings.findChildViewById(rootView, id);
            if (mobileWarningText == null) {
                break missingId;
            }
            id = R.id.super_admin_role_layout;
            LinearLayout superAdminRoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (superAdminRoleLayout == null) {
                break missingId;
            }
            id = R.id.role_value;
            TextView roleValue = ViewBindings.findChildViewById(rootView, id);
            if (roleValue == null) {
                break missingId;
            }
            id = R.id.e_invoice_details_layout;
            LinearLayout eInvoiceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceDetailsLayout == null) {
                break missingId;
            }
            id = R.id.address_layout;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.address_value;
            TextView addressValue = ViewBindings.findChildViewById(rootView, id);
            if (addressValue == null) {
                break missingId;
            }
            id = R.id.remarks_layout;
            LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
            if (remarksLayout == null) {
                break missingId;
            }
            id = R.id.remarks_value;
            TextView remarksValue = ViewBindings.findChildViewById(rootView, id);
            if (remarksValue == null) {
                break missingId;
            }
            // Reached only when all twenty-two lookups succeeded; the cast requires the layout's
            // root to be a LinearLayout.
            return new InviteUserContactDetailsBinding((LinearLayout) rootView, mobileNumberLayout, roleDescription, nameAutocompleteLayout, emailAutocompleteLayout, nameInfoText, nameValue, emailValue, emailInfoIcon, roleSpinner, nameHintLayout, emailHintLayout, mobileSection, mobileInfoIcon, mobileNumberSpinner, mobileWarningText, superAdminRoleLayout, roleValue, eInvoiceDetailsLayout, addressLayout, addressValue, remarksLayout, remarksValue);
        }
        // For example, if every view up to mobile_section is present but mobile_info_icon is
        // absent, twelve lookups pass, id holds R.id.mobile_info_icon, and the message ends with
        // id/mobile_info_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
