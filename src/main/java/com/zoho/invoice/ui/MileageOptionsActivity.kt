/*
 * Lets the user choose how to record a mileage trip: by GPS, by odometer or by manual entry. Each
 * choice opens MapActivity with its own extras and then closes this screen. On creation the screen
 * shows a progress view and sends GET request 84. The success callback for that same id hides the
 * progress view, stores the returned settings and prompts for setup when the stored
 * "isMileageConfigured" flag is false. All three trip buttons go through runIfNotDemo, which shows
 * a demo signup sheet in place of the action. onResume checks Google Play services again each
 * time, so the GPS option's state is refreshed on every return to this screen.
 */
package com.zoho.invoice.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import databinding.MileageOptionsBinding
import app.databinding.ProgressBarBinding
import app.dialog.ButtonClickListener
import analytics.ModuleNavigator
import com.android.volley.Request
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.DialogUtils
import com.zoho.util.DemoModeState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.provider.RetailContract
import org.json.JSONObject
import demo.DemoSignupBottomSheet

class MileageOptionsActivity : AppCompatActivity(),ApiResponseListener {

    /**
     * Both bindings stay null until onCreate inflates the layout, so setLoading called before then
     * changes nothing.
     */
    private var layoutBinding: MileageOptionsBinding? = null
    private var progressBinding: ProgressBarBinding? = null

