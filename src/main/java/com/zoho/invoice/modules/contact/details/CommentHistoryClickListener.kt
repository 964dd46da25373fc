/*
 * Handles taps on the action buttons of comment rows in the contact history sheet; share and
 * delete do nothing. Opening details finds the comment by the id in the view tag and builds an
 * intent for either the expense screen or the generic details screen. It adds an entity extra
 * mapped from the transaction type and launches the intent through the sheet's commentsLauncher.
 * The WhatsApp action sends the comment's entity id as an event to the parent fragment's
 * ContactDetailsViewModel. Both actions need the adapter's listener fragment to be a
 * ContactHistoryBottomSheetFragment, or the cast throws.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import comments.CommentViewHolder
import app.constants.AppConstants
import ui.menu.ContactDetailsViewModel

class CommentHistoryClickListener(val adapter: CommentsAdapter) : CommentViewHolder.CommentActionListener {

  override fun onShareClick(view: View) {}

  override fun onDeleteClick(view: View) {}

  override fun onOpenDetailsClick(view: View) {
    val selectedId = view.tag.toString()
    val historyFragment = adapter.transactionSelectionListener.fragment as ContactHistoryBottomSheetFragment
    // findCommentById returns an empty CommentDetails when no id matches, so its null entity_id
    // ends the method at the next line.
    val selectedComment = historyFragment.findCommentById(selectedId)
    val sentKey = selectedComment.entity_id ?: return
    val entityName = selectedComment.transaction_type ?: return
    val extras = Bundle()
    // Expenses carry the id under AppConstants.idKey and open ExpenseDetailsActivity; every other
    // type uses "entity_id" and DetailsActivity.
    val intent = if (entityName == "expense") {
      extras.putString(AppConstants.idKey, sentKey)
      Intent(historyFragment.mActivity, ExpenseDetailsActivity::class.java)
    } else {
      extras.putString("entity_id", sentKey)
      Intent(historyFragment.mActivity, DetailsActivity::class.java)
    }
    // Maps the transaction type to the entity value the details screen receives; for example,
    // "creditnote" becomes "credit_notes". Types not listed here, including "expense", get no
    // entity extra.
    when (entityName) {
      "invoice", "bill_of_supply" -> {
        extras.putString("entity", "invoices")
      }

      "estimate" -> {
        extras.putString("entity", "estimates")
      }

      "retainer_invoice" -> {
        extras.putString("entity", "retainer_invoices")
      }

      "creditnote" -> {
        extras.putString("entity", "credit_notes")
      }

      "salesorder" -> {
        extras.putString("entity", "salesorder")
      }

      AppConstants.delivery_challan -> {
        extras.putString("entity", "delivery_challan")
      }

      "bill" -> {
        extras.putString("entity", "bills")
      }

      "purchaseorder" -> {
        extras.putString("entity", "purchase_order")
      }

      "recurring_invoice" -> {
        extras.putString("entity", "recurring_invoices")
      }

      "sales_receipt_permission" -> {
        extras.putString("entity", "sales_receipt")
      }
    }
    intent.putExtras(extras)
    // Launching through the fragment's registered launcher routes the returned result to its
    // callback.
    historyFragment.commentsLauncher.launch(intent)
  }

  override fun onWhatsAppClick(view: View) {
    val selectedId = view.tag.toString()
    val historyFragment = adapter.transactionSelectionListener.fragment as ContactHistoryBottomSheetFragment
    val selectedComment = historyFragment.findCommentById(selectedId)
    historyFragment.parentFragment?.let {
      // The viewModels delegate on the parent fragment gives the ViewModel scoped to that parent,
      // so the event reaches the instance the contact details screen observes; with no parent
      // fragment nothing is sent.
      val contactDetailsViewModel by it.viewModels<ContactDetailsViewModel>()
      contactDetailsViewModel.sendEvent("open_whatsapp_business_comments", selectedComment.entity_id ?: "")
    }

  }
}
