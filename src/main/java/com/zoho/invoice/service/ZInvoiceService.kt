package com.zoho.invoice.service

import android.app.IntentService
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.books.clientapi.manual_journals.ManualJournalsSettings
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.clientapi.common.ZBAPIException
import com.zoho.invoice.clientapi.core.RequestHelper
import com.zoho.invoice.clientapi.expenses.Expense
import com.zoho.invoice.clientapi.settings.ItemSettings
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.ExpenseCategory
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.APIUtil
import org.json.JSONArray
import timesheet.api.TimesheetApi
import org.json.JSONObject

/**
 * Background worker of the older screens. A screen puts the request kind under "entity", the ids
 * the request needs and a ResultReceiver under "com.zoho.invoice.extra.STATUS_RECEIVER", and calls
 * startService. The receiver gets code 1 when the request starts, 3 with the result bundle when
 * it succeeds, and 2 with "errorCode"/"errormessage" (and "errorInfoArray") when it fails.
 */
@Suppress("DEPRECATION")
class ZInvoiceService : IntentService("ZInvoiceService") {

    companion object {
        const val STATUS_RECEIVER = "com.zoho.invoice.extra.STATUS_RECEIVER"
        const val STATUS_RUNNING = 1
        const val STATUS_ERROR = 2
        const val STATUS_FINISHED = 3

        /** The signed-in organization, appended to every request URL. */
        val organizationId: String
            get() = DensityUtils.getOrganizationId()

        /** The data centre's domain; empty until one is known. */
        val domain: String?
            get() = DensityUtils.getDomain()

        /** The region prefix put before the host ("eu-", "in-", ...). */
        val regionPrefix: String?
            get() = DensityUtils.getRegionPrefix()

        val hasRegionPrefix: Boolean
            get() = DensityUtils.hasRegionPrefix()
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        @Suppress("DEPRECATION")
        val receiver = intent.getParcelableExtra<ResultReceiver>(STATUS_RECEIVER)
        val entity = intent.getIntExtra("entity", -1)
        receiver?.send(STATUS_RUNNING, Bundle.EMPTY)
        try {
            val result = handleRequest(entity, intent)
            receiver?.send(STATUS_FINISHED, result)
        } catch (e: ZBAPIException) {
            receiver?.send(STATUS_ERROR, Bundle().apply {
                putInt("errorCode", e.errorCode)
                putString("errormessage", e.message)
                putStringArray("errorInfoArray", e.errorInfoArray)
            })
        } catch (e: Exception) {
            receiver?.send(STATUS_ERROR, Bundle().apply {
                putInt("errorCode", -1)
                putString("errormessage", e.message)
            })
        }
    }