    /**
     * Only dismisses the dialog it is attached to, with no other effect.
     */
    @JvmField val onNoListener = DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
    }
    /**
     * Opens the mileage settings screen without finishing this one, so going back from settings
     * lands here again.
     */
    private val onSetupListener = DialogInterface.OnClickListener { dialog, which ->
        startActivity(Intent(this, MileageTrackingSettingsActivity::class.java))
    }

    /**
     * Cancelling the setup prompt leaves this screen entirely, not just the dialog.
     */
    private val onCancelListener = DialogInterface.OnClickListener { dialog, i ->
        finishAndReturnToExpenses()
    }

    /**
     * Navigates to the expenses module first only when the "src" extra equals the startup label
     * string; in every other case it just finishes.
     */
    fun finishAndReturnToExpenses() {
        if (intent.getStringExtra("src") == resources.getString(R.string.ga_label_from_startup)) {
            ModuleNavigator.navigateToModule(null, "expenses", this)
        }
        finish()
    }

    /**
     * The demo flag is cached in DemoModeState.isDemo and read from "DemoPrefs" only while it is
     * null, defaulting to false. Later calls reuse the cached value even if the preference
     * changes.
     */
    fun runIfNotDemo(action: () -> Unit) {
        if (DemoModeState.isDemo == null) {
            val prefs = getSharedPreferences("DemoPrefs", MODE_PRIVATE)
            DemoModeState.isDemo = prefs.getBoolean("is_demo_mode", false)
        }

        // Non-null here because the branch above fills it. In demo mode the signup sheet is shown
        // with empty arguments and the action is never run.
        if (DemoModeState.isDemo!!) {
            val sheet = DemoSignupBottomSheet()
            sheet.arguments = Bundle()
            sheet.show(supportFragmentManager, "DemoSignupBottomSheet")
        } else {
            action()
        }
    }

    /** Opens the map screen to track the trip by GPS, carrying this screen's edit flag and caller; this screen closes. */
    fun startGPSTracking() {
        val mapIntent = Intent(this, MapActivity::class.java)
        mapIntent.putExtra(EDIT_TRIP, intent.getBooleanExtra(EDIT_TRIP, false))
        mapIntent.putExtra(TripIntentKeys.FRAGMENT_KEY, TripIntentKeys.MAP_ACTIVITY_FRAGMENT_KEY)
        // The caller's screen name is forwarded unless it is the trip detail screen's name, in
        // which case MapActivity receives no screen name.
        if (intent.getStringExtra(ZFConstants.SCREEN_NAME) != TripDetailFragment.SCREEN_NAME) {
            mapIntent.putExtra(ZFConstants.SCREEN_NAME, intent.getStringExtra(ZFConstants.SCREEN_NAME))
        }
        startActivity(mapIntent)
        finish()
    }

    /**
     * The progress bar and the body are never shown together. For example, true shows the progress
     * bar and hides the body.
     */
    fun setLoading(isLoading: Boolean) {
        progressBinding?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
        layoutBinding?.bodyLayout?.visibility = if (!isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Any exception thrown while showing the prompt is swallowed, leaving the screen open with no
     * prompt.
     */
    fun showSetupDialog() {
        try {
            DialogUtils.showAlertDialogWithResIds(
                this, "", getString(R.string.mileage_rate_setup_confirmation),
                R.string.setup, R.string.zohoinvoice_android_common_cancel,
                onSetupListener, onCancelListener
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The home item leaves the screen the same way the toolbar arrow does, but super's result is
     * still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishAndReturnToExpenses()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * inputParams must be a ResponseHolder, or the cast throws. A null message shows an empty
     * dialog. BadTokenException, which is raised when the window is no longer attached, is
     * ignored, and the progress view is already hidden by then.
     */
    override fun notifyErrorResponse(requestingModule: Int?, inputParams: Any?, requestTag: String) {
        val message = (inputParams as ResponseHolder).message
        setLoading(false)
        try {
            AlertDialog.Builder(this).setMessage(message ?: "").create().apply {
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    getString(R.string.zohoinvoice_android_common_ok),
                    ButtonClickListener()
                )
                show()
            }
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Only request id 84, the one sent in onCreate, is handled; other ids are ignored.
     * storeMileageSettings runs before the preference read below, so the setup prompt reflects the
     * values just fetched.
     */
    override fun notifySuccessResponse(requestingModule: Int?, inputParams: Any?) {
        when (requestingModule) {
            84 -> {
                setLoading(false)
                storeMileageSettings(inputParams as ResponseHolder)
                val serviceSharedPreferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                if(!serviceSharedPreferences.getBoolean("isMileageConfigured", false)){
                    showSetupDialog()
                }
            }
        }
    }

    /**
     * The organization's mileage settings (request 84): its distance unit, its rates (the rate screens'
     * table, replaced) and whether mileage is set up ("isMileageConfigured", which the prompt above reads).
     */
    fun storeMileageSettings(holder: ResponseHolder) {
        // A null body becomes "{}", which has no "mileage_settings" object, so the method returns
        // without touching the database or the preferences.
        val settings = JSONObject(holder.jsonString ?: "{}").optJSONObject("mileage_settings") ?: return
        val type = object : TypeToken<ArrayList<MileageRate>>() {}.type
        // A missing "mileage_rates" array parses as an empty list. The delete below still runs in
        // that case, so the table ends up empty for this company.
        val rates: ArrayList<MileageRate> = Gson().fromJson(settings.optJSONArray("mileage_rates")?.toString() ?: "[]", type)
        // Only rows of the current company are deleted before the insert, so other companies'
        // rates are kept.
        contentResolver.delete(RetailContract.MileageRates.contentUri, "companyID=?", arrayOf(DensityUtils.getCompanyId()))
        CommonPersistHelper.insertMileageRates(rates, contentResolver, DensityUtils.getCompanyId())
        // When the fields are absent, the unit defaults to "km" and the configured flag defaults
        // to false.
        getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit()
            .putString("mileage_unit", settings.optString("mileage_unit", "km"))
            .putBoolean("isMileageConfigured", settings.optBoolean("is_mileage_configured"))
            .apply()
    }

    /**
     * The theme is set before super.onCreate so that it applies to the window being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        layoutBinding = MileageOptionsBinding.inflate(layoutInflater)
        setContentView(layoutBinding?.root)
        // The progress bar lives inside the main layout, so setLoading toggles sibling views of
        // one tree.
        progressBinding = layoutBinding?.mileageOptionsProgressBar
        setLoading(true)

        // This activity is passed as the listener, so the response comes back through
        // notifySuccessResponse or notifyErrorResponse.
        val service = ZIApiController(applicationContext, this)
        service.sendGETRequest(84, "",
            "&formatneeded=true", "FOREGROUND_REQUEST",
            Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)

        layoutBinding?.createMileageOptionsToolbar?.toolbar?.apply {
                visibility = View.VISIBLE
                title = getString(R.string.mileage_options)
                navigationIcon = ContextCompat.getDrawable(this@MileageOptionsActivity, R.drawable.ic_zb_back)
                setNavigationOnClickListener {
                    finishAndReturnToExpenses()
                }
            }
            onBackPressedDispatcher.addCallback(this, MileageOptionsBackCallback(this))
        // Inside these lambdas the local val intent shadows the activity's intent property, so the
        // launching intent is read through this@MileageOptionsActivity. The body here matches
        // startGPSTracking.
        layoutBinding?.gpsButton?.setOnClickListener {
            runIfNotDemo {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra(EDIT_TRIP, this@MileageOptionsActivity.intent.getBooleanExtra(EDIT_TRIP, false))
                intent.putExtra(TripIntentKeys.FRAGMENT_KEY, TripIntentKeys.MAP_ACTIVITY_FRAGMENT_KEY)
                if (this@MileageOptionsActivity.intent.getStringExtra(ZFConstants.SCREEN_NAME) != TripDetailFragment.SCREEN_NAME) {
                    intent.putExtra(ZFConstants.SCREEN_NAME, this@MileageOptionsActivity.intent.getStringExtra(ZFConstants.SCREEN_NAME))
                }
                startActivity(intent)
                finish()
            }
        }
        // The odometer path always sends EDIT_TRIP as true and the odometer fragment key, whatever
        // the incoming flag says.
        layoutBinding?.odometerButton?.setOnClickListener {
            runIfNotDemo {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra(EDIT_TRIP, true)
                intent.putExtra(TripIntentKeys.FRAGMENT_KEY, TripIntentKeys.ODOMETER_DETAIL_FRAGMENT)
                if (this@MileageOptionsActivity.intent.getStringExtra(ZFConstants.SCREEN_NAME) != TripDetailFragment.SCREEN_NAME) {
                    intent.putExtra(ZFConstants.SCREEN_NAME, this@MileageOptionsActivity.intent.getStringExtra(ZFConstants.SCREEN_NAME))
                }
                startActivity(intent)
                finish()
            }
        }
        // The manual path sends only NAVIGATED_FROM_MILEAGE_OPTIONS, with no fragment key or edit
        // flag. Calling finish() here only schedules the close, so the extras and startActivity
        // below still run.
        layoutBinding?.manuallyButton?.setOnClickListener {
            runIfNotDemo {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra(MapActivity.NAVIGATED_FROM_MILEAGE_OPTIONS, true)
                finish()
                if (this@MileageOptionsActivity.intent.getStringExtra(ZFConstants.SCREEN_NAME) != TripDetailFragment.SCREEN_NAME) {
                    intent.putExtra(ZFConstants.SCREEN_NAME, this@MileageOptionsActivity.intent.getStringExtra(ZFConstants.SCREEN_NAME))
                }
                startActivity(intent)
            }
        }
        // The GPS info row opens the permission screen flagged as coming from here. It is not
        // gated by demo mode, and this screen stays open.
        layoutBinding?.gpsInfo?.setOnClickListener {
               val mileageDisclosureIntent = Intent(this,MileagePermission::class.java)
                mileageDisclosureIntent.putExtra(ZFConstants.FROM_MILEAGE_OPTIONS, true)
            startActivity(mileageDisclosureIntent)
        }
    }

    /**
     * Runs on every resume, so Play services availability is checked again after returning from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(this)
        when (result) {
            ConnectionResult.SUCCESS -> {
                layoutBinding?.gpsInfo?.visibility = View.GONE
                layoutBinding?.gpsDivider?.visibility = View.GONE
                // The "zf-mileage" channel is created with low importance and public lockscreen
                // visibility each time services are available.
                val notificationManager = DensityUtils.createNotificationChannel(
                    applicationContext, "zf-mileage"
                    , R.string.notification_channel_mileage_tracking_name, NotificationManager.IMPORTANCE_LOW,
                    Notification.VISIBILITY_PUBLIC, false)
                DensityUtils.registerNotificationChannel(applicationContext, notificationManager)
            }

            // These three statuses gray out the GPS label and icon, disable the GPS button, and
            // show the info row with its divider.
            ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, ConnectionResult.SERVICE_DISABLED -> {
                layoutBinding?.gps?.setTextColor(ContextCompat.getColor(this, R.color.gray))
                layoutBinding?.gpsIcon?.setColorFilter(ContextCompat.getColor(this, R.color.gray))
                layoutBinding?.gpsButton?.isEnabled = false
                layoutBinding?.gpsDivider?.visibility = View.VISIBLE
                layoutBinding?.gpsInfo?.visibility = View.VISIBLE
            }
            else -> {
                // Any other status only hides the GPS label; the GPS button's enabled state is
                // left unchanged.
                layoutBinding?.gps?.visibility = View.GONE
            }
        }
    }
    companion object {
        /**
         * Key under which the incoming edit flag is read and then forwarded to MapActivity.
         */
        const val EDIT_TRIP = "edit_trip"
    }
}
