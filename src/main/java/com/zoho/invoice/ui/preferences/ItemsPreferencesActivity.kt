/*
 * Lets the user view and edit the item settings: inventory tracking with a stock start date and a
 * reorder-alert email, plus HSN/SAC options that appear only for Indian, tax-registered
 * organizations. onCreate binds the views, then either restores an ItemSettings from saved state
 * or asks ZInvoiceService for one through a result receiver that points back at this activity.
 * onReceiveResult stores the returned settings in itemSettings and calls loadSettings, which
 * copies them into the widgets. saveSettings copies widget state back into that same object before
 * a save request, after a date pick, and before state is saved. A code-3 result that carries no
 * settings closes the screen.
 */
package com.zoho.invoice.ui.preferences

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import app.invoice.prefs.DateSetListener

import cart.ui.OnClickDispatcher

import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.clientapi.settings.ItemSettings
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

open class ItemsPreferencesActivity : DefaultActivity(), View.OnClickListener,
    Toolbar.OnMenuItemClickListener {

    /**
     * The chosen stock start date, with a zero-based month as Calendar and DatePickerDialog use
     * it; a startYear of 0 means no date has been picked or loaded yet.
     */
    var startYear: Int = 0
    var startMonth: Int = 0
    var startDay: Int = 0

    lateinit var res: Resources
    lateinit var innerRootView: View
    lateinit var inventorySwitch: SwitchCompat
    lateinit var inventoryVisibilityLayout: View
    lateinit var reorderSwitch: SwitchCompat
    lateinit var emailLayout: View
    lateinit var reorderEmailField: EditText
    lateinit var hsnOrSacSwitch: SwitchCompat
    lateinit var version: Version
    var isTaxRegistered: Boolean = false
    lateinit var hsnSacLayout: CardView
    lateinit var hsnSacTypeLayout: LinearLayout
    lateinit var fourDigitHsnRadio: RadioButton
    lateinit var sixDigitHsnRadio: RadioButton
    lateinit var fourDigitHsnInfoIcon: ImageView
    lateinit var sixDigitHsnInfoIcon: ImageView
    lateinit var hsnMandateInfoIcon: ImageView
    lateinit var startDateText: TextView
    lateinit var serviceIntent: Intent
    lateinit var inventoryPreferenceLayout: CardView
    lateinit var loadingSpinner: ProgressBar
    lateinit var progressDialog3: ProgressDialog
    lateinit var datePickerDialog: DatePickerDialog

    /**
     * Null until the service replies or saved state is restored; loadSettings and saveSettings do
     * nothing while it is null.
     */
    var itemSettings: ItemSettings? = null

    lateinit var toolbar: Toolbar

    /**
     * The reorder email row is shown only when both inventory and reorder are on, so turning
     * inventory back on restores the email row only if reorderSwitch is still checked.
     */
    val inventoryToggleListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                inventoryVisibilityLayout.visibility = View.VISIBLE
                emailLayout.visibility =
                    if (reorderSwitch.isChecked) View.VISIBLE else View.GONE
            } else {
                inventoryVisibilityLayout.visibility = View.GONE
                emailLayout.visibility = View.GONE
            }
        }

    val hsnSacToggleListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                hsnSacTypeLayout.visibility = View.VISIBLE
            } else {
                hsnSacTypeLayout.visibility = View.GONE
            }
        }

    /**
     * Keeps the two radio buttons mutually exclusive by hand. Checking one unchecks the other,
     * which fires this listener again with isChecked false, so the listener does not loop.
     */
    val hsnTypeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (buttonView.id == R.id.four_digit_hsn) {
                    fourDigitHsnRadio.isChecked = true
                    sixDigitHsnRadio.isChecked = false
                } else {
                    fourDigitHsnRadio.isChecked = false
                    sixDigitHsnRadio.isChecked = true
                }
            }
        }

    val hsnInfoClickListener = OnClickDispatcher(this, 9)

    val dateSetListener = DateSetListener(this)

    val emailVisibilityListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            emailLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

    /**
     * Stores the picked date, shows it in the organization's date_format (falling back to
     * MM/dd/yyyy), and writes it into itemSettings at once through saveSettings.
     */
    fun showDate(year: Int, month: Int, day: Int) {
        startYear = year
        startMonth = month
        startDay = day
        startDateText.text = InvoiceUtil.formatDate(
            startYear, startMonth, startDay,
            getSharedPreferences("ServicePrefs", 0).getString("date_format", "MM/dd/yyyy")
        )
        saveSettings()
    }

    /**
     * Copies itemSettings into the widgets and rebuilds the toolbar menu with a single Save item
     * whose id is DEFAULT_ID, which onMenuItemClick checks for.
     */
    fun loadSettings() {
        val itemSettings = this@ItemsPreferencesActivity.itemSettings ?: return

        toolbar.menu.clear()
        toolbar.menu.add(0, DEFAULT_ID, 0, getString(R.string.zohoinvoice_android_common_save))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar.setOnMenuItemClickListener(this@ItemsPreferencesActivity)

        // The switches are set before showDate runs, because showDate calls saveSettings, which
        // reads them back; set in this order, that save writes the values just loaded rather than
        // stale widget state.
        inventorySwitch.isChecked = itemSettings.isInventoryEnabled
        reorderSwitch.isChecked = itemSettings.isReorderNotificationEnabled
        reorderEmailField.setText(itemSettings.reorderNotificationEmail)

        if (!TextUtils.isEmpty(itemSettings.bookStartDate)) {
            // bookStartDate is split as year-month-day; the month is reduced by one because the
            // picker is zero-based, so a month part of 04 becomes 3.
            val date = itemSettings.bookStartDate.split("-").toTypedArray()
            startDay = date[2].toInt()
            startMonth = date[1].toInt() - 1
            startYear = date[0].toInt()
            showDate(startYear, startMonth, startDay)
        }

        // Inventory preferences are shown only in the Books app
        if ("com.zoho.erp.retail" != "com.zoho.books") {
            inventoryPreferenceLayout.visibility = View.GONE
        }

        // HSN/SAC controls appear only for an Indian, tax-registered organization. The visibility
        // set here is also what decides, in saveSettings, whether the HSN fields are written back.
        if (version == Version.india && isTaxRegistered) {
            hsnSacLayout.visibility = View.VISIBLE
            hsnOrSacSwitch.isChecked = itemSettings.isHSNorSACEnabled
            if (itemSettings.isHSNorSACEnabled) {
                hsnSacTypeLayout.visibility = View.VISIBLE
                if (itemSettings.isSmallTaxPayer) {
                    fourDigitHsnRadio.isChecked = true
                    sixDigitHsnRadio.isChecked = false
                } else {
                    fourDigitHsnRadio.isChecked = false
                    sixDigitHsnRadio.isChecked = true
                }
            }
        }

        // Hides the spinner and reveals the content only after the widgets hold the loaded values.
        loadingSpinner.visibility = View.GONE
        innerRootView.visibility = View.VISIBLE

        invalidateOptionsMenu()
    }

    /**
     * Copies widget state into itemSettings. When inventory is off, the date, reorder flag and
     * email keep their earlier values. When reorder is off, the email is not overwritten.
     */
    fun saveSettings() {
        val itemSettings = this@ItemsPreferencesActivity.itemSettings ?: return
        itemSettings.isInventoryEnabled = inventorySwitch.isChecked
        if (inventorySwitch.isChecked) {
            // The pattern pads to at least two integer digits and uses US symbols, so the value is
            // locale-independent. Month index 3 becomes "04" and day 7 becomes "07", giving a
            // year-MM-dd string.
            val format = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            format.isDecimalSeparatorAlwaysShown = false
            val builder = StringBuilder()
            builder.append(startYear).append("-")
            builder.append(format.format((startMonth + 1).toLong())).append("-")
            builder.append(format.format(startDay.toLong()))
            // The date is written only once one is shown, so an unset startYear of 0 never
            // produces a date of the form 0-01-00.
            if (!TextUtils.isEmpty(startDateText.text.toString())) {
                itemSettings.bookStartDate = builder.toString()
            }
            if (reorderSwitch.isChecked) {
                itemSettings.isReorderNotificationEnabled = true
                itemSettings.reorderNotificationEmail = reorderEmailField.text.toString()
            } else {
                itemSettings.isReorderNotificationEnabled = false
            }
        }
        // The small-taxpayer flag follows the four-digit radio and is updated only while HSN/SAC
        // is enabled; otherwise the stored value is kept.
        if (hsnSacLayout.visibility == View.VISIBLE) {
            itemSettings.isHSNorSACEnabled = hsnOrSacSwitch.isChecked
            if (hsnOrSacSwitch.isChecked) {
                itemSettings.isSmallTaxPayer = fourDigitHsnRadio.isChecked
            }
        }
    }

    /**
     * Handles only the toolbar navigation click, registered in onCreate, and closes the screen.
     */
    override fun onClick(v: View) { finish() }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_settings)
        res = resources

        version = InvoiceUtil.getOrgVersion(this@ItemsPreferencesActivity)
        isTaxRegistered = InvoiceUtil.isTaxRegistered(this@ItemsPreferencesActivity)

        inventorySwitch = findViewById(R.id.enable_inventory)
        inventoryVisibilityLayout = findViewById(R.id.enable_inventory_visibility_layout)
        startDateText = findViewById(R.id.business_starting_date)
        reorderSwitch = findViewById(R.id.notify_reorder_point)
        emailLayout = findViewById(R.id.email_address_layout)
        reorderEmailField = findViewById(R.id.email_address_edittext)
        innerRootView = findViewById(R.id.inner_root)
        loadingSpinner = findViewById(R.id.loading_spinner)

        progressDialog3 = ProgressDialog(this)
        progressDialog3.setMessage(appResources.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog3.setCanceledOnTouchOutside(false)

        hsnSacLayout = findViewById(R.id.hsn_sac_layout)
        hsnOrSacSwitch = findViewById(R.id.enable_hsn_or_sac)
        hsnSacTypeLayout = findViewById(R.id.hsn_sac_type_layout)
        fourDigitHsnRadio = findViewById(R.id.four_digit_hsn)
        sixDigitHsnRadio = findViewById(R.id.six_digit_hsn)
        fourDigitHsnInfoIcon = findViewById(R.id.four_digit_hsn_info)
        sixDigitHsnInfoIcon = findViewById(R.id.six_digit_hsn_info)
        hsnMandateInfoIcon = findViewById(R.id.hsn_mandate_info)
        inventoryPreferenceLayout = findViewById(R.id.inventory_preference_layout)

        toolbar = findViewById(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        val toolbarTitle: TextView? = toolbar.findViewById(R.id.label)
        toolbarTitle?.text = title
        toolbar.setNavigationOnClickListener(this)

        inventorySwitch.setOnCheckedChangeListener(inventoryToggleListener)
        reorderSwitch.setOnCheckedChangeListener(emailVisibilityListener)
        hsnOrSacSwitch.setOnCheckedChangeListener(hsnSacToggleListener)

        fourDigitHsnInfoIcon.setOnClickListener(hsnInfoClickListener)
        sixDigitHsnInfoIcon.setOnClickListener(hsnInfoClickListener)
        fourDigitHsnRadio.setOnCheckedChangeListener(hsnTypeListener)
        sixDigitHsnRadio.setOnCheckedChangeListener(hsnTypeListener)
        hsnMandateInfoIcon.setOnClickListener(hsnInfoClickListener)

        // One intent is reused for every service request. The receiver attached here sends the
        // service's results to this activity's onReceiveResult, and later calls only change the
        // entity and payload extras.
        serviceIntent = Intent(this@ItemsPreferencesActivity, ZInvoiceService::class.java)
        val mDetachableReceiver = DetachableResultReceiver(Handler())
        mDetachableReceiver.listener = this@ItemsPreferencesActivity
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mDetachableReceiver)

        // Settings saved in onSaveInstanceState are reused, so the screen is refilled without
        // another service request; only when none exist is the service started with entity 209.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("itemSettings") != null) {
                itemSettings = savedInstanceState.getSerializable("itemSettings") as ItemSettings
            }
        }
        if (itemSettings == null) {
            serviceIntent.putExtra("entity", 209)
            startService(serviceIntent)
        } else {
            loadSettings()
        }
    }

    final override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            DEFAULT_ID -> {
                // Saving with inventory on requires a start date. Otherwise only an OK dialog is
                // shown, and any failure to show it is ignored.
                if (inventorySwitch.isChecked
                    && TextUtils.isEmpty(startDateText.text.toString())
                ) {
                    val errormessage: String = getString(R.string.zb_android_empty_inventory_stock_date_error)
                    try {
                        DialogHelper.createOkDialog(this@ItemsPreferencesActivity, errormessage).show()
                    } catch (e: Exception) {
                    }
                } else {
                    // Widget state is copied into itemSettings before the object is put into the
                    // intent, so the request carries the latest edits along with entity 210.
                    saveSettings()
                    serviceIntent.putExtra("entity", 210)
                    serviceIntent.putExtra("itemSettings", itemSettings)
                    progressDialog3.show()
                    startService(serviceIntent)
                }
                return true
            }
        }
        return false
    }

    final override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        // Code 2 shows the service's errormessage and code 3 handles success; both first dismiss
        // the progress dialog, ignoring failures. Other codes are ignored.
        when (resultCode) {
            2 -> {
                try {
                    progressDialog3.dismiss()
                } catch (e: Exception) {
                }
                try {
                    DialogHelper.createOkDialog(this@ItemsPreferencesActivity, resultData.getString("errormessage")).show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
            3 -> {
                try {
                    progressDialog3.dismiss()
                } catch (e: Exception) {
                }
                // For Indian, tax-registered organizations, the updated HSN/SAC flags are also
                // saved to ServicePrefs so that other screens reading those keys see the new
                // values.
                if (version == Version.india && isTaxRegistered && resultData.containsKey("updatedItemSettings")) {
                    val itemSettings = resultData.getSerializable("updatedItemSettings") as ItemSettings?
                    if (itemSettings != null) {
                        val pref: SharedPreferences = getSharedPreferences("ServicePrefs", 0)
                        pref.putPreferenceValue("is_hsn_or_sac_enabled", itemSettings.isHSNorSACEnabled)
                        pref.putPreferenceValue("is_small_taxpayer", itemSettings.isSmallTaxPayer)
                    }
                }
                // A reply that includes itemSettings refills the screen; a success without it ends
                // the activity.
                if (resultData.containsKey("itemSettings")) {
                    itemSettings = resultData.getSerializable("itemSettings") as ItemSettings
                    loadSettings()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Current edits are copied into itemSettings first, so a recreated activity restores unsaved
     * changes through the check in onCreate.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        saveSettings()
        outState.putSerializable("itemSettings", itemSettings)
        super.onSaveInstanceState(outState)
    }

    fun onSelectDateClick(v: View) {
        startDateText.error = null
        // With no date set yet, the picker opens on today's date.
        if (startYear == 0) {
            val calendar: Calendar = Calendar.getInstance()
            startYear = calendar.get(Calendar.YEAR)
            startMonth = calendar.get(Calendar.MONTH)
            startDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
        datePickerDialog = DatePickerDialog(
            this@ItemsPreferencesActivity, dateSetListener, startYear,
            startMonth, startDay
        )
        // The dialog itself handles both buttons, so its own click handling passes the picked date
        // to dateSetListener on OK and simply dismisses on Cancel.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            appResources.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog
        )
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            appResources.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog
        )
        datePickerDialog.show()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
