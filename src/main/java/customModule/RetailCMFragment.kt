/*
 * Shows a screen for generating a token with a selected custom button, then turns the result into
 * a bitmap sized for the configured thermal printer. onCreateView checks every required child view
 * and builds the binding by hand. onViewCreated reads paper size and logo flags from shared
 * preferences, wires the buttons, and collects the activity-scoped view model's UI state. A
 * loading state shows a dot animation. A state carrying module data renders HTML from a template,
 * or from a fallback, and converts it. An error state shows a dialog. resetLoadingState ends each
 * print attempt by replacing the state.
 */
package customModule

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import analytics.ModuleNavigator
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import androidx.viewbinding.ViewBindings
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.insets.InsetAwareToolbar
import com.zoho.invoice.util.AppUtils
import databinding.RetailCmLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import org.json.JSONObject
import template.HtmlToBitmapConverter
import template.ThermalPrinterType
import unnamed.PrinterManger
import unnamed.ServiceLocator

class RetailCMFragment : InjectableFragment() {
    /**
     * Set only in onCreateView and cleared in onDestroyView, so every later access goes through ?.
     * and does nothing once the view is gone.
     */
    var binding: RetailCmLayoutBinding? = null

    /**
     * Scoped to the activity, so the selected button and UI state outlive view recreation and are
     * shared with other fragments of that activity.
     */
    private val viewModelLazy = activityViewModels<RetailCMViewModel>()
    val viewModel: RetailCMViewModel get() = viewModelLazy.value

    /**
     * Holds at most one dot animation at a time. It is cancelled when loading restarts, when
     * loading ends and when the view is destroyed.
     */
    private var tokenJob: Job? = null

