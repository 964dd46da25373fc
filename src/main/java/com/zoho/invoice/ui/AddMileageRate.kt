/*
 * Runs the screen for adding or editing a mileage rate. onCreate sets the theme, binds the views
 * and seeds the day, month and year fields from today or from the effective date of the rate
 * passed in the intent. The Save item calls saveMileageRate, which checks the input, writes the
 * rate and a date built from those fields into mileageRate, stores it through CommonPersistHelper,
 * sets result 3 and finishes. The Delete item appears only when editing a dated rate and opens a
 * confirmation dialog. A success response with code 263 removes the matching provider row and
 * closes the screen.
 */
package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import app.listeners.ClickDispatcher7
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.modules.contact.details.DialogClickListener
import com.zoho.invoice.modules.transactions.common.details.MultiActionDialogClickListener
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import org.json.JSONException

class AddMileageRate : BaseActivity(), ApiResponseListener {
    /**
     * Null until onCreate runs. After that it holds either the rate deserialized from the
     * "mileagerate" extra (edit) or a fresh MileageRate (add).
     */
    var mileageRate: MileageRate? = null
    /**
     * Set from the intent only in add mode. When true, saving requires a date to be shown.
     */
    var defaultRateExists: Boolean = false
    var datePickerDialog: DatePickerDialog? = null
    lateinit var apiController: ZIApiController
    @JvmField var dateView: TextView? = null
    var rateInput: EditText? = null
    /**
     * The day, month and year fields seed the date picker and build the saved effective date. The
     * month is zero-based, as in Calendar.
     */
    @JvmField var day = 0
    @JvmField var month = 0
    @JvmField var year = 0

    var progressBar: ProgressBar? = null
    var normalExpenseView: View? = null
    var toolbar: Toolbar? = null

    /**
     * Passed to setResult after both a save and a successful delete.
     */
    val resultCode = 3

    @Throws(JSONException::class)
    fun saveMileageRate() {
        // The date is required only when a default rate already exists. Otherwise an empty date is
        // allowed and no effective date is set.
        if (defaultRateExists && TextUtils.isEmpty(dateView?.getText().toString().trim())) {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
            alertDialog.setMessage(R.string.date_empty_error)
            alertDialog.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            alertDialog.show()
            return
        }
        if (TextUtils.isEmpty(rateInput?.getText().toString())) {
            rateInput?.requestFocusFromTouch()
            rateInput?.setError(getString(R.string.enter_mileage_rate))
            return
        }
        // The rate is stored as the raw text the user typed.
        mileageRate?.setMileage_rate(rateInput?.getText().toString())
        // The date is built from the day, month and year fields, not parsed from the view's text.
        // The "#00.###" pattern pads to two digits, so month field 6 becomes 6+1 = 7, which prints
        // as "07". Locale.US keeps the output in ASCII digits.
        if (!TextUtils.isEmpty(dateView?.getText().toString())) {
            val formatter: DecimalFormat =
                DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            formatter.setDecimalSeparatorAlwaysShown(false)
            mileageRate?.setEffective_date(
                (year.toString()) + "-" + (formatter.format(
                    ((month + 1).toLong())
                )) + "-" + (formatter.format(day.toLong()))
            )
        }
        if (mileageRate != null) {
            val currencySymbol: String? = PreferenceUtil.getCurrencySymbol(this)
            // The formatted rate is the currency symbol followed by the raw rate, for example "$"
            // + "0.5" gives "$0.5".
            mileageRate?.setMileage_rate_formatted(currencySymbol + (mileageRate?.getMileage_rate()))
        }
        // Runs whether or not an effective date was set above.
        mileageRate?.setEffective_date_formatted(
            DensityUtils.formatDate(
                mileageRate
                    ?.getEffective_date(), PreferenceUtil.getDateFormat(this)
            )
        )
        // Copied to a local value so the nullable var property can be smart-cast.
        val rate = mileageRate
        if (rate != null) {
            val contentResolver = getContentResolver()
            val companyId = DensityUtils.getCompanyId()
            if (contentResolver != null) {
                // Persists the single rate for the current company. Saving makes no network call.
                CommonPersistHelper.insertMileageRates(
                    arrayListOf(rate),
                    contentResolver,
                    companyId
                )
            }
        }
        setResult(resultCode)
        finish()
    }

    /**
     * Assumes the response is a ResponseHolder; any other type makes the cast throw. The spinner
     * is hidden after the error is reported.
     */
    override fun notifyErrorResponse(responseCode: Int?, response: Any?, requestTag: String) {
        val holder: ResponseHolder = response as ResponseHolder
        handleNetworkError(holder.getErrorCode(), holder.getMessage())
        showProgressBar(false)
    }

    override fun notifySuccessResponse(responseCode: Int?, response: Any?) {
        val holder: ResponseHolder = response as ResponseHolder
        // Only code 263 is handled; other success codes leave the screen unchanged. The delete
        // matches on company id, formatted date and raw rate together, so a row that differs in
        // any of them is kept.
        if (responseCode == (263)) {
            showProgressBar(false)
            getContentResolver().delete(
                RetailContract.MileageRates.contentUri,
                "companyID=? AND date_formatted=? AND rate=? ",
                arrayOf<String?>(
                    ((DensityUtils.getCompanyId())),
                    mileageRate?.getEffective_date_formatted(), mileageRate?.getMileage_rate()
                )
            )
            setResult(resultCode)
            finish()
        }
    }

