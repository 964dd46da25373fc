/*
 * Routes a click to one of many unrelated screens, chosen by an integer action code fixed at
 * construction, and casts the stored target to the type that code expects. Each branch stands
 * alone. It either calls one method on the target or builds a small flow inline: an info dialog,
 * an intent, a bottom sheet with its list data, or a fragment result. Nothing is shared between
 * branches beyond the target and the code. The pairing of code and target type is not checked, so
 * a mismatched pair throws ClassCastException on click, and any code outside 0 to 21 takes the
 * default-tax branch.
 */
package app.listeners

import app.dialog.ButtonClickListener
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.p2_2
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assetprice.ui.AssetPriceEditFragment
import app.authorize.setup.TwoCheckoutSetupFragment
import app.clicks.SheetClickListener
import app.custombutton.CustomButtonDialogFragment
import app.listeners2.StatementDialogFragment
import app.navigation.DefaultTaxPreferenceFragment
import app.authorize.setup.PaymentGatewayFragment2
import analytics.ModuleNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.apptics.appupdates.AppticsAppUpdateAlertFragment
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.organization.meta.AdditionalParams
import com.zoho.invoice.handler.custombutton.ZSCBParameterHandler
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.SuspendBannerFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.IndirectTdsSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.InvoicePreferencesActivity
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.util.DemoModeState
import dashboard.BusinessDashboardFragment
import stripe.setup.StripeSetupFragment

/**
 * Within this class both properties are read only in onClick, so the same class can serve as the
 * click listener for every screen handled below.
 */