    private fun handleRequest(entity: Int, intent: Intent): Bundle {
        val result = Bundle()
        when (entity) {
            // An expense's details.
            5 -> {
                val json = request("expenses/", intent.getStringExtra("entity_id").orEmpty(), "get")
                result.putSerializable("expense", Gson().fromJson(json.getJSONObject("expense").toString(), Expense::class.java))
            }
            // Project details.
            59 -> {
                val json = request("projects/", intent.getStringExtra("entity_id").orEmpty(), "get")
                val project = Gson().fromJson(json.getJSONObject("project").toString(), ProjectDetails::class.java)
                result.putSerializable("project_details", project)
            }
            // Creates (60) or updates (61) a project from the form's JSON.
            60, 61 -> {
                val suffix = if (entity == 61) intent.getStringExtra("entity_id").orEmpty() else ""
                val method = if (entity == 61) "put" else "post"
                val json = request(if (entity == 61) "projects/" else "projects", suffix, method, intent.getStringExtra("project_json").orEmpty())
                val project = Gson().fromJson(json.getJSONObject("project").toString(), ProjectDetails::class.java)
                result.putSerializable("project", project)
            }
            // Marks a project active or inactive; the reply carries the server's message.
            292 -> {
                val markAsActive = intent.getBooleanExtra("markAsActive", false)
                val action = if (markAsActive) "active" else "inactive"
                val projectId = intent.getStringExtra("entity_id").orEmpty()
                val json = request("projects/", "$projectId/$action", "post")
                result.putSerializable("responseStatus", ResponseStatus().apply {
                    errorCode = json.optInt("code")
                    message = json.optString("message")
                    this.action = action
                })
            }
            63 -> {
                request("projects/", intent.getStringExtra("project_id").orEmpty(), "delete")
                result.putBoolean("isProjectDeleted", true)
            }
            62 -> {
                val projectId = intent.getStringExtra("project_id").orEmpty()
                request("projects/", "$projectId/tasks/" + intent.getStringExtra("taskID").orEmpty(), "delete")
                result.putBoolean("isTaskDeleted", true)
            }
            150 -> {
                val projectId = intent.getStringExtra("project_id").orEmpty()
                request("projects/", "$projectId/users/" + intent.getStringExtra("userID").orEmpty(), "delete")
                result.putBoolean("isUserDeletedFromProject", true)
            }
            // Adds a member to a project, or updates one.
            152 -> {
                @Suppress("DEPRECATION")
                val user = intent.getSerializableExtra("user") as ProjectUser
                val projectId = intent.getStringExtra("project_id").orEmpty()
                val isAddMode = intent.getBooleanExtra("isAddMode", true)
                val body = JSONObject().apply {
                    put("user_id", user.user_id)
                    put("user_role", user.userRole)
                    put("rate", user.userRate)
                    put("budget_hours", user.userBudgetHours)
                }
                if (isAddMode) {
                    request("projects/", "$projectId/users", "post", JSONObject().put("users", JSONArray().put(body)).toString())
                } else {
                    request("projects/", "$projectId/users/" + user.user_id, "put", body.toString())
                }
                result.putBoolean("isSuccess", true)
            }
            // Adds a task to a project, or updates one.
            64 -> {
                @Suppress("DEPRECATION")
                val task = intent.getSerializableExtra("task") as ProjectTask
                val projectId = intent.getStringExtra("project_id").orEmpty()
                val body = JSONObject().apply {
                    put("task_name", task.taskName)
                    put("description", task.taskDescription)
                    put("rate", task.taskRate)
                }
                if (intent.getBooleanExtra("isAddMode", true)) {
                    request("projects/", "$projectId/tasks", "post", body.toString())
                } else {
                    request("projects/", "$projectId/tasks/" + task.taskID, "put", body.toString())
                }
                result.putBoolean("isSuccess", true)
            }
            // New expense category (an expense account).
            72 -> {
                @Suppress("DEPRECATION")
                val category = intent.getSerializableExtra("expenseCategory") as ExpenseCategory?
                val body = JSONObject().apply {
                    put("account_name", category?.account_name)
                    put("description", category?.desc)
                    put("account_type", "expense")
                }
                val json = request("chartofaccounts", "", "post", body.toString())
                val created = json.optJSONObject("chart_of_account")
                category?.account_id = created?.optString("account_id")
                result.putSerializable("expenseCategory", category)
            }
            // The item preferences (209) and their save (210, the screen's edited "itemSettings"; the
            // saved answer comes back as "updatedItemSettings", which closes the screen).
            209, 210 -> {
                @Suppress("DEPRECATION")
                val body = if (entity == 210) Gson().toJson(intent.getSerializableExtra("itemSettings") as ItemSettings?) else ""
                val json = request("settings/", "items", if (entity == 210) "put" else "get", body)
                val settings = Gson().fromJson(json.getJSONObject("item_settings").toString(), ItemSettings::class.java)
                result.putSerializable(if (entity == 210) "updatedItemSettings" else "itemSettings", settings)
            }
            // A module's settings (413, kept in the local transaction settings under the module's
            // number) and their save (44 the invoices', 45 the other modules'; the screen's edited
            // "settings"; the saved answer is kept too).
            413, 44, 45 -> {
                val module = intent.getIntExtra("module", 4)
                val path = APIUtil.getEntityNameByCode(module)
                @Suppress("DEPRECATION")
                val body = if (entity != 413) Gson().toJson(intent.getSerializableExtra("settings") as TransactionSettings?) else ""
                val json = request("settings/", path, if (entity != 413) "put" else "get", body)
                val settings = Gson().fromJson(json.getJSONObject(path.removeSuffix("s") + "_settings").toString(), TransactionSettings::class.java)
                CommonPersistHelper.saveTransactionSettings(settings, contentResolver, DensityUtils.getCompanyId(), module.toString())
                if (entity != 413) result.putBoolean("isUpdated", true)
            }
            // The manual journal form's page: a new journal (384, journals/editpage) or one to edit or clone
            // (355, journals/<id>). Its currencies and the accounts a line can use are kept where the form and
            // the line's account list read them ("manual_journal_prefs" marks the currencies kept).
            384, 355 -> {
                val json = if (entity == 355) request("journals/", intent.getStringExtra("entity_id").orEmpty(), "get") else request("journals/editpage", "", "get")
                json.optJSONArray("currencies")?.let {
                    CommonPersistHelper.insertSettingsCurrencies(Gson().fromJson(it.toString(), object : TypeToken<ArrayList<Currency>>() {}.type), contentResolver, DensityUtils.getCompanyId())
                    getSharedPreferences("ServicePrefs", 0).edit().putBoolean("manual_journal_prefs_has_records", true).apply()
                }
                json.optJSONArray("accounts_list")?.let { saveJournalAccounts(it) }
                result.putSerializable("journals_meditpage", Gson().fromJson(json.toString(), ManualJournalsSettings::class.java))
            }
            // The accounts a journal line can use (the line screen's account list, BaseListActivity entity 359).
            359 -> saveJournalAccounts(request("chartofaccounts", "", "get").getJSONArray("chartofaccounts"))
            // A currency's exchange rate on a date (the journal form's currency or date changed).
            147 -> {
                val json = request("settings/exchangerates/", intent.getStringExtra("currencyID").orEmpty(), "get", params = "&from_date=" + intent.getStringExtra("fromDate").orEmpty())
                result.putSerializable("exchangeRate", Gson().fromJson(json.getJSONArray("exchange_rates").getJSONObject(0).toString(), ExchangeRate::class.java))
            }
            // The time sheet's project: its tasks, users, billing and budget (the form fills its pickers from them).
            114 -> {
                val json = request("projects/", intent.getStringExtra("entity_id").orEmpty(), "get")
                result.putSerializable("tasks_users", Gson().fromJson(json.getJSONObject("project").toString(), ProjectDetails::class.java))
            }
            // Logs (a new entry) or updates a time entry; a task typed on the form goes with it.
            65 -> {
                @Suppress("DEPRECATION")
                val timesheet = intent.getSerializableExtra("timesheet") as Timesheet
                @Suppress("DEPRECATION")
                val task = (intent.getSerializableExtra("task") as ProjectTask?)?.let { Gson().toJson(it) }
                val saved = if (timesheet.timeEntryID.isNullOrEmpty()) TimesheetApi.createTimeEntry(Gson().toJson(timesheet), task)
                else TimesheetApi.updateTimeEntry(Gson().toJson(timesheet), task, timesheet.timeEntryID!!)
                result.putSerializable("timesheet", saved)
            }
            // Resumes a paused entry's timer (the path is inferred: no code names it; the stop is TimesheetApi's).
            66 -> {
                request("projects/timeentries/", intent.getStringExtra("entity_id").orEmpty() + "/timer/start", "post")
                result.putBoolean("start_timer", true)
            }
            // Stops the signed-in user's running timer.
            67 -> {
                TimesheetApi.stopTimer("", null)
                result.putBoolean("timer_stoped", true)
            }
            // Deletes a time entry (LogTimeActivity's delete): the screen closes on the discarded entry.
            68 -> {
                request("projects/timeentries/", intent.getStringExtra("timesheet_id").orEmpty(), "delete")
                result.putBoolean("is_timer_discarded", true)
            }
            else -> throw ZBAPIException(-1, "Unsupported request $entity", null)
        }
        return result
    }

