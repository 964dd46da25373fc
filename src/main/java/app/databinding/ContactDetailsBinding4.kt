/*
 * Binds one large contact-details screen to a ContactDetails model and an optional PAN number
 * string, and drives about thirty included child bindings that it registers as contained bindings.
 * The private constructor takes the slot array built by ViewDataBinding.mapBindings, keeps the
 * view references, clears their layout tags and calls invalidateAll so the first pass is a full
 * bind. setContactDetails, setPanNumber and the onChange handlers set bits in dirtyFlags under a
 * lock and request a rebind. executeBindings takes those bits in one step, derives every text,
 * visibility and enabled state from the model, writes them to the views and child bindings, and
 * then runs each child's own pending bindings. Labels that come from string resources are written
 * only on the full-rebind bit 0x100 that invalidateAll sets.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants

/**
 * The superclass supplies the shared view fields, the mContactDetails and mPanNumber slots and the
 * child-binding fields that the constructor passes up; this class adds the remaining views and the
 * binding logic.
 */
class ContactDetailsBinding4 : StyledText {

    /**
     * Bit set of pending work for this binding: 1 to 0x20 come from child-binding changes, 0x40
     * from setContactDetails, 0x80 from setPanNumber and 0x100 from invalidateAll. It starts at -1
     * and is replaced by 0x100 when the constructor calls invalidateAll. Every read and write
     * happens under synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * Second flag word, checked with dirtyFlags in hasPendingBindings; invalidateAll and
     * executeBindings both reset it to zero.
     */
    @JvmField
    var dirtyFlags1: Long = -1L
    /**
     * Portal invitation text, taken from slot 12; it is shown only when the primary contact was
     * added to the portal and the invitation is not recorded as accepted.
     */
    @JvmField
    val portalInvitationStatus: RobotoRegularTextView
    /**
     * Labels of the mobile, phone and email rows, from slots 14, 16 and 18. executeBindings
     * enables each one only when its value is non-empty, so the label state follows the matching
     * icon.
     */
    @JvmField
    val mobileLabel: RobotoRegularTextView
    @JvmField
    val phoneLabel: RobotoRegularTextView
    @JvmField
    val emailLabel: RobotoRegularTextView
    /**
     * Primary contact person's name, from slot 2, filled from contactPersonName on every contact
     * change.
     */
    @JvmField
    val contactPersonName: RobotoMediumTextView
    /**
     * Label/value rows from the included vertical_label_value_view layouts, slots 34 to 57. Each
     * row is hidden when its value is empty or its condition fails. Its value is set on every
     * contact change, and its label is set from resources on a full rebind unless executeBindings
     * gives it a model-driven label.
     */
    @JvmField
    val websiteLayout: VerticalLabelValueViewBinding
    @JvmField
    val paymentTermsLayout: VerticalLabelValueViewBinding
    @JvmField
    val einvoiceEligibilityLayout: VerticalLabelValueViewBinding
    @JvmField
    val creditLimitLayout: VerticalLabelValueViewBinding
    @JvmField
    val priceListLayout: VerticalLabelValueViewBinding
    @JvmField
    val customerOwnerLayout: VerticalLabelValueViewBinding
    @JvmField
    val buyerIdLayout: VerticalLabelValueViewBinding
    @JvmField
    val companyIdLayout: VerticalLabelValueViewBinding
    @JvmField
    val panNumberLayout: VerticalLabelValueViewBinding
    @JvmField
    val buyerReferenceLayout: VerticalLabelValueViewBinding
    @JvmField
    val taxRuleLayout: VerticalLabelValueViewBinding
    @JvmField
    val abnLayout: VerticalLabelValueViewBinding
    @JvmField
    val exemptionReasonLayout: VerticalLabelValueViewBinding
    @JvmField
    val cylaRelLayout: VerticalLabelValueViewBinding
    @JvmField
    val salesTaxLayout: VerticalLabelValueViewBinding
    @JvmField
    val taxTreatmentLayout: VerticalLabelValueViewBinding
    @JvmField
    val taxRegNoLayout: VerticalLabelValueViewBinding
    @JvmField
    val memberStateLayout: VerticalLabelValueViewBinding
    @JvmField
    val vatRfcLayout: VerticalLabelValueViewBinding
    @JvmField
    val vatTreatmentLayout: VerticalLabelValueViewBinding
    @JvmField
    val businessLegalNameLayout: VerticalLabelValueViewBinding
    @JvmField
    val taxRegimeLayout: VerticalLabelValueViewBinding
    @JvmField
    val businessTypeLayout: VerticalLabelValueViewBinding
    /**
     * Container of the mobile and phone rows, from slot 7; it is hidden only when both the mobile
     * and the phone values are empty.
     */
    @JvmField
    val contactNumbersLayout: FlexboxLayout

