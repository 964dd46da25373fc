/*
 * Bottom sheet with a refund amount and notes form for one entity, backed by a RefundPresenter.
 * onCreateView binds the form views by hand. onViewCreated wires the label's click handler and
 * creates the presenter with the entity_id argument and a new API controller. The presenter calls
 * back through ErrorCallback: a failure restores the form and goes to the activity, while a
 * success message is shown as a toast by showError, which also signals resultOk to the parent and
 * closes the sheet.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.databinding.AmountFormBinding
import app.listeners.ClickDispatcher11
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController

class RefundPaymentBottomSheet : BaseBottomSheetFragment(), ErrorCallback {

    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    var binding: AmountFormBinding? = null
    var presenter: RefundPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All five views are required and each one is passed into the binding; if refund_notes_et
        // is absent, for example, i holds R.id.refund_notes_et when the throw below is reached.
        val rootView: View = inflater.inflate(R.layout.refund_payment_bottom_sheet, container, false)
        // Tracks the view being looked up so a missing one can be named in the error
        var i = R.id.loading_spinner_layout
        val linearlayout: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.loading_spinner_layout)
        if (linearlayout != null) {
            i = R.id.process_refund
            val textView: RobotoRegularTextView? = ViewBindings.findChildViewById(rootView, R.id.process_refund)
            if (textView != null) {
                i = R.id.refund_amount_et
                val refundRomAmount: RobotoRegularEditText? =
                    ViewBindings.findChildViewById(rootView, R.id.refund_amount_et)
                if (refundRomAmount != null) {
                    i = R.id.refund_notes_et
                    val refundRomNote: RobotoRegularEditText? =
                        ViewBindings.findChildViewById(rootView, R.id.refund_notes_et)
                    if (refundRomNote != null) {
                        i = R.id.root_layout
                        val rootContainer: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.root_layout)
                        if (rootContainer != null) {
                            // The layout root must be a LinearLayout, or this cast throws.
                            binding = AmountFormBinding(
                                rootView as LinearLayout,
                                linearlayout,
                                textView,
                                refundRomAmount,
                                refundRomNote,
                                rootContainer
                            )
                            return rootView
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(i)
            )
        )
    }

    /**
     * Calls setLoading(false) first so the form can be used again, then lets the activity report
     * the error; the sheet stays open.
     */
    override fun handleNetworkError(errorCode:Int, error:String) {
        setLoading(false)
        mActivity.handleNetworkError(errorCode,error)
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // Clicks on labelText go to ClickDispatcher11 with this sheet and the code 17.
         binding?.labelText?.setOnClickListener(ClickDispatcher11(this, 17))
        // A null bundle and a missing key both end up as an empty id.
        val entityId = arguments?.getString("entity_id", "") ?: ""
        // The presenter makes itself the controller's network callback in its init, so no more
        // wiring is needed here.
        presenter = RefundPresenter(entityId, ZIApiController(mActivity))
        presenter?.attachView(this)
    }

    /**
     * The binding is dropped together with the view, so later setLoading calls touch no views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter?.detachView()
    }

    /**
     * The presenter uses this for the success message; the empty resultOk bundle carries no data
     * and only signals the parent.
     */
    override fun showError(error: String) {
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show()
        parentFragmentManager.setFragmentResult("resultOk", bundleOf())
        dismiss()
    }

    /**
     * Here it is only called with false; each branch puts the same three views into opposite
     * states, so repeated calls in any order leave a consistent layout.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.rowContainer?.visibility = View.VISIBLE
            binding?.footerContainer?.visibility = View.GONE
            binding?.labelText?.visibility = View.GONE
        } else {
            binding?.rowContainer?.visibility = View.GONE
            binding?.footerContainer?.visibility = View.VISIBLE
            binding?.labelText?.visibility = View.VISIBLE
        }
    }
}
