package util

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.databinding.PlanDetailsBinding
import app.listeners.ClickDispatcher10
import app.listeners.ClickDispatcher12
import app.retail.batch.ViewClickListener
import com.android.billingclient.api.ProductDetails
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.launcher.DialogClickListener
import com.zoho.invoice.modules.common.list.MultiClickListener
import com.zoho.invoice.modules.transactions.common.create.ItemClickListener
import kotlin.jvm.internal.Ref
import model.PlanDetails

/**
 * One tab of the plan picker: the plans sharing a tab ("plan_details", one plan, or a monthly and
 * a yearly one switched by [PlanDetailsBinding.switchButton]) with the shown plan's price, limits
 * and features. Subscribing hands the plan's Play product to [purchaseUpdateListener].
 */
class PlanDetailsFragment : BaseFragment() {

    /** Buys the product the user chose. */
    interface PurchaseUpdateListener {
        fun onProductSelected(productDetails: ProductDetails?)
    }

    var purchaseUpdateListener: PurchaseUpdateListener? = null

    var binding: PlanDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlanDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val plans = arguments?.getSerializable("plan_details") as? ArrayList<PlanDetails> ?: return
        val binding = binding ?: return
        if (plans.isEmpty()) return
        if (plans.size == 1) {
            binding.switchLayout.visibility = View.GONE
            setPlanChecked(plans[0], true)
            binding.subscribeButton.setOnClickListener(ItemClickListener(this, plans[0], 1))
        } else {
            // The first plan is the monthly one (switch off), the second the yearly one (switch on).
            val checkedPlan = Ref.ObjectRef<PlanDetails>().apply { element = plans[1] }
            val uncheckedPlan = Ref.ObjectRef<PlanDetails>().apply { element = plans[0] }
            binding.switchButton.setOnCheckedChangeListener(PlanCheckedListener(this, checkedPlan, uncheckedPlan))
            binding.monthlyLabel.setOnClickListener(ViewClickListener(this, 15))
            binding.yearlyLabel.setOnClickListener(ClickDispatcher12(this, 14))
            binding.subscribeButton.setOnClickListener(MultiClickListener(this, checkedPlan, 1, uncheckedPlan))
            setPlanChecked(uncheckedPlan.element, true)
        }
        binding.knowMore.setOnClickListener(ClickDispatcher10(this, 15))
    }

    /** Shows [plan]; [isMonthly] puts the monthly label in bold, otherwise the yearly one. */
    fun setPlanChecked(plan: PlanDetails, isMonthly: Boolean) {
        val binding = binding ?: return
        binding.planTitle.text = plan.displayName ?: plan.title
        binding.planPrice.text = plan.price
        binding.planLimits.text = plan.transactionLimitList?.split(",")?.joinToString("\n") { it.trim() }
        binding.planFeatures.text = plan.supportedFeatureList?.split(",")?.joinToString("\n") { "• " + it.trim() }
        binding.monthlyLabel.setTypeface(null, if (isMonthly) Typeface.BOLD else Typeface.NORMAL)
        binding.yearlyLabel.setTypeface(null, if (isMonthly) Typeface.NORMAL else Typeface.BOLD)
    }

    /** Subscribe: a plan without a Play product says so (and is logged); otherwise the purchase starts. */
    fun onProductSelected(productDetails: ProductDetails?) {
        if (productDetails == null) {
            AlertDialog.Builder(mActivity)
                .setMessage(R.string.zf_plan_not_available)
                .setPositiveButton(R.string.zohoinvoice_android_common_ok, DialogClickListener(this, 4))
                .show()
            return
        }
        purchaseUpdateListener?.onProductSelected(productDetails)
    }
}
