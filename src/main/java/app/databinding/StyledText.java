/*
 * Declares the abstract base that a subclass extends to bind a contact's other-details layout: the
 * constructor receives every view and nested binding already found and stores each in a public
 * final field, so callers reach the screen's cards, labels, arrows and containers directly.
 * Included sections are held as their own binding objects rather than as views. The two bound
 * values sit in protected fields that the abstract setters, implemented by a subclass, write, and
 * the getters read them back unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;

/**
 * Data binding of a contact's other-details tab (its details rows, contact numbers, e-invoice,
 * addresses, notes, contact persons, cards and bank accounts); ContactDetailsBinding4 binds it.
 * Variables: the contact and its PAN number. The included Form W-9, receivables/payables and
 * progress layouts are plain view bindings and may be absent.
 */
public abstract class StyledText extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView addBankAccount;
    @NonNull
    public final RobotoRegularTextView addContactPersons;
    /**
     * A nested binding for the included address section; its views are reached through this
     * object, not through this class.
     */
    @NonNull
    public final AddressDetailsBinding addressDetailsLayout;
    @NonNull
    public final CardView bankAccountCardView;
    @NonNull
    public final ImageView bankAccountDropDownArrow;
    @NonNull
    public final LinearLayout bankAccountLayout;
    @NonNull
    public final RobotoRegularTextView bankAccountNotAvailableInfo;
    @NonNull
    public final LinearLayout bankAccountValue;
    @NonNull
    public final LinearLayout bankAccounts;
    @NonNull
    public final LinearLayout gccTaxDetailsLayout;
    @NonNull
    public final LinearLayout contactCards;
    @NonNull
    public final RobotoRegularTextView contactDepartment;
    @NonNull
    public final RobotoRegularTextView contactDesignation;
    @NonNull
    public final RobotoRegularTextView contactEmail;
    @NonNull
    public final RobotoRegularTextView contactMobile;
    @NonNull
    public final LinearLayout contactMobileLayout;
    /**
     * Nested binding of the included notes section; required, unlike the four nullable includes.
     */
    @NonNull
    public final ContactNotesLayoutBinding contactNotesLayout;
    @NonNull
    public final RobotoLightTextView contactNumberLabel;
    @NonNull
    public final LinearLayout contactNumberLayout;
    @NonNull
    public final RobotoRegularTextView contactNumberValue;
    @NonNull
    public final LinearLayout contactOtherDetailsLayout;
    @NonNull
    public final NestedScrollView contactOtherDetailsScrollView;
    @NonNull
    public final RobotoRegularTextView contactPersonNotAvailableInfo;
    @NonNull
    public final LinearLayout contactPersons;
    @NonNull
    public final ImageView contactPersonsDropDownArrow;
    @NonNull
    public final LinearLayout contactPersonsLayout;
    @NonNull
    public final LinearLayout contactPersonsValue;
    @NonNull
    public final RobotoRegularTextView contactPhone;
    @NonNull
    public final LinearLayout contactPhoneLayout;
    @NonNull
    public final CardView contactPortalBanner;
    @NonNull
    public final RobotoMediumTextView contactPersonsHeader;
    @NonNull
    public final ImageView creditCardDropDownArrow;
    @NonNull
    public final LinearLayout creditCardLayout;
    @NonNull
    public final CardView creditCardView;
    @NonNull
    public final RobotoRegularTextView currencyCode;
    @NonNull
    public final LinearLayout customFields;
    @NonNull
    public final RobotoRegularTextView customerPortalHelpTxtTv;
    /**
     * Same binding type as taxPreference, so two separate instances of the same label-value layout
     * are included.
     */
    @NonNull
    public final VerticalLabelValueViewBinding ediAttachmentPreference;
    /**
     * Nested binding for the included e-invoice section, set once by the constructor.
     */
    @NonNull
    public final EInvoiceBinding einvoiceDetailsLayout;
    @NonNull
    public final ImageView emailIcon;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final LinearLayout emailValueLayout;
    @NonNull
    public final Button enablePortal;
    /**
     * Nullable, so callers must check it before touching its views.
     */
    @Nullable
    public final FormW9Binding formW9Layout;
    @NonNull
    public final LinearLayout vatDetailsLayout;
    @NonNull
    public final ImageView mobileIcon;
    @NonNull
    public final LinearLayout mobileLayout;
    @NonNull
    public final LinearLayout mobileValueLayout;
    @NonNull
    public final CardView otherDetailsCardView;
    @NonNull
    public final ImageView otherDetailsDropDownArrow;
    @NonNull
    public final LinearLayout otherDetailsLayout;
    @NonNull
    public final LinearLayout otherDetailsValueLayout;
    /**
     * Shares the ContactOtherDetailsBinding type with receivables; each is a separate include and
     * either may be null.
     */
    @Nullable
    public final ContactOtherDetailsBinding payables;
    /**
     * May be null, so code showing or hiding progress has to check it first.
     */
    @Nullable
    public final ProgressBarBinding progressBar;
    /**
     * Nullable include of the same type as payables; check it before use.
     */
    @Nullable
    public final ContactOtherDetailsBinding receivables;
    @NonNull
    public final LinearLayout registrationDetailsLayout;
    /**
     * Included row layout held as its own binding; required.
     */
    @NonNull
    public final BaseRowBinding requestedDetailsBanner;
    @NonNull
    public final LinearLayout taxDetailsLayout;
    /**
     * Second instance of the label-value layout, separate from ediAttachmentPreference.
     */
    @NonNull
    public final VerticalLabelValueViewBinding taxPreference;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final LinearLayout workPhoneLayout;
    /**
     * Null until a subclass's setContactDetails stores a value; read back by getContactDetails.
     */
    @Nullable
    protected ContactDetails mContactDetails;

    /**
     * Null until setPanNumber stores a value in a subclass; getPanNumber returns it as stored.
     */
    @Nullable
    protected String mPanNumber;

    /** The six local fields are the contained bindings whose whole-object changes are watched. */
    protected StyledText(Object bindingComponent, View root, RobotoRegularTextView addBankAccount, RobotoRegularTextView addContactPersons, AddressDetailsBinding addressDetailsLayout, CardView bankAccountCardView, ImageView bankAccountDropDownArrow, LinearLayout bankAccountLayout, RobotoRegularTextView bankAccountNotAvailableInfo, LinearLayout bankAccountValue, LinearLayout bankAccounts, LinearLayout gccTaxDetailsLayout, LinearLayout contactCards, RobotoRegularTextView contactDepartment, RobotoRegularTextView contactDesignation, RobotoRegularTextView contactEmail, RobotoRegularTextView contactMobile, LinearLayout contactMobileLayout, ContactNotesLayoutBinding contactNotesLayout, RobotoLightTextView contactNumberLabel, LinearLayout contactNumberLayout, RobotoRegularTextView contactNumberValue, LinearLayout contactOtherDetailsLayout, NestedScrollView contactOtherDetailsScrollView, RobotoRegularTextView contactPersonNotAvailableInfo, LinearLayout contactPersons, ImageView contactPersonsDropDownArrow, LinearLayout contactPersonsLayout, LinearLayout contactPersonsValue, RobotoRegularTextView contactPhone, LinearLayout contactPhoneLayout, CardView contactPortalBanner, RobotoMediumTextView contactPersonsHeader, ImageView creditCardDropDownArrow, LinearLayout creditCardLayout, CardView creditCardView, RobotoRegularTextView currencyCode, LinearLayout customFields, RobotoRegularTextView customerPortalHelpTxtTv, VerticalLabelValueViewBinding ediAttachmentPreference, EInvoiceBinding einvoiceDetailsLayout, ImageView emailIcon, LinearLayout emailLayout, LinearLayout emailValueLayout, Button enablePortal, FormW9Binding formW9Layout, LinearLayout vatDetailsLayout, ImageView mobileIcon, LinearLayout mobileLayout, LinearLayout mobileValueLayout, CardView otherDetailsCardView, ImageView otherDetailsDropDownArrow, LinearLayout otherDetailsLayout, LinearLayout otherDetailsValueLayout, ContactOtherDetailsBinding payables, ProgressBarBinding progressBar, ContactOtherDetailsBinding receivables, LinearLayout registrationDetailsLayout, BaseRowBinding requestedDetailsBanner, LinearLayout taxDetailsLayout, VerticalLabelValueViewBinding taxPreference, ImageView phoneIcon, LinearLayout workPhoneLayout) {
        super(bindingComponent, root, 6);
        // Each argument is stored as given with no null check, so the @NonNull annotations hold
        // only if the caller passes views that were found.
        this.addBankAccount = addBankAccount;
        this.addContactPersons = addContactPersons;
        this.addressDetailsLayout = addressDetailsLayout;
        this.bankAccountCardView = bankAccountCardView;
        this.bankAccountDropDownArrow = bankAccountDropDownArrow;
        this.bankAccountLayout = bankAccountLayout;
        this.bankAccountNotAvailableInfo = bankAccountNotAvailableInfo;
        this.bankAccountValue = bankAccountValue;
        this.bankAccounts = bankAccounts;
        this.gccTaxDetailsLayout = gccTaxDetailsLayout;
        this.contactCards = contactCards;
        this.contactDepartment = contactDepartment;
        this.contactDesignation = contactDesignation;
        this.contactEmail = contactEmail;
        this.contactMobile = contactMobile;
        this.contactMobileLayout = contactMobileLayout;
        this.contactNotesLayout = contactNotesLayout;
        this.contactNumberLabel = contactNumberLabel;
        this.contactNumberLayout = contactNumberLayout;
        this.contactNumberValue = contactNumberValue;
        this.contactOtherDetailsLayout = contactOtherDetailsLayout;
        this.contactOtherDetailsScrollView = contactOtherDetailsScrollView;
        this.contactPersonNotAvailableInfo = contactPersonNotAvailableInfo;
        this.contactPersons = contactPersons;
        this.contactPersonsDropDownArrow = contactPersonsDropDownArrow;
        this.contactPersonsLayout = contactPersonsLayout;
        this.contactPersonsValue = contactPersonsValue;
        this.contactPhone = contactPhone;
        this.contactPhoneLayout = contactPhoneLayout;
        this.contactPortalBanner = contactPortalBanner;
        this.contactPersonsHeader = contactPersonsHeader;
        this.creditCardDropDownArrow = creditCardDropDownArrow;
        this.creditCardLayout = creditCardLayout;
        this.creditCardView = creditCardView;
        this.currencyCode = currencyCode;
        this.customFields = customFields;
        this.customerPortalHelpTxtTv = customerPortalHelpTxtTv;
        this.ediAttachmentPreference = ediAttachmentPreference;
        this.einvoiceDetailsLayout = einvoiceDetailsLayout;
        this.emailIcon = emailIcon;
        this.emailLayout = emailLayout;
        this.emailValueLayout = emailValueLayout;
        this.enablePortal = enablePortal;
        // The four nullable includes are stored the same way as the required fields, null or not.
        this.formW9Layout = formW9Layout;
        this.vatDetailsLayout = vatDetailsLayout;
        this.mobileIcon = mobileIcon;
        this.mobileLayout = mobileLayout;
        this.mobileValueLayout = mobileValueLayout;
        this.otherDetailsCardView = otherDetailsCardView;
        this.otherDetailsDropDownArrow = otherDetailsDropDownArrow;
        this.otherDetailsLayout = otherDetailsLayout;
        this.otherDetailsValueLayout = otherDetailsValueLayout;
        this.payables = payables;
        this.progressBar = progressBar;
        this.receivables = receivables;
        this.registrationDetailsLayout = registrationDetailsLayout;
        this.requestedDetailsBanner = requestedDetailsBanner;
        this.taxDetailsLayout = taxDetailsLayout;
        this.taxPreference = taxPreference;
        this.phoneIcon = phoneIcon;
        this.workPhoneLayout = workPhoneLayout;
    }

    /**
     * Implemented by the subclass; whatever it stores in mContactDetails is what getContactDetails
     * later returns.
     */
    public abstract void setContactDetails(@Nullable ContactDetails contactDetails);

    /**
     * Implemented by the subclass, which writes the value into mPanNumber.
     */
    public abstract void setPanNumber(@Nullable String panNumber);

    @Nullable
    public ContactDetails getContactDetails() {
        // Returns the field directly, with no copy and no rebind.
        return mContactDetails;
    }

    @Nullable
    public String getPanNumber() {
        // Returns the stored value or null if setPanNumber has not stored one.
        return mPanNumber;
    }
}
