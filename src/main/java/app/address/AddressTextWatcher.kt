/*
 * Serves two roles chosen by kind. With kind 0 the target is an AddressFragment and edits re-check
 * a verified address against the form. With any other kind the target is a ContactPersonAdapter
 * and each change filters it. Only onTextChanged does work; the before and after callbacks route
 * to empty methods.
 */
package app.address

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.communication.ContactPersonAdapter

internal class AddressTextWatcher(
    private val target: Any,
    private val kind: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> afterAddressTextChanged(s)
            else -> afterFilterTextChanged(s)
        }
    }

    /**
     * Runs on every change, but returns at once unless the selected address is currently
     * "verified".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val fragment = target as AddressFragment
                val presenter = fragment.mPresenter
                val selected = presenter.getSelectedAddress()
                val status = selected?.addressVerificationStatus
                val isVerified = status == "verified"
                if (!isVerified) return

                val address = presenter.getSelectedAddress()
                // Reads the shipping form through contactFormBinding and the billing form through
                // addressFormBinding, matching the address getSelectedAddress returned.
                val baseValues: List<Any?> = if (presenter.isShippingAddressActive()) {
                    listOf(
                        fragment.contactFormBinding()?.attention,
                        fragment.contactFormBinding()?.streetOne,
                        fragment.contactFormBinding()?.streetTwo,
                        fragment.contactFormBinding()?.city,
                        fragment.contactFormBinding()?.state,
                        fragment.contactFormBinding()?.zip,
                        fragment.contactFormBinding()?.country,
                        fragment.contactFormBinding()?.fax,
                        fragment.contactFormBinding()?.phone?.getPhoneValueView()
                    )
                } else {
                    listOf(
                        fragment.addressFormBinding?.attention,
                        fragment.addressFormBinding?.streetOne,
                        fragment.addressFormBinding?.streetTwo,
                        fragment.addressFormBinding?.city,
                        fragment.addressFormBinding?.state,
                        fragment.addressFormBinding?.zip,
                        fragment.addressFormBinding?.country,
                        fragment.addressFormBinding?.fax,
                        fragment.addressFormBinding?.phone?.getPhoneValueView()
                    )
                }
                // Empty and missing fields both count as "", so a null field in the address
                // matches an empty view.
                val currentValues = baseValues.map { field ->
                    (field as EditText?)?.text?.toString() ?: ""
                }

                // Built in the same nine-field order as the view list, so the two lists compare
                // position by position. Example: changing the city from "Pune" to "Pun" breaks the
                // match and null is shown; typing it back restores the match and the address.
                val draftSnapshot = address?.let { addr ->
                    listOf<String?>(
                        addr.attention,
                        addr.streetOne,
                        addr.streetTwo,
                        addr.city,
                        addr.state,
                        addr.zip,
                        addr.country,
                        addr.fax,
                        addr.phone
                    ).map { it ?: "" }
                }

                // The verified address is kept only while the fields still match it.
                fragment.showBillingAddress(
                    if (currentValues == draftSnapshot) address else null
                )
            }
            else -> {
                (target as ContactPersonAdapter).filter?.filter(s)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> beforeAddressTextChanged(start, count, after, s)
            else -> beforeFilterTextChanged(start, count, after, s)
        }
    }

    private fun afterAddressTextChanged(s: Editable?) { /* empty */ }
    private fun afterFilterTextChanged(s: Editable?) { /* empty */ }
    private fun beforeAddressTextChanged(start: Int, count: Int, after: Int, s: CharSequence?) { /* empty */ }
    private fun beforeFilterTextChanged(start: Int, count: Int, after: Int, s: CharSequence?) { /* empty */ }
}
