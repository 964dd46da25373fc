/*
 * Expands the sections of a contact's other-details fragment that have something to show. It first
 * sets the billing and shipping address lines visible or gone by whether their text is empty. It
 * then passes each qualifying section header and arrow to the fragment's static expandView. The
 * when has only an else branch, so every value of a runs this code and b must always be a
 * ContactOtherDetailsFragment. Binding reads are null-safe throughout, so a fragment without a
 * binding throws nothing here, though expandView can then receive null views.
 */
package androidx.camera.video.internal.audio

import android.text.TextUtils
import android.view.View
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment

/**
 * Runs one of four actions chosen by a; b is cast to the type that branch expects, so a and b must
 * be passed as a matching pair or the cast throws when run. Kinds 0-2 (CameraX's audio source,
 * Compose's AndroidComposeView and Stripe's CardInputWidget internals) are the libraries' own and
 * are dropped; the contact other-details kind is the app's.
 */
class c_2 : Runnable {
    /**
     * Selects the action, but every value currently reaches the same branch.
     */
    @JvmField
    val a: Int

    /**
     * Cast to ContactOtherDetailsFragment in run, so any other object throws ClassCastException
     * when the runnable executes.
     */
    @JvmField
    val b: Any

    override fun run() {
        // The action to run is picked by the index passed to the constructor.
        when (this.a) {
            else -> {
                val fragment = this.b as ContactOtherDetailsFragment
                val contactOtherDetailsBinding = fragment.binding
                if (contactOtherDetailsBinding != null) {
                    val addressFields = contactOtherDetailsBinding.addressFields
                    if (addressFields != null) {
                        val root = addressFields.root
                        // The address block is touched only when its root exists and is visible;
                        // otherwise both address lines and the address header are left as they
                        // are.
                        if (root != null && root.visibility == View.VISIBLE) {
                            val billingAddressView = fragment.binding?.addressFields?.billingAddressView
                            if (billingAddressView != null) {
                                // Null or empty billing text gives 8 (View.GONE), otherwise 0
                                // (View.VISIBLE); TextUtils.isEmpty treats null as empty.
                                val billingVisibility = if (TextUtils.isEmpty(fragment.billingAddressText)) {
                                    8
                                } else {
                                    0
                                }
                                billingAddressView.visibility = billingVisibility
                            }
                            val shippingAddressView = fragment.binding?.addressFields?.shippingAddressView
                            if (shippingAddressView != null) {
                                // Same rule as billing with the test inverted: non-empty shipping
                                // text gives 0, null or empty gives 8.
                                val shippingVisibility = if (!TextUtils.isEmpty(fragment.shippingAddressText)) {
                                    0
                                } else {
                                    8
                                }
                                shippingAddressView.visibility = shippingVisibility
                            }
                            val addressBinding = fragment.binding
                            val addressHeader = addressBinding?.addressFields?.addressHeader
                            val addressArrow = addressBinding?.addressFields?.addressArrow
                            // Expansion comes after both lines have their visibility set, so the
                            // expanded section shows only the lines that have text.
                            ContactOtherDetailsFragment.expandView(fragment, addressHeader, addressArrow)
                        }
                    }
                }
                // Comparing with true makes a null contactDetails count as false, leaving the
                // section collapsed.
                if (fragment.mPresenter.contactDetails?.shouldShowOtherDetails() == true) {
                    val otherDetailsBinding = fragment.binding
                    val otherDetailsHeader = otherDetailsBinding?.otherDetailsHeader
                    val otherDetailsArrow = otherDetailsBinding?.otherDetailsArrow
                    ContactOtherDetailsFragment.expandView(fragment, otherDetailsHeader, otherDetailsArrow)
                }
                // Needs two or more contact persons; a null list counts as 0, so one person or
                // none leaves the header collapsed.
                if ((fragment.mPresenter.contactDetails?.contact_persons?.size ?: 0) > 1) {
                    val contactPersonsBinding = fragment.binding
                    val contactPersonsHeader = contactPersonsBinding?.contactPersonsHeader
                    val contactPersonsArrow = contactPersonsBinding?.contactPersonsArrow
                    ContactOtherDetailsFragment.expandView(fragment, contactPersonsHeader, contactPersonsArrow)
                }
                val detailsBinding = fragment.binding
                // The details section is expanded unconditionally, with null header and arrow if
                // the binding is gone.
                ContactOtherDetailsFragment.expandView(fragment, detailsBinding?.detailsHeader, detailsBinding?.detailsArrow)
                // A null binding or layout makes this comparison false, so the extra details stay
                // collapsed.
                if (fragment.binding?.extraDetailsLayout?.visibility == View.VISIBLE) {
                    val extraDetailsBinding = fragment.binding
                    val extraDetailsHeader = extraDetailsBinding?.extraDetailsHeader
                    val extraDetailsArrow = extraDetailsBinding?.extraDetailsArrow
                    ContactOtherDetailsFragment.expandView(fragment, extraDetailsHeader, extraDetailsArrow)
                }
                if (!TextUtils.isEmpty(fragment.mPresenter.contactDetails?.notes)) {
                    val notesBinding = fragment.binding
                    val notesHeader = notesBinding?.notesLayout?.notesHeader
                    val notesArrow = notesBinding?.notesLayout?.notesArrow
                    ContactOtherDetailsFragment.expandView(fragment, notesHeader, notesArrow)
                    return
                }
                return
            }
        }
    }

    /**
     * The target comes first and the index second, the reverse of the field order.
     */
    constructor(other: Any, flag: Int) {
        this.b = other
        this.a = flag
    }
}
