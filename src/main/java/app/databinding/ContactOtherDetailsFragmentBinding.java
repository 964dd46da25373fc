/*
 * Binds the contact_other_details_fragment layout, rooted in a ScrollView, in two tiers. bind
 * looks up fourteen required views and nested layouts in order and throws on the first absent one.
 * The constructor then searches the whole tree with findViewById for the optional sections and
 * stores null for each absent id. AddressFields and NotesLayout group the address and notes
 * sections and reuse views bind already found. Every @Nullable field needs a null check before
 * use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_other_details_fragment.xml: the other details tab of a contact: its details, custom fields, addresses, notes, contact persons and bank accounts, each section with its expand arrow.
 */
public final class ContactOtherDetailsFragmentBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView otherDetailsArrow;

    @NonNull
    public final LinearLayout otherDetailsLayout;

    @NonNull
    public final ImageView customFieldsArrow;

    @NonNull
    public final LinearLayout customFieldsLayout;

    /**
     * Also handed to AddressFields when that group exists, so both fields refer to the same
     * TextView.
     */
    @NonNull
    public final TextView billingAddressView;

    @NonNull
    public final TextView shippingAddressView;

    /**
     * Shared with NotesLayout.notesArrow when notes_layout exists; both refer to one ImageView.
     */
    @NonNull
    public final ImageView notesArrow;

    @NonNull
    public final TextView notesValue;

    @NonNull
    public final LinearLayout contactPersonsLayout;

    @NonNull
    public final TextView addContactPerson;

    @NonNull
    public final LinearLayout bankAccountsLayout;

    @NonNull
    public final TextView addBankAccount;

    /**
     * Built by ContactAddressActionsBinding.bind from the view with id address_layout, before
     * verification_layout is looked up.
     */
    @NonNull
    public final ContactAddressActionsBinding addressLayout;

    /**
     * Built from the view with id verification_layout, the last required lookup in bind.
     */
    @NonNull
    public final ContactVerificationSectionBinding verificationBinding;

    /** The contact's e-invoice section (its expand arrow toggles the details). */
    @Nullable
    public final ContactEInvoiceSectionBinding eInvoice;

    /** The contact's comments preview. */
    @Nullable
    public final LinearLayout commentsLayout;

    /** The addresses section: its billing and shipping address texts under the section's header and arrow. */
    @Nullable
    public final AddressFields addressFields;

    /** The body of the other details section, shown while the section is expanded. */
    @Nullable
    public final View otherDetailsHeader;

    /** The body and arrow of the contact persons section. */
    @Nullable
    public final View contactPersonsHeader;

    @Nullable
    public final ImageView contactPersonsArrow;

    /** The body and arrow of the contact's details section. */
    @Nullable
    public final View detailsHeader;

    @Nullable
    public final ImageView detailsArrow;

    /** The extra details section (shown only when the contact has extra details), its body and arrow. */
    @Nullable
    public final LinearLayout extraDetailsLayout;

    @Nullable
    public final View extraDetailsHeader;

    @Nullable
    public final ImageView extraDetailsArrow;

    /** The notes section: its body and arrow. */
    @Nullable
    public final NotesLayout notesLayout;

    /**
     * The required views arrive already checked from bind. Everything after the direct assignments
     * is optional, so a direct call with a root lacking those ids still succeeds and leaves the
     * fields null.
     */
    public ContactOtherDetailsFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView otherDetailsArrow, @NonNull LinearLayout otherDetailsLayout, @NonNull ImageView customFieldsArrow, @NonNull LinearLayout customFieldsLayout, @NonNull TextView billingAddressView, @NonNull TextView shippingAddressView, @NonNull ImageView notesArrow, @NonNull TextView notesValue, @NonNull LinearLayout contactPersonsLayout, @NonNull TextView addContactPerson, @NonNull LinearLayout bankAccountsLayout, @NonNull TextView addBankAccount, @NonNull ContactAddressActionsBinding addressLayout, @NonNull ContactVerificationSectionBinding verificationBinding) {
        this.addressLayout = addressLayout;
        this.verificationBinding = verificationBinding;
        this.rootView = rootView;
        this.otherDetailsArrow = otherDetailsArrow;
        this.otherDetailsLayout = otherDetailsLayout;
        this.customFieldsArrow = customFieldsArrow;
        this.customFieldsLayout = customFieldsLayout;
        this.billingAddressView = billingAddressView;
        this.shippingAddressView = shippingAddressView;
        this.notesArrow = notesArrow;
        this.notesValue = notesValue;
        this.contactPersonsLayout = contactPersonsLayout;
        this.addContactPerson = addContactPerson;
        this.bankAccountsLayout = bankAccountsLayout;
        this.addBankAccount = addBankAccount;
        // The nested bind runs only when e_invoice exists, so its absence yields null rather than
        // an exception.
        View eInvoiceView = rootView.findViewById(R.id.e_invoice);
        this.eInvoice = eInvoiceView != null ? ContactEInvoiceSectionBinding.bind(eInvoiceView) : null;
        // findViewById searches the root and all its descendants and returns null when the id is
        // absent, unlike the required lookups, which abort bind.
        this.commentsLayout = rootView.findViewById(R.id.comments_layout);
        LinearLayout addressFieldsView = rootView.findViewById(R.id.address_fields);
        // The group takes the address texts bind found anywhere under the root, but searches for
        // address_header and address_arrow only inside address_fields, so views with those ids
        // elsewhere are not picked up.
        this.addressFields = addressFieldsView != null
                ? new AddressFields(addressFieldsView, billingAddressView, shippingAddressView, addressFieldsView.findViewById(R.id.address_header), addressFieldsView.findViewById(R.id.address_arrow))
                : null;
        // Each field stands alone: one present id does not mean its matching header or arrow
        // exists, so check each for null.
        this.otherDetailsHeader = rootView.findViewById(R.id.other_details_header);
        this.contactPersonsHeader = rootView.findViewById(R.id.contact_persons_header);
        this.contactPersonsArrow = rootView.findViewById(R.id.contact_persons_arrow);
        this.detailsHeader = rootView.findViewById(R.id.details_header);
        this.detailsArrow = rootView.findViewById(R.id.details_arrow);
        this.extraDetailsLayout = rootView.findViewById(R.id.extra_details_layout);
        this.extraDetailsHeader = rootView.findViewById(R.id.extra_details_header);
        this.extraDetailsArrow = rootView.findViewById(R.id.extra_details_arrow);
        // As with AddressFields, notes_header is searched only inside notes_layout, while the
        // arrow is notesArrow from bind, which may lie outside the group.
        LinearLayout notesLayoutView = rootView.findViewById(R.id.notes_layout);
        this.notesLayout = notesLayoutView != null
                ? new NotesLayout(notesLayoutView, notesLayoutView.findViewById(R.id.notes_header), notesArrow)
                : null;
    }

    /** The address_fields group: the billing and shipping address texts with the section's header and arrow. */
    public static final class AddressFields {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final TextView billingAddressView;

        @NonNull
        public final TextView shippingAddressView;

        @NonNull
        public final View addressHeader;

        @NonNull
        public final ImageView addressArrow;

        /**
         * Package-private, so only code in app.databinding creates it; this binding does so only
         * when address_fields exists.
         */
        AddressFields(@NonNull LinearLayout root, @NonNull TextView billingAddressView, @NonNull TextView shippingAddressView, @NonNull View addressHeader, @NonNull ImageView addressArrow) {
            this.root = root;
            this.billingAddressView = billingAddressView;
            this.shippingAddressView = shippingAddressView;
            this.addressHeader = addressHeader;
            this.addressArrow = addressArrow;
        }
    }

    /** The notes_layout group: the notes body and its arrow. */
    public static final class NotesLayout {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final View notesHeader;

        @NonNull
        public final ImageView notesArrow;

        /**
         * Created only when notes_layout exists; its arrow is the same view as the outer
         * notesArrow field.
         */
        NotesLayout(@NonNull LinearLayout root, @NonNull View notesHeader, @NonNull ImageView notesArrow) {
            this.root = root;
            this.notesHeader = notesHeader;
            this.notesArrow = notesArrow;
        }
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactOtherDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attachToParent true with a null parent throws on
        // addView.
        View root = inflater.inflate(R.layout.contact_other_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactOtherDetailsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so of two absent ids the earlier one is reported; for
            // example other_details_arrow before notes_value.
            id = R.id.other_details_arrow;
            // The result is cast to ImageView on assignment, so a view of another class with this
            // id throws ClassCastException.
            ImageView otherDetailsArrow = ViewBindings.findChildViewById(rootView, id);
            if (otherDetailsArrow == null) {
                break missingId;
            }
            id = R.id.other_details_layout;
            LinearLayout otherDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherDetailsLayout == null) {
                break missingId;
            }
            id = R.id.custom_fields_arrow;
            ImageView customFieldsArrow = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsArrow == null) {
                break missingId;
            }
            id = R.id.custom_fields_layout;
            LinearLayout customFieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsLayout == null) {
                break missingId;
            }
            id = R.id.billing_address_view;
            TextView billingAddressView = ViewBindings.findChildViewById(rootView, id);
            if (billingAddressView == null) {
                break missingId;
            }
            id = R.id.shipping_address_view;
            TextView shippingAddressView = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressView == null) {
                break missingId;
            }
            id = R.id.notes_arrow;
            ImageView notesArrow = ViewBindings.findChildViewById(rootView, id);
            if (notesArrow == null) {
                break missingId;
            }
            id = R.id.notes_value;
            TextView notesValue = ViewBindings.findChildViewById(rootView, id);
            if (notesValue == null) {
                break missingId;
            }
            id = R.id.contact_persons_layout;
            LinearLayout contactPersonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactPersonsLayout == null) {
                break missingId;
            }
            id = R.id.add_contact_person;
            TextView addContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (addContactPerson == null) {
                break missingId;
            }
            id = R.id.bank_accounts_layout;
            LinearLayout bankAccountsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountsLayout == null) {
                break missingId;
            }
            id = R.id.add_bank_account;
            TextView addBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (addBankAccount == null) {
                break missingId;
            }
            id = R.id.address_layout;
            // The include's root is fetched as a plain View and given to the nested bind, which
            // runs before verification_layout is checked.
            View addressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (addressLayoutView == null) {
                break missingId;
            }
            ContactAddressActionsBinding addressLayout = ContactAddressActionsBinding.bind(addressLayoutView);
            id = R.id.verification_layout;
            View verificationView = ViewBindings.findChildViewById(rootView, id);
            if (verificationView == null) {
                break missingId;
            }
            ContactVerificationSectionBinding verificationBinding = ContactVerificationSectionBinding.bind(verificationView);
            // The cast requires a ScrollView root; any other root class throws ClassCastException
            // here instead of the missing-view error.
            return new ContactOtherDetailsFragmentBinding((ScrollView) rootView, otherDetailsArrow, otherDetailsLayout, customFieldsArrow, customFieldsLayout, billingAddressView, shippingAddressView, notesArrow, notesValue, contactPersonsLayout, addContactPerson, bankAccountsLayout, addBankAccount, addressLayout, verificationBinding);
        }
        // id holds the lookup that failed, so the message carries the full resource name of that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