    /**
     * Replaced in onViewCreated from preferences, so this value only applies before the view
     * exists.
     */
    private var printerType: ThermalPrinterType = ThermalPrinterType.INCH_4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.retail_cm_layout, container, false)

        // Every required child must be present; the id being looked up is reported when one is missing
        var missingId = R.id.custom_button
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view. For example, with org_logo absent, the message carries org_logo's resource name.
        // loading_icon, printing_token_text and toolbar are only checked for presence and are not
        // kept in the binding.
        val customButton = ViewBindings.findChildViewById<RobotoBoldTextView>(view, R.id.custom_button)
        if (customButton != null) {
            missingId = R.id.dot_view
            val dotView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.dot_view)
            if (dotView != null) {
                missingId = R.id.generate_layout
                val generateLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.generate_layout)
                if (generateLayout != null) {
                    missingId = R.id.loading_icon
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.loading_icon) != null) {
                        missingId = R.id.loading_layout
                        val loadingLayout =
                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.loading_layout)
                        if (loadingLayout != null) {
                            missingId = R.id.org_logo
                            val orgLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.org_logo)
                            if (orgLogo != null) {
                                missingId = R.id.org_name
                                val orgName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.org_name)
                                if (orgName != null) {
                                    missingId = R.id.printing_token_text
                                    if (ViewBindings.findChildViewById<RobotoMediumTextView>(
                                            view,
                                            R.id.printing_token_text
                                        ) != null
                                    ) {
                                        missingId = R.id.settings
                                        val settings =
                                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.settings)
                                        if (settings != null) {
                                            missingId = R.id.toolbar
                                            if (ViewBindings.findChildViewById<InsetAwareToolbar>(
                                                    view,
                                                    R.id.toolbar
                                                ) != null
                                            ) {
                                                // Fails with a ClassCastException if the layout's
                                                // root is not a LinearLayout.
                                                val root = view as LinearLayout
                                                binding = RetailCmLayoutBinding(
                                                    root,
                                                    customButton,
                                                    dotView,
                                                    generateLayout,
                                                    loadingLayout,
                                                    orgLogo,
                                                    orgName,
                                                    settings
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Stops the endless dot loop, which would otherwise keep running after the binding is
        // nulled.
        tokenJob?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lockDrawer()

        // The stored size maps 4 to INCH_4 and 3 to INCH_3. The default 2, and any other value,
        // falls back to INCH_2.
        val size = viewModel.repo.sharedPreferences.getInt("printer_paper_size", 2)
        printerType = when (size) {
            4 -> ThermalPrinterType.INCH_4
            3 -> ThermalPrinterType.INCH_3
            else -> ThermalPrinterType.INCH_2
        }

        // This enabled callback is tied to the fragment's lifecycle and has an empty body, so back
        // presses are consumed and nothing happens while it is registered.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }

        binding?.customButton?.setOnClickListener(GenerateTokenClickListener(this))
        binding?.settings?.setOnClickListener {
            // Requests an OAuth token first and passes the result to OpenSettingsCallback, which
            // is given this fragment.
            IAMOAuth2SDK.getInstance(requireActivity()).getToken(OpenSettingsCallback(this))
        }
        binding?.orgName?.text = AppUtils.getOrganizationName(mActivity)

        val isLogoUploaded = viewModel.repo.sharedPreferences.getBoolean("is_org_logo_uploaded", false)
        // Without an uploaded logo, the placeholder image gets 10dp padding and a grey tint
        // instead of being loaded.
        if (isLogoUploaded) {
            binding?.let {
                CoilUtil.loadOrgLogo(it.orgLogo) {}
            }
        } else {
            binding?.orgLogo?.setPadding(DensityUtils.dpToPx(10f))
            binding?.orgLogo?.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.zb_grey_60))
        }

        binding?.let {
            // Picks the first custom button for responseKey only when none is selected yet. If the
            // repository returns null or an empty list, the selection and the button text stay
            // null.
            if (viewModel.selectedCustomButton == null) {
                viewModel.selectedCustomButton =
                    viewModel.repo.getCustomButtons(viewModel.responseKey)?.firstOrNull()
            }
            it.customButton.text = viewModel.selectedCustomButton?.name
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled on stop.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.uiState.collect { state ->

                    binding?.loadingLayout?.visibility =
                        if (state.isLoading) View.VISIBLE else View.GONE
                    // The loading and generate layouts are always opposite, and the button is
                    // disabled while loading so no second request can start.
                    binding?.generateLayout?.visibility =
                        if (state.isLoading) View.GONE else View.VISIBLE
                    binding?.customButton?.isEnabled = !state.isLoading

                    // Dot animation while loading
                        if (state.isLoading) {
                            // Cancels any earlier animation so that repeated loading states never
                            // run two loops against the same dot view.
                            tokenJob?.cancel()
                            tokenJob = viewLifecycleOwner.lifecycleScope.launch {

                                // dotCount cycles 0, 1, 2, 3, 0, so the text goes "", ".", "..",
                                // "..." and repeats, one full cycle per second at 250 ms a step.
                                var dotCount = 0
                                while (true) {
                                    binding?.dotView?.text = ".".repeat(dotCount)
                                    dotCount = (dotCount + 1) % 4
                                    delay(250.milliseconds)
                                }
                            }
                        } else {

                            tokenJob?.cancel()
                            tokenJob = null

                            binding?.dotView?.text = ""
                        }


                    // Data takes precedence, so an error is only shown when no module data is
                    // present.
                    val errorState = state.errorState
                    val data = state.moduleData
                    if (data != null) {

                        // Rendering and conversion run in the fragment's own lifecycle scope, not
                        // the view's.
                        lifecycleScope.launch() {
                            try {
                                val html = try {
                                    val rendered =
                                        TemplateRenderer.renderTemplate(
                                            mActivity,
                                            data
                                        )
                                    // An empty result from the template renderer is treated like a
                                    // failure, and the built-in token HTML is used instead.
                                    if (rendered.isNotEmpty()) {
                                        rendered
                                    } else {
                                        buildTokenHtml(data)
                                    }
                                } catch (e: Exception) {
                                    // The exception is reported as a non-fatal only when reporting
                                    // is enabled. Either way, rendering falls back to
                                    // buildTokenHtml.
                                    if (BaseAppDelegate.instance?.isAppticsEnabled == true)
                                        AppticsNonFatals.recordNonFatalException(e, null)

                                    buildTokenHtml(data)
                                }


                                // The HTML is converted at the current printerType's width. Both
                                // the success and error callbacks end by resetting the loading
                                // state, so the button becomes usable again.
                                HtmlToBitmapConverter(mActivity).convert(
                                    html = html,
                                    printerType = printerType,
                                    onSuccess = {
                                        // The token bitmap goes to the connected printer;
                                        // without one nothing is printed.
                                        androidx.compose.foundation.layout.v(this@RetailCMFragment, 4).invoke(it)
                                        resetLoadingState(this@RetailCMFragment)
                                    },
                                    onError = {
                                        resetLoadingState(this@RetailCMFragment)
                                        showToast(it.message.orEmpty())
                                    })
                            } catch (e: Exception) {
                                // Catches failures the inner fallback does not cover, such as
                                // buildTokenHtml throwing or the converter failing before it calls
                                // back.
                                resetLoadingState(this@RetailCMFragment)
                                showToast(e.message.toString())
                            }
                        }
                    } else if (errorState != null) {
                        // A null error message becomes an empty dialog with just an OK button.
                        val dialog = AlertDialog.Builder(mActivity).setMessage(errorState.message ?: "").create()
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {

                        }
                    }
                }
            }


        }

        // Assigns a new ServiceLocator to a static field each time the view is created, so the
        // printer module always refers to the current activity.
        PrinterManger.printerMainModule = ServiceLocator(mActivity)
    }

    private fun buildTokenHtml(data: JSONObject): String {
        // optString returns an empty string for missing keys instead of throwing. The formatted
        // date is read from cf_date_formatted but passed to the template as cf_date, and the page
        // size is taken from printerType.paperMm.
        val tokenData = mapOf(
            "cm_token" to mapOf(
                "cf_token_number" to data.optString("cf_token_number"),
                "cf_date" to data.optString("cf_date_formatted")
            ),
            "pageSize" to printerType.paperMm,
            "organization_name" to AppUtils.getOrganizationName(mActivity)
        )
        // Always uses the patient_token template, whatever custom button is selected.
        return TemplateRenderer.render("patient_token", tokenData)
    }

    fun showToast(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Replaces the whole state with one built from false and two nulls instead of copying it.
         * Once collected, loading ends, the dots stop, and neither the print branch nor the dialog
         * branch runs again until a new state arrives.
         */
        fun resetLoadingState(fragment: RetailCMFragment) {
            with(fragment.viewModel) {
                mutableUiState.update { RetailCMUiState(false, null, null) }
            }
        }
    }



}