class ClickDispatcher8(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Branches that use v apply v!!, so they need a non-null clicked view; the other
            // branches ignore v.
            0 -> (target as TaxSettingsFragment).showInfoDialog(v!!)
            1 -> {
                val currFragment = target as AssetPriceEditFragment
                val mActivity = currFragment.mActivity
                // Builds a message-only dialog with a single OK button, using the fragment's
                // activity so the dialog belongs to that window.
                val dialog: AlertDialog =
                    AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.zb_suggested_price_notes)).create()
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                // Showing the dialog can throw BadTokenException when the activity window is no
                // longer valid. The exception is caught, so the click then does nothing instead of
                // crashing.
                try {
                    dialog.show()
                } catch (badTokenException: WindowManager.BadTokenException) {
                }
            }
            2 -> {
                (target as StatementDialogFragment).dismiss()
            }


            3 -> {
                val fragment = target as AppticsAppUpdateAlertFragment
                // The click is reported, tagged with the update's id, before either update call
                // starts.
                AppticsInAppUpdates.sendStats(
                    fragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
                )
                // An alertType of 2 uses the Play update call, which takes only the activity.
                // Every other type passes the whole update data to startUpdate.
                if (fragment.updateData.alertType == 2) {
                    AppticsInAppUpdates.startPlayUpdate(fragment.requireActivity())
                } else {
                    AppticsInAppUpdates.startUpdate(fragment.requireActivity(), fragment.updateData)
                }
                // When option is "3", the alert is left in place. Otherwise it is dismissed, and the
                // "appUpdateAlert" entry is popped together with everything above it (inclusive).
                if (fragment.updateData.option != "3") {
                    fragment.dismiss()
                    fragment.requireActivity().supportFragmentManager.popBackStack(
                        "appUpdateAlert",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }

            4 -> {
                val fragment = target as ZFMileageGPS
                // Opens the system screen that asks to exempt this app from battery optimisation,
                // naming the app through a package: URI, and then sets the tracking state to 8.
                Intent().also { intent ->
                    val packageName = fragment.packageName
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:$packageName")
                    fragment.startActivity(intent)
                    fragment.setTrackingState(8)
                }
            }

            5 -> {
                val autoCompleteHandler = target as AutocompleteFieldController
                // The selection is cleared first and the listener is told afterwards, so any
                // attached listener sees the already-cleared field; with no listener only the
                // clear happens.
                autoCompleteHandler.clearSelection()
                autoCompleteHandler.listener?.onReset()
            }

            6 -> (target as ListFragment).showSortBottomSheet()
            7 -> {
                (target as ListMoreActionsFragment).dismiss()
            }
            8 -> (target as ContactCreateFragment).handleClick(v!!)
            9 -> {
                (target as TaxOverrideFragment).dismiss()
            }

            // Starts the currency activity with both extras set to true; whatever reads them must
            // use these exact keys, so renaming a key here breaks that link.
            10 -> (target as OrganizationProfileFragment).apply {
                val addCurrencyIntent = Intent(mActivity, CurrencyActivity::class.java)
                addCurrencyIntent.putExtra("open_add_currency_screen", true)
                addCurrencyIntent.putExtra("is_from_organization_fragment", true)
                startActivity(addCurrencyIntent)
            }

            11 -> {
                val fragment = target as BaseTransactionsFragment
                val mActivity = fragment.mActivity
                // A new sheet handler is created on every click and stored on the fragment,
                // replacing any earlier one.
                val indirectTdsHandler = IndirectTdsSheet(mActivity, fragment)
                fragment.indirectTdsHandler = indirectTdsHandler
                val selectedGstTds = fragment.presenter.defaultTaxType
                // The presenter's default tax type is used both as the preselected id and as the
                // value inserted into the sheet title.
                indirectTdsHandler.selectedId = selectedGstTds
                // The theme preference falls back to grey_theme when it is unset, and only the
                // exact value bankbiz_theme selects the other sheet style.
                val appTheme = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("app_theme", "grey_theme")
                val sheetTheme = if (appTheme == "bankbiz_theme") {
                    R.style.Bankbiz_Theme_For_Bottom_Sheet
                } else {
                    R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                }
                val bottomSheetDialog = BottomSheetDialog(mActivity, sheetTheme)
                bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, mActivity))
                indirectTdsHandler.dialog = bottomSheetDialog
                // The layout is inflated with no parent, so inflation does not apply the root's
                // layout params.
                val sheetView = LayoutInflater.from(mActivity).inflate(R.layout.indirect_tds_bottom_sheet_layout, null)
                indirectTdsHandler.rootView = sheetView
                if (sheetView != null) {
                    indirectTdsHandler.dialog?.setContentView(sheetView)
                }
                // setHasFixedSize tells the RecyclerView that its size does not depend on adapter
                // content. The list gets a vertical linear layout and item dividers before any
                // data is set.
                indirectTdsHandler.rootView?.findViewById<RecyclerView>(R.id.indirect_tds_list)?.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(EntityItemDecoration(context, false))
                }
                indirectTdsHandler.rootView?.findViewById<ImageView>(R.id.close)
                    ?.setOnClickListener(SheetClickListener(indirectTdsHandler, 9))
                indirectTdsHandler.rootView?.findViewById<TextView>(R.id.title)?.text =
                    mActivity.getString(R.string.select_a_gst_tds, selectedGstTds)
                // The sheet is shown before its data is loaded, so it can appear before the steps
                // below fill the list.
                indirectTdsHandler.dialog?.show()

                // Use the cached list, then the local database, before fetching from the server
                val presenter = fragment.presenter
                val supplyType = fragment.getSupplyType()
                // If hasItems accepts the cached list, the view is refreshed at once and neither
                // the database nor the network is used. A cache it rejects falls through to the
                // database.
                if (DensityUtils.hasItems(presenter.indirectTdsList)) {
                    presenter.mView?.updateIndirectTdsList()
                } else {
                    // The database result replaces the cache even when it is null or empty. The
                    // cast assumes the stored objects are IndirectTDSDetails.
                    presenter.indirectTdsList =
                        presenter.mDataBaseAccessor.getObjectArrayFromDB("indirect_tds") as ArrayList<com.zoho.invoice.model.indirectTds.IndirectTDSDetails>?
                    if (DensityUtils.hasItems(presenter.indirectTdsList)) {
                        presenter.mView?.updateIndirectTdsList()
                    } else {
                        // Only this last branch uses supplyType, although it is read on every
                        // path.
                        presenter.fetchIndirectTdsResponse(supplyType)
                    }
                }
            }

            12 -> {
                (target as SuspendBannerFragment).dismiss()
            }
            13 -> (target as TdsTcsTaxDialogHandler).showHelpDialog(v!!)
            14 -> (target as DetailsFragment).handleTransactionAction(R.id.apply_credits)

            15 -> {
                val activity = target as GeneralPreferenceActivity
                // The demo flag is read from DemoPrefs only while the shared holder is still null,
                // then kept there for later clicks; a missing key counts as false.
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                        .getBoolean("is_demo_mode", false)
                }
                // Demo users get the signup sheet instead of the invoice preferences screen.
                if (DemoModeState.isDemoMode!!) {
                    activity.showDemoSignupSheet()
                } else {
                    activity.startActivity(Intent(activity, InvoicePreferencesActivity::class.java))
                }
            }

            16 -> (target as CustomButtonDialogFragment).run {
                val customButtonHandler = mCustomButtonHandler
                val mCustomButton = customButtonHandler.model

                val functionParams = mCustomButton.functionDetails!!.functionParam
                // The model's additional params are rebuilt from the current rows on each click,
                // so repeated submits do not pile up entries.
                mCustomButton.additionalParams.clear()
                // Rows are matched to function params by position: child i of the container must
                // correspond to functionParams[i], so there must be at least as many params as
                // rows.
                for (index in 0 until customButtonHandler.paramsContainer().childCount) {
                    var paramValue = ""
                    // Each row is searched for all three views. The param type decides which one
                    // is read, and a view the row lacks comes back null.
                    val tv: TextView? = customButtonHandler.paramsContainer().getChildAt(index)
                        ?.findViewById(R.id.param_string_value)
                    val dateValue: TextView? = customButtonHandler.paramsContainer().getChildAt(index)
                        ?.findViewById(R.id.param_date)
                    val timeValue: EditText? = customButtonHandler.paramsContainer().getChildAt(index)
                        ?.findViewById(R.id.param_time)
                    val functionParam = functionParams!![index]
                    val additionalParams = AdditionalParams().apply {
                        paramName = functionParam.paramName
                    }

                    // Timestamp params combine a date field and a time field. Every other type
                    // takes the text field, and a missing view or blank text gives an empty
                    // string.
                    if (functionParam.paramType == ZSCBParameterHandler.ParameterType.timestamp.toString()) {

                        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd")
                        var date = ""
                        // The date is converted from the user's display pattern to yyyy-MM-dd. For
                        // example, text entered in a day/month/year pattern becomes
                        // year-month-day.
                        if (!TextUtils.isEmpty(dateValue?.text?.toString())) {
                            date = dateValue?.text?.toString() ?: ""
                            val inputFormat = java.text.SimpleDateFormat(
                                PreferenceUtil.getDateFormatPattern(customButtonHandler.dateFormat)
                            )
                            try {
                                sdf.format(
                                    inputFormat.parse(date)
                                ).also { date = it }
                            } catch (e: Exception) {
                                // If parsing fails, the raw display text is kept as the date. The
                                // error is recorded as a non-fatal only when the app delegate
                                // exists and reporting is enabled.
                                val appDelegate = BaseAppDelegate.instance
                                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                    AppticsNonFatals.recordNonFatalException(e, null)
                                }
                            }
                            paramValue += date
                        }
                        // A non-empty time field changes the value again. An empty one leaves the
                        // date as it is, and with both fields empty the value stays empty.
                        if (!TextUtils.isEmpty(timeValue?.text?.toString())) {
                            paramValue =
                                p2_2.f(paramValue, " ", timeValue?.text?.toString())
                        }
                        additionalParams.paramValue = paramValue
                    } else {
                        if (TextUtils.isEmpty(tv?.text?.toString())) {
                            additionalParams.paramValue = ""
                        } else {
                            additionalParams.paramValue = tv?.text?.toString()
                        }
                    }
                    mCustomButton.additionalParams.add(additionalParams)
                }

                // entityIDs is not cleared here, and an ID already present is not added again.
                // A missing entity_id argument adds an empty string.
                val entityId = arguments?.getString("entity_id") ?: ""
                if (!mCustomButton.entityIDs.contains(entityId)) {
                    mCustomButton.entityIDs.add(entityId)
                }
                // The updated model goes back through the parent fragment manager under these
                // keys, so the receiving result listener must be registered there; the dialog is
                // dismissed afterwards.
                parentFragmentManager.setFragmentResult("customBtnResultKey", bundleOf("customButton" to mCustomButton))
                dismiss()

            }
            17 -> (target as ItemCreateFragment).setBarcodeValue("isbn_scan")

            // The target is called as a two-argument function with the serial_numbers key and the
            // clicked view, and its return value is ignored.
            18 -> (target as Function2<Any?, Any?, *>).invoke("serial_numbers", v!!)
            // Navigates to the bills module with a null first argument and the dashboard fragment
            // as the source.
            19 -> ModuleNavigator.navigateToModule(null, "bills", target as BusinessDashboardFragment)
            20 -> (target as TwoCheckoutSetupFragment).run {
                // Shows the shared delete confirmation for this setup fragment, passing in the
                // confirmation text.
                PaymentGatewayFragment2.showDeleteConfirmation(this, getString(R.string.zb_delete_pg_confirmation_text))
            }
            21 -> (target as StripeSetupFragment).run {
                // Opens the fee URL from string resources in whichever app handles ACTION_VIEW,
                // started from the fragment's activity.
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.zb_stripe_transaction_fee_url))
                ).also { mActivity.startActivity(it) }
            }
            else -> (target as DefaultTaxPreferenceFragment).handleBackPress() /// Fallback case
        }
    }

}
