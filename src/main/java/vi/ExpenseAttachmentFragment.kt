/*
 * Builds a bottom sheet that embeds the attachments list as a child fragment, fed from this
 * sheet's arguments. onCreateView stores the binding that onViewCreated needs to find the child's
 * container, and onDestroyView clears it, so the binding is only usable between those calls.
 */
package vi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ExpenseAttachmentLayoutBinding
import app.documents.AttachmentsFragment
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.common.list.ListClickListener

/**
 * Sheet showing an expense's attachments (arguments "attachments" and "entity_id") in the shared
 * attachments list; the close button dismisses it.
 */
class ExpenseAttachmentFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the non-null assertion in onViewCreated
     * relies on that order.
     */
    private var binding: ExpenseAttachmentLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ExpenseAttachmentLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.closeButton.setOnClickListener(ListClickListener(this, 14))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is added once; a recreated view finds it already restored by its tag.
        if (childFragmentManager.findFragmentByTag("expense_attachments") == null) {
            val attachmentsFragment = AttachmentsFragment()
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            attachmentsFragment.attachments = arguments?.getSerializable("attachments") as? ArrayList<AttachmentDetails> ?: ArrayList()
            attachmentsFragment.entityId = arguments?.getString("entity_id")
            attachmentsFragment.moduleLabel = "expense"
            attachmentsFragment.isEmbedded = true
            childFragmentManager.beginTransaction()
                .add(binding!!.expenseAttachmentsContainer.id, attachmentsFragment, "expense_attachments").commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here avoids keeping destroyed views reachable while the fragment
        // itself lives on.
        binding = null
    }
}
