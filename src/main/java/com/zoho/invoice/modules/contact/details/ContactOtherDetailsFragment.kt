package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.constants.AppConstants
import app.databinding.ContactOtherDetailsFragmentBinding
import com.skydoves.balloon.Balloon
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.util.FabAnimationUtil
import ui.menu.ContactDetailsViewModel

/**
 * The "other details" tab of a contact's details: addresses, notes, contact persons and bank
 * accounts of the contact held by the parent [ContactDetailsFragment]'s presenter. Changes made
 * from here go to that presenter's contact; a refresh is asked of the parent through the shared
 * [ContactDetailsViewModel].
 */
class ContactOtherDetailsFragment : BaseFragment(), app.dialogs.AttachmentDownloadHandler.DownloadListener {

    /** The parent details screen's presenter. */
    lateinit var mPresenter: ContactDetailsPresenter

    /** Shared with the parent details screen, which reacts to the events sent through it. */
    val viewModel: Lazy<ContactDetailsViewModel> = viewModels({ requireParentFragment() })

    var binding: ContactOtherDetailsFragmentBinding? = null

    /** The tooltip shown last, kept so the next one replaces it. */
    var balloon: Balloon? = null

    /** Whether the comments preview shows all comments. */
    var isCommentsExpanded = false

    /** Downloads the contact's document; built on the first download tap and kept for later ones. */
    var commentsPresenter: app.dialogs.AttachmentDownloadHandler? = null

    /** The download, once storage is ready: the parent's selected document, as the details screen downloads it. */
    override fun onDownloadStart(action: String) {
        DocumentDownloadListener(requireParentFragment() as ContactDetailsFragment).onDownloadStart(action)
    }

