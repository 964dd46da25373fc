/*
 * Lists the custom fields stored for one entity type as preferences and records the loaded fields
 * so later handlers can find them again. loadCustomFields queries the content provider for the
 * current company and entityType, clears the "custom_fields" category, and adds one preference per
 * row. Each preference is keyed by its row index, then a final "new" entry keyed "-1" is added.
 * The same index is used into transactionSettings.custom_field, which trackCustomFieldError reads.
 * entityType must be set before loading, and onCreatePreferences must run before
 * showProgressDialog can show anything.
 */
package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.CursorLoader
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.nimbusds.jose.shaded.gson.internal.c_2
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.settings.misc.CustomField
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.common.list.ListSettingsListener
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.views.RobotoMediumDisablePreference

abstract class CustomFieldsPreferenceFragment : BasePreferenceFragment() {
    /**
     * Stays -1 until a subclass sets it; with -1 the query matches entity "-1" and getEntityName
     * falls back to the invoice name.
     */
    var entityType = -1
    @JvmField val initialMode = 1

    /**
     * After loadCustomFields its custom_field list is in the same order as the preference keys, so
     * key "2" refers to custom_field[2].
     */
    var transactionSettings: TransactionSettings? = null
    var progressDialog: ProgressDialog? = null

    /**
     * Attached to every row whose data type is supported and to the trailing "new" entry.
     */
    val fieldEditListener = c_2(this, 3)

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which the activity-result API requires.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentActivityResultCallback(this))

    /**
     * Maps the numeric entity code to a display name; for example, 90 gives the bill string, and
     * any unlisted code, including -1, gives the invoice string.
     */
    fun getEntityName(): String {
        return when (entityType) {
            361 -> this.getString(R.string.constant_entity_retainer_invoice)
            90 -> this.getString(R.string.constant_entity_bill)
            277 -> this.getString(R.string.constant_entity_creditnote)
            4 -> this.getString(R.string.constant_entity_invoice)
            5 -> this.getString(R.string.constant_entity_expense)
            3 -> this.getString(R.string.constant_entity_estimate)
            221 -> this.getString(R.string.constant_entity_purchaseorder)
            2 -> this.getString(R.string.constant_entity_contact)
            250 -> this.getString(R.string.constant_entity_salesorder)
            else -> this.getString(R.string.constant_entity_invoice)
        }
    }

    /**
     * Does nothing while progressDialog is null; with false it only dismisses a dialog that is
     * showing, and exceptions from show or dismiss are swallowed.
     */
    fun showProgressDialog(showProgress: Boolean) {
        try {
            if (showProgress) {
                if (progressDialog != null && progressDialog?.isShowing == false) {
                    progressDialog?.show()
                    return
                }
            }
            if (progressDialog != null && progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Attached to rows whose data type is not in the supported-types resource array.
     */
    val unsupportedFieldListener = ListSettingsListener(this)

    /**
     * Position is an index into transactionSettings.custom_field, so it must be within that list
     * when the event is "unsupported_custom_field".
     */
    fun trackCustomFieldError(position: Int, event: String) {
        val properties = HashMap<String, String>()
        properties["module"] = getEntityName()
        properties["source"] = "custom_field_list"

        // Only this event with a real row index adds a type; for example, position 1 with
        // data_type "x" adds type=x, while position -1 adds nothing.
        if (position >= 0 && event == "unsupported_custom_field") {
            val dataType = transactionSettings?.custom_field?.get(position)?.data_type
            // TextUtils.isEmpty is true for null as well, so the non-null assertion below holds
            // whenever this branch runs.
            if (!TextUtils.isEmpty(dataType)) {
                properties["type"] = dataType!!
            }
        }

        TrackingUtils.trackEventWithProperties(event, "Field_customization", properties)
    }

    @SuppressLint("Range")
    fun loadCustomFields() {

        val fields = ArrayList<CustomField>()
        var preference: Preference
        val prefScreen = findPreference<PreferenceCategory?>("custom_fields")
        prefScreen?.isIconSpaceReserved = false
        // Clears earlier rows, so reloading does not duplicate entries.
        prefScreen?.removeAll()
        // The two selection arguments fill the placeholders in order, company id first and then
        // the entity code as text.
        val cursorLoader = CursorLoader(activity?.applicationContext, RetailContract.DatatypeCustomFields.contentUri, null, "companyID=? AND entity=?", arrayOf(DensityUtils.getCompanyId(), entityType.toString()), null)
        // loadInBackground runs the query synchronously on the calling thread.
        var cursor = cursorLoader.loadInBackground()
        cursor.moveToFirst()
        val rows = cursor.count

        // The loop is bounded by the row count, so an empty result adds no field rows and only the
        // "new" entry follows.
        for (i in 0 until rows) {
            var f = CustomField()
            f.customfield_id = cursor.getString(cursor.getColumnIndex("customfield_id"))
            f.label = cursor.getString(cursor.getColumnIndex("label"))
            f.value = cursor.getString(cursor.getColumnIndex("value"))
            f.data_type = cursor.getString(cursor.getColumnIndex("data_type"))
            fields.add(f)

            // Any value other than the text "0", including null, takes the true branch.
            if(cursor.getString(cursor.getColumnIndex("is_active"))!="0"){
                preference =  RobotoMediumDisablePreference(requireContext(), true)
            } else {
                preference =  RobotoMediumDisablePreference(requireContext(), false)
            }
            preference.title = cursor.getString(cursor.getColumnIndex("label"))
            preference.summary = cursor.getString(cursor.getColumnIndex("value"))
            // The row index as key lets click handlers map a tapped preference back to fields[i].
            preference.key = "$i"
            preference.isIconSpaceReserved = false

            val datatype = cursor.getString(cursor.getColumnIndex("data_type"))
            val array = requireContext().resources.getStringArray(R.array.custom_field_datatype_keys_array)
            val supportedDataTypes = ArrayList<String>()
            array.toCollection(supportedDataTypes)

            // The supported list is rebuilt from resources for every row; a data type missing from
            // it routes taps to unsupportedFieldListener.
            if (supportedDataTypes.contains(datatype)) {
                preference.onPreferenceClickListener = fieldEditListener
            } else {
                preference.onPreferenceClickListener = unsupportedFieldListener
            }

            prefScreen?.addPreference(preference)
            cursor.moveToNext()
        }
        cursor.close()
        // Guarantees the settings object exists, so custom_field is always replaced after a load.
        if (transactionSettings == null) {
            transactionSettings = TransactionSettings()
        }
        transactionSettings?.custom_field = fields
        preference = Preference(requireActivity())
        preference.title = resources.getString(R.string.zb_cf_new)
        preference.isIconSpaceReserved = false
        // "-1" lies outside the row indices 0..n-1, which marks this entry as the one for adding a
        // new field.
        preference.key = "-1"
        preference.onPreferenceClickListener = fieldEditListener
        prefScreen?.addPreference(preference)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Created once here and reused by showProgressDialog; it cannot be dismissed by touching
        // outside.
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage(resources.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog?.setCanceledOnTouchOutside(false)
    }
}
