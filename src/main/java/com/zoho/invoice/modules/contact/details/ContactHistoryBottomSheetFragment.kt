/*
 * Shows a contact's comment history in a bottom sheet. onCreateView inflates the layout and builds
 * the view binding by hand, throwing if a required child is missing. onViewCreated sets up the
 * header and reads the comments from the arguments, then copies and reverses them. It attaches a
 * CommentsAdapter whose AccountTransactionsParser points back at this fragment, so
 * CommentHistoryClickListener can reach findCommentById and commentsLauncher. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cart.ui.CartResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.constants.AppConstants
import app.databinding.ContactHistoryBinding
import app.databinding.TitleLayoutBinding
import java.util.Collections

class ContactHistoryBottomSheetFragment : BaseBottomSheetFragment() {
    // Disable automatic inset handling
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Null outside the view's lifetime, which is why every access uses safe calls.
     */
    var binding: ContactHistoryBinding? = null
    /**
     * A reversed copy of the list passed in the arguments; findCommentById searches it.
     */
    var comments: ArrayList<CommentDetails>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.contact_history_bottomsheet_layout, container, false)
        // Holds the id reported if binding fails; it switches to the recycler's id once the header
        // has been found.
        var missingViewId = R.id.history_header
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.history_header)
        if (headerView != null) {
            val headerBinding = TitleLayoutBinding.bind(headerView)
            val recyclerView = ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.history_recycler_view)
            if (recyclerView != null) {
                // Assumes the layout's root view is a LinearLayout.
                val root = view as LinearLayout
                binding = ContactHistoryBinding(root, headerBinding, recyclerView)
                return root
            }
            missingViewId = R.id.history_recycler_view
        }
        // A view required by the binding is missing from the layout
        val resourceName = view.resources.getResourceName(missingViewId)
        // Fails at creation rather than later with a null binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.historyHeader?.title?.text = getString(R.string.history)
        binding?.historyHeader?.closeButton?.setOnClickListener { dismiss() }

        comments = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContactDetailsBundleArgs.getContactComments(bundle) as ArrayList<CommentDetails>?
            } else {
                bundle.getSerializable("contact_comments") as? ArrayList<CommentDetails>
            }
        }?.let { ArrayList(it) }

        // stackFromEnd anchors the rows at the bottom of the list; together with the reversal, [A,
        // B, C] from the arguments is shown as C, B, A.
        val layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding?.historyRecyclerView?.layoutManager = layoutManager
        comments?.let { Collections.reverse(it) }

        // With no comments no adapter is attached, so the list stays empty.
        if (!comments.isNullOrEmpty()) {
            // The same twelve transaction types that CommentHistoryClickListener maps to a details
            // screen.
            val transactionsToTrack = arrayListOf(
                "recurring_invoice",
                "purchaseorder",
                "expense",
                "bill",
                "invoice",
                "bill_of_supply",
                AppConstants.delivery_challan,
                "estimate",
                "retainer_invoice",
                "creditnote",
                "salesorder",
                "sales_receipt_permission"
            )
            val adapter = CommentsAdapter(
                requireActivity(),
                comments,
                transactionsToTrack,
                AccountTransactionsParser().apply { fragment = this@ContactHistoryBottomSheetFragment },
            )
            binding?.historyRecyclerView?.adapter = adapter
        }
    }

    fun findCommentById(id: String): CommentDetails {
        // Returns a new object copying only the id, text, transaction type and entity id of the
        // first match. The text prefers comments, falls back to description, and stays unset if
        // both are empty. With no match or no comments, every field is null.
        val cmt = CommentDetails()
        comments?.firstOrNull { it.comment_id == id }?.let {
            cmt.comment_id = it.comment_id
            when {
                !it.comments.isNullOrEmpty() -> cmt.comments = it.comments
                !it.description.isNullOrEmpty() -> cmt.comments = it.description
            }
            cmt.transaction_type = it.transaction_type
            cmt.entity_id = it.entity_id
        }
        return cmt
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    /**
     * Registered as a field so it exists before the fragment is created, as the result API
     * requires; a change made there (is_changes_made) refreshes the contact's details.
     */
    val commentsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (CartResultCallback(1, this) as ActivityResultCallback<ActivityResult>))
}
