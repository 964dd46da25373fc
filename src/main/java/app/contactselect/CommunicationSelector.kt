/*
 * Builds the rows of contact persons a transaction is sent to, inside the binding's chips
 * container, and keeps the associated contact persons in step with those rows. The constructor
 * picks the channels first: email always, then WhatsApp and SMS only when the module type and
 * stored settings allow. With more than one channel, each associated person gets a row showing
 * icons of the selected channels, and a fragment result listener takes later picks. With email
 * alone, each person with an email gets a checkbox, and its listener updates the association list
 * and the shared selectedCount. updateVisibility runs after rows change to toggle the empty text
 * and report readiness.
 */
package app.contactselect

import app.dispatch.SecondaryCallbackDispatcher
import app.listeners.ActionClickListener5
import app.listeners.ClickHandler
import app.databinding.ContactListHolder
import app.databinding.RowBindingFactory

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.camera2.internal.p2_2
import androidx.core.content.ContextCompat

import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.FragmentResultDispatcher
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethod
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethod.EMAIL
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethod.SMS
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethod.WHATSAPP
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethodSelector
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils

/**
 * All setup runs in init, so binding, contactPersons and associatedContacts must be ready before
 * construction.
 */
class CommunicationSelector(
    val fragment: BaseFragment,
    val moduleType: String?,
    val transactionId: String?,
    val binding: ContactListHolder?,
    val contactPersons: ArrayList<ContactPerson>?,
    val associatedContacts: BaseAssociatedContactPerson?,
    val selectionListener: SelectionCallback? = null,
    val readyListener: ReadyListener? = null
) {

    /**
     * Used only in the single-channel mode, where content visibility and the all-selected state
     * follow the checkbox rows.
     */
    interface SelectionCallback {
        fun setContentVisible(show: Boolean)
        fun onAllSelected(allSelected: Boolean)
        fun setAddListener(onAddClick: SecondaryCallbackDispatcher)
    }

    /**
     * Called when email is the only channel and the container has no rows.
     */
    fun interface ReadyListener {
        fun onReady()
    }

    /**
     * Starts with email only; init may append WhatsApp and then SMS. Its size picks the row mode:
     * EMAIL plus WHATSAPP gives size 2, so icon rows are built.
     */
    val communicationMethods: ArrayList<CommunicationMethod> = arrayListOf(EMAIL)
    /**
     * Checkboxes made by addCheckableRow; selectEmail searches them by id.
     */
    val checkBoxes = ArrayList<CheckBox>()
    /**
     * Persons treated as selected, which is ticked checkboxes plus persons without an email. It is
     * compared with contactPersons.size for the all-selected state, and ContactPersonCheckListener
     * also changes it.
     */
    var selectedCount = 0
    val fragmentManager = fragment.childFragmentManager
    /**
     * May be null; init then adds no channel beyond email.
     */
    val context = fragment.context

    /** The contact whose persons these are (the add-contact-person screen adds to it). */
    @JvmField
    var contactId: String? = null

    init {
        // Starts from an empty container, so the rows added below are the only ones present.
        binding?.chipsContainer?.removeAllViews()
        // WhatsApp is offered only if the current company supports it and the module type is in
        // the WhatsApp list.
        if (context != null && AppUtils.isWhatsappSupported(AppUtils.getCurrentCompany(context)) && isWhatsappModule()) {
            communicationMethods.add(WHATSAPP)
        }
        // SMS needs the migration flag and the per-transaction contact person SMS flag in
        // ServicePrefs. It also needs at least one of: free credits availed, credits purchased
        // once, or an SMS integration. The module type must be in the SMS list. A missing key
        // reads as false.
        if (context != null && context.getSharedPreferences("ServicePrefs", 0).getBoolean(
                "is_txn_lvl_sms_pref_mig_initiated",
                false
            ) && context.getSharedPreferences("ServicePrefs", 0).getBoolean(
                "txn_lvl_cp_sms_pref_enabled",
                false
            ) && (context.getSharedPreferences("ServicePrefs", 0)
                .getBoolean("is_sms_free_credits_availed", false)
                    || context.getSharedPreferences("ServicePrefs", 0).getBoolean(
                "is_purchased_credits_once",
                false
            ) || context.getSharedPreferences("ServicePrefs", 0)
                .getBoolean("is_sms_integration_enabled", false)) && isSmsModule()
        ) {
            // SMS is added after WhatsApp, so channels, selectors and icons always follow the
            // order email, WhatsApp, SMS.
            communicationMethods.add(SMS)
        }
        // When there is no association list yet, one is created. It is filled with the primary
        // contact persons that are eligible for at least one channel; see addPersonToAssociated.
        if (associatedContacts?.contactPersonsAssociated == null) {
            associatedContacts?.contactPersonsAssociated = ArrayList()
            contactPersons?.filter { it.is_primary_contact() }?.forEach {
                addPersonToAssociated(it)
            }
        }
        // Stored preferences for channels the module does not support are set to null, so
        // buildSelectors treats them as not selected.
        associatedContacts?.contactPersonsAssociated?.forEach { associated ->
            if (!isWhatsappModule()) associated.communication_preference?.apply {
                isWhatsappEnabled = null
            }
            if (!isSmsModule()) associated.communication_preference?.apply {
                isSmsEnabled = null
            }
        }
        // Multi-channel mode: one icon row for each associated person still found in
        // contactPersons. An associated id missing from contactPersons gets no row.
        if (communicationMethods.size > 1) {
            associatedContacts?.contactPersonsAssociated?.forEach { current ->
                val original =
                    contactPersons?.find { it.contact_person_id == current.contact_person_id }
                original?.let { person ->
                    val name = getContactDetails(person).getOrNull(0)
                    // The contact-level preference says which channels are allowed; the associated
                    // preference says which are picked for this transaction.
                    val selectors = buildSelectors(
                        person.getEmail(),
                        person.getMobile(),
                        person.communication_preference,
                        current.communication_preference
                    )
                    addPersonRow(name, person.contact_person_id, selectors)
                }
            }
            updateVisibility()
            binding?.addButton?.setOnClickListener(ClickHandler(this, 18))
            fragmentManager.setFragmentResultListener(
                "contact_persons_selector_bottomsheet", fragment.viewLifecycleOwner,
                FragmentResultDispatcher(this, 5)
            )
        } else {
            // Single-channel mode: a checkbox row is added for each person who has an email.
            val listener = selectionListener
            contactPersons?.forEach {
                when {
                    StringUtils.isNotEmpty(it.getEmail()) -> addCheckableRow(it.getEmail(), it)
                    // Persons without an email count towards the "all selected" total
                    else -> selectedCount++
                }
            }
            // The divider is hidden. The empty text is centred only when its layout params are
            // RelativeLayout params; otherwise they are left unchanged.
            binding?.divider?.visibility = View.GONE
            binding?.emptyText?.layoutParams?.let { layout ->
                (layout as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            listener?.setAddListener(SecondaryCallbackDispatcher(this, 9))
            // True when every person is ticked or has no email. For example, 3 persons where one
            // has no email and two are already associated gives 1 + 2 = 3, which is true.
            listener?.onAllSelected(contactPersons != null && selectedCount == contactPersons.size)
            // For the two payment module types with email as the only channel, the add button
            // loses its background and the container its padding.
            if (!isEmailModule() && communicationMethods.size == 1) {
                binding?.apply {
                    addButton.background = null
                    chipsContainer.setPadding(0, 0, 0, 0)
                }
            }
        }
        // Runs in both modes after the rows exist, so the empty text and the ready callback
        // reflect the final row count.
        updateVisibility()
    }

    /**
     * Adds one row whose tap goes to ContactPersonRowClickListener with the container, the row
     * binding and the person id. The row shows the icons of the selected channels. Returns at once
     * when there is no binding.
     */
    fun addPersonRow(
        name: String?,
        personId: String?,
        selectors: List<CommunicationMethodSelector>?
    ) {
        val cont = binding?.chipsContainer ?: return
        val item = LayoutInflater.from(cont.context)
            .inflate(R.layout.email_communications_checkbox_layout, cont, false)
        cont.addView(item)

        RowBindingFactory.bind(item).apply {
            // Rows are identified by the last seven digits of the contact person id
            val parse = personId?.takeLast(7)?.toInt() ?: 0
            root.id = parse
            // In this mode the row has no checkbox; the click area takes the tap instead.
            checkBox.visibility = View.GONE
            label.setText(name)
            clickArea.visibility = View.VISIBLE
            clickArea.setOnClickListener(
                ContactPersonRowClickListener(this@CommunicationSelector, cont, this, personId)
            )
            CommunicationSelector.renderSelectedIcons(iconLayout, selectors)
        }
    }

    /**
     * Adds a checkbox row labelled with the person's email. A person already in the association
     * list starts ticked and is counted here, before the listener is attached, so this first tick
     * does not run ContactPersonCheckListener.
     */
    fun addCheckableRow(name: String?, person: ContactPerson) {
        val cont = binding?.chipsContainer
        val selectedPersons = associatedContacts?.contactPersonsAssociated
        if (cont != null) {
            val item = LayoutInflater.from(cont.context)
                .inflate(R.layout.email_communications_checkbox_layout, cont, false)
            cont.addView(item)

            RowBindingFactory.bind(item).run {
                val checkBox = checkBox
                iconLayout.visibility = View.GONE
                label.setText(name)
                if (selectedPersons?.any { it.contact_person_id == person.contact_person_id } == true) {
                    checkBox.isChecked = true
                    selectedCount++
                }
                val personId = person.contact_person_id
                // Same seven-digit id rule as addPersonRow, which lets selectEmail find the
                // checkbox from a person id.
                checkBox.id = personId?.takeLast(7)?.toInt() ?: 0
                checkBox.setOnCheckedChangeListener(
                    ContactPersonCheckListener(
                        selectedPersons,
                        person,
                        this@CommunicationSelector
                    )
                )
                checkBoxes.add(checkBox)
                root.setOnClickListener(
                    ActionClickListener5(
                        this,
                        16
                    )
                )
            }
        }
        // Runs even without a binding, so the empty state is refreshed either way.
        updateVisibility()
    }

    /**
     * A contact person added from this screen gets a row as the others do: a checkbox when the
     * person has an email; otherwise the person only counts towards the "all selected" total.
     */
    fun updateContactPerson(person: ContactPerson) {
        if (StringUtils.isNotEmpty(person.getEmail())) addCheckableRow(person.getEmail(), person) else selectedCount++
    }

    /** Ticks the row of [person] (so it is associated and counted) when the person has an [email]. */
    fun selectEmail(email: String?, person: ContactPerson) {
        if (!StringUtils.isNotEmpty(email)) return
        // If no checkbox has this id, nothing changes. Ticking an unticked box runs
        // ContactPersonCheckListener, which adds the person and raises selectedCount; an already
        // ticked box fires no change.
        val rowId = person.contact_person_id?.takeLast(7)?.toInt() ?: 0
        checkBoxes.firstOrNull { it.id == rowId }?.isChecked = true
    }

    /**
     * Adds a new ContactPerson built from person, with a new CommunicationPreference built from
     * its preference. It is added only when a channel is usable: WhatsApp or SMS enabled and
     * allowed for the module, or email enabled with a non-empty email. A null preference is never
     * eligible.
     */
    fun addPersonToAssociated(person: ContactPerson) {
        val cloneable = ContactPerson(person).apply {
            communication_preference = CommunicationPreference(person.communication_preference)
        }
        val eligible = cloneable.communication_preference?.let { pref ->
            if (pref.isWhatsappEnabled == true && isWhatsappModule() || pref.isSmsEnabled == true && isSmsModule() || (pref.isEmailEnabled == true && StringUtils.isNotEmpty(cloneable.getEmail()))
            ) true else null
        }
        if (eligible == true) associatedContacts?.contactPersonsAssociated?.add(cloneable)
    }

    /**
     * True for every module type except the two payment types, including a null module type.
     */
    fun isEmailModule() = moduleType !in listOf("payments_received", "retainer_payment")

    /**
     * A null module type is in neither this list nor the WhatsApp list, so it gets neither
     * channel.
     */
    fun isSmsModule() = moduleType in listOf(
        "invoices",
        "recurring_invoices",
        "estimates",
        "payments_received",
        "retainer_payment",
        "sales_receipt"
    )

    fun isWhatsappModule() = moduleType in listOf(
        "invoices",
        "recurring_invoices",
        "estimates",
        "payments_received",
        "customer_advance",
        "credit_notes",
        "salesorder",
        "retainer_invoices",
        "sales_receipt",
        "retainer_payment",
        "purchase_order"
    )

    /**
     * Builds one selector per channel, in the order of communicationMethods. The contact
     * preference gives the allowed flag and the associated preference gives the selected flag; a
     * missing value counts as false. The last flag is true when the needed address is blank: the
     * email for EMAIL, the mobile for WhatsApp and SMS.
     */
    fun buildSelectors(
        email: String?,
        mobile: String?,
        commPreference: CommunicationPreference?,
        associatedCp: CommunicationPreference?
    ): ArrayList<CommunicationMethodSelector> {
        return communicationMethods.mapTo(ArrayList(communicationMethods.size)) { method ->
            CommunicationMethodSelector(
                method,
                commPreference?.getCommunicationVariable(method) == true,
                associatedCp?.getCommunicationVariable(method) == true,
                when (method) {
                    EMAIL -> email.isNullOrBlank() == true
                    else -> mobile.isNullOrBlank() == true
                }
            ).also { selector ->
                if (selector.isPreferenceLevelDisabled()) {
                    selector.isSelected = false
                }
            }
        }
    }

    /**
     * Builds the bottom sheet entry: the id, the first two details, whether the person is
     * associated (cp not null), whether any channel is possible, and the channel selectors. When
     * there is no name entry, the two details shift to email and mobile.
     */
    fun createSelector(person: ContactPerson, cp: ContactPerson?): ContactPersonSelector {
        val details = getContactDetails(person)
        return ContactPersonSelector(
            person.contact_person_id,
            details.getOrNull(0),
            details.getOrNull(1),
            cp != null,
            StringUtils.isNotEmpty(person.getEmail()) || person.communication_preference?.isSmsEnabled == true || person.communication_preference?.isWhatsappEnabled == true,
            buildSelectors(
                person.getEmail(),
                person.getMobile(),
                person.communication_preference,
                cp?.communication_preference
            )
        )
    }

    fun updateVisibility() {
        // True only when a binding exists and the container has no rows.
        val shown = binding != null && binding.chipsContainer.childCount == 0
        val selectedMethods = communicationMethods
        binding?.emptyText?.apply {
            visibility = if (shown) View.VISIBLE else View.GONE
            // The empty text is reworded only in multi-channel mode. In single-channel mode the
            // content visibility callback and readiness are used instead.
            if (selectedMethods.size > 1) {
                setText(
                    context.getString(
                        when {
                            // Email modules invite adding a person; otherwise the wording depends
                            // on whether any contact persons exist.
                            isEmailModule() -> R.string.zb_select_or_add_a_contact_person
                            !contactPersons.isNullOrEmpty() -> R.string.zb_select_contact_person
                            else -> R.string.zb_no_contact_persons_found
                        }
                    )
                )
            }
        }
        if (selectedMethods.size == 1) {
            selectionListener?.setContentVisible(shown)
        }
        readyListener?.takeIf {
            selectedMethods.size == 1 && shown
        }?.onReady()
    }

    companion object {
        /**
         * Returns up to three non-empty entries, in order: the value p2_2.f gives for first_name,
         * a space and last_name; then the email; then the mobile. Empty entries are dropped, so
         * index 0 is not always the first one.
         */
        fun getContactDetails(
            cp: ContactPerson
        ): ArrayList<String> {
            return arrayListOf(p2_2.f(
                cp.first_name,
                " ",
                cp.last_name
            ).takeIf { StringUtils.isNotEmpty(it) }, cp.getEmail().takeIf { StringUtils.isNotEmpty(it) }, cp.getMobile().takeIf { StringUtils.isNotEmpty(it) }
            ).filterNotNullTo(ArrayList())
        }

        /**
         * Redraws the icon strip from scratch, with one icon per selected selector in selector
         * order. Null selectors leave it empty.
         */
        fun renderSelectedIcons(
            layout: LinearLayout, selectors: List<CommunicationMethodSelector>?
        ) {
            layout.removeAllViews()
            selectors?.forEach {
                if (it.isSelected) {
                    addCommIcon(layout, it.communicationMethod)
                }
            }
        }

        /**
         * Each icon is a square frame with a white oval background, sized by zb_dimen_28dp. It
         * holds a smaller centred image of the channel, tinted with zb_black_icon. The frame and
         * the image get the same side margins.
         */
        private fun addCommIcon(container: LinearLayout, method: CommunicationMethod) {
            val ctx = container.context ?: return
            val wrapper = FrameLayout(container.context)
            val res = wrapper.context.resources
            val dimensionPixelSize = res.getDimensionPixelSize(R.dimen.zf_size_18dp)
            val dimensionPixelSize2 = res.getDimensionPixelSize(R.dimen.zb_dimen_28dp)
            val dimensionPixelSize3 = res.getDimensionPixelSize(R.dimen.zf_size_3dp)
            val layoutParams = LinearLayout.LayoutParams(dimensionPixelSize2, dimensionPixelSize2)
                .apply {
                    setMargins(dimensionPixelSize3, 0, dimensionPixelSize3, 0)
                }
            wrapper.layoutParams = layoutParams
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(
                    ContextCompat.getColor(
                        wrapper.context,
                        R.color.zb_white
                    )
                )
                setSize(dimensionPixelSize2, dimensionPixelSize2)
            }
            wrapper.background = drawable
            val image = AppCompatImageView(wrapper.context).apply {
                this.layoutParams = FrameLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize)
                    .apply {
                        setMargins(dimensionPixelSize3, 0, dimensionPixelSize3, 0)
                        gravity = Gravity.CENTER
                    }
                setImageResource(method.imgSrc)
                imageTintList = ContextCompat.getColorStateList(
                    wrapper.context, R.color.zb_black_icon
                )
            }
            wrapper.addView(image)
            container.addView(wrapper)
        }

        /**
         * Writes each selector's selected flag back into the person's preference. Nothing changes
         * when the person has no preference or selectors is null.
         */
        fun applySelections(
            person: ContactPerson, selectors: List<CommunicationMethodSelector>?
        ) {
            selectors?.forEach { selector ->
                person.communication_preference?.setCommunicationVariable(
                    selector.communicationMethod, selector.isSelected
                )
            }
        }
    }
}
