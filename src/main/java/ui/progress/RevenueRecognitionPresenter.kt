package ui.progress

import android.content.SharedPreferences
import android.os.Bundle
import com.google.gson.Gson
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.RevenueRecognitionUtil
import database.DatabaseAccessor
import org.json.JSONObject

/**
 * State of [RevenueRecognitionFragment]: the recognition type, rule, schedule dates, allocation
 * method and deferred revenue account of one line item, and the bundle handed back on save.
 */
class RevenueRecognitionPresenter(
    sharedPreference: SharedPreferences,
    dataBaseAccessor: DatabaseAccessor,
    args: Bundle?,
) : BasePresenter<ProgressView>() {

    /** The module of the line item ("subscription" and "recurring_invoices" keep no dates). */
    var entity: String? = args?.getString("entity")
    var recognitionType: String? = args?.getString("recognitionType")
    var recognitionRuleName: String? = args?.getString("recognitionRuleName")
    var recognitionRuleId: String? = args?.getString("recognitionRuleId")
    var startDate: String? = args?.getString("startDate")
    var endDate: String? = args?.getString("endDate")
    var allocationMethod: String? = args?.getString("allocationMethod")
    var deferredRevenueAccountId: String? = args?.getString("deferredRevenueAccountId")
    var deferredRevenueAccountName: String? = args?.getString("deferredRevenueAccountName")

    /** Exclusion data, cleared when the type becomes "exclude". */
    var excludedValue: String? = null
    var excludedItems: ArrayList<String>? = null

    /** What the sheet hands back to its caller on save. */
    var resultBundle: Bundle = Bundle()

    private var rules: ArrayList<RevenueRecognitionRule>? = null

    init {
        mSharedPreference = sharedPreference
        mDataBaseAccessor = dataBaseAccessor
    }

    fun isAllocationEnabled(): Boolean = RevenueRecognitionUtil.isAllocationModeEnabled(mSharedPreference)

    /** The organization's recognition rules, read once from the rules table. */
    fun getRevenueRecognitionRules(): ArrayList<RevenueRecognitionRule>? {
        rules?.let { return it }
        val columns = arrayOf("rule_id", "name", "deferred_revenue_account_id", "deferred_revenue_account_name", "allocation_mode")
        val cursor = mDataBaseAccessor.mContext.contentResolver.query(
            RetailContract.RevenueRecognitionRules.contentUri, columns, null, null, null
        ) ?: return null
        val list = ArrayList<RevenueRecognitionRule>()
        cursor.use {
            while (it.moveToNext()) {
                val json = JSONObject()
                columns.forEachIndexed { index, column -> json.put(column, it.getString(index)) }
                list.add(Gson().fromJson(json.toString(), RevenueRecognitionRule::class.java))
            }
        }
        rules = list
        return list
    }

    /** The id of the rule named [recognitionRuleName]; none for the manual and exclude types. */
    fun computeRecognitionRuleId(): String? {
        if (recognitionType == "manual" || recognitionType == "exclude") return null
        return getRevenueRecognitionRules()?.firstOrNull { it.name == recognitionRuleName }?.rule_id ?: recognitionRuleId
    }

    /** The display label of [allocationMethod]: [labels] are the keys, [labelsFormatted] their labels in the same order. */
    fun getAllocationMethodText(labels: Array<String>, labelsFormatted: Array<String>): String? {
        val index = labels.indexOfFirst { it.equals(allocationMethod, true) }
        return if (index in labelsFormatted.indices) labelsFormatted[index] else allocationMethod
    }

    companion object {
        /** The allocation method key whose display label is [text]; null when none matches. */
        @JvmStatic
        fun getAllocationMethodKey(labels: Array<String>, labelsFormatted: Array<String>, text: String?): String? {
            val index = labelsFormatted.indexOfFirst { it.equals(text, true) }
            return if (index in labels.indices) labels[index] else null
        }
    }
}
