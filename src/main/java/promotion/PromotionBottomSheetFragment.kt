/*
 * Shows a bottom sheet promoting a paid plan, with texts chosen by the module argument.
 * onCreateView inflates the layout and builds the binding by hand. onViewCreated fills the title,
 * description and four points for "users", "usage_stats" or any other value, and wires the explore
 * button to open a plan URL. onDestroyView drops the binding. The binding is only valid between
 * onCreateView and onDestroyView, so all view access goes through it with safe calls.
 */
package promotion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import databinding.BillingAppPromotionBottomSheetFragmentBinding

class PromotionBottomSheetFragment : BaseBottomSheetFragment() {

    private var binding: BillingAppPromotionBottomSheetFragmentBinding? = null
    /**
     * Starts as "projects" but is replaced in onViewCreated from the arguments, so its initial
     * value only matters before that.
     */
    var module : String? = "projects"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.billing_app_promotion_bottom_sheet_fragment, container, false)
        // Bind each child view; the id of the first missing one is reported
        var id = R.id.explore_btn
        val exploreBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.explore_btn)
        if (exploreBtn != null) {
            id = R.id.promotion_description_tv
            val promotionDescriptionTv = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.promotion_description_tv)
            if (promotionDescriptionTv != null) {
                id = R.id.promotion_point1
                val promotionPoint1 = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.promotion_point1)
                if (promotionPoint1 != null) {
                    id = R.id.promotion_point2
                    val promotionPoint2 = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.promotion_point2)
                    if (promotionPoint2 != null) {
                        id = R.id.promotion_point3
                        val promotionPoint3 = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.promotion_point3)
                        if (promotionPoint3 != null) {
                            id = R.id.promotion_point4
                            val promotionPoint4 = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.promotion_point4)
                            if (promotionPoint4 != null) {
                                id = R.id.promotion_title_tv
                                val promotionTitleTv = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.promotion_title_tv)
                                if (promotionTitleTv != null) {
                                    // The cast requires the layout root to be a LinearLayout; a
                                    // different root type would throw ClassCastException here.
                                    val root = view as LinearLayout
                                    binding = BillingAppPromotionBottomSheetFragmentBinding(root, exploreBtn, promotionDescriptionTv, promotionPoint1, promotionPoint2, promotionPoint3, promotionPoint4, promotionTitleTv)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that view's id. For example,
        // if promotion_point3 is absent, the message names promotion_point3 and the views found
        // earlier are discarded.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments this yields null rather than "projects". Module then falls to the last
        // branch, and the explore button opens the billing plan URL.
        module = arguments?.getString("module", "projects")
        if(module == "users")
        {
            binding?.promotionTitleTv?.text = getString(R.string.zohoinvoice_billing_promotion_create_custom_roles)
            binding?.promotionDescriptionTv?.text = getString(R.string.zohoinvoice_billing_promotion_users_description)
            binding?.promotionPoint1?.text = getString(R.string.zohoinvoice_billing_promotion_invite_more_users)
            binding?.promotionPoint2?.text = getString(R.string.zohoinvoice_billing_promotion_create_custom_roles_with_granular_permission)
            binding?.promotionPoint3?.text = getString(R.string.zohoinvoice_billing_promotion_custom_roles_invitation)
            binding?.promotionPoint4?.text = getString(R.string.zohoinvoice_billing_promotion_configure_approvals)
        }
        else if(module == "usage_stats")
        {
            binding?.promotionTitleTv?.text = getString(R.string.zohoinvoice_billing_promotion_looking_for_a_solution)
            binding?.promotionDescriptionTv?.text = getString(R.string.zohoinvoice_billing_promotion_end_to_end_solution)
            binding?.promotionPoint1?.text = getString(R.string.zohoinvoice_billing_promotion_powerful_workflow)
            binding?.promotionPoint2?.text = getString(R.string.zohoinvoice_billing_promotion_multiple_pricing_models)
            binding?.promotionPoint3?.text = getString(R.string.zohoinvoice_billing_promotion_higher_usage_limit)
            // This variant has only three points, so the fourth view is hidden rather than left
            // showing its layout text.
            binding?.promotionPoint4?.visibility = View.GONE
        }
        else{
            // Other modules only get a title, built by joining the two strings through the
            // separator format; the description and points keep whatever the layout sets.
            binding?.promotionTitleTv?.text = getString(R.string.space_separator_placeholder,getString(R.string.zohoinvoice_billing_promotion_do_more_with),getString(R.string.zohoinvoice_android_common_projects))
        }
        // Module is read at click time, so the URL follows the value set just above.
        binding?.exploreBtn?.setOnClickListener {
            if(module == "usage_stats")
            {
                // Both URLs are built for the configured server.
                openUrl(API_PLAN_URL)
            }
            else
            {
                openUrl(UserAndProjectConstants.BILLING_APP_PLAN_URL)
            }
        }
    }

    fun openUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A chooser lets the user pick a browser each time instead of using a default.
            startActivity(Intent.createChooser(intent, getString(R.string.choose_browser)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(mActivity, getString(R.string.no_browser), Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }
}