    private val contactPersonLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactPersonResultListener(this))

    private val bankAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BankAccountResultListener(this, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = ContactOtherDetailsFragmentBinding.inflate(inflater, container, false)
        binding = contentBinding
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = (requireParentFragment() as ContactDetailsFragment).mContactDetailsPresenter
        binding?.apply {
            otherDetailsArrow.setOnClickListener { FabAnimationUtil.toggleArrow(otherDetailsLayout, otherDetailsArrow, mActivity) }
            customFieldsArrow.setOnClickListener { FabAnimationUtil.toggleArrow(customFieldsLayout, customFieldsArrow, mActivity) }
            notesArrow.setOnClickListener { FabAnimationUtil.toggleArrow(notesValue, notesArrow, mActivity) }
            addContactPerson.setOnClickListener { openContactPersonEditor(null, false) }
            addBankAccount.setOnClickListener { openBankAccountEditor(null, null) }
        }
        childFragmentManager.setFragmentResultListener("opening_balance_response", viewLifecycleOwner, FragmentResultHandler(0, this))
        onDataCleared()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        balloon?.dismiss()
        binding = null
    }

    /** Shows the presenter's contact again: addresses, notes, contact persons and bank accounts. */
    fun onDataCleared() {
        val details = mPresenter.contactDetails
        binding?.apply {
            billingAddressView.text = formatAddress(details?.billing_address)
            shippingAddressView.text = formatAddress(details?.shipping_address)
            notesValue.text = details?.notes.orEmpty()
            contactPersonsLayout.removeAllViews()
            details?.contact_persons?.forEach { person ->
                val row = LinearLayout(mActivity)
                val name = TextView(mActivity)
                name.text = listOfNotNull(person.first_name, person.last_name).joinToString(" ").ifBlank { person.email.orEmpty() }
                row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                val phone = TextView(mActivity)
                phone.text = person.mobile ?: person.phone ?: ""
                phone.setOnClickListener { callContactPerson(it as TextView) }
                row.addView(phone)
                val more = ImageView(mActivity)
                more.setImageResource(android.R.drawable.ic_menu_more)
                more.setOnClickListener(ContactPersonMoreActionsClickListener(this@ContactOtherDetailsFragment, person))
                row.addView(more)
                contactPersonsLayout.addView(row)
            }
            bankAccountsLayout.removeAllViews()
            details?.bank_accounts?.forEachIndexed { index, account ->
                val row = LinearLayout(mActivity)
                val name = TextView(mActivity)
                name.text = listOfNotNull(account.bankName, account.accountNumber).joinToString("\n")
                row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                val more = ImageView(mActivity)
                more.setImageResource(android.R.drawable.ic_menu_more)
                more.setOnClickListener(BankAccountMoreActionsClickListener(this@ContactOtherDetailsFragment, account, index))
                row.addView(more)
                bankAccountsLayout.addView(row)
            }
            // The sections with something to show are expanded once laid out.
            root.post(androidx.camera.video.internal.audio.c_2(this@ContactOtherDetailsFragment, 3))
        }
    }

    /**
     * Shows the contact's comments: the latest two while collapsed, all of them once
     * [isCommentsExpanded]; each row gives the comment, who made it and when.
     */
    fun loadCommentsPreview() {
        val layout = binding?.commentsLayout ?: return
        layout.removeAllViews()
        val comments = mPresenter.contactDetails?.comments.orEmpty()
        val shown = if (isCommentsExpanded) comments else comments.take(2)
        shown.forEach { comment ->
            val row = TextView(mActivity)
            row.text = listOfNotNull(comment.description ?: comment.comments, listOfNotNull(comment.commented_by, comment.date_formatted).joinToString(" - ").ifBlank { null })
                .joinToString("\n")
            layout.addView(row)
        }
    }

    /** The contact's billing address as the section shows it; empty without one. */
    val billingAddressText: String
        get() = formatAddress(mPresenter.contactDetails?.billing_address)

    /** The contact's shipping address as the section shows it; empty without one. */
    val shippingAddressText: String
        get() = formatAddress(mPresenter.contactDetails?.shipping_address)

    private fun formatAddress(address: Address?): String {
        if (address == null) return ""
        return listOf(address.streetOne, address.streetTwo, address.city, address.state, address.zip, address.country)
            .filter { !it.isNullOrBlank() }
            .joinToString("\n")
    }

    /**
     * Opens the contact person editor: [isEdit] edits [contactPerson], otherwise a new person is
     * added. The result comes back through [ContactPersonResultListener].
     */
    fun openContactPersonEditor(contactPerson: ContactPerson?, isEdit: Boolean) {
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtra("action", "add_edit_contact_person")
        intent.putExtra("is_add_contact_person", !isEdit)
        intent.putExtra("contact_id", mPresenter.contactId)
        intent.putExtra("entity", mPresenter.entity)
        if (contactPerson != null) intent.putExtra(AppConstants.contactPersonKey, contactPerson)
        contactPersonLauncher.launch(intent)
    }

    /**
     * Opens the bank account editor for the account at [position] (id [accountId]), or for a new
     * account when both are null. The result comes back through [BankAccountResultListener].
     */
    fun openBankAccountEditor(position: Int?, accountId: String?) {
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtra("action", "add_edit_bank_account")
        intent.putExtra("isAddMode", accountId == null)
        intent.putExtra("contact_id", mPresenter.contactId)
        if (accountId != null) intent.putExtra("account_id", accountId)
        if (position != null) intent.putExtra(AppConstants.viewIdKey, position.toLong())
        bankAccountLauncher.launch(intent)
    }

    /**
     * Shows the contact's opening balance sheet; [refreshDetails] first asks the parent screen to
     * reload the contact (after an opening balance was written off).
     */
    fun openOpeningBalanceSheet(refreshDetails: Boolean) {
        if (refreshDetails) viewModel.value.sendEvent("refresh_details", "")
        val sheet = AddOpeningBalanceBottomSheetFragment()
        sheet.arguments = Bundle().apply {
            putString("entity", mPresenter.entity)
            putString("entity_id", mPresenter.contactId)
        }
        sheet.show(childFragmentManager, "opening_balance_bottom_sheet")
    }

    /** Dials the number shown in [view]. */
    fun callContactPerson(view: TextView) {
        val number = view.text?.toString()?.trim().orEmpty()
        if (number.isNotEmpty()) startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Dials [number], the contact's primary phone or mobile number. */
    fun onPhoneClick(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    companion object {
        /**
         * Brings a section's header row into view (growing it open) with its arrow, once the section
         * has something to show; nothing happens once the fragment's view is gone.
         */
        @JvmStatic
        fun expandView(fragment: ContactOtherDetailsFragment, header: View?, arrow: ImageView?) {
            if (fragment.binding == null) return
            FabAnimationUtil.expand(header)
            arrow?.visibility = View.VISIBLE
        }

        /** Shows the address row's progress while its verification request runs, hides it after. */
        @JvmStatic
        fun setVerificationLoading(binding: databinding.VerificationBinding, isLoading: Boolean) {
            binding.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
