/*
 * Shows a single switch screen for the partial exemption setting and keeps it in step with the
 * server. onCreateView builds the view binding by hand. onViewCreated wires a
 * TaxPreferencesPresenter to an API controller and the ServicePrefs store, then requests the
 * current setting. The presenter's answer comes back through updateFlags or handleNetworkError.
 * The progress bar and the preference layout are shown in turn while a request is pending or
 * finished.
 */
package app.listeners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.constants.AppConstants
import app.databinding.ProgressBarBinding
import app.databinding.TaxPrefsLayoutBinding
import app.databinding.ToolbarBinding
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.views.RobotoMediumSwitchCompat
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController

class TaxPreferencesFragment : BaseFragment(), LoadingListener {

    /**
     * Assigned in onViewCreated, and any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: TaxPreferencesPresenter
    /**
     * Set only when onCreateView finds every required child, and null until then, so every access
     * goes through a safe call.
     */
    var binding: TaxPrefsLayoutBinding? = null

    override fun showProgressBar(showProgress: Boolean) {
        // The progress bar and the preference layout never show together: one is VISIBLE while the
        // other is GONE.
        if (showProgress) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.preferenceLayout?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.preferenceLayout?.visibility = View.VISIBLE
        }
    }


    override fun handleNetworkError(code: Int, message: String?) {
        // Network errors are passed to the host activity rather than handled in this fragment.
        mActivity.handleNetworkError(code, message)
    }

    /**
     * Inflates the layout and binds its required child views, failing with the name of the
     * first one that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pms_tax_prefs_layout, container, false)
        // missingViewId is moved to each id just before that id is looked up, so a failed lookup
        // leaves it naming that view. For example, if enable_pms is found but
        // enabling_error_info_layout is not, the exception names enabling_error_info_layout.
        var missingViewId = R.id.enable_pms
        val enablePms = ViewBindings.findChildViewById<RobotoMediumSwitchCompat>(view, R.id.enable_pms)
        if (enablePms != null) {
            missingViewId = R.id.enabling_error_info_layout
            val enablingErrorInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.enabling_error_info_layout)
            if (enablingErrorInfoLayout != null) {
                missingViewId = R.id.enabling_error_info_text
                // The error info text must be present, but it is not stored in the binding.
                if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.enabling_error_info_text) != null) {
                    missingViewId = R.id.go_to_preference
                    val goToPreference = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.go_to_preference)
                    if (goToPreference != null) {
                        missingViewId = R.id.preference_layout
                        val preferenceLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.preference_layout)
                        if (preferenceLayout != null) {
                            missingViewId = R.id.progress_bar
                            val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                            if (progressBarView != null) {
                                val progressBar = ProgressBarBinding.bind(progressBarView)
                                missingViewId = R.id.toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                if (toolbarView != null) {
                                    val toolbar = ToolbarBinding.bind(toolbarView)
                                    // The layout root must be a LinearLayout, and any other root
                                    // makes this cast throw.
                                    val root = view as LinearLayout
                                    binding = TaxPrefsLayoutBinding(root, enablePms, enablingErrorInfoLayout, goToPreference, preferenceLayout, progressBar, toolbar)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The full resource name goes into the
        // exception message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets its controller first and is then registered as that controller's
        // network callback, so API responses reach the presenter.
        val apiController = ZIApiController(mActivity.applicationContext)
        val sharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mPresenter = TaxPreferencesPresenter().apply {
            mAPIRequestController = apiController
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sharedPreference
        }
        // Attaching before the request below makes mView this fragment by the time the response
        // arrives or the progress call runs.
        mPresenter.attachView(this)
        binding?.toolbar?.apply {
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            // Finishing is skipped when the activity is already finishing, so repeated taps do not
            // call finish again.
            toolbar.setNavigationOnClickListener {
                if (!mActivity.isFinishing) {
                    mActivity.finish()
                }
            }
        }
        binding?.toolbar?.title?.text = getString(R.string.tax_preferences)
        // Results posted under the tax_name key on the activity's fragment manager go to
        // ResultDispatcher, tied to this fragment's lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener("tax_name", this, ResultDispatcher(this, 0))

        // The callback is tied to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, TaxPreferencesBackCallback(this))
        binding?.goToPreference?.setOnClickListener(ClickActionHandler(this, 0))
        // Initial load: the toast is only shown after an update, not on this fetch
        mPresenter.shouldShowToast = false
        // Request code 131 is the only code the presenter's success handler acts on, so changing
        // it here needs the same change there.
        ApiRequestHelper.request(mPresenter.mAPIRequestController, 131, "&formatneeded=true")
        mPresenter.mView?.showProgressBar(true)

    }

    override fun updateFlags(isSet: Boolean, shouldShowToast: Boolean) {
        // A true flag checks and unlocks the switch. A false flag unchecks it and leaves
        // clickability to the sales tax check.
        if (isSet) {
            binding?.enablePms?.isChecked = true
            binding?.enablePms?.isClickable = true
        } else {
            binding?.enablePms?.isChecked = false
            updateSalesTaxVisibility()
        }
        if (shouldShowToast) {
            Toast.makeText(requireContext(), getString(R.string.tax_preference_updated), Toast.LENGTH_SHORT).show()
        }
        // The menu is cleared first, so repeated calls leave a single Save item with id 1 instead
        // of adding another each time.
        binding?.toolbar?.toolbar?.menu?.clear()
        binding?.toolbar?.toolbar?.menu?.add(Menu.NONE, 1, Menu.NONE, getString(R.string.save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding?.toolbar?.toolbar?.setOnMenuItemClickListener(DispatchingListener(this, 0))
        // The progress bar is hidden last, after the flags and the menu are in place.
        showProgressBar(false)
    }

    /**
     * Shows the enabling error info and locks the switch when the stored sales tax type
     * does not allow enabling the preference.
     */
    fun updateSalesTaxVisibility() {
        val salesTaxValue = mPresenter.mSharedPreference.getString("sales_tax_type", "").toString()
        // Only an exact match with AppConstants.salesTaxTypeValue locks the switch, and any other
        // stored value unlocks it.
        if (salesTaxValue == AppConstants.salesTaxTypeValue) {
            binding?.enablingErrorInfoLayout?.visibility = View.VISIBLE
            binding?.enablePms?.isClickable = false
        } else {
            binding?.enablingErrorInfoLayout?.visibility = View.GONE
            binding?.enablePms?.isClickable = true
        }
    }

}