    /**
     * Public entry point: mapBindings walks the inflated view tree and fills a 93-slot array.
     * sIncludes tells it which include tags become child bindings, and sViewsWithIds maps resource
     * ids to slot indices.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 93, sIncludes, sViewsWithIds))

    /**
     * Each slot index must match the position that sIncludes or sViewsWithIds gives it, otherwise
     * a cast fails or the wrong view is bound. Slots 30, 29, 28 and 27 are bound by hand into the
     * form W-9, payables, receivables and progress-bar bindings through the companion helpers.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[90] as RobotoRegularTextView?, bindings[77] as RobotoRegularTextView?, bindings[33] as AddressDetailsBinding?, bindings[83] as CardView?, bindings[86] as ImageView?, bindings[84] as LinearLayout?, bindings[88] as RobotoRegularTextView?, bindings[87] as LinearLayout?, bindings[89] as LinearLayout?, bindings[22] as LinearLayout?, bindings[82] as LinearLayout?, bindings[6] as RobotoRegularTextView?, bindings[5] as RobotoRegularTextView?, bindings[4] as RobotoRegularTextView?, bindings[9] as RobotoRegularTextView?, bindings[8] as LinearLayout?, bindings[59] as ContactNotesLayoutBinding?, bindings[69] as RobotoLightTextView?, bindings[68] as LinearLayout?, bindings[70] as RobotoRegularTextView?, bindings[0] as LinearLayout?, bindings[60] as NestedScrollView?, bindings[25] as RobotoRegularTextView?, bindings[76] as LinearLayout?, bindings[74] as ImageView?, bindings[73] as LinearLayout?, bindings[75] as LinearLayout?, bindings[11] as RobotoRegularTextView?, bindings[10] as LinearLayout?, bindings[26] as CardView?, bindings[24] as RobotoMediumTextView?, bindings[81] as ImageView?, bindings[79] as LinearLayout?, bindings[78] as CardView?, bindings[3] as RobotoRegularTextView?, bindings[72] as LinearLayout?, bindings[91] as RobotoRegularTextView?, bindings[58] as VerticalLabelValueViewBinding?, bindings[32] as EInvoiceBinding?, bindings[17] as ImageView?, bindings[65] as LinearLayout?, bindings[64] as LinearLayout?, bindings[92] as Button?, bindFormW9Layout(bindings[30] as View?), bindings[23] as LinearLayout?, bindings[13] as ImageView?, bindings[62] as LinearLayout?, bindings[61] as LinearLayout?, bindings[19] as CardView?, bindings[67] as ImageView?, bindings[66] as LinearLayout?, bindings[20] as LinearLayout?, bindEnableCustomerTitle(bindings[29] as View?), bindProgressBar(bindings[27] as View?), bindEnableCustomerTitle(bindings[28] as View?), bindings[71] as LinearLayout?, bindings[31] as BaseRowBinding?, bindings[21] as LinearLayout?, bindings[44] as VerticalLabelValueViewBinding?, bindings[15] as ImageView?, bindings[63] as LinearLayout?) {
        // setContainedBinding attaches an included binding to this one so its changes and
        // lifecycle owner follow this binding. setTag(null) clears the binding tag that
        // mapBindings used to find a view, so the tag is not left on it.
        setContainedBinding(addressDetailsLayout)
        gccTaxDetailsLayout.setTag(null as Any?)
        contactDepartment.setTag(null as Any?)
        contactDesignation.setTag(null as Any?)
        contactEmail.setTag(null as Any?)
        contactMobile.setTag(null as Any?)
        contactMobileLayout.setTag(null as Any?)
        setContainedBinding(contactNotesLayout)
        contactOtherDetailsLayout.setTag(null as Any?)
        contactPersonNotAvailableInfo.setTag(null as Any?)
        contactPhone.setTag(null as Any?)
        contactPhoneLayout.setTag(null as Any?)
        contactPortalBanner.setTag(null as Any?)
        contactPersonsHeader.setTag(null as Any?)
        currencyCode.setTag(null as Any?)
        setContainedBinding(ediAttachmentPreference)
        setContainedBinding(einvoiceDetailsLayout)
        emailIcon.setTag(null as Any?)
        (bindings[1] as LinearLayout).setTag(null as Any?)
        portalInvitationStatus = bindings[12] as RobotoRegularTextView
        portalInvitationStatus.setTag(null as Any?)
        mobileLabel = bindings[14] as RobotoRegularTextView
        mobileLabel.setTag(null as Any?)
        phoneLabel = bindings[16] as RobotoRegularTextView
        phoneLabel.setTag(null as Any?)
        emailLabel = bindings[18] as RobotoRegularTextView
        emailLabel.setTag(null as Any?)
        contactPersonName = bindings[2] as RobotoMediumTextView
        contactPersonName.setTag(null as Any?)
        websiteLayout = bindings[34] as VerticalLabelValueViewBinding
        setContainedBinding(websiteLayout)
        paymentTermsLayout = bindings[35] as VerticalLabelValueViewBinding
        setContainedBinding(paymentTermsLayout)
        einvoiceEligibilityLayout = bindings[57] as VerticalLabelValueViewBinding
        setContainedBinding(einvoiceEligibilityLayout)
        creditLimitLayout = bindings[36] as VerticalLabelValueViewBinding
        setContainedBinding(creditLimitLayout)
        priceListLayout = bindings[37] as VerticalLabelValueViewBinding
        setContainedBinding(priceListLayout)
        customerOwnerLayout = bindings[38] as VerticalLabelValueViewBinding
        setContainedBinding(customerOwnerLayout)
        buyerIdLayout = bindings[39] as VerticalLabelValueViewBinding
        setContainedBinding(buyerIdLayout)
        companyIdLayout = bindings[40] as VerticalLabelValueViewBinding
        setContainedBinding(companyIdLayout)
        panNumberLayout = bindings[41] as VerticalLabelValueViewBinding
        setContainedBinding(panNumberLayout)
        buyerReferenceLayout = bindings[42] as VerticalLabelValueViewBinding
        setContainedBinding(buyerReferenceLayout)
        taxRuleLayout = bindings[56] as VerticalLabelValueViewBinding
        setContainedBinding(taxRuleLayout)
        abnLayout = bindings[43] as VerticalLabelValueViewBinding
        setContainedBinding(abnLayout)
        exemptionReasonLayout = bindings[45] as VerticalLabelValueViewBinding
        setContainedBinding(exemptionReasonLayout)
        cylaRelLayout = bindings[46] as VerticalLabelValueViewBinding
        setContainedBinding(cylaRelLayout)
        salesTaxLayout = bindings[47] as VerticalLabelValueViewBinding
        setContainedBinding(salesTaxLayout)
        taxTreatmentLayout = bindings[48] as VerticalLabelValueViewBinding
        setContainedBinding(taxTreatmentLayout)
        taxRegNoLayout = bindings[49] as VerticalLabelValueViewBinding
        setContainedBinding(taxRegNoLayout)
        memberStateLayout = bindings[50] as VerticalLabelValueViewBinding
        setContainedBinding(memberStateLayout)
        vatRfcLayout = bindings[52] as VerticalLabelValueViewBinding
        setContainedBinding(vatRfcLayout)
        vatTreatmentLayout = bindings[51] as VerticalLabelValueViewBinding
        setContainedBinding(vatTreatmentLayout)
        businessLegalNameLayout = bindings[53] as VerticalLabelValueViewBinding
        setContainedBinding(businessLegalNameLayout)
        taxRegimeLayout = bindings[54] as VerticalLabelValueViewBinding
        setContainedBinding(taxRegimeLayout)
        businessTypeLayout = bindings[55] as VerticalLabelValueViewBinding
        setContainedBinding(businessTypeLayout)
        contactNumbersLayout = bindings[7] as FlexboxLayout
        contactNumbersLayout.setTag(null as Any?)
        vatDetailsLayout.setTag(null as Any?)
        mobileIcon.setTag(null as Any?)
        otherDetailsCardView.setTag(null as Any?)
        otherDetailsValueLayout.setTag(null as Any?)
        setContainedBinding(requestedDetailsBanner)
        taxDetailsLayout.setTag(null as Any?)
        setContainedBinding(taxPreference)
        phoneIcon.setTag(null as Any?)
        // The root tag ties this binding to the root view, so later lookups of the binding from
        // the view find this instance. invalidateAll must come last, after every field is
        // assigned, because it calls into every child binding.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reports pending work if either own flag word is non-zero, then asks each child binding in
     * turn. Only the flag read is locked; the child queries run outside the lock and stop at the
     * first child that answers true.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L || dirtyFlags1 != 0L) {
                return true
            }
        }
        if (requestedDetailsBanner.hasPendingBindings() || einvoiceDetailsLayout.hasPendingBindings() || addressDetailsLayout.hasPendingBindings() || websiteLayout.hasPendingBindings() || paymentTermsLayout.hasPendingBindings() || creditLimitLayout.hasPendingBindings() || priceListLayout.hasPendingBindings() || customerOwnerLayout.hasPendingBindings() || buyerIdLayout.hasPendingBindings() || companyIdLayout.hasPendingBindings() || panNumberLayout.hasPendingBindings() || buyerReferenceLayout.hasPendingBindings() || abnLayout.hasPendingBindings() || taxPreference.hasPendingBindings() || exemptionReasonLayout.hasPendingBindings() || cylaRelLayout.hasPendingBindings() || salesTaxLayout.hasPendingBindings() || taxTreatmentLayout.hasPendingBindings() || taxRegNoLayout.hasPendingBindings() || memberStateLayout.hasPendingBindings() || vatTreatmentLayout.hasPendingBindings() || vatRfcLayout.hasPendingBindings() || businessLegalNameLayout.hasPendingBindings() || taxRegimeLayout.hasPendingBindings() || businessTypeLayout.hasPendingBindings() || taxRuleLayout.hasPendingBindings() || einvoiceEligibilityLayout.hasPendingBindings() || ediAttachmentPreference.hasPendingBindings() || contactNotesLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only the 0x100 bit, so executeBindings takes both the contact branch and the
     * resource-label branch. It invalidates every child so each one fully rebinds too, then
     * requests a rebind. Example: right after construction flags are 0x100, so (0x100 and 0x140)
     * is non-zero and every view is filled from the model, even when the model is null.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
            dirtyFlags1 = 0L
        }
        requestedDetailsBanner.invalidateAll()
        einvoiceDetailsLayout.invalidateAll()
        addressDetailsLayout.invalidateAll()
        websiteLayout.invalidateAll()
        paymentTermsLayout.invalidateAll()
        creditLimitLayout.invalidateAll()
        priceListLayout.invalidateAll()
        customerOwnerLayout.invalidateAll()
        buyerIdLayout.invalidateAll()
        companyIdLayout.invalidateAll()
        panNumberLayout.invalidateAll()
        buyerReferenceLayout.invalidateAll()
        abnLayout.invalidateAll()
        taxPreference.invalidateAll()
        exemptionReasonLayout.invalidateAll()
        cylaRelLayout.invalidateAll()
        salesTaxLayout.invalidateAll()
        taxTreatmentLayout.invalidateAll()
        taxRegNoLayout.invalidateAll()
        memberStateLayout.invalidateAll()
        vatTreatmentLayout.invalidateAll()
        vatRfcLayout.invalidateAll()
        businessLegalNameLayout.invalidateAll()
        taxRegimeLayout.invalidateAll()
        businessTypeLayout.invalidateAll()
        taxRuleLayout.invalidateAll()
        einvoiceEligibilityLayout.invalidateAll()
        ediAttachmentPreference.invalidateAll()
        contactNotesLayout.invalidateAll()
        requestRebind()
    }

    /**
     * fieldId 0 is the library's id for a change to the whole observed object; any other field id
     * is ignored and false tells the caller nothing was marked. A whole-object change sets bit 1,
     * which makes hasPendingBindings report true until executeBindings clears it.
     */
    private fun onChangeLabelValue(binding: VerticalLabelValueViewBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }

