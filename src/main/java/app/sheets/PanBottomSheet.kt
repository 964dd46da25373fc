/*
 * Bottom sheet for adding or editing the pan number of a contact, backed by a PanPresenter.
 * onCreateView inflates the layout and binds its views by hand. onViewCreated then builds the
 * presenter, makes it the API controller's network callback, copies the contact_id and pan_number
 * arguments into it, and fills the title and input. The presenter answers through the
 * LoadingCallback methods: showProgressBar swaps the spinner and the input row, handleNetworkError
 * passes failures to the activity, and dismiss2 hands the pan number back to the parent before
 * closing.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.databinding.AddPanBinding
import app.databinding.DialogHeaderBinding
import app.databinding.ProgressBarBinding
import listeners.CurrencyRowContent
import com.zoho.erp.retail.R
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.StringUtils

class PanBottomSheet : BaseBottomSheetFragment(), LoadingCallback {
    /**
     * Created in onViewCreated, so it is null until then; every use here goes through ?. and does
     * nothing while it is null.
     */
    var presenter: PanPresenter? = null
    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroy; every read
     * uses ?. so it touches no views once it is null.
     */
    var binding: AddPanBinding? = null

    /**
     * The presenter has already hidden the progress bar when it calls this, so this only forwards
     * the code and body to the hosting activity.
     */
    override fun handleNetworkError(statusCode:Int, responseString:String?) {
        mActivity.handleNetworkError(statusCode,responseString)
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lookups are nested, so the first missing id stops the chain; pan_number_hint and
        // pan_number_text must exist even though they are not passed into the binding.
        val rootView: View = inflater.inflate(R.layout.add_pan_layout, container, false)
        // Tracks the view being looked up so a missing one can be named in the error
        var i = R.id.pan_number
        val panNumberInput: RobotoRegularEditText? = ViewBindings.findChildViewById(rootView, R.id.pan_number)
        if (panNumberInput != null) {
            i = R.id.pan_number_hint
            val panNumberHint: RobotoRegularTextView? = ViewBindings.findChildViewById(rootView, R.id.pan_number_hint)
            if (panNumberHint != null) {
                i = R.id.pan_number_layout
                val panNumberLayout: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.pan_number_layout)
                if (panNumberLayout != null) {
                    i = R.id.pan_number_text
                    val panNumberLabel: MandatoryRegularTextView? =
                        ViewBindings.findChildViewById(rootView, R.id.pan_number_text)
                    if (panNumberLabel != null) {
                        i = R.id.progressbar
                        val progressView: View? = ViewBindings.findChildViewById(rootView, R.id.progressbar)
                        if (progressView != null) {
                            val inlineProgressBinding: ProgressBarBinding =
                                ProgressBarBinding.bind(progressView)
                            i = R.id.title_layout
                            val titleView: View? = ViewBindings.findChildViewById(rootView, R.id.title_layout)
                            if (titleView != null) {
                                // The cast requires the root of add_pan_layout to be a
                                // LinearLayout; any other root type throws ClassCastException.
                                binding = AddPanBinding(
                                    rootView as LinearLayout,
                                    panNumberInput,
                                    panNumberLayout,
                                    inlineProgressBinding,
                                    DialogHeaderBinding.bind(titleView)
                                )
                                return rootView
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i then holds that view's id; for example,
        // a missing pan_number_layout puts its full resource name in the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(i)
            )
        )
    }

    /**
     * The binding is cleared here rather than in onDestroyView, so it stays set after the view is
     * gone until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A new presenter is built on every onViewCreated, and its controller gets it as the
        // network callback, so responses land in its notifySuccessResponse or notifyErrorResponse.
        presenter = PanPresenter()
        presenter?.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        presenter?.mAPIRequestController?.setNetworkCallback(presenter)
        // A missing argument becomes an empty string, so neither field is null after these two
        // lines.
        presenter?.contactId = (args?.getString("contact_id") ?: "")
        presenter?.panNumber = (args?.getString("pan_number") ?: "")
        presenter?.attachView(this)
        // An empty pan number picks the add title and a non-empty one the edit title; with no
        // pan_number argument the value is "", so the sheet opens as add.
        binding?.titleLayout?.titleText?.text = getString(
            if (StringUtils.isNotEmpty(
                    presenter?.panNumber
                )
            ) R.string.zb_edit_pan else R.string.zb_add_pan
        )
        binding?.panNumber?.setText(presenter?.panNumber)
        // Save clicks go to CurrencyRowContent with this sheet and the code 22.
        binding?.titleLayout?.saveButton?.setOnClickListener(CurrencyRowContent(this, 22))
    }

    /**
     * Shows the inline spinner in place of the input row while a request runs, and reverses this
     * when it ends; the presenter calls it with false on both error and success.
     */
    override fun showProgressBar(showProgress: Boolean) {
        if (showProgress) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.panNumberLayout?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.panNumberLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Called by the presenter after a successful request of type 445; it posts the presenter's
     * current pan number under the key pan_number to the parent fragment manager, then closes the
     * sheet.
     */
    override fun dismiss2() {
        val bundle: Bundle = Bundle()
        bundle.putString("pan_number", presenter?.panNumber)
        parentFragmentManager.setFragmentResult("pan_number", bundle)
        dismiss()
    }
}