    /** Replaces the organization's journal accounts with [accounts], as the account list reads them. */
    private fun saveJournalAccounts(accounts: JSONArray) {
        val companyId = DensityUtils.getCompanyId()
        contentResolver.delete(RetailContract.JournalAccounts.contentUri, "companyID=?", arrayOf(companyId))
        for (i in 0 until accounts.length()) {
            val account = accounts.getJSONObject(i)
            contentResolver.insert(RetailContract.JournalAccounts.contentUri, ContentValues().apply {
                put("companyID", companyId)
                put("account_id", account.getString("account_id"))
                put("account_name", account.getString("account_name"))
                put("account_tax_disability", account.optBoolean("disable_tax"))
                put("is_accounts_payable", account.optBoolean("is_accounts_payable"))
                put("is_accounts_receivable", account.optBoolean("is_accounts_receivable"))
                put("account_type_formatted", account.optString("account_type_formatted"))
            })
        }
    }

    /** Sends one request (with the query [params] given) and returns its JSON; a non-zero "code" in the reply is thrown. */
    private fun request(url: String, suffix: String, method: String, body: String = "", params: String = ""): JSONObject {
        val requestUrl = RequestHelper.buildApiUrl(url, suffix, params)
        val json = JSONObject(RequestHelper.sendHttpRequest(requestUrl, body, "", "", null, method, ""))
        RequestHelper.checkErrorCode(json.optInt("code"), json.optString("message"), null)
        return json
    }
}