    /**
     * Same rule for the notes child binding, marking bit 2.
     */
    private fun onChangeContactNotes(binding: ContactNotesLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        return true
    }

    /**
     * Same rule for the requested-details banner binding, marking bit 4.
     */
    private fun onChangeRequestedDetailsBanner(binding: BaseRowBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        return true
    }

    /**
     * Same rule for the address details binding, marking bit 8.
     */
    private fun onChangeAddressDetails(binding: AddressDetailsBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        return true
    }

    /**
     * Same rule for the e-invoice details binding, marking bit 0x10.
     */
    private fun onChangeEInvoiceDetails(binding: EInvoiceBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        return true
    }

    /**
     * Takes the same binding type as onChangeLabelValue but marks a different bit, 0x20.
     * executeBindings tests none of the bits 1 to 0x20, so they only keep the binding reported as
     * pending until the next pass clears them.
     */
    private fun onChangeOtherLabelValue(binding: VerticalLabelValueViewBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        return true
    }

    /**
     * Passes the owner on to every contained binding, so that each child observes LiveData with
     * the same owner as this one.
     */
    public override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        requestedDetailsBanner.setLifecycleOwner(owner)
        einvoiceDetailsLayout.setLifecycleOwner(owner)
        addressDetailsLayout.setLifecycleOwner(owner)
        websiteLayout.setLifecycleOwner(owner)
        paymentTermsLayout.setLifecycleOwner(owner)
        creditLimitLayout.setLifecycleOwner(owner)
        priceListLayout.setLifecycleOwner(owner)
        customerOwnerLayout.setLifecycleOwner(owner)
        buyerIdLayout.setLifecycleOwner(owner)
        companyIdLayout.setLifecycleOwner(owner)
        panNumberLayout.setLifecycleOwner(owner)
        buyerReferenceLayout.setLifecycleOwner(owner)
        abnLayout.setLifecycleOwner(owner)
        taxPreference.setLifecycleOwner(owner)
        exemptionReasonLayout.setLifecycleOwner(owner)
        cylaRelLayout.setLifecycleOwner(owner)
        salesTaxLayout.setLifecycleOwner(owner)
        taxTreatmentLayout.setLifecycleOwner(owner)
        taxRegNoLayout.setLifecycleOwner(owner)
        memberStateLayout.setLifecycleOwner(owner)
        vatTreatmentLayout.setLifecycleOwner(owner)
        vatRfcLayout.setLifecycleOwner(owner)
        businessLegalNameLayout.setLifecycleOwner(owner)
        taxRegimeLayout.setLifecycleOwner(owner)
        businessTypeLayout.setLifecycleOwner(owner)
        taxRuleLayout.setLifecycleOwner(owner)
        einvoiceEligibilityLayout.setLifecycleOwner(owner)
        ediAttachmentPreference.setLifecycleOwner(owner)
        contactNotesLayout.setLifecycleOwner(owner)
    }

    /**
     * Dispatches a change notification by the local id under which an observed child was
     * registered, ids 0 to 5. An unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, binding: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeLabelValue(binding as VerticalLabelValueViewBinding?, fieldId)
            1 -> onChangeContactNotes(binding as ContactNotesLayoutBinding?, fieldId)
            2 -> onChangeRequestedDetailsBanner(binding as BaseRowBinding?, fieldId)
            3 -> onChangeAddressDetails(binding as AddressDetailsBinding?, fieldId)
            4 -> onChangeEInvoiceDetails(binding as EInvoiceBinding?, fieldId)
            5 -> onChangeOtherLabelValue(binding as VerticalLabelValueViewBinding?, fieldId)
            else -> false
        }
    }

    /**
     * Routes a generic variable set: id 8 goes to setContactDetails and id 38 to setPanNumber. Any
     * other id returns false and nothing is stored. The casts throw if the value has another type.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (8 == variableId) {
            setContactDetails(variable as ContactDetails?)
        } else if (38 == variableId) {
            setPanNumber(variable as String?)
        } else {
            return false
        }
        return true
    }

    /**
     * Stores the model first and then sets bit 0x40 under the lock, so the next executeBindings
     * sees the new model along with the flag. notifyPropertyChanged(8) informs listeners, and
     * requestRebind schedules the pass.
     */
    override fun setContactDetails(contactDetails: ContactDetails?) {
        this.mContactDetails = contactDetails
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Stores the PAN number and sets bit 0x80. That bit alone recomputes only the PAN row's
     * visibility and the PAN value passed to the e-invoice child, not the contact fields.
     */
    override fun setPanNumber(panNumber: String?) {
        this.mPanNumber = panNumber
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    /**
     * Takes a snapshot of the flags and resets both words in one locked step. A setter called
     * during the pass therefore sets fresh bits and causes another pass instead of being lost. The
     * model and PAN number are read after the snapshot.
     */
    public override fun executeBindings() {
        var flags: Long = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
            dirtyFlags1 = 0L
        }
        val details = mContactDetails
        val panNum = mPanNumber
        // 0x40 marks a contact change and 0x100 a full rebind
        val detailsChanged = (flags and 0x140L) != 0L

        // Locals for derived view state. They stay null, false or 0 unless a branch below assigns
        // them, and they are written to views only inside the same detailsChanged gate, so the
        // unassigned defaults never reach the screen.
        var companyIdLabel: String? = null
        var taxRegLabel: String? = null
        var personName: String? = null
        var panNo: String? = null
        var countryCodeFormatted: String? = null
        var email: String? = null
        var einvoiceEligibility: String? = null
        var taxRegNo: String? = null
        var contactPersons: ArrayList<ContactPerson>? = null
        var taxRuleName: String? = null
        var creditLimitValueFormatted: String? = null
        var ediAttachmentPreferenceFormatted: String? = null
        var vatRegNo: String? = null
        var taxRegimeFormatted: String? = null
        var taxExemptionCode: String? = null
        var website: String? = null
        var buyerReferenceNumber: String? = null
        var pricebookName: String? = null
        var abnQuoted = false
        var legalName: String? = null
        var cylaRelName: String? = null
        var currency: String? = null
        var ownerName: String? = null
        var companyId: String? = null
        var einvoiceDetails: EInvoiceDetails? = null
        var paymentTermsLabel: String? = null
        var designation: String? = null
        var businessTypeFormatted: String? = null
        var taxTreatmentFormatted: String? = null
        var department: String? = null
        var taxPreferenceText: String? = null
        var buyerId: String? = null
        var salesTax: String? = null
        var addedInPortal = false
        var taxNameEmpty = false
        var taxRegNoEmpty = false
        var taxRuleEmpty = false
        var hasContactPersons = false
        var emailEnabled = false
        var ownerVisibility = 0
        var portalBannerVisibility = 0
        var creditLimitVisibility = 0
        var otherDetailsVisibility = 0
        var emailVisibility = 0
        var einvoiceEligibilityVisibility = 0
        var vatRfcVisibility = 0
        var taxRuleVisibility = 0
        var taxRegimeVisibility = 0
        var taxExemptionVisibility = 0
        var websiteVisibility = 0
        var buyerReferenceVisibility = 0
        var pricebookVisibility = 0
        var legalNameVisibility = 0
        var cylaRelVisibility = 0
        var companyIdVisibility = 0
        var memberStateVisibility = 0
        var paymentTermsVisibility = 0
        var designationVisibility = 0
        var businessTypeVisibility = 0
        var taxTreatmentVisibility = 0
        var departmentVisibility = 0
        var requestedDetailsBannerVisibility = 0
        var buyerIdVisibility = 0
        var panVisibility = 0

        // Entered for a contact change, a PAN change or a full rebind. Example: after setPanNumber
        // alone flags are 0x80, so this branch runs but detailsChanged is false, and only
        // canShowPanNumber is computed.
        if ((flags and 0x1c0L) != 0L) {
            if (detailsChanged) {
                var taxName: String? = null
                var taxPercentage: String? = null
                var portalStatus: String? = null
                var buyerIdLabel: String? = null
                var buyerIdValue: String? = null
                var taxTreatment: String? = null
                var designationValue: String? = null
                var addedInPortalValue: String? = null
                var departmentValue: String? = null
                var canShowContactNumberDetails = false
                var canShowContactPortalBanner = false
                var canShowCreditLimit = false
                var shouldShowOtherDetails = false
                var isTaxable = false
                // With a null model every value stays null and every flag false. Each row whose
                // visibility depends on a non-empty value is then hidden, while rows keyed to a
                // false condition, such as the contact-person info, turn visible.
                if (details != null) {
                    companyIdLabel = details.getCompanyIdLabel(root.context)
                    taxRegLabel = details.taxRegLabel
                    personName = details.contactPersonName
                    taxName = details.tax_name
                    panNo = details.pan_no
                    countryCodeFormatted = details.countryCodeFormatted
                    email = details.getPrimaryDetails("email")
                    einvoiceEligibility = details.customerEInvoiceEligibilityStatusFormatted
                    taxRegNo = details.tax_reg_no
                    contactPersons = details.contact_persons
                    taxRuleName = details.tax_rule_name
                    creditLimitValueFormatted = details.creditLimitValueFormatted
                    ediAttachmentPreferenceFormatted = details.ediAttachmentPreferenceFormatted
                    vatRegNo = details.vat_reg_no
                    taxRegimeFormatted = details.tax_regime_formatted
                    taxPercentage = details.tax_percentage
                    canShowContactNumberDetails = details.canShowContactNumberDetails(root.context)
                    canShowContactPortalBanner = details.canShowContactPortalBanner()
                    canShowCreditLimit = details.canShowCreditLimitValueInContactDetails(root.context)
                    portalStatus = details.portalStatus
                    shouldShowOtherDetails = details.shouldShowOtherDetails()
                    taxExemptionCode = details.tax_exemption_code
                    website = details.website
                    buyerReferenceNumber = details.buyerReferenceNumber
                    buyerIdLabel = details.buyer_id_label
                    pricebookName = details.pricebook_name
                    abnQuoted = details.isABNQuoted
                    legalName = details.legal_name
                    cylaRelName = details.tax_authority_name
                    currency = details.currency_code
                    buyerIdValue = details.buyer_id_value
                    ownerName = details.ownerName
                    companyId = details.companyID
                    taxTreatment = details.tax_treatment
                    isTaxable = details.is_taxable
                    einvoiceDetails = details.einvoice_details
                    paymentTermsLabel = details.payment_terms_label
                    designationValue = details.getPrimaryDetails("designation")
                    addedInPortalValue = details.getPrimaryDetails("is_added_in_portal")
                    designation = details.getPrimaryDetails("designation")
                    businessTypeFormatted = details.contact_business_type_formatted
                    taxTreatmentFormatted = details.tax_treatment_formatted
                    department = details.getPrimaryDetails("department")
                    departmentValue = details.getPrimaryDetails("department")
                }
                // The sales-tax text is built in steps through q1_2.e from taxName, " (", the
                // formatted percentage and "%)", and finished further down into salesTax.
                val taxNameWithBracket = androidx.compose.material.q1_2.e(taxName, " (")
                taxNameEmpty = TextUtils.isEmpty(taxName)
                val emailEmpty = TextUtils.isEmpty(email)
                val einvoiceEligibilityEmpty = TextUtils.isEmpty(einvoiceEligibility)
                taxRegNoEmpty = TextUtils.isEmpty(taxRegNo)
                // Only null counts as having no contact persons here; an empty list still sets the
                // flag, and the count check below then decides.
                hasContactPersons = contactPersons != null
                taxRuleEmpty = TextUtils.isEmpty(taxRuleName)
                val taxRegimeEmpty = TextUtils.isEmpty(taxRegimeFormatted)
                val formattedTaxPercentage = StringUtils.formatPercentage(taxPercentage)
                // The customer-owner row's visibility follows canShowContactNumberDetails, not
                // whether ownerName is empty.
                ownerVisibility = if (canShowContactNumberDetails) View.VISIBLE else View.GONE
                portalBannerVisibility = if (canShowContactPortalBanner) View.VISIBLE else View.GONE
                creditLimitVisibility = if (canShowCreditLimit) View.VISIBLE else View.GONE
                otherDetailsVisibility = if (shouldShowOtherDetails) View.VISIBLE else View.GONE
                val taxExemptionEmpty = TextUtils.isEmpty(taxExemptionCode)
                val websiteEmpty = TextUtils.isEmpty(website)
                val buyerReferenceEmpty = TextUtils.isEmpty(buyerReferenceNumber)
                val buyerIdLabelEmpty = TextUtils.isEmpty(buyerIdLabel)
                val buyerIdPrefix = androidx.compose.material.q1_2.e(buyerIdLabel, " ")
                val pricebookEmpty = TextUtils.isEmpty(pricebookName)
                val legalNameEmpty = TextUtils.isEmpty(legalName)
                val cylaRelEmpty = TextUtils.isEmpty(cylaRelName)
                val buyerIdValueEmpty = TextUtils.isEmpty(buyerIdValue)
                val companyIdEmpty = TextUtils.isEmpty(companyId)
                val context = root.context
                // The app edition is read from preferences through the root view's context on
                // every contact change, so a change of edition takes effect only on the next
                // rebind.
                val version = PreferenceUtil.getVersion(context)
                // The member state is shown only for GCC tax treatments in the Oman edition
                val isGccTaxTreatment = when (version) {
                    Version.oman -> taxTreatment == "gcc_vat_registered" || taxTreatment == "gcc_vat_not_registered"
                    else -> false
                }
                // The tax preference value is one of two resource strings chosen by is_taxable;
                // with a null model isTaxable stays false and the tax-exempt text is shown.
                taxPreferenceText = root.resources.getString(if (isTaxable) R.string.taxable else R.string.tax_exempt)
                val paymentTermsEmpty = TextUtils.isEmpty(paymentTermsLabel)
                val designationEmpty = TextUtils.isEmpty(designationValue)
                val businessTypeEmpty = TextUtils.isEmpty(businessTypeFormatted)
                val taxTreatmentEmpty = TextUtils.isEmpty(taxTreatmentFormatted)
                val departmentEmpty = TextUtils.isEmpty(departmentValue)
                // A null portal status counts as not pending; any case of "review_pending" shows
                // the requested-details banner.
                val reviewPending = if (portalStatus != null) portalStatus.equals("review_pending", ignoreCase = true) else false
                // Exact, case-sensitive match: a null value or "TRUE" both count as not added to
                // the portal.
                addedInPortal = addedInPortalValue == "true"
                emailVisibility = if (emailEmpty) View.GONE else View.VISIBLE
                emailEnabled = !emailEmpty
                einvoiceEligibilityVisibility = if (einvoiceEligibilityEmpty) View.GONE else View.VISIBLE
                vatRfcVisibility = if (taxRegNoEmpty) View.GONE else View.VISIBLE
                taxRuleVisibility = if (taxRuleEmpty) View.GONE else View.VISIBLE
                taxRegimeVisibility = if (taxRegimeEmpty) View.GONE else View.VISIBLE
                val taxNameWithPercentage = androidx.compose.material.q1_2.e(taxNameWithBracket, formattedTaxPercentage)
                taxExemptionVisibility = if (taxExemptionEmpty) View.GONE else View.VISIBLE
                websiteVisibility = if (websiteEmpty) View.GONE else View.VISIBLE
                buyerReferenceVisibility = if (buyerReferenceEmpty) View.GONE else View.VISIBLE
                buyerId = androidx.compose.material.q1_2.e(buyerIdPrefix, buyerIdValue)
                pricebookVisibility = if (pricebookEmpty) View.GONE else View.VISIBLE
                legalNameVisibility = if (legalNameEmpty) View.GONE else View.VISIBLE
                cylaRelVisibility = if (cylaRelEmpty) View.GONE else View.VISIBLE
                // The buyer ID row is hidden only when both its label and its value are empty.
                // Example: label "GLN" with an empty value still shows the row.
                val buyerIdEmpty = buyerIdLabelEmpty and buyerIdValueEmpty
                companyIdVisibility = if (companyIdEmpty) View.GONE else View.VISIBLE
                memberStateVisibility = if (isGccTaxTreatment) View.VISIBLE else View.GONE
                paymentTermsVisibility = if (paymentTermsEmpty) View.GONE else View.VISIBLE
                designationVisibility = if (designationEmpty) View.GONE else View.VISIBLE
                businessTypeVisibility = if (businessTypeEmpty) View.GONE else View.VISIBLE
                taxTreatmentVisibility = if (taxTreatmentEmpty) View.GONE else View.VISIBLE
                departmentVisibility = if (departmentEmpty) View.GONE else View.VISIBLE
                requestedDetailsBannerVisibility = if (reviewPending) View.VISIBLE else View.GONE
                salesTax = androidx.compose.material.q1_2.e(taxNameWithPercentage, "%)")
                buyerIdVisibility = if (buyerIdEmpty) View.GONE else View.VISIBLE
            }
            // Runs for a PAN-only change as well as a contact change, because the result depends
            // on both the model and panNum. A null model hides the PAN row.
            val canShowPanNumber = if (details != null) details.canShowPanNumber(root.context, panNum) else false
            panVisibility = if (canShowPanNumber) View.VISIBLE else View.GONE
        }

        var mobile: String? = null
        var phone: String? = null
        var mobileEmpty = false
        var phoneEmpty = false
        var mobileVisibility = 0
        var phoneVisibility = 0
        var mobileEnabled = false
        var phoneEnabled = false
        // Mobile and phone come from getPrimaryDetails with keys from AppConstants. An empty
        // result disables the matching label and icon and hides its row.
        if (detailsChanged) {
            val mobileKey = AppConstants.MOBILE
            val phoneKey = AppConstants.PHONE
            if (details != null) {
                mobile = details.getPrimaryDetails(mobileKey)
                phone = details.getPrimaryDetails(phoneKey)
            }
            mobileEmpty = TextUtils.isEmpty(mobile)
            phoneEmpty = TextUtils.isEmpty(phone)
            mobileVisibility = if (mobileEmpty) View.GONE else View.VISIBLE
            mobileEnabled = !mobileEmpty
            phoneEnabled = !phoneEmpty
            phoneVisibility = if (phoneEmpty) View.GONE else View.VISIBLE
        }

        var hasMultipleContactPersons = false
        var contactPersonsCount = 0
        // Example: a list of 3 gives count 3 and the multiple flag true; a list of 1 gives false,
        // so the header stays plain and the not-available info is shown.
        if (hasContactPersons) {
            contactPersonsCount = contactPersons?.size ?: 0
            hasMultipleContactPersons = contactPersonsCount > 1
        }

        var contactNumbersVisibility = 0
        if (detailsChanged) {
            // The container is hidden only when both numbers are empty; one present number keeps
            // it visible.
            contactNumbersVisibility = if (mobileEmpty && phoneEmpty) View.GONE else View.VISIBLE
        }

        // The label is checked only when a registration number exists; a number with an empty
        // label still hides the registration row.
        val taxRegLabelEmpty = if (detailsChanged && !taxRegNoEmpty) TextUtils.isEmpty(taxRegLabel) else false
        // A null or any value other than exactly "true" counts as not accepted, so the invitation
        // text shows for every portal contact without a recorded acceptance.
        val invitationNotAccepted = if (detailsChanged && addedInPortal) {
            val invitationAccepted = details?.getPrimaryDetails("is_portal_invitation_accepted")
            invitationAccepted != "true"
        } else {
            false
        }
        // The ABN row needs both isABNQuoted and a non-empty vat_reg_no.
        val hasVatRegNo = if (detailsChanged && abnQuoted) !TextUtils.isEmpty(vatRegNo) else false
        // Sales tax is hidden when there is no tax name, or when a tax rule name is present. In
        // that case the tax-rule row, which shows whenever its name is non-empty, is used in place
        // of the sales tax row.
        val hasTaxRule = if (detailsChanged && !taxNameEmpty) !taxRuleEmpty else false

        var showContactPersonsCount = false
        var contactPersonNotAvailableVisibility = 0
        var salesTaxVisibility = 0
        var taxRegNoVisibility = 0
        var portalInvitationVisibility = 0
        var abnVisibility = 0
        if (detailsChanged) {
            showContactPersonsCount = hasContactPersons && hasMultipleContactPersons
            // The double checks inside these conditions repeat conditions that are already
            // implied, so each result matches its single test. Example: hasContactPersons and
            // multiple are both true for 3 persons, so the not-available info is hidden.
            val hideSalesTax = taxNameEmpty || hasTaxRule
            val hideTaxRegNo = taxRegNoEmpty || taxRegLabelEmpty
            val invitationPending = addedInPortal && invitationNotAccepted
            val showAbn = abnQuoted && hasVatRegNo
            contactPersonNotAvailableVisibility = if (showContactPersonsCount) View.GONE else View.VISIBLE
            salesTaxVisibility = if (hideSalesTax) View.GONE else View.VISIBLE
            taxRegNoVisibility = if (hideTaxRegNo) View.GONE else View.VISIBLE
            portalInvitationVisibility = if (invitationPending) View.VISIBLE else View.GONE
            abnVisibility = if (showAbn) View.VISIBLE else View.GONE
        }

        // The header counts the contact persons other than the primary one
        var contactPersonsTitle: String? = null
        if (showContactPersonsCount) {
            val count = contactPersons?.size ?: contactPersonsCount
            // Example: 3 contact persons give 2 between the bracket parts passed to q1_2.e, after
            // the contact_persons resource string.
            contactPersonsTitle = androidx.compose.material.q1_2.e(contactPersonsHeader.resources.getString(R.string.contact_persons) + " (" + (count - 1), ")")
        }
        // The header falls back to the plain resource string when there is at most one contact
        // person or the list is null.
        val contactPersonsHeaderText = if (detailsChanged) {
            if (!showContactPersonsCount) contactPersonsHeader.resources.getString(R.string.contact_persons) else contactPersonsTitle
        } else {
            null
        }

        // Every model-driven write sits behind one gate. A PAN-only pass leaves all of these views
        // untouched, even though the locals above still hold their defaults.
        if (detailsChanged) {
            contactDepartment.visibility = departmentVisibility
            TextViewBindingAdapter.setText(contactDepartment, department)
            contactDesignation.visibility = designationVisibility
            TextViewBindingAdapter.setText(contactDesignation, designation)
            contactEmail.visibility = emailVisibility
            TextViewBindingAdapter.setText(contactEmail, email)
            TextViewBindingAdapter.setText(contactMobile, mobile)
            contactMobileLayout.visibility = mobileVisibility
            // The notes child gets the model itself and derives its own fields from it when its
            // bindings run at the end of this method.
            contactNotesLayout.setContactDetails(details)
            contactPersonNotAvailableInfo.visibility = contactPersonNotAvailableVisibility
            TextViewBindingAdapter.setText(contactPhone, phone)
            contactPhoneLayout.visibility = phoneVisibility
            contactPortalBanner.visibility = portalBannerVisibility
            TextViewBindingAdapter.setText(contactPersonsHeader, contactPersonsHeaderText)
            TextViewBindingAdapter.setText(currencyCode, currency)
            // Only the value of the attachment preference row is set; its visibility is not
            // changed here.
            ediAttachmentPreference.setValue(ediAttachmentPreferenceFormatted)
            einvoiceDetailsLayout.setEInvoiceDetails(einvoiceDetails)
            emailIcon.isEnabled = emailEnabled
            portalInvitationStatus.visibility = portalInvitationVisibility
            mobileLabel.isEnabled = mobileEnabled
            phoneLabel.isEnabled = phoneEnabled
            emailLabel.isEnabled = emailEnabled
            TextViewBindingAdapter.setText(contactPersonName, personName)
            websiteLayout.root.visibility = websiteVisibility
            websiteLayout.setValue(website)
            paymentTermsLayout.root.visibility = paymentTermsVisibility
            paymentTermsLayout.setValue(paymentTermsLabel)
            einvoiceEligibilityLayout.root.visibility = einvoiceEligibilityVisibility
            einvoiceEligibilityLayout.setValue(einvoiceEligibility)
            creditLimitLayout.root.visibility = creditLimitVisibility
            creditLimitLayout.setValue(creditLimitValueFormatted)
            priceListLayout.root.visibility = pricebookVisibility
            priceListLayout.setValue(pricebookName)
            customerOwnerLayout.root.visibility = ownerVisibility
            customerOwnerLayout.setValue(ownerName)
            buyerIdLayout.root.visibility = buyerIdVisibility
            buyerIdLayout.setValue(buyerId)
            companyIdLayout.root.visibility = companyIdVisibility
            // The company ID label comes from the model through getCompanyIdLabel, so it is set on
            // every contact change and the full-rebind branch skips it.
            companyIdLayout.setLabel(companyIdLabel)
            companyIdLayout.setValue(companyId)
            // Only the PAN value is written here; its visibility is set further down under 0x1c0
            // because it also depends on panNum.
            panNumberLayout.setValue(panNo)
            buyerReferenceLayout.root.visibility = buyerReferenceVisibility
            buyerReferenceLayout.setValue(buyerReferenceNumber)
            taxRuleLayout.root.visibility = taxRuleVisibility
            taxRuleLayout.setValue(taxRuleName)
            abnLayout.root.visibility = abnVisibility
            abnLayout.setValue(vatRegNo)
            exemptionReasonLayout.root.visibility = taxExemptionVisibility
            exemptionReasonLayout.setValue(taxExemptionCode)
            cylaRelLayout.root.visibility = cylaRelVisibility
            cylaRelLayout.setValue(cylaRelName)
            salesTaxLayout.root.visibility = salesTaxVisibility
            salesTaxLayout.setValue(salesTax)
            taxTreatmentLayout.root.visibility = taxTreatmentVisibility
            taxTreatmentLayout.setValue(taxTreatmentFormatted)
            taxRegNoLayout.root.visibility = taxRegNoVisibility
            // The registration label comes from the model; when it is empty the row is already
            // hidden through taxRegLabelEmpty.
            taxRegNoLayout.setLabel(taxRegLabel)
            taxRegNoLayout.setValue(taxRegNo)
            memberStateLayout.root.visibility = memberStateVisibility
            memberStateLayout.setValue(countryCodeFormatted)
            // The VAT/RFC row shows the same tax_reg_no as the registration row, but it is hidden
            // only when the number is empty; the label has no effect on it.
            vatRfcLayout.root.visibility = vatRfcVisibility
            vatRfcLayout.setValue(taxRegNo)
            // The VAT treatment row reuses the tax treatment visibility and formatted value, so
            // both rows appear or hide together.
            vatTreatmentLayout.root.visibility = taxTreatmentVisibility
            vatTreatmentLayout.setValue(taxTreatmentFormatted)
            businessLegalNameLayout.root.visibility = legalNameVisibility
            businessLegalNameLayout.setValue(legalName)
            taxRegimeLayout.root.visibility = taxRegimeVisibility
            taxRegimeLayout.setValue(taxRegimeFormatted)
            businessTypeLayout.root.visibility = businessTypeVisibility
            businessTypeLayout.setValue(businessTypeFormatted)
            contactNumbersLayout.visibility = contactNumbersVisibility
            mobileIcon.isEnabled = mobileEnabled
            otherDetailsCardView.visibility = otherDetailsVisibility
            requestedDetailsBanner.root.visibility = requestedDetailsBannerVisibility
            taxPreference.setValue(taxPreferenceText)
            phoneIcon.isEnabled = phoneEnabled
        }
        // Static labels are loaded from resources only on a full rebind, because they never change
        // with the model or the PAN number.
        if ((flags and 0x100L) != 0L) {
            ediAttachmentPreference.setLabel(root.resources.getString(R.string.zb_contact_attachment_format_preference))
            websiteLayout.setLabel(root.resources.getString(R.string.zohoinvoice_android_createorg_website))
            paymentTermsLayout.setLabel(root.resources.getString(R.string.paymentterms))
            einvoiceEligibilityLayout.setLabel(root.resources.getString(R.string.zb_contact_einvoice_eligibility))
            creditLimitLayout.setLabel(root.resources.getString(R.string.credit_limit_label))
            priceListLayout.setLabel(root.resources.getString(R.string.price_list))
            customerOwnerLayout.setLabel(root.resources.getString(R.string.zohoinvoice_android_customer_owner_label))
            buyerIdLayout.setLabel(root.resources.getString(R.string.zohoinvoice_android_buyer_id_label))
            panNumberLayout.setLabel(root.resources.getString(R.string.zohoinvoice_android_pan_number))
            buyerReferenceLayout.setLabel(root.resources.getString(R.string.zohoinvoice_android_buyer_reference_number))
            taxRuleLayout.setLabel(root.resources.getString(R.string.zohoinvoice_android_tax_rule_title))
            abnLayout.setLabel(root.resources.getString(R.string.zohoinvoice_abn_label))
            exemptionReasonLayout.setLabel(root.resources.getString(R.string.exemption_reason))
            cylaRelLayout.setLabel(root.resources.getString(R.string.tax_authority))
            salesTaxLayout.setLabel(root.resources.getString(R.string.sales_tax))
            val taxTreatmentBinding = taxTreatmentLayout
            val context = root.context
            val version = PreferenceUtil.getVersion(context)
            // Only the Oman edition gets a tax treatment label; every other edition sets an empty
            // label.
            val taxTreatmentLabel = when (version) {
                Version.oman -> context.getString(R.string.tax_treatment)
                else -> ""
            }
            taxTreatmentBinding.setLabel(taxTreatmentLabel)
            memberStateLayout.setLabel(root.resources.getString(R.string.zb_member_state))
            vatRfcLayout.setLabel(root.resources.getString(R.string.zb_vat_rfc))
            vatTreatmentLayout.setLabel(root.resources.getString(R.string.zb_vat_treatment))
            businessLegalNameLayout.setLabel(root.resources.getString(R.string.zb_business_legal_name))
            taxRegimeLayout.setLabel(root.resources.getString(R.string.zb_tax_regime))
            businessTypeLayout.setLabel(root.resources.getString(R.string.zb_contact_business_type))
            taxPreference.setLabel(root.resources.getString(R.string.tax_preference))
        }
        // The e-invoice child gets the PAN number on a PAN change or a full rebind. A contact
        // change alone, flag 0x40, does not resend it.
        if ((flags and 0x180L) != 0L) {
            einvoiceDetailsLayout.setPanNumber(panNum)
        }
        // Covers all three sources because canShowPanNumber reads both the model and panNum.
        // Example: flags 0x40 reapply the visibility computed from the new model.
        if ((flags and 0x1c0L) != 0L) {
            panNumberLayout.root.visibility = panVisibility
        }
        // Runs each child's own pending bindings now, so the values set above reach their views in
        // this same frame instead of waiting for the children's own scheduled passes.
        ViewDataBinding.executeBindingsOn(requestedDetailsBanner)
        ViewDataBinding.executeBindingsOn(einvoiceDetailsLayout)
        ViewDataBinding.executeBindingsOn(addressDetailsLayout)
        ViewDataBinding.executeBindingsOn(websiteLayout)
        ViewDataBinding.executeBindingsOn(paymentTermsLayout)
        ViewDataBinding.executeBindingsOn(creditLimitLayout)
        ViewDataBinding.executeBindingsOn(priceListLayout)
        ViewDataBinding.executeBindingsOn(customerOwnerLayout)
        ViewDataBinding.executeBindingsOn(buyerIdLayout)
        ViewDataBinding.executeBindingsOn(companyIdLayout)
        ViewDataBinding.executeBindingsOn(panNumberLayout)
        ViewDataBinding.executeBindingsOn(buyerReferenceLayout)
        ViewDataBinding.executeBindingsOn(abnLayout)
        ViewDataBinding.executeBindingsOn(taxPreference)
        ViewDataBinding.executeBindingsOn(exemptionReasonLayout)
        ViewDataBinding.executeBindingsOn(cylaRelLayout)
        ViewDataBinding.executeBindingsOn(salesTaxLayout)
        ViewDataBinding.executeBindingsOn(taxTreatmentLayout)
        ViewDataBinding.executeBindingsOn(taxRegNoLayout)
        ViewDataBinding.executeBindingsOn(memberStateLayout)
        ViewDataBinding.executeBindingsOn(vatTreatmentLayout)
        ViewDataBinding.executeBindingsOn(vatRfcLayout)
        ViewDataBinding.executeBindingsOn(businessLegalNameLayout)
        ViewDataBinding.executeBindingsOn(taxRegimeLayout)
        ViewDataBinding.executeBindingsOn(businessTypeLayout)
        ViewDataBinding.executeBindingsOn(taxRuleLayout)
        ViewDataBinding.executeBindingsOn(einvoiceEligibilityLayout)
        ViewDataBinding.executeBindingsOn(ediAttachmentPreference)
        ViewDataBinding.executeBindingsOn(contactNotesLayout)
    }

    companion object {
        /**
         * Describes the include tags that mapBindings turns into child bindings, sized to the same
         * 93 slots as the bindings array.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(93)
        /**
         * Maps view resource ids to slot indices for views that mapBindings finds by id rather
         * than by binding tag; it is filled once in the init block.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        // Binds the included Form W-9 layout, failing when one of its required views is missing
        @JvmStatic
        private fun bindFormW9Layout(v: View?): FormW9Binding? {
            // A null view, when the layout has no form W-9 include, returns null. Otherwise the
            // root must be a LinearLayout or the cast throws.
            if (v != null) {
                val rootLayout = v as LinearLayout
                // id always holds the resource last looked up, so when a lookup fails the
                // exception names the first required view that is missing, in lookup order.
                var id = R.id.delete_form_w9
                val deleteButton = ViewBindings.findChildViewById<ImageButton>(v, id)
                if (deleteButton != null) {
                    id = R.id.download_form_w9
                    val downloadButton = ViewBindings.findChildViewById<ImageButton>(v, id)
                    if (downloadButton != null) {
                        id = R.id.form_w9_details_flex_layout
                        val detailsFlexLayout = ViewBindings.findChildViewById<FlexboxLayout>(v, id)
                        if (detailsFlexLayout != null) {
                            id = R.id.formw9_warning_layout
                            val warningLayout = ViewBindings.findChildViewById<LinearLayout>(v, id)
                            if (warningLayout != null) {
                                id = R.id.request_form_w9_via_email
                                val requestViaEmail = ViewBindings.findChildViewById<RobotoRegularTextView>(v, id)
                                if (requestViaEmail != null) {
                                    id = R.id.upload_form_w9_layout
                                    val uploadLayout = ViewBindings.findChildViewById<LinearLayout>(v, id)
                                    if (uploadLayout != null) {
                                        id = R.id.warning_message
                                        // warning_message must exist for the binding to be built,
                                        // but it is not passed to the FormW9Binding constructor.
                                        if (ViewBindings.findChildViewById<RobotoRegularTextView>(v, id) != null) {
                                            return FormW9Binding(rootLayout, deleteButton, downloadButton, detailsFlexLayout, warningLayout, requestViaEmail, uploadLayout)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
            }
            return null
        }

        /**
         * Used for both the receivables and the payables slots; a null view gives a null binding,
         * and the library's bind call handles the view itself.
         */
        @JvmStatic
        private fun bindEnableCustomerTitle(v: View?): ContactOtherDetailsBinding? {
            if (v != null) {
                return ContactOtherDetailsBinding.bind(v)
            }
            return null
        }

        /**
         * Binds the progress-bar include at slot 27; a null view gives a null binding.
         */
        @JvmStatic
        private fun bindProgressBar(v: View?): ProgressBarBinding? {
            if (v != null) {
                return ProgressBarBinding.bind(v)
            }
            return null
        }

        init {
            // Each call names a parent slot, the include tags found under it, the slot indices
            // they fill and their layout resources. Those indices must match the casts in the
            // constructor, for example slot 34 becomes websiteLayout and slot 58
            // ediAttachmentPreference.
            sIncludes.setIncludes(1, arrayOf("requested_details_banner", "transaction_einvoice_details_layout", "address_details_layout", "contact_notes_layout"), intArrayOf(31, 32, 33, 59), intArrayOf(R.layout.requested_details_banner, R.layout.transaction_einvoice_details_layout, R.layout.address_details_layout, R.layout.contact_notes_layout))
            // All twelve includes under slot 20 use the same label/value layout, and only their
            // slot indices tell them apart; the same holds for slots 21, 22 and 23.
            sIncludes.setIncludes(20, arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"), intArrayOf(34, 35, 36, 37, 38, 39, 40, 41, 42, 56, 57, 58), intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            sIncludes.setIncludes(21, arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"), intArrayOf(43, 44, 45, 46, 47), intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            sIncludes.setIncludes(22, arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"), intArrayOf(48, 49, 50), intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            sIncludes.setIncludes(23, arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"), intArrayOf(51, 52, 53, 54, 55), intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            // Slots 27 to 30 are the includes bound by hand in the constructor through the
            // companion helpers; the rest are plain views found by id.
            sViewsWithIds.put(R.id.progress_bar, 27)
            sViewsWithIds.put(R.id.receivables, 28)
            sViewsWithIds.put(R.id.payables, 29)
            sViewsWithIds.put(R.id.form_w9_layout, 30)
            sViewsWithIds.put(R.id.contact_other_details_scroll_view, 60)
            sViewsWithIds.put(R.id.mobile_value_layout, 61)
            sViewsWithIds.put(R.id.mobile_layout, 62)
            sViewsWithIds.put(R.id.work_phone_layout, 63)
            sViewsWithIds.put(R.id.email_value_layout, 64)
            sViewsWithIds.put(R.id.email_layout, 65)
            sViewsWithIds.put(R.id.other_details_layout, 66)
            sViewsWithIds.put(R.id.other_details_drop_down_arrow, 67)
            sViewsWithIds.put(R.id.contact_number_layout, 68)
            sViewsWithIds.put(R.id.contact_number_label, 69)
            sViewsWithIds.put(R.id.contact_number_value, 70)
            sViewsWithIds.put(R.id.registration_details_layout, 71)
            sViewsWithIds.put(R.id.custom_fields, 72)
            sViewsWithIds.put(R.id.contact_persons_layout, 73)
            sViewsWithIds.put(R.id.contact_persons_drop_down_arrow, 74)
            sViewsWithIds.put(R.id.contact_persons_value, 75)
            sViewsWithIds.put(R.id.contact_persons, 76)
            sViewsWithIds.put(R.id.add_contact_persons, 77)
            sViewsWithIds.put(R.id.credit_card_view, 78)
            sViewsWithIds.put(R.id.credit_card_layout, 79)
            sViewsWithIds.put(R.id.credit_card_text, 80)
            sViewsWithIds.put(R.id.credit_card_drop_down_arrow, 81)
            sViewsWithIds.put(R.id.contact_cards, 82)
            sViewsWithIds.put(R.id.bank_account_card_view, 83)
            sViewsWithIds.put(R.id.bank_account_layout, 84)
            sViewsWithIds.put(R.id.bank_account_header, 85)
            sViewsWithIds.put(R.id.bank_account_drop_down_arrow, 86)
            sViewsWithIds.put(R.id.bank_account_value, 87)
            sViewsWithIds.put(R.id.bank_account_not_available_info, 88)
            sViewsWithIds.put(R.id.bank_accounts, 89)
            sViewsWithIds.put(R.id.add_bank_account, 90)
            sViewsWithIds.put(R.id.customer_portal_help_txt_tv, 91)
            sViewsWithIds.put(R.id.enable_portal, 92)
        }
    }
}
