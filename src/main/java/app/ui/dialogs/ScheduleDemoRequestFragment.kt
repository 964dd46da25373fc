/*
 * Bottom sheet form that serves two kinds of request, chosen by the "supportRequestType" argument.
 * Type 1, the default, shows date and time fields and pre-fills the organization phone, while type
 * 2 hides four rows for a support message. onCreateView builds the FormFieldsBinding by hand from
 * views looked up by id. onViewCreated then styles the system bars, configures the form and
 * attaches listeners, among them the type 0 DispatchClickListener. The binding lives only from
 * onCreateView to onDestroyView, so listeners must cope with it being null.
 */
package app.ui.dialogs

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.SystemBarsAppearance
import androidx.viewbinding.ViewBindings
import app.databinding.FormFieldsBinding
import app.insets.SystemUiVisibilityRunnable
import app.listeners.ClickHandler2
import com.zoho.erp.retail.R
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.AppUtils

class ScheduleDemoRequestFragment : BaseBottomSheetFragment(), DatePickerHelper.DateSelectionCallback {
    var binding: FormFieldsBinding? = null
    var requestType = 1

    override fun getTheme(): Int {
        // requireActivity throws if the sheet is not attached. Any stored theme other than
        // "bankbiz_theme", or none at all, gives the transparent grey style.
        val themeName = requireActivity().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString(
            "app_theme",
            "grey_theme")

        return when (themeName) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }
    }


    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.schedule_demo_request_bottomsheet, container, false)

        // Each lookup throws with the missing resource's name, so a layout that drops one of these
        // ids fails as soon as the view is inflated rather than on first use.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val billingQueriesEt = findRequiredView<RobotoRegularEditText>(R.id.billing_queries_et)
        val convenientDateLayout = findRequiredView<LinearLayout>(R.id.convenient_date_layout)
        val convenientDateText = findRequiredView<MandatoryRegularTextView>(R.id.convenient_date_text)
        val convenientTimeLayout = findRequiredView<LinearLayout>(R.id.convenient_time_layout)
        val convenientTimeText = findRequiredView<MandatoryRegularTextView>(R.id.convenient_time_text)
        val datePicker = findRequiredView<RobotoRegularTextView>(R.id.date_picker)
        val datePickerError = findRequiredView<RobotoRegularTextView>(R.id.date_picker_error)
        val mandatoryErrorTv = findRequiredView<RobotoRegularTextView>(R.id.mandatory_error_tv)
        val phoneNumberEt = findRequiredView<RobotoRegularEditText>(R.id.phone_number_et)
        val phoneNumberLayout = findRequiredView<LinearLayout>(R.id.phone_number_layout)
        val save = findRequiredView<RobotoRegularTextView>(R.id.save)
        // This view is looked up only to check that the id exists, and it is not passed to the
        // binding.
        findRequiredView<InsetAwareNestedScrollView>(R.id.schedule_root_layout)
        val sheetTitle = findRequiredView<RobotoMediumTextView>(R.id.sheet_title)
        val timePicker = findRequiredView<RobotoRegularTextView>(R.id.time_picker)
        val timePickerError = findRequiredView<RobotoRegularTextView>(R.id.time_picker_error)
        val timeZoneLayout = findRequiredView<LinearLayout>(R.id.time_zone_layout)
        val timezoneValue = findRequiredView<RobotoRegularEditText>(R.id.timezone_value)

        // The layout's root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        // The arguments are positional and several share a type, so they must follow the
        // constructor's parameter order. A swap would still compile but bind the wrong views.
        this.binding = FormFieldsBinding(
            root,
            billingQueriesEt,
            convenientDateLayout,
            convenientDateText,
            convenientTimeLayout,
            convenientTimeText,
            datePicker,
            datePickerError,
            mandatoryErrorTv,
            phoneNumberEt,
            phoneNumberLayout,
            save,
            sheetTitle,
            timePicker,
            timePickerError,
            timeZoneLayout,
            timezoneValue
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not held, and any code running
        // after this sees null.
        this.binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            val resources = requireContext().resources
            // Anything other than night-yes counts as light, including an undefined night mode,
            // and light mode gives dark bar icons.
            val isLightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
            // This flag makes the window responsible for drawing the system bar backgrounds, which
            // the appearance set below depends on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and above, both light flags are set together or both are cleared with
                // 0.
                val appearance = if (isLightMode) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0
                window.insetsController?.let { controller -> SystemBarsAppearance.setLightBars(controller, appearance) }
            } else {
                // On older versions the update is posted to the decor view's message queue instead
                // of being applied here.
                window.decorView.post(SystemUiVisibilityRunnable(window, isLightMode))
            }
        }
        // Missing arguments or a missing key give 1, and values other than 1 and 2 leave the
        // layout as inflated.
        this.requestType = (arguments?.getInt("supportRequestType", 1) ?: 1)
        this.binding?.let { binding ->
            if (this.requestType == 1) {
                val orgPhone = AppUtils.getAppPreferences(requireActivity()).getString("organization_phone", "")
                binding.addressEdit.setText(orgPhone)
                // Both labels reuse one format string, filled first with the localized word for
                // date and then with the word for time.
                binding.nameLabel.text = getString(R.string.zb_convenient_date_time, getString(R.string.zohoinvoice_android_expense_date))
                binding.phoneLabel.hint = AppUtils.getDateFormatHint(requireContext())
                binding.emailLabel.text = getString(R.string.zb_convenient_date_time, getString(R.string.zi_common_time))
                if ("com.zoho.erp.retail" == "com.zoho.books") {
                    binding.nameEdit.hint = getString(R.string.zb_demo_hint)
                }
            } else if (this.requestType == 2) {
                binding.sectionTitle.text = getString(R.string.zb_contact_support)
                binding.addressRow.visibility = View.GONE
                binding.emailRow.visibility = View.GONE
                binding.nameRow.visibility = View.GONE
                binding.countryRow.visibility = View.GONE
                binding.nameEdit.hint = getString(R.string.zb_contact_support_hint)
                binding.nameEdit.requestFocus()
            }
        }
        this.binding?.cityLabel?.setOnClickListener(ClickDispatcher(this, 0))
        this.binding?.nameEdit?.addTextChangedListener(CrashTrackingCheckListener(this))
        this.binding?.phoneLabel?.setOnClickListener(ClickHandler2(1, this))
        // The time picker opened by DispatchClickListener type 0 reads this label's text as
        // "HH:MM".
        this.binding?.zipLabel?.setOnClickListener(DispatchClickListener(this, 0))
    }

    override fun onDateSelected(textView: View?, selectedDateStr: String) {
        (textView as? TextView)?.text = selectedDateStr
        this.binding?.companyLabel?.visibility = View.GONE
    }
}
