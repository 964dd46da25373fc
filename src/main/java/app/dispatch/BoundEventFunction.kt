package app.dispatch

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.ListFilterFunction
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment
import app.listeners.TaxPreferencesFragment2
import analytics.ModuleNavigator

/** Function with one captured value, [receiver]; [kind] selects the body that runs. * Kinds 3, 4, 5, 6 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 2 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * Kind 0 (the Stripe Terminal SDK's own SQLDelight binder lambda) is dropped: the SDK keeps its own, and nothing in the app builds this class with it.
 */
class BoundEventFunction(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
  /**
   * Each branch casts receiver and p1 without a check. A mismatched pair throws
   * ClassCastException. Kinds outside 0..9 read receiver as a MutableFloatState.
   */
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      1 ->
        run {
          val captured = receiver as TaxPreferencesFragment2
          ModuleNavigator.navigateToModule(null, "settings", captured)
          Unit
        }
      7 ->
        run {
          val captured = receiver as ContactDetailsFragment
          // A null event or an unlisted event string does nothing.
          when (p1 as String?) {
            "on_filter_change" -> {
              captured.selectedFilter = captured.resultViewModel.payload
              // The existing filter views are cleared before the list reloads with the new filter.
              captured.binding?.filterLayout?.removeAllViews()
              val tabKeys = captured.mViewPagerAdapter.tabKeys
              // A null binding or pager falls back to tab 0. An index past tabKeys throws. Tab
              // keys other than the two below trigger no reload.
              when (tabKeys[captured.binding?.viewPager?.currentItem ?: 0]) {
                "customer_transaction_list" ->
                  captured.loadTransactions(captured.getTransactionListParams(true))
                "vendor_transaction_list" ->
                  captured.loadTransactions(captured.getTransactionListParams(false))
              }
            }
            "push_to_irp" -> {
              val presenter = captured.mContactDetailsPresenter
              // No request is sent without a contact id. The progress bar below is shown in either
              // case.
              presenter.contactDetails?.contact_id?.let { contactId ->
                ApiRequestHelper.sendPostRequest(
                  presenter.mAPIRequestController,
                  493,
                  contactId,
                  null,
                  null,
                  null,
                  null,
                  null,
                  "customers",
                  380,
                )
              }
              presenter.mView?.showProgressBar(true, true)
            }
            "refresh_details" -> {
              val presenter = captured.mContactDetailsPresenter
              // The refresh flag is set before the details load starts.
              presenter.isRefreshRequired = true
              val historySheet =
                captured.childFragmentManager.findFragmentByTag("contact_history_bottom_sheet")
                  as? ContactHistoryBottomSheetFragment
              if (historySheet != null) {
                // The flag is set before dismiss() runs, so it is already true for anything the
                // dismissal triggers.
                captured.isHistorySheetDismissed = true
                historySheet.dismiss()
              }
              captured.loadContactDetails()
            }
            "comment_deleted" -> {
              val commentId = captured.resultViewModel.payload
              val presenter = captured.mContactDetailsPresenter
              // Nothing is removed when contactDetails or its comments list is null.
              presenter.contactDetails?.comments?.removeAll(
                ListFilterFunction(commentId as String, 1) as (CommentDetails) -> Boolean
              )
            }
            "delete_credit_card" -> {
              val cardId = captured.resultViewModel.payload
              val presenter = captured.mContactDetailsPresenter
              ApiRequestHelper.sendDeleteRequest(
                presenter.mAPIRequestController,
                30,
                presenter.contactId,
                null,
                null,
                null,
                cardId as String?,
                null,
                null,
                476,
              )
              presenter.mView?.showProgressBar(true, true)
            }
          }
          Unit
        }
      8 ->
        run {
          val state = receiver as MutableIntState
          // Height comes from LayoutCoordinates.size, which is in pixels.
          state.intValue = (p1 as LayoutCoordinates).size.height
          Unit
        }
      9 ->
        run {
          val detail = receiver as BatchPaymentDetail?
          (p1 as Account).account_id == detail?.accountId
        }
      else ->
        run {
          val state = receiver as MutableFloatState
          // x is always 0. Only y follows the state.
          IntOffset(0, Math.round(state.floatValue))
        }
    }
}
