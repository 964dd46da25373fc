/*
 * Handles one of two actions on a transaction details screen, chosen by the clickType given at
 * construction. Type 0 opens the details screen of the transaction's contact, as a vendor or a
 * customer. Any other type runs the Tap to Pay checks in order: location permission, then location
 * services, then NFC. It stops at the first check that fails and responds with a toast, the
 * settings screen, a permission request or a dialog. Only when all checks pass does it pack the
 * transaction into a StripeTransactionDetail and launch StripeTapToPayActivity through the
 * fragment's activity launcher, and each early exit turns off the progress dialog shown at the
 * start.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.nfc.NfcManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayActivity
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.state.StripeTransactionDetail
import com.zoho.invoice.util.DialogUtils
import app.listeners3.DismissClickListener
import analytics.ModuleNavigator

/**
 * The fragment supplies the presenter data, activity, view model and launcher; clickType 0 selects
 * the contact action and every other value selects Tap to Pay.
 */
class DetailsActionClickListener(private val fragment: DetailsFragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // Vendor-side transactions link to vendors and all others to customers; the same
                // string serves as both the bundle's entity value and the navigation path.
                val path = if (fragment.mPresenter.isVendorTransaction()) "vendors" else "customers"
                val bundle = bundleOf("entity" to path)
                // contact_id is null when details are not loaded, and the bundle then carries a
                // null entity_id.
                bundle.putString("entity_id", fragment.mPresenter.details?.contact_id)
                ModuleNavigator.openDetailsActivity(fragment, path, bundle, 47)
            }

            else -> {

                // Tap to Pay needs location permission, location services and NFC
                fun startLocation() {
                    // The progress dialog goes up before any check, so every failing branch below
                    // must turn it off again.
                    DialogUtils.showProgressDialog(
                        fragment.mActivity,
                        true,
                        R.string.zohoinvoice_android_common_loding_message,
                        false
                    )

                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // A true rationale means the user has declined before, so instead of
                        // asking again the app's settings page is opened for a manual grant.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.mActivity, Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            fragment.showToast(fragment.getString(R.string.location_permission_not_granted))
                            val mainActivity = fragment.mActivity
                            try {
                                // ACTION_APPLICATION_DETAILS_SETTINGS needs a package URI built
                                // from this app's package name to open the right page.
                                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                i.data =
                                    Uri.fromParts("package", mainActivity.packageName, null)
                                mainActivity.startActivity(i)
                            } catch (e: Exception) {
                                // If starting the settings screen throws, the error is recorded as
                                // a non-fatal only when the app delegate exists and has reporting
                                // enabled, and a generic retry toast is shown.
                                val appDelegate = BaseAppDelegate.instance
                                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                    AppticsNonFatals.recordNonFatalException(e, null)
                                }
                                Toast.makeText(
                                    mainActivity,
                                    mainActivity.getString(R.string.zf_common_error_try_again_message),
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        } else {
                            // The answer goes to the activity's permission-result callback and
                            // does not come back into this method, so the checks run again only on
                            // the next tap.
                            ActivityCompat.requestPermissions(
                                fragment.requireActivity(),
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                1201,
                            )
                        }

                        // This is reached after either permission branch; Tap to Pay is not
                        // launched on this click, so the progress dialog is turned off.
                        DialogUtils.showProgressDialog(
                            fragment.mActivity,
                            false,
                            R.string.zohoinvoice_android_common_loding_message,
                            false
                        )

                    } else {
                        // With permission held, a missing LocationManager is handled the same way
                        // as location being switched off.
                        val locationManager = ContextCompat.getSystemService(fragment.requireContext(), LocationManager::class.java)

                        if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
                            DialogUtils.showMessageDialog(
                                fragment.requireContext(),
                                "",
                                fragment.getString(R.string.zb_turn_on_location_tap_to_pay),
                                R.string.zohoinvoice_android_common_ok,
                                DismissClickListener(),
                                false,
                                "",
                                null,
                            )
                            DialogUtils.showProgressDialog(
                                fragment.mActivity,
                                false,
                                R.string.zohoinvoice_android_common_loding_message,
                                false
                            )
                            return
                        }
                        // The as? cast and the nullable adapter cover devices without NFC
                        // hardware, and a null adapter counts as disabled.
                        val nfcManager = fragment.requireContext().getSystemService(Context.NFC_SERVICE) as? NfcManager
                        val nfcAdapter = nfcManager?.defaultAdapter

                        val nfcEnabled = nfcAdapter?.isEnabled ?: false

                        if (!nfcEnabled) {
                            DialogUtils.showMessageDialog(
                                fragment.requireContext(),
                                "",
                                fragment.getString(R.string.zb_enable_nfc_on_device_desc),
                                R.string.zohoinvoice_android_common_ok,
                                DismissClickListener(),
                                false,
                                "",
                                null,
                            )
                            DialogUtils.showProgressDialog(
                                fragment.mActivity,
                                false,
                                R.string.zohoinvoice_android_common_loding_message,
                                false
                            )
                            return
                        }

                        val intent = Intent(fragment.mActivity, StripeTapToPayActivity::class.java).apply {
                            // The balance is passed as its string form, so 125.5 gives "125.5";
                            // with no details or no balance the amount is "0.0".
                            val amount = fragment.mPresenter.details?.balance?.toString() ?: "0.0"

                            putExtras(
                                Bundle().apply {
                                    // The terminal location is read from the tap-to-pay view
                                    // model's state handle under stripe_terminal_location_value,
                                    // and the module is fixed as invoice.
                                    putSerializable(
                                        "stripe_transaction_detail", StripeTransactionDetail(
                                            fragment.mPresenter.details?.transactionNumber,
                                            fragment.mPresenter.entityId,
                                            amount,
                                            fragment.mPresenter.details?.currency_symbol,
                                            "invoice",
                                            fragment.tapToPayViewModel.value.stateHandle.get<StripeTerminalLocation>("stripe_terminal_location_value"),
                                            fragment.mPresenter.details?.contact_name
                                        )
                                    )
                                }
                            )
                        }
                        DialogUtils.showLoadingDialog(fragment.requireActivity(), true, R.string.zohoinvoice_android_common_loding_message)
                        fragment.activityLauncher.launch(
                            intent
                        )
                    }
                }

                // Runs the checks once per click; a return inside startLocation ends only the
                // local function, not onClick.
                startLocation()

            }

        }
    }
}
