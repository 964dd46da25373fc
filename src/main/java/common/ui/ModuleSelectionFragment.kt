/*
 * Shows a module-picker screen. The layout is inflated and each required child view is checked
 * before the binding is built. The header then gets the organization name and logo, and a
 * coroutine adds one tappable row per module: a fixed sales row first, then one row per
 * retail-specific custom module from the view model's repository. Tapping a row opens a bills
 * screen or a custom-module records screen. The binding is cleared when the view is destroyed, so
 * later work through it is skipped by the safe calls.
 */
package common.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.click.ActionClickListener
import databinding.ModuleSelectionBinding
import com.google.android.flexbox.FlexboxLayout
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareToolbar
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.Constants
import kotlinx.coroutines.launch

class ModuleSelectionFragment : HiltBaseFragment() {
    val viewModel by viewModels<RetailPrefetchViewModel>()

    private var binding: ModuleSelectionBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.retail_module_selection_layout, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.modules
        // Lookups run in a fixed order, and missingId is updated before each one, so the exception
        // names the first absent view. For example, if modules and org_logo exist but org_name
        // does not, the message reports org_name.
        val modules = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.modules)
        if (modules != null) {
            missingId = R.id.org_logo
            val orgLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.org_logo)
            if (orgLogo != null) {
                missingId = R.id.org_name
                val orgName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.org_name)
                if (orgName != null) {
                    missingId = R.id.settings
                    val settings = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.settings)
                    if (settings != null) {
                        missingId = R.id.toolbar
                        // The toolbar is only checked for presence and is not kept in the binding.
                        if (ViewBindings.findChildViewById<InsetAwareToolbar>(view, R.id.toolbar) != null) {
                            // The cast requires the layout root to be a RelativeLayout.
                            val root = view as RelativeLayout
                            binding = ModuleSelectionBinding(root, modules, orgLogo, orgName, settings)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // After this the binding is null, so the safe-call chains below do nothing instead of
        // touching views that no longer exist.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockDrawer()
        // With the fragment as lifecycle owner, this callback takes part only while the fragment
        // is started. Back then sends the whole task to the background instead of popping this
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            mActivity.moveTaskToBack(true)
        }

        binding?.settings?.setOnClickListener(ActionClickListener(this, 17))

        binding?.orgName?.text = AppUtils.getOrgName(mActivity)
        // Without an uploaded logo, the placeholder is padded by 10dp on every side and tinted
        // grey. The loaded logo also falls back to a placeholder drawable on error.
        if (viewModel.isOrgLogoUploaded()) {
            binding?.orgLogo?.let {
                CoilUtil.loadOrgLogo(it) { builder ->
                    builder.error(R.drawable.ic_organization_logo_placeholder)
                }
            }
        } else {
            binding?.orgLogo?.apply {
                val padding = DensityUtils.dpToPx(10f)
                setPadding(padding, padding, padding, padding)
            }
            binding?.orgLogo?.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.zb_grey_60))
        }

        lifecycleScope.launch {
            // Existing rows are cleared first so that a repeated run does not duplicate them, and
            // the sales row is added before the custom modules so it stays first.
            binding?.modules?.removeAllViews()
            addModuleItem("sales", getString(R.string.sales), true)
            viewModel.prefetchRepo.customModuleRepo.getRetailSpecificCMList().forEach {
                // A null api name or plural name becomes an empty string, so the row still appears
                // with a blank label.
                addModuleItem(it.api_name.orEmpty(), it.plural_name.orEmpty(), false)
            }
        }
    }

    private fun addModuleItem(moduleName: String, displayName: String, isZrSales: Boolean) {
        // The parent is passed only for layout parameters. The row is attached explicitly once it
        // is filled.
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.retail_module_line_item_layout, binding?.modules, false)
        // Id reported when a required child view is missing
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
        if (icon != null) {
            missingId = R.id.module_name
            val moduleNameView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.module_name)
            if (moduleNameView != null) {
                val root = view as LinearLayout
                icon.setImageResource(if (isZrSales) R.drawable.ic_zr_sales else R.drawable.ic_retail_custom_module)
                moduleNameView.text = displayName

                root.setOnClickListener {
                    // Only the exact name "sales" opens the bills screen. Every other name,
                    // including an empty one, opens the records screen with the name passed under
                    // the module API name key.
                    val fragment =
                        when (moduleName) {
                            "sales" ->
                                ZoomRetailBillsFragment::class.java.getConstructor().newInstance()

                            else -> CustomModuleRecordsFragment::class.java.getConstructor()
                                .newInstance().apply {
                                    arguments = bundleOf(Constants.MODULE_API_NAME to moduleName)
                                }
                        }
                    startFragment(fragment)
                }

                binding?.modules?.addView(root)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
