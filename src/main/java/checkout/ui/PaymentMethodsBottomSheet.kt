/*
 * Shows a bottom sheet that lists the payment tenders passed in its arguments and returns the one
 * the user taps. onCreateView inflates the layout, checks that the body, header and list views
 * exist, and keeps them in binding, which onDestroyView clears. onViewCreated then fills the list
 * with one row per tender. A row click goes to CheckoutClickListener action 0, which posts the
 * tender as the payment_method_selected result and dismisses the sheet.
 */
package checkout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import common.data.model.paymentTender.PaymentTender
import app.databinding.BottomSheetHeaderBinding
import app.databinding.PaymentTenderItemBinding
import app.databinding.ToolbarBinding2
import listeners.ActionClickListener

public class PaymentMethodsBottomSheet : BaseDialogFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
   * While it is null, the binding?.let calls do nothing.
   */
  public var binding: ToolbarBinding2? = null

  /**
   * The arguments are read once, on first access, and cached. The untyped getSerializable is
   * deprecated from API 33, which is why the warning is suppressed here.
   */
  @Suppress("DEPRECATION")
  public val tenderList: Lazy<Any?> = lazy { arguments?.getSerializable("payment_tenders") }

  public override val shouldApplyBottomSheetInsetsInRoot: Boolean
    get() = false

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.payment_methods_bottom_sheet, container, false)
    // missingId names the first required view not found, for the thrown NullPointerException. It
    // moves from body_layout to bs_header to payment_methods_list as each lookup succeeds.
    var missingId = R.id.body_layout
    if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.body_layout) != null) {
      missingId = R.id.bs_header
      val headerView = ViewBindings.findChildViewById<View>(view, R.id.bs_header)
      if (headerView != null) {
        val header = BottomSheetHeaderBinding.bind(headerView)
        val list = ViewBindings.findChildViewById<LinearLayout>(view, R.id.payment_methods_list)
        if (list != null) {
          val root = view as RelativeLayout
          binding = ToolbarBinding2(root, header, list)
          return root
        }
        missingId = R.id.payment_methods_list
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.let { it.header.closeButton.setOnClickListener(ActionClickListener(this, 3)) }
    binding?.let { it.header.title.setText(R.string.zb_other_payment_methods) }
    // Rows are cleared first, so running onViewCreated again does not duplicate them.
    binding?.let { it.paymentMethodsList.removeAllViews() }
    // A missing argument leaves the list with no rows. The cast checks only the list type, so a
    // wrong element type fails later, as each row reads its tender.
    @Suppress("UNCHECKED_CAST")
    val tenders = tenderList.value as ArrayList<PaymentTender>?
    if (tenders != null) {
      for (tender in tenders) {
        val inflater = LayoutInflater.from(mActivity)
        val item = PaymentTenderItemBinding.inflate(inflater, binding?.paymentMethodsList)
        val itemRoot = item.rootView
        val icon = item.tenderIcon
        val tenderName = item.tenderName
        val processingType = tender.processing_type
        // Integrated terminal tenders fill the terminal block with device name, tender name and
        // terminal id, and they hide the plain name. Their icon is picked by payment gateway,
        // falling back to the cash icon. Dynamic QR tenders get a QR icon, while any other tender
        // sets only the name and keeps the layout's default icon.
        if (processingType == "integrated_terminal") {
          item.deviceName.text = tender.deviceName
          item.terminalTenderName.text = tender.tender_name
          item.terminalId.text = getString(R.string.zb_terminal_id_label, tender.deviceID)
          val activity = mActivity
          val iconRes = when (tender.payment_gateway) {
            "paytm" -> R.drawable.zb_paytm
            "pine_labs" -> R.drawable.ic_zr_pine_labs
            "phonepe" -> R.drawable.ic_phonepay
            else -> R.drawable.ic_zr_payment_mode_cash
          }
          icon.setImageDrawable(ContextCompat.getDrawable(activity, iconRes))
          item.terminalDetailsLayout.visibility = View.VISIBLE
          tenderName.visibility = View.GONE
        } else if (processingType == "dynamic_qr") {
          icon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zr_qr_code))
          tenderName.text = tender.tender_name
        } else {
          tenderName.text = tender.tender_name
        }
        // Each row's listener holds its own tender, so a click returns that row's tender.
        itemRoot.setOnClickListener(CheckoutClickListener(0, this, tender))
        binding?.let { it.paymentMethodsList.addView(itemRoot) }
      }
    }
  }
}
