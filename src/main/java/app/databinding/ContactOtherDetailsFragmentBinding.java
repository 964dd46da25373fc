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

    @NonNull
    public final TextView billingAddressView;

    @NonNull
    public final TextView shippingAddressView;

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

    @NonNull
    public final ContactAddressActionsBinding addressLayout;

    @NonNull
    public final ContactVerificationSectionBinding verificationBinding;

    /** The contact's e-invoice section (its expand arrow toggles the details). */
    @Nullable
    public final ContactEInvoiceSectionBinding eInvoice;

    /** The contact's comments preview. */
    @Nullable
    public final LinearLayout commentsLayout;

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
        View eInvoiceView = rootView.findViewById(R.id.e_invoice);
        this.eInvoice = eInvoiceView != null ? ContactEInvoiceSectionBinding.bind(eInvoiceView) : null;
        this.commentsLayout = rootView.findViewById(R.id.comments_layout);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactOtherDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
            id = R.id.other_details_arrow;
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
            return new ContactOtherDetailsFragmentBinding((ScrollView) rootView, otherDetailsArrow, otherDetailsLayout, customFieldsArrow, customFieldsLayout, billingAddressView, shippingAddressView, notesArrow, notesValue, contactPersonsLayout, addContactPerson, bankAccountsLayout, addBankAccount, addressLayout, verificationBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