    @SuppressLint("MissingInflatedId", "CutPasteId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate and setContentView so the layout
        // inflates with it. A missing or unknown value falls back to the grey theme.
        val pref: SharedPreferences =
            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val _theme_id: Int
        val theme: String? = pref.getString("app_theme", "grey_theme")
        if ("bankbiz_theme" == theme) {
            _theme_id = R.style.Bankbiz_Theme_Without_Action_Bar
        } else if ("grey_theme" == theme) {
            _theme_id = R.style.Grey_Theme_Without_Action_Bar
        } else {
            _theme_id = R.style.Grey_Theme_Without_Action_Bar
        }
        setTheme(_theme_id)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_mileage_rate)
        // This activity is both the controller's listener and its network callback.
        apiController = ZIApiController(getApplicationContext(), this)
        apiController.setNetworkCallback(this)
        toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
        }
        toolbar?.setNavigationOnClickListener(ClickDispatcher7(this, 11))
        dateView = findViewById<TextView>(R.id.date)
        rateInput = findViewById<EditText>(R.id.rate)
        progressBar = findViewById<ProgressBar>(R.id.loading_spinner)
        normalExpenseView = findViewById<View>(R.id.normal_exp)
        // Today's date is the default for new rates and for rates without a formatted date.
        val c: Calendar = Calendar.getInstance()
        day = c.get(Calendar.DAY_OF_MONTH)
        month = c.get(Calendar.MONTH)
        year = c.get(Calendar.YEAR)
        showProgressBar(false)
        val label: TextView = findViewById<TextView>(R.id.label)
        // The presence of the "mileagerate" extra selects edit mode.
        if (getIntent().getSerializableExtra("mileagerate") != null) {
            mileageRate =
                getIntent().getSerializableExtra("mileagerate") as MileageRate?
            if (!TextUtils.isEmpty(mileageRate?.getEffective_date_formatted())) {
                dateView?.setText(mileageRate?.getEffective_date_formatted())
                // Assumes the effective date reads year-month-day: part 0 is the year, part 1 the
                // month (its "07" becomes 6), part 2 the day. Fewer than three parts or
                // non-numeric parts throw here.
                var dateArray: Array<String>? = null
                if (mileageRate?.getEffective_date() != null) dateArray =
                    mileageRate
                        ?.getEffective_date()?.split("-".toRegex())?.dropLastWhile({ it.isEmpty() })
                        ?.toTypedArray()
                if (dateArray != null) {
                    day = dateArray[2]?.toInt()!!
                    month = dateArray[1]?.toInt()!! - 1
                    year = dateArray[0]?.toInt()!!
                }
            }
            rateInput?.setText(mileageRate?.getMileage_rate())
            label.setText(getString(R.string.edit_mileage_rate))
        } else {
            label.setText(getString(R.string.add_mileage_rate))
            // Add mode starts from an empty rate, so the Delete item is not offered.
            mileageRate = MileageRate()
            defaultRateExists =
                getIntent().getBooleanExtra("isDefaultRateExists", false)
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Save uses id DEFAULT_STATE (0) and always shows in the bar. Delete uses id 1 and goes to
        // the overflow only when a formatted date exists, which means editing.
        menu.add(
            0, DEFAULT_STATE, 0,
            getString(R.string.zohoinvoice_android_common_save)
        ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        if (!TextUtils.isEmpty(mileageRate?.getEffective_date_formatted())) {
            val item: MenuItem = menu.add(
                0, 1, 0,
                getString(R.string.zohoinvoice_android_common_delete)
            )
            item
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Built with this activity and handed to every DatePickerDialog created in onDateClick.
     */
    val dateSetListener: MileageRateDateSetListener = MileageRateDateSetListener(this)

    fun onDateClick(v: View?) {
        // Opens the picker at the current fields. The dialog itself handles its OK and Cancel
        // buttons as their click listener.
        datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, day)
        datePickerDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.zohoinvoice_android_common_ok),
            datePickerDialog
        )
        datePickerDialog?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.zohoinvoice_android_common_cancel),
            datePickerDialog
        )
        datePickerDialog?.show()
    }

    val contactDetailsListener: DialogClickListener = DialogClickListener(this, 2)
    val transactionDetailsListener: MultiActionDialogClickListener = MultiActionDialogClickListener(this,
        1
    )

    /**
     * If saving throws JSONException it is swallowed and the screen stays open. Delete opens a
     * confirmation dialog wired to transactionDetailsListener. Home closes the screen without
     * setting a result.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            DEFAULT_STATE -> try {
                saveMileageRate()
            } catch (ignore: JSONException) {
            }

            1 ->
                DialogUtils.showAlertDialogWithResIds(
                    this,
                    getString(R.string.mileage_rate_delete_title),
                    getString((R.string.zohoinvoice_android_common_delete_message)),
                    R.string.zohoinvoice_android_common_ok,
                    R.string.zohoinvoice_android_common_cancel,
                    transactionDetailsListener,
                    null
                )

            android.R.id.home -> finish()
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The spinner and the form are never shown together; one is always hidden.
     */
    fun showProgressBar(isShow: Boolean) {
        if (isShow) {
            progressBar?.setVisibility(View.VISIBLE)
            normalExpenseView?.setVisibility(View.GONE)
        } else {
            progressBar?.setVisibility(View.GONE)
            normalExpenseView?.setVisibility(View.VISIBLE)
        }
    }


    companion object {
        /**
         * The menu id of the Save item.
         */
        private const val DEFAULT_STATE = 0
    }
}
