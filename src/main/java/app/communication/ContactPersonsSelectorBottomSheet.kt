package app.communication

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.databinding.ContactPersonsSelectorBinding
import app.listeners3.FragmentResultHandler
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.invoice.modules.transactions.common.create.lineItem.FragmentResultCallback
import ui.listeners.ClickDispatcher
import ui.listeners.FragmentClickListener
import ui.listeners.ViewClickListener

/**
 * Bottom sheet that picks the contact persons a transaction is sent to. The persons come in the
 * arguments (contactPersonKey, with "contact_id", "module" and "isAddMode"); each row toggles its
 * person, the search box filters the rows, add opens the contact person form (its result comes
 * back through [launcher]) and configure opens the per-person communication methods. Save posts
 * the chosen persons to the parent under "contact_persons_selector_bottomsheet".
 */
class ContactPersonsSelectorBottomSheet : BaseBottomSheetFragment() {

    var binding: ContactPersonsSelectorBinding? = null

    /** Every person offered, in list order; the adapter shows a filtered view of it. */
    var contactPersons: ArrayList<ContactPersonSelector>? = null

    var contactId: String? = null
    var module: String? = null

    /** How many persons are chosen; the rows keep it in step as they are toggled. */
    var selectedCount = 0

    /** The inflated empty state, once the list has been empty. */
    @JvmField var emptyStateView: View? = null

    /** Opens the contact person form; a saved person is handed on by [FragmentResultCallback]. */
    lateinit var launcher: ActivityResultLauncher<Intent>

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resultCallback = FragmentResultCallback(1, this)
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { resultCallback.onActivityResult(it) }
        val args = savedInstanceState ?: arguments
        val persons = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable(AppConstants.contactPersonKey, ArrayList::class.java)
        } else {
            args?.getSerializable(AppConstants.contactPersonKey) as? ArrayList<*>
        } as ArrayList<ContactPersonSelector>?
        contactPersons = persons ?: ArrayList()
        contactId = arguments?.getString("contact_id")
        module = arguments?.getString("module")
        selectedCount = contactPersons?.count { it.isSelected == true } ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ContactPersonsSelectorBinding.inflate(inflater, container, false)
        binding = b
        b.title.setText(R.string.contact_persons)
        b.contactPersonList.layoutManager = LinearLayoutManager(mActivity)
        b.contactPersonList.adapter = ContactPersonAdapter(contactPersons ?: ArrayList(), FragmentCallback(this))
        b.emptyStateStub.setOnInflateListener(EmptyStateInflateListener(this))
        b.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                (b.contactPersonList.adapter as? ContactPersonAdapter)?.filter?.filter(s)
            }
        })
        b.closeButton.setOnClickListener(ClickDispatcher(this, 17))
        b.addButton.setOnClickListener(ViewClickListener(this, 13))
        b.addButton.visibility = if (arguments?.getBoolean("isAddMode") == true) View.VISIBLE else View.GONE
        b.configureButton.setOnClickListener(FragmentClickListener(this, 16))
        b.saveButton.setOnClickListener(cart.ui.ClickDispatcher(this, 13))
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener(
            "configure_communication_channel_bottomsheet", viewLifecycleOwner, FragmentResultHandler(4, this),
        )
        updateSelectedCount()
        refreshData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(AppConstants.contactPersonKey, contactPersons)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun updateSelectedCount() {
        binding?.selectedCount?.text = getString(R.string.zb_total_selected_count, selectedCount.toString())
        binding?.saveButton?.isEnabled = selectedCount > 0
    }

    /** Keeps the host screen's navigation drawer closed under the sheet, as a full screen does. */
    fun lockDrawer() {
        // Does nothing on activities without a drawer_layout view.
        mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /** The first person of an empty list replaces the empty state. */
    fun onFirstContactPersonAdded() {
        refreshData()
    }

    /** Shows the empty state while no row is shown, the list otherwise. */
    fun refreshData() {
        val b = binding ?: return
        val shown = (b.contactPersonList.adapter as? ContactPersonAdapter)?.filteredPersons?.size ?: 0
        if (shown == 0) {
            if (emptyStateView == null) {
                b.emptyStateStub.inflate()
            }
            emptyStateView?.visibility = View.VISIBLE
            b.contactPersonList.visibility = View.GONE
        } else {
            emptyStateView?.visibility = View.GONE
            b.contactPersonList.visibility = View.VISIBLE
        }
    }

    companion object {
        /** A person can be chosen when enabled and reachable by at least one method. */
        @JvmStatic
        fun isSelectable(person: ContactPersonSelector): Boolean =
            person.isEnabled && person.communicationMethodSelector?.any { it.isClickable } != false
    }
}
