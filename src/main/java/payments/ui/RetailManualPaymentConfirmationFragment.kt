/*
 * Dialog that shows a payment tender's name and a formatted amount, with close and
 * mark-as-received views. onCreateView inflates the layout and builds the binding by hand. It
 * checks each required child view in turn and throws with the resource name of the first one
 * missing. onViewCreated fills the views and wires the clicks. While the view is at least STARTED,
 * each event from the activity-scoped view model's dismissEvents closes the dialog. The binding
 * exists only between onCreateView and onDestroyView.
 */
package payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.camera2.internal.p1
import androidx.compose.foundation.layout.BottomSheetShowListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.sqlite.db.framework.d
import androidx.viewbinding.ViewBindings
import checkout.ui.ClickRouter
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.base.AdaptiveDialogFragment
import common.data.model.paymentTender.PaymentTender
import databinding.RetailManualPaymentConfirmationBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.MultiClickListener
import vellaTor.viewmodel.VellaTorViewModel

class RetailManualPaymentConfirmationFragment : AdaptiveDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * those calls.
     */
    private var binding: RetailManualPaymentConfirmationBinding? = null
    /**
     * Scoped to the activity, so it is shared with other fragments of that activity; its
     * dismissEvents drive dismissal below.
     */
    val viewModel: VellaTorViewModel by activityViewModels()
    /**
     * Computed once on first access, and read as a Number converted to Double when shown.
     */
    val amount by lazy(d(this, 8))
    /**
     * Cast to PaymentTender? when read. A null tender leaves the title text null.
     */
    val paymentTender by lazy(BottomSheetShowListener(this, 6))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.retail_manual_payment_confirmation_layout, container, false)
        // Id of the view that is looked up next, reported when it is missing
        var missingId = R.id.amount
        val amountView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.amount)
        if (amountView != null) {
            // If amount is found but close is not, the lookups stop here and missingId is
            // R.id.close when the exception is built.
            missingId = R.id.close
            val closeView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
            if (closeView != null) {
                missingId = R.id.header
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.header) != null) {
                    missingId = R.id.mark_as_received
                    val markAsReceivedView =
                        ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.mark_as_received)
                    if (markAsReceivedView != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title)
                        if (titleView != null) {
                            val root = view as LinearLayout
                            binding = RetailManualPaymentConfirmationBinding(
                                root,
                                amountView,
                                closeView,
                                markAsReceivedView,
                                titleView
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. call becomes a no-op until the view is created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.close?.post(p1(this, 7))

        binding?.title?.text = (paymentTender as PaymentTender?)?.tender_name

        binding?.amount?.text = viewModel.formatAmount((amount as Number).toDouble())

        binding?.close?.setOnClickListener(ClickRouter(this, 14))

        binding?.markAsReceived?.setOnClickListener(MultiClickListener(this, 14))

        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
        // collection when the view drops below it. Dismiss events are therefore acted on only
        // while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dismissEvents.collectLatest {
                    dismiss()
                }
            }
        }
    }

    /**
     * Any dismiss request routed here closes the dialog straight away.
     */
    override fun onDismissRequested() {
        dismiss()
    }
}
