/*
 * Binds the contact create form: a FrameLayout root holding name, email and phone inputs, tax and
 * registration rows, contact-person, bank-account and notes sections, a floating action button
 * with its scrim, a progress bar and a toolbar. Two children are includes, the address section and
 * the w9 document layout, and become nested bindings inside bind. bind looks up each id in one
 * fixed order, stops at the first missing view and throws NullPointerException with its resource
 * name, so an instance built by bind has all its views. The two helper fields start null and are
 * left for outside code to set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.erp.retail.R;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

/**
 * View binding for res/layout/contact_bindings.xml: the contact create form. The address section is
 * an included layout, held as its own binding.
 */
public final class ContactBindings implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * An AutoCompleteTextView, like displayName; the other text inputs are AppCompatEditText, and
     * bind requires each id to hold a matching class.
     */
    @NonNull
    public final AutoCompleteTextView salutation;

    @NonNull
    public final AppCompatEditText firstName;

    @NonNull
    public final AppCompatEditText lastName;

    @NonNull
    public final AppCompatEditText companyName;

    @NonNull
    public final AutoCompleteTextView displayName;

    @NonNull
    public final AppCompatEditText email;

    /**
     * A custom layout type shared with mobile; the form must declare this class under both
     * work_phone and mobile or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MobileNumWithCountryCodeLayout workPhone;

    @NonNull
    public final MobileNumWithCountryCodeLayout mobile;

    @NonNull
    public final TextView gstinLabel;

    @NonNull
    public final TextView gstinValue;

    @NonNull
    public final AppCompatEditText gstinEditText;

    @NonNull
    public final LinearLayout panLayout;

    @NonNull
    public final AppCompatEditText panInput;

    @NonNull
    public final LinearLayout taxRow;

    @NonNull
    public final LinearLayout registrationRow;

    @NonNull
    public final LinearLayout registrationNumberRow;

    @NonNull
    public final LinearLayout msmeRow;

    @NonNull
    public final LinearLayout taxTreatmentLayout;

    /**
     * One of two Spinners, with taxFactorSpinner; no adapter or selection is set on either here.
     */
    @NonNull
    public final Spinner taxTreatmentSpinner;

    @NonNull
    public final LinearLayout taxRegistrationNumberLayout;

    @NonNull
    public final LinearLayout businessDetailsLayout;

    @NonNull
    public final Spinner taxFactorSpinner;

    /**
     * No other RadioButton is bound by this class, so any other choice in its group has to be
     * reached through the layout itself.
     */
    @NonNull
    public final RadioButton taxable;

    @NonNull
    public final LinearLayout taxAutocompleteLayout;

    @NonNull
    public final LinearLayout exemptionReasonLayout;

    @NonNull
    public final LinearLayout cylaRelLayout;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout rowContent;

    @NonNull
    public final LinearLayout contactPersonsLayout;

    @NonNull
    public final LinearLayout bankAccountsLayout;

    @NonNull
    public final LinearLayout notesSection;

    @NonNull
    public final AppCompatEditText memoInput;

    @NonNull
    public final FloatingActionButton memberFab;

    /** The scrim behind the add-member button's expanded options. */
    @NonNull
    public final View fabBackground;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Built by ContactAddress.bind, which itself nests the TDS layout and address form bindings,
     * so the form reaches those as contactAddress.tdsLayout and contactAddress.addressSection.
     */
    @NonNull
    public final ContactAddress contactAddress;

    /**
     * Nested binding built from the include's root view in bind.
     */
    @NonNull
    public final ContactW9DocLayoutBinding w9DocLayout;

    /** The form's title bar, with its Save action. */
    @NonNull
    public final Toolbar toolbar;

    /** The form's TDS checkbox helper and its contact-create helper, set by the screen; both take the pickers' results. */
    @Nullable
    public com.zoho.invoice.modules.contact.create.contact.TcsCheckBoxHelper tcsCheckBoxHelper;

    /**
     * Neither helper is assigned by the constructor or bind, so each stays null until outside code
     * sets it.
     */
    @Nullable
    public com.zoho.invoice.modules.contact.create.contact.ContactCreateHelper contactCreateHelper;

    /**
     * Parameters end with contactAddress, fabBackground, w9DocLayout, toolbar, which differs from
     * the field order. Many parameters share the LinearLayout or AppCompatEditText type, so a
     * reordered call still compiles but wires the wrong views; bind's call must stay in step with
     * this list.
     */
    public ContactBindings(@NonNull FrameLayout rootView, @NonNull AutoCompleteTextView salutation, @NonNull AppCompatEditText firstName, @NonNull AppCompatEditText lastName, @NonNull AppCompatEditText companyName, @NonNull AutoCompleteTextView displayName, @NonNull AppCompatEditText email, @NonNull MobileNumWithCountryCodeLayout workPhone, @NonNull MobileNumWithCountryCodeLayout mobile, @NonNull TextView gstinLabel, @NonNull TextView gstinValue, @NonNull AppCompatEditText gstinEditText, @NonNull LinearLayout panLayout, @NonNull AppCompatEditText panInput, @NonNull LinearLayout taxRow, @NonNull LinearLayout registrationRow, @NonNull LinearLayout registrationNumberRow, @NonNull LinearLayout msmeRow, @NonNull LinearLayout taxTreatmentLayout, @NonNull Spinner taxTreatmentSpinner, @NonNull LinearLayout taxRegistrationNumberLayout, @NonNull LinearLayout businessDetailsLayout, @NonNull Spinner taxFactorSpinner, @NonNull RadioButton taxable, @NonNull LinearLayout taxAutocompleteLayout, @NonNull LinearLayout exemptionReasonLayout, @NonNull LinearLayout cylaRelLayout, @NonNull LinearLayout optionsLayout, @NonNull LinearLayout rowContent, @NonNull LinearLayout contactPersonsLayout, @NonNull LinearLayout bankAccountsLayout, @NonNull LinearLayout notesSection, @NonNull AppCompatEditText memoInput, @NonNull FloatingActionButton memberFab, @NonNull ProgressBar progressBar, @NonNull ContactAddress contactAddress, @NonNull View fabBackground, @NonNull ContactW9DocLayoutBinding w9DocLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.salutation = salutation;
        this.firstName = firstName;
        this.lastName = lastName;
        this.companyName = companyName;
        this.displayName = displayName;
        this.email = email;
        this.workPhone = workPhone;
        this.mobile = mobile;
        this.gstinLabel = gstinLabel;
        this.gstinValue = gstinValue;
        this.gstinEditText = gstinEditText;
        this.panLayout = panLayout;
        this.panInput = panInput;
        this.taxRow = taxRow;
        this.registrationRow = registrationRow;
        this.registrationNumberRow = registrationNumberRow;
        this.msmeRow = msmeRow;
        this.taxTreatmentLayout = taxTreatmentLayout;
        this.taxTreatmentSpinner = taxTreatmentSpinner;
        this.taxRegistrationNumberLayout = taxRegistrationNumberLayout;
        this.businessDetailsLayout = businessDetailsLayout;
        this.taxFactorSpinner = taxFactorSpinner;
        this.taxable = taxable;
        this.taxAutocompleteLayout = taxAutocompleteLayout;
        this.exemptionReasonLayout = exemptionReasonLayout;
        this.cylaRelLayout = cylaRelLayout;
        this.optionsLayout = optionsLayout;
        this.rowContent = rowContent;
        this.contactPersonsLayout = contactPersonsLayout;
        this.bankAccountsLayout = bankAccountsLayout;
        this.notesSection = notesSection;
        this.memoInput = memoInput;
        this.memberFab = memberFab;
        this.progressBar = progressBar;
        this.contactAddress = contactAddress;
        this.w9DocLayout = w9DocLayout;
        this.fabBackground = fabBackground;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactBindings inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, then addView below, so the parent lends layout params;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_bindings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactBindings bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched when a break leaves this block, so the code after
        // it can name the missing view; views found before the gap are dropped.
        missingId: {
            // Lookups follow the field order except that fab_background comes after
            // contact_address; the first id missing in this order is the only one reported.
            id = R.id.salutation;
            AutoCompleteTextView salutation = ViewBindings.findChildViewById(rootView, id);
            if (salutation == null) {
                break missingId;
            }
            id = R.id.first_name;
            AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.last_name;
            AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
            id = R.id.company_name;
            AppCompatEditText companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }
            id = R.id.display_name;
            AutoCompleteTextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }
            id = R.id.email;
            AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.work_phone;
            // Fails with ClassCastException, not the missing-view error, if the layout holds a
            // different class under this id.
            MobileNumWithCountryCodeLayout workPhone = ViewBindings.findChildViewById(rootView, id);
            if (workPhone == null) {
                break missingId;
            }
            id = R.id.mobile;
            MobileNumWithCountryCodeLayout mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }
            id = R.id.gstin_label;
            TextView gstinLabel = ViewBindings.findChildViewById(rootView, id);
            if (gstinLabel == null) {
                break missingId;
            }
            id = R.id.gstin_value;
            TextView gstinValue = ViewBindings.findChildViewById(rootView, id);
            if (gstinValue == null) {
                break missingId;
            }
            id = R.id.gstin_edit_text;
            AppCompatEditText gstinEditText = ViewBindings.findChildViewById(rootView, id);
            if (gstinEditText == null) {
                break missingId;
            }
            id = R.id.pan_layout;
            LinearLayout panLayout = ViewBindings.findChildViewById(rootView, id);
            if (panLayout == null) {
                break missingId;
            }
            id = R.id.pan_input;
            AppCompatEditText panInput = ViewBindings.findChildViewById(rootView, id);
            if (panInput == null) {
                break missingId;
            }
            // The tax and registration rows are all LinearLayouts, so the assignments cannot tell
            // them apart; only an absent id is caught here.
            id = R.id.tax_row;
            LinearLayout taxRow = ViewBindings.findChildViewById(rootView, id);
            if (taxRow == null) {
                break missingId;
            }
            id = R.id.registration_row;
            LinearLayout registrationRow = ViewBindings.findChildViewById(rootView, id);
            if (registrationRow == null) {
                break missingId;
            }
            id = R.id.registration_number_row;
            LinearLayout registrationNumberRow = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberRow == null) {
                break missingId;
            }
            id = R.id.msme_row;
            LinearLayout msmeRow = ViewBindings.findChildViewById(rootView, id);
            if (msmeRow == null) {
                break missingId;
            }
            id = R.id.tax_treatment_layout;
            LinearLayout taxTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxTreatmentLayout == null) {
                break missingId;
            }
            id = R.id.tax_treatment_spinner;
            // The Spinner class is checked only by the assignment; the missing-view path covers
            // absence alone.
            Spinner taxTreatmentSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxTreatmentSpinner == null) {
                break missingId;
            }
            id = R.id.tax_registration_number_layout;
            LinearLayout taxRegistrationNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRegistrationNumberLayout == null) {
                break missingId;
            }
            id = R.id.business_details_layout;
            LinearLayout businessDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (businessDetailsLayout == null) {
                break missingId;
            }
            id = R.id.tax_factor_spinner;
            Spinner taxFactorSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxFactorSpinner == null) {
                break missingId;
            }
            id = R.id.taxable;
            RadioButton taxable = ViewBindings.findChildViewById(rootView, id);
            if (taxable == null) {
                break missingId;
            }
            id = R.id.tax_autocomplete_layout;
            LinearLayout taxAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxAutocompleteLayout == null) {
                break missingId;
            }
            id = R.id.exemption_reason_layout;
            LinearLayout exemptionReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (exemptionReasonLayout == null) {
                break missingId;
            }
            id = R.id.cyla_rel_layout;
            LinearLayout cylaRelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cylaRelLayout == null) {
                break missingId;
            }
            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }
            id = R.id.row_content;
            LinearLayout rowContent = ViewBindings.findChildViewById(rootView, id);
            if (rowContent == null) {
                break missingId;
            }
            id = R.id.contact_persons_layout;
            LinearLayout contactPersonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactPersonsLayout == null) {
                break missingId;
            }
            id = R.id.bank_accounts_layout;
            LinearLayout bankAccountsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountsLayout == null) {
                break missingId;
            }
            id = R.id.notes_section;
            LinearLayout notesSection = ViewBindings.findChildViewById(rootView, id);
            if (notesSection == null) {
                break missingId;
            }
            id = R.id.memo_input;
            AppCompatEditText memoInput = ViewBindings.findChildViewById(rootView, id);
            if (memoInput == null) {
                break missingId;
            }
            id = R.id.member_fab;
            // Must be the material library's FloatingActionButton or a subclass.
            FloatingActionButton memberFab = ViewBindings.findChildViewById(rootView, id);
            if (memberFab == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.contact_address;
            // Found as a plain View by the include's id, then wrapped; if the section lacks
            // country, for example, ContactAddress.bind throws naming country, and the lookups
            // from fab_background on never run.
            View contactAddressView = ViewBindings.findChildViewById(rootView, id);
            if (contactAddressView == null) {
                break missingId;
            }
            ContactAddress contactAddress = ContactAddress.bind(contactAddressView);
            id = R.id.fab_background;
            // Looked up as a plain View, so any view class under this id satisfies it.
            View fabBackground = ViewBindings.findChildViewById(rootView, id);
            if (fabBackground == null) {
                break missingId;
            }
            id = R.id.w9_doc_layout;
            View w9DocLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (w9DocLayoutView == null) {
                break missingId;
            }
            // Failures inside this nested bind surface from ContactW9DocLayoutBinding.bind before
            // toolbar is checked.
            ContactW9DocLayoutBinding w9DocLayout = ContactW9DocLayoutBinding.bind(w9DocLayoutView);
            id = R.id.toolbar;
            // Last lookup, so a missing toolbar is reported only when all earlier ones, both
            // nested bindings included, succeeded; it must be the appcompat Toolbar, as the
            // platform Toolbar would fail the assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a FrameLayout; any other root class throws ClassCastException here,
            // after all lookups passed.
            return new ContactBindings((FrameLayout) rootView, salutation, firstName, lastName, companyName, displayName, email, workPhone, mobile, gstinLabel, gstinValue, gstinEditText, panLayout, panInput, taxRow, registrationRow, registrationNumberRow, msmeRow, taxTreatmentLayout, taxTreatmentSpinner, taxRegistrationNumberLayout, businessDetailsLayout, taxFactorSpinner, taxable, taxAutocompleteLayout, exemptionReasonLayout, cylaRelLayout, optionsLayout, rowContent, contactPersonsLayout, bankAccountsLayout, notesSection, memoInput, memberFab, progressBar, contactAddress, fabBackground, w9DocLayout, toolbar);
        }
        // id still holds the failed lookup, e.g. a missing toolbar gives a message ending in
        // id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
