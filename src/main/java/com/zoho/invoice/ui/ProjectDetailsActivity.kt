/*
 * Shows a single project with its tasks, users, billing, hours, budget and custom fields, and lets
 * the user edit, clone, delete, log time against, invoice and change the active state of it.
 * Project data comes from the saved state, from the launching intent, or from ZInvoiceService,
 * whose replies arrive in onReceiveResult and are drawn by populateViews. One shared serviceIntent
 * carries every service request. Each action overwrites its "entity" extra and adds its own ids
 * before startService, and nothing removes extras added by earlier requests. Child screens are
 * opened with request codes that onActivityResult either applies at once or turns into the
 * needsRefresh flag, which onResume consumes by fetching the project again. The options menu is
 * rebuilt whenever it is prepared, and it has items only while the content view is visible.
 */
package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.zoho.erp.retail.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.list.ListResultListener
import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler2
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoModeState
import app.constants.AppConstants
import app.listeners.SwitchedClickListener
import app.permission.PermissionChecker
import tasks.TaskIntegrationGateway
import context.CustomFieldsHelper
import util.InvoiceFeatureAccess
import java.util.ArrayList
import java.util.Optional
import javax.inject.Inject

/**
 * The activity is the CustomFieldsListener for the helper built in populateViews and the listener
 * of the DetachableResultReceiver built in onCreate, so every service reply enters through
 * onReceiveResult.
 */
class ProjectDetailsActivity : ProjectDetailsComponentActivity(), CustomFieldsHelper.CustomFieldsListener {
    private lateinit var actionBar: ActionBar
    lateinit var progressBar: View
    lateinit var invoiceScrollView: View
    /**
     * This shadows getResources() and is assigned in onCreate, so any use before onCreate fails as
     * an uninitialized lateinit.
     */
    private lateinit var resources: Resources
    /**
     * This is set only when the launching intent has no "project_id" extra. Together with
     * contactId, it decides whether edit, mark-active and delete requests carry the caller's
     * context.
     */
    @JvmField var source: String? = null
    /**
     * This is the index in projectDetails.tasks of the task whose deletion was confirmed.
     * onDeleteTask sets it before the request starts, and onReceiveResult reads it to drop that
     * task locally.
     */
    var selectedTaskIndex = 0
    /**
     * This is the index in projectDetails.users of the user whose removal was confirmed. It is set
     * in onDeleteUser and read when the removal reply arrives.
     */
    var selectedUserIndex = 0
    /**
     * The intent is built once in onCreate and reused for every request. Callers change "entity"
     * and put their own ids, and older extras stay on it. For example, a "taskID" from a task
     * deletion is still present on the next request.
     */
    lateinit var serviceIntent: Intent
    /**
     * The dialog is shown after each mutating request, and it is dismissed or cancelled when a
     * reply with result code 2 or 3 arrives.
     */
    lateinit var loadingDialog: ProgressDialog
    @JvmField var contactId: String? = null
    /**
     * The value comes from the intent's "project_id" or else its "entity_id". It is then replaced
     * by the id of any project object that is already available.
     */
    @JvmField var projectId: String? = null
    /**
     * This is the project being shown. Most methods dereference it with !!, so they rely on it
     * having been loaded in onCreate or by a service reply first.
     */
    @JvmField var projectDetails: ProjectDetails? = null
    lateinit var moreInformationCard: CardView
    lateinit var moreInformationLabelLayout: LinearLayout
    /**
     * The list holds one inflated row per task. Each row's view id is its 1-based position, which
     * onCreateTask and onDeleteTask turn back into a list index.
     */
    lateinit var tasksList: LinearLayout
    lateinit var usersList: LinearLayout
    /**
     * The toolbar block inside onPrepareOptionsMenu runs only when this is true.
     */
    val toolbarMenuEnabled = false

    /**
     * This is empty when no task integration is present. Every use goes through orElse(null)
     * followed by a null check.
     */
    @Inject lateinit var taskFeatureOptional: Optional<TaskIntegrationGateway>


    /**
     * It is attached to the deleted-project message, so the screen closes once the user dismisses
     * that message.
     */
    val finishOnDismissListener = DialogInterface.OnDismissListener { finish() }

    /**
     * The listener expands or collapses the custom-field values under the More information label
     * and turns the arrow with them. onCreate attaches it to the label layout.
     */
    val moreInformationToggleListener: View.OnClickListener = View.OnClickListener {
        val moreInformationTextView = findViewById<LinearLayout>(R.id.more_information_value)
        val downArrow = findViewById<ImageView>(R.id.more_information_drop_down_arrow)
        FabAnimationUtil.toggleArrow(moreInformationTextView, downArrow, applicationContext)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so that the no-action-bar
        // theme applies. The toolbar is then installed as the support action bar, which is why
        // supportActionBar is non-null below.
        setTheme(InvoiceUtil.getThemeNoActionBar(this@ProjectDetailsActivity))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.project_details)
        val intent = intent

        setSupportActionBar(findViewById(R.id.toolbar))
        resources = getResources()
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        invoiceScrollView = findViewById(R.id.invoice_scrollview)
        progressBar = findViewById(R.id.progress_bar)
        tasksList = findViewById(R.id.tasks_list)
        usersList = findViewById(R.id.users_list)
        actionBar.title = resources.getString(R.string.zohoinvoice_android_project_projectDetails_titleText)
        loadingDialog = ProgressDialog(this@ProjectDetailsActivity)
        loadingDialog.setMessage(resources.getString(R.string.zohoinvoice_android_common_loding_message))
        // The loading dialog can't be dismissed by touching outside it, so it stays up until a
        // reply dismisses or cancels it.
        loadingDialog.setCanceledOnTouchOutside(false)
        moreInformationCard = findViewById(R.id.more_information_layout)
        moreInformationLabelLayout = findViewById(R.id.more_information_label_layout)

        val demoFooterLayout = findViewById<View>(R.id.demo_sign_footer_layout)
        // The demo mode flag is read from preferences once and cached afterwards
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        val isDemoMode = DemoModeState.isDemoMode!!
        demoFooterLayout.visibility = if (!isDemoMode) View.GONE else View.VISIBLE

        findViewById<View>(R.id.demo_sign_footer_layout).setOnClickListener(SwitchedClickListener(this@ProjectDetailsActivity, 10))
        // This registers for fragment results under the "project_preference" key, bound to this
        // activity's lifecycle, with ListResultListener receiving them.
        supportFragmentManager.setFragmentResultListener(
            "project_preference", this,
            ListResultListener(this@ProjectDetailsActivity, 1)
        )
        moreInformationLabelLayout.setOnClickListener(moreInformationToggleListener)

        // A project saved in onSaveInstanceState takes priority over the one in the intent, so
        // local status, task and user changes survive recreation.
        if (savedInstanceState != null) {
            projectDetails = savedInstanceState.getSerializable("project") as ProjectDetails?
        }

        // The screen has two launch forms: with "project_id", or with "entity_id" plus optional
        // "source" and "contact_id". For example, an intent with entity_id "123" and no project_id
        // gives projectId "123".
        if (intent.getStringExtra("project_id") != null) {
            projectId = intent.getStringExtra("project_id")
        } else {
            projectId = intent.getStringExtra("entity_id")
            source = intent.getStringExtra("source")
            contactId = intent.getStringExtra("contact_id")
        }

        if (projectDetails == null) {
            projectDetails = intent.getSerializableExtra("project") as ProjectDetails?
        }

        // Whenever a project object exists, its own id wins, so the request built below targets
        // the project being shown.
        if (projectDetails != null) {
            projectId = projectDetails!!.project_id
        }

        // The Handler is created on the UI thread here and uses that thread's looper, so service
        // replies reach onReceiveResult on the main thread.
        val resultReceiver = DetachableResultReceiver(Handler())
        resultReceiver.listener = this
        serviceIntent = Intent(this@ProjectDetailsActivity, ZInvoiceService::class.java)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", resultReceiver)
        // The same entity code 59 and the project id are put again before each refetch in
        // onActivityResult and onResume, because other actions overwrite "entity".
        serviceIntent.putExtra("entity", 59)
        serviceIntent.putExtra("entity_id", projectId)

        // There are three starting states. Data already in hand is drawn at once. Otherwise the
        // project is requested if the device is online. Offline with no data, only the progress
        // bar is hidden.
        if (projectDetails != null) {
            populateViews()
        } else if (InvoiceUtil.isNetworkConnected(applicationContext)) {
            startService(serviceIntent)
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * This rebuilds every part of the screen from projectDetails. It can run many times: after a
     * load, after an edit, or after a local task or user removal. That is why it empties both
     * lists first, so rows are not duplicated.
     */
    fun populateViews() {

        val project = projectDetails!!

        if (tasksList != null) {
            tasksList.removeAllViews()
        }
        if (usersList != null) {
            usersList.removeAllViews()
        }
        val tasks = project.tasks

        val taskLabel: TextView = findViewById(R.id.tasks_label)

        // A null or empty list counts as 0 in the label.
        val taskCount = if (!tasks.isNullOrEmpty()) {
            tasks.size
        } else {
            0
        }

        taskLabel.text = resources.getString(R.string.zohoinvoice_android_project_tasks_label, taskCount)

        val users = project.users

        val usersLabel: TextView = findViewById(R.id.users_label)

        val userCount = if (!users.isNullOrEmpty()) {
            users.size
        } else {
            0
        }

        usersLabel.text = resources.getString(R.string.zohoinvoice_android_project_users_label, userCount)

        val addTasksField = findViewById<LinearLayout>(R.id.add_tasks)
        val role = InvoiceUtil.getUserRole(this@ProjectDetailsActivity)
        // Staff and timesheet-staff roles, compared against localized role strings, get no
        // add-task row. The border is set INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (resources.getString(R.string.zohoinvoice_android_user_role_staff) == role || resources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet) == role) {
            addTasksField.visibility = View.GONE
            findViewById<View>(R.id.top_border).visibility = View.INVISIBLE
        } else {
            addTasksField.visibility = View.VISIBLE
            findViewById<View>(R.id.top_border).visibility = View.VISIBLE
        }

        val addUserField = findViewById<LinearLayout>(R.id.add_users)
        // The add-user row follows the create permission for projects. The border uses INVISIBLE
        // in the same way as for tasks.
        if (PermissionChecker.canCreate(this, "project_permission")) {
            addUserField.visibility = View.VISIBLE
            findViewById<View>(R.id.top_user_border).visibility = View.VISIBLE
        } else {
            addUserField.visibility = View.GONE
            findViewById<View>(R.id.top_user_border).visibility = View.INVISIBLE
        }

        val nameText = findViewById<TextView>(R.id.proj_name_value)
        nameText.text = project.project_name
        if (StringUtils.isNullOrEmpty(project.description)) {
            findViewById<View>(R.id.proj_desc).visibility = View.GONE
        } else {
            findViewById<View>(R.id.proj_desc).visibility = View.VISIBLE
            val descText = findViewById<TextView>(R.id.proj_desc_value)
            descText.text = project.description
        }
        findViewById<TextView>(R.id.proj_cust_name_value).text = project.customer_name
        val billMethodText = findViewById<TextView>(R.id.proj_bill_method_value)
        billMethodText.text = project.billingTypeFormatted
        // With fixed_cost_for_project, the rate is shown as the total cost. With
        // based_on_project_hours, it is shown as an hourly rate whose label includes the currency
        // code. Any other billing type hides the cost row.
        if ("fixed_cost_for_project" == project.billing_type) {
            findViewById<TextView>(R.id.proj_total_cost_label).setText(R.string.zohoinvoice_android_project_costlabel)
            val totalCost = findViewById<TextView>(R.id.proj_total_cost)
            totalCost.text = project.rate
        } else if ("based_on_project_hours" == project.billing_type) {
            findViewById<TextView>(R.id.proj_total_cost_label).text = resources.getString(R.string.zohoinvoice_android_project_hourrate, project.currencyCode)
            findViewById<TextView>(R.id.proj_total_cost).text = project.rate
        } else {
            findViewById<View>(R.id.proj_cost).visibility = View.GONE
        }
        findViewById<TextView>(R.id.proj_total_hour_value).text = project.totalHours

        // A non-zero unbilled time has both its value and label underlined and becomes clickable.
        // Exactly "00:00" stays plain and its listener is cleared, because these views are reused
        // on every redraw and could still hold an older listener.
        if (project.unBilledHours != "00:00") {
            val unbillTime = findViewById<TextView>(R.id.proj_unbill_hour_value)
            val unbillLayout = findViewById<LinearLayout>(R.id.proj_unbill_hour)

            val timeString = SpannableString(project.unBilledHours)
            timeString.setSpan(UnderlineSpan(), 0, project.unBilledHours.length, 0)
            unbillTime.text = timeString

            val labelString = SpannableString(getText(R.string.zohoinvoice_android_project_unbilled_hour))
            labelString.setSpan(UnderlineSpan(),0,labelString.length,0)
            findViewById<TextView>(R.id.proj_unbill_hour_text).text = labelString

            unbillLayout.setOnClickListener(UnbilledTasksClickListener(this@ProjectDetailsActivity))
        } else {
            findViewById<LinearLayout>(R.id.proj_unbill_hour).setOnClickListener(null)
            findViewById<TextView>(R.id.proj_unbill_hour_value).text = project.unBilledHours
            findViewById<TextView>(R.id.proj_unbill_hour_text).setText(R.string.zohoinvoice_android_project_unbilled_hour)
        }

        // Billed hours follow the same rule: underlined and clickable unless the value is exactly
        // "00:00".
        if (project.billedHours != "00:00") {
            val billHourValue = findViewById<TextView>(R.id.proj_bill_hour_value)
            val timeString = SpannableString(project.billedHours)
            timeString.setSpan(UnderlineSpan(), 0, project.billedHours.length, 0)
            billHourValue.text = timeString

            val billHourLayout = findViewById<LinearLayout>(R.id.proj_bill_hour)
            val labelString = SpannableString(getText(R.string.zohoinvoice_android_project_billed_hour))
            labelString.setSpan(UnderlineSpan(),0,labelString.length,0)
            findViewById<TextView>(R.id.proj_bill_hour_text).text = labelString

            billHourLayout.setOnClickListener(BilledTasksClickListener(this@ProjectDetailsActivity))
        } else {
            findViewById<LinearLayout>(R.id.proj_bill_hour).setOnClickListener(null)
            findViewById<TextView>(R.id.proj_bill_hour_value).text = project.billedHours
            findViewById<TextView>(R.id.proj_bill_hour_text).setText(R.string.zohoinvoice_android_project_billed_hour)
        }
        // budgetType_value holds the budget code and budgetType its display text. An empty code
        // hides both the budget type row and the budget row.
        if (StringUtils.isNullOrEmpty(project.budgetType_value)) {
            findViewById<View>(R.id.proj_budget_type).visibility = View.GONE
            findViewById<View>(R.id.proj_budget).visibility = View.GONE
        } else {
            val budType = project.budgetType_value
            if (TextUtils.isEmpty(budType)) {
                findViewById<View>(R.id.proj_budget_type).visibility = View.GONE
                findViewById<View>(R.id.proj_budget).visibility = View.GONE
            } else {
                val layout = findViewById<View>(R.id.proj_budget_type)
                layout.visibility = View.VISIBLE
                findViewById<TextView>(R.id.proj_budget_type_value).text = project.budgetType
                // Only the codes total_project_cost and total_project_hours show a budget figure.
                // The first is labelled as an amount and the second as hours.
                if (budType == "total_project_cost" || budType == "total_project_hours") {
                    findViewById<View>(R.id.proj_budget).visibility = View.VISIBLE
                    findViewById<View>(R.id.proj_budget_value).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.proj_budget_value).text = project.budget
                    if (budType == "total_project_cost") {
                        findViewById<TextView>(R.id.proj_budget_label).setText(R.string.zohoinvoice_android_projectdetails_budgetamount)
                    } else {
                        findViewById<TextView>(R.id.proj_budget_label).setText(R.string.zohoinvoice_android_project_budgethours)
                    }
                } else {
                    findViewById<View>(R.id.proj_budget).visibility = View.GONE
                }
            }
        }

        val inflater = layoutInflater

        var i = 0
        for (task in project.tasks) {
            val tableRow = inflater.inflate(R.layout.task_list, null) as LinearLayout
            // Row ids start at 1 because of ++i, so id minus one is the task's index. For example,
            // the third task gets id 3, which onCreateTask and onDeleteTask map back to tasks[2].
            tableRow.id = ++i
            val removeIcon = tableRow.findViewById<ImageView>(R.id.remove_icon)
            // The remove icon appears only when the role string is exactly "Admin".
            if ("Admin" == InvoiceUtil.getUserRole(this@ProjectDetailsActivity)) {
                removeIcon.visibility = View.VISIBLE
            }

            val taskName = tableRow.findViewById<TextView>(R.id.task_name)
            taskName.text = task.taskName

            // A task's rate is shown only under based_on_task_hours billing and only when the rate
            // is non-empty. Under any other billing type the amount view is hidden.
            if ("based_on_task_hours" == project.billing_type) {
                if (!StringUtils.isNullOrEmpty(task.taskRate)) {
                    val taskAmount = tableRow.findViewById<TextView>(R.id.task_amount)
                    taskAmount.text = task.taskRate
                }
            } else {
                tableRow.findViewById<TextView>(R.id.task_amount).visibility = View.GONE
            }

            if (StringUtils.isNullOrEmpty(task.taskDescription)) {
                tableRow.findViewById<TextView>(R.id.task_desc).visibility = View.GONE
            } else {
                tableRow.findViewById<TextView>(R.id.task_desc).text = task.taskDescription
            }
            try {
                // Inserting at i - 1 keeps the rows in list order. If the insertion throws, only a
                // toast is shown and the loop moves on to the next task.
                tasksList.addView(tableRow, i - 1)
            } catch (e: Exception) {
                Toast.makeText(applicationContext, R.string.task_add_exception_message, Toast.LENGTH_SHORT).show()
            }
        }

        i = 0
        for (user in project.users) {
            val tableRow = inflater.inflate(R.layout.user_list, null) as LinearLayout
            // User rows use the same 1-based ids, so onCreateUser and onDeleteUser map id minus
            // one to an index in project.users.
            tableRow.id = ++i
            val removeIcon = tableRow.findViewById<ImageView>(R.id.remove_icon)
            if ("Admin" == InvoiceUtil.getUserRole(this@ProjectDetailsActivity)) {
                removeIcon.visibility = View.VISIBLE
            }
            tableRow.findViewById<TextView>(R.id.userName).text = user.name
            tableRow.findViewById<TextView>(R.id.role).text = "(" + user.userRoleFormatted + ")"
            tableRow.findViewById<TextView>(R.id.email).text = user.email
            // A user's rate is shown only under based_on_staff_hours billing and only when the
            // rate is set. Otherwise the rate view is hidden.
            if ("based_on_staff_hours" == project.billing_type) {
                if (!StringUtils.isNullOrEmpty(user.userRate)) {
                    tableRow.findViewById<TextView>(R.id.rate).text = user.userRateFormatted
                } else {
                    tableRow.findViewById<View>(R.id.rate).visibility = View.GONE
                }
            } else {
                tableRow.findViewById<View>(R.id.rate).visibility = View.GONE
            }
            usersList.addView(tableRow, i - 1)
        }
        // The content is made visible before invalidateOptionsMenu is called, because
        // onPrepareOptionsMenu adds items only while the scroll view is visible.
        progressBar.visibility = View.GONE
        invoiceScrollView.visibility = View.VISIBLE
        invalidateOptionsMenu()

        val customFields: ArrayList<CustomField>? = project.customFields
        val customFieldsLayout: LinearLayout = findViewById(R.id.custom_fields)

        // Non-empty custom fields are rendered into the custom_fields layout by the helper, with
        // this activity as its listener. With no custom fields, the whole More information card is
        // hidden.
        if (!customFields.isNullOrEmpty()) {
            val customFieldsHelper = CustomFieldsHelper(customFields, customFieldsLayout, this)
            customFieldsHelper.listener = this
            customFieldsHelper.render()
        } else {
            moreInformationCard.setVisibility(View.GONE)
        }

        // Inline tasks are started only when the project has an id, the integration is present and
        // enabled, and the toolbar exists.
        if (projectDetails?.project_id != null) {
            val integrationGateway = taskFeatureOptional.orElse(null)
            if (integrationGateway != null) {
                PermissionChecker.canView(this, "task_permission")
                if (integrationGateway.isEnabled() && findViewById<Toolbar>(R.id.toolbar) != null) {
                    val taskGateway = taskFeatureOptional.orElse(null)
                    if (taskGateway != null) {
                        taskGateway.initTaskInline()
                    }
                }
            }
        }
    }

    /**
     * The current project is saved, including local status, task and user changes, so onCreate can
     * restore it without a network call.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("project", projectDetails)
    }

    /**
     * onActivityResult sets this for child screens whose changes don't come back as data. onResume
     * clears it and fetches the project again.
     */
    var needsRefresh = false

    /**
     * The menu is prepared again on every invalidation and is cleared first, so item titles and
     * presence follow the current project. Item ids 0 to 7 are the ones onOptionsItemSelected
     * dispatches on.
     */
    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        if (invoiceScrollView.visibility == View.VISIBLE) {
            menu.add(Menu.NONE, 1, Menu.NONE, resources.getString(R.string.zohoinvoice_android_project_logtime)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            menu.add(Menu.NONE, 0, Menu.NONE, resources.getString(R.string.zohoinvoice_android_project_edit_title)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            val project = projectDetails!!
            // unBilledHours is read as "H:M" and needs a colon with numeric parts on both sides.
            // For example, "00:30" splits into 0 and 30, so Create invoice appears. "00:00" hides
            // it unless the billing type is fixed_cost_for_project.
            val beforeColon = project.unBilledHours.split(":")
            if ((beforeColon[0].toInt() > 0 || beforeColon[1].toInt() > 0) || project.getBilling_type() == "fixed_cost_for_project") {
                menu.add(Menu.NONE, 3, Menu.NONE, resources.getString(R.string.zohoinvoice_android_customer_menu_createinvoice)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
            menu.add(Menu.NONE, 4, Menu.NONE, resources.getString(R.string.zohoinvoice_android_common_clone)).setIcon(R.drawable.ic_zb_clone).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            menu.add(Menu.NONE, 2, Menu.NONE, resources.getString(R.string.zohoinvoice_android_common_items_msg)).setIcon(R.drawable.zf_ic_delete_filled).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

            // The title offers the opposite of the current state. A project whose status equals
            // the active string shows Mark as inactive; any other status shows Mark as active.
            val showAsInactive = project.status == resources.getString(R.string.zb_bank_active_status)
            menu.add(Menu.NONE, 5, Menu.NONE, if (showAsInactive) resources.getString(R.string.zb_common_markasinactive) else resources.getString(R.string.zb_common_markasactive)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            // Create retainer is offered only when the user has permission for the
            // retainer_invoices module.
            if (InvoiceFeatureAccess.hasModulePermission(this@ProjectDetailsActivity, "retainer_invoices")) {
                menu.add(Menu.NONE, 6, Menu.NONE, resources.getString(R.string.zb_create_retainer)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }

            // The Tasks item is added only when the integration gateway is present and reports
            // itself enabled.
            val projectTaskIntegrationGetaway = taskFeatureOptional.orElse(null)

            if (projectTaskIntegrationGetaway != null) {
                PermissionChecker.canView(this, "task_permission")
                if (projectTaskIntegrationGetaway.isEnabled()) {
                    val tasksMenu = menu.add(Menu.NONE, 7, Menu.NONE, resources.getString(R.string.zohoinvoice_android_common_tasks))
                    tasksMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

                    if (toolbarMenuEnabled) {
                        val toolbar = findViewById<Toolbar>(R.id.toolbar)
                        if (toolbar != null) {
                            toolbar.menu.findItem(7)

                            val integrationGateway = taskFeatureOptional.orElse(null)

                            if (integrationGateway != null) {
                                integrationGateway.initTasks()
                            }
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Each branch matches an id added in onPrepareOptionsMenu. Every branch, including home, falls
     * through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Request code 4 makes onActivityResult fetch the project again after time is logged.
            1 -> {                val intent = Intent(this@ProjectDetailsActivity, LogTimeActivity::class.java)
                intent.putExtra("project", projectDetails)
                startActivityForResult(intent, 4)}
            2 -> {
                val deleteDialog = DialogHelper.createDeleteDialog(this, R.string.zohoinvoice_android_project_delete_title, projectDeleteListener)
                deleteDialog.show()
            }
            0 -> {
                // project_id is first taken from the object and then overwritten by projectId when
                // that is non-empty. Source and contact id are forwarded only when the source is
                // from_contact_details. Request code 1 makes onActivityResult take the edited
                // project from the reply instead of fetching it.
                val intent = Intent(this@ProjectDetailsActivity, CreateProjectActivity::class.java)
                intent.putExtra("project_id", projectDetails!!.project_id)
                if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(contactId)) {
                    if (source == "from_contact_details") {
                        intent.putExtra("source", source)
                        intent.putExtra("contact_id", contactId)
                    }
                }
                if (!TextUtils.isEmpty(projectId)) {
                    intent.putExtra("project_id", projectId)
                }
                startActivityForResult(intent, 1)
            }
            3 -> {
                // The line-item fragment is given the project id and a flag marking that it was
                // opened from project details.
                val bundle = Bundle()
                bundle.putString("project_id", projectDetails!!.project_id)
                bundle.putBoolean("is_from_project_details", true)
                val lineItemHandler = LineItemHandler2()
                lineItemHandler.setArguments(bundle)
                lineItemHandler.show(supportFragmentManager, "projects_preference_fragment")
            }
            4 -> {
                val alertView = LayoutInflater.from(this).inflate(R.layout.project_clone_popup, null)
                val alertBuilder = AlertDialog.Builder(this)
                alertBuilder.setView(alertView)
                val nameText = alertView.findViewById<EditText>(R.id.name)
                val descText = alertView.findViewById<EditText>(R.id.desc)
                // The clone popup can't be cancelled by back or outside taps, so it closes only
                // through Clone or Cancel. The save listener receives the name and description
                // fields so it can read them when Clone is pressed.
                alertBuilder.setCancelable(false).setPositiveButton(
                    resources.getString(R.string.zohoinvoice_android_common_clone),
                    ProjectDetailsSaveClickListener(this, nameText, descText)).setNegativeButton(
                    resources.getString(R.string.zohoinvoice_android_common_cancel),
                    CancelDialogClickListener())
                val alert = alertBuilder.create()
                alert.setTitle(resources.getString(R.string.zohoinvoice_android_common_clone))
                alert.show()
            }
            5 -> {
                serviceIntent.putExtra("entity", 292)
                serviceIntent.putExtra("entity_id", projectDetails!!.project_id)
                // markAsActive is true unless the current status equals the active string. For
                // example, an active project sends false. A reply carrying responseStatus then
                // flips the local status in onReceiveResult.
                val markAsActive = projectDetails!!.status != resources.getString(R.string.zb_bank_active_status)
                serviceIntent.putExtra("markAsActive", markAsActive)
                // The caller's source, contact id and the project object go with the request only
                // when both source and contactId are non-empty.
                if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(contactId)) {
                    serviceIntent.putExtra("source", source)
                    serviceIntent.putExtra("contact_id", contactId)
                    serviceIntent.putExtra("project", projectDetails)
                }
                startService(serviceIntent)
                loadingDialog.show()
            }
            6 -> {
                // The retainer invoice is created with this project as its parent transaction.
                // Request code 70 sets needsRefresh when it succeeds.
                val intent = Intent(this, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "retainer_invoices")
                intent.putExtra("parent_module", "projects")
                intent.putExtra("parent_transaction_id", projectDetails!!.project_id)
                startActivityForResult(
                    intent,
                    70
                )
            }
            7 -> {
                    val project = projectDetails
                    // Tasks are shown only for a project that has an id, and only when the gateway
                    // is present.
                    if (project?.project_id != null) {
                        val projectTaskIntegrationGetaway = taskFeatureOptional.orElse(null)

                        if (projectTaskIntegrationGetaway != null) {
                            projectTaskIntegrationGetaway.showTasks()
                        }
                    }
                }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Confirming deletion sends entity 63 with the id under "project_id" rather than "entity_id".
     * "source" is added only when both source and contactId are set. A reply with isProjectDeleted
     * true shows a message that closes the screen when dismissed.
     */
    val projectDeleteListener = DialogInterface.OnClickListener {
        dialogInterface, i ->
        serviceIntent.putExtra("entity", 63)
        if (!TextUtils.isEmpty(source)) {
            if (!TextUtils.isEmpty(contactId)) {
                serviceIntent.putExtra("source", source)
            }
        }
        serviceIntent.putExtra("project_id", projectDetails!!.project_id)
        startService(serviceIntent)
        loadingDialog.show()
    }

    /**
     * This does the same as the Log time menu item. Request code 4 leads to a refetch once time is
     * logged.
     */
    fun onLogTimeClicked(v: View?) {
        val i = Intent(this@ProjectDetailsActivity, LogTimeActivity::class.java)
        i.putExtra("project", projectDetails)
        startActivityForResult(i, 4)
    }

    /**
     * One handler serves both the add row and the task rows. The add_tasks view means a new task
     * with request code 2. Any other view's id is treated as a 1-based row id, and the task at id
     * minus one is passed for editing with code 3. On success, both codes only set needsRefresh.
     */
    fun onCreateTask(v: View) {
        if (PermissionChecker.canCreate(this, "project_permission")) {
            var requestCode = 0
            val project = projectDetails!!
            val intent = Intent(this@ProjectDetailsActivity, CreateTaskActivity::class.java)
            val viewIndex = v.id
            if (viewIndex == R.id.add_tasks) {
                requestCode = 2
            } else {
                requestCode = 3
                intent.putExtra("task", projectDetails!!.tasks[viewIndex - 1])
            }
            intent.putExtra("isFromProjectCreation", false)
            intent.putExtra("project_id", project.project_id)
            intent.putExtra("projectName", project.project_name)
            intent.putExtra("currencyCode", project.currencyCode)
            intent.putExtra(AppConstants.billingMethodKey, project.billing_type)
            intent.putExtra("budgetType", project.budgetType_value)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The clicked view sits two levels below the task row, so the id of parent.parent minus one is
     * the task index. For example, the remove icon in row 2 deletes tasks[1]. The index is stored
     * only when deletion is confirmed, for the reply handler to use.
     */
    fun onDeleteTask(v: View) {
        DialogHelper.createDeleteDialog(this, R.string.zohoinvoice_android_project_task_delete_title, object : DialogInterface.OnClickListener {
            @SuppressLint("ResourceType")
            override fun onClick(arg0: DialogInterface, arg1: Int) {
                selectedTaskIndex = (((v.parent.parent) as View).id) - 1
                val tID = projectDetails!!.tasks[selectedTaskIndex].taskID
                serviceIntent.putExtra("entity", 62)
                serviceIntent.putExtra("taskID", tID)
                serviceIntent.putExtra("project_id", projectDetails!!.project_id)
                startService(serviceIntent)
                loadingDialog.show()
            }
        }).show()
    }

    /**
     * This mirrors onCreateTask for users. The add_users view opens a new user with code 5; a user
     * row opens users[id - 1] for editing with code 6. Both codes set needsRefresh on success.
     */
    fun onCreateUser(v: View) {
        if (PermissionChecker.canCreate(this, "project_permission")) {
            var requestCode = 0
            val project = projectDetails!!
            val intent = Intent(this@ProjectDetailsActivity, CreateProjectUserActivity::class.java)
            val viewIndex = v.id
            if (viewIndex == R.id.add_users) {
                requestCode = 5
            } else {
                requestCode = 6
                intent.putExtra("user", projectDetails!!.users[viewIndex - 1])
            }
            intent.putExtra("isFromProjectCreation", false)
            intent.putExtra("project_id", project.project_id)
            intent.putExtra("projectName", project.project_name)
            intent.putExtra("currencyCode", project.currencyCode)
            intent.putExtra(AppConstants.billingMethodKey, project.billing_type)
            intent.putExtra("budgetType", project.budgetType_value)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * As with tasks, the id of parent.parent minus one selects the user. The index is kept in
     * selectedUserIndex so the reply can remove that user locally.
     */
    fun onDeleteUser(v: View) {
        DialogHelper.createMessageDialog(this, R.string.zb_project_user_delete, R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, object : DialogInterface.OnClickListener {
            @SuppressLint("ResourceType")
            override fun onClick(arg0: DialogInterface, arg1: Int) {
                selectedUserIndex = (((v.parent.parent) as View).id) - 1
                val userID = projectDetails!!.users[selectedUserIndex].user_id
                serviceIntent.putExtra("entity", 150)
                serviceIntent.putExtra("userID", userID)
                serviceIntent.putExtra("project_id", projectDetails!!.project_id)
                startService(serviceIntent)
                loadingDialog.show()
            }
        }).show()
    }

    /**
     * Result code 2 is an error: the dialog is dismissed and handleNetworkError gets the code and
     * message. Code 3 is success. Its bundle keys are checked in a fixed order, so only the first
     * matching branch runs.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        when (resultCode) {
            2 -> {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                handleNetworkError(resultData.getInt("errorCode"), resultData.getString("errormessage"))
            }
            3 -> {
                loadingDialog.cancel()
                if (resultData.containsKey("project_details")) {
                    // A full project in the reply replaces the current one and redraws the screen.
                    projectDetails = resultData.getSerializable("project_details") as ProjectDetails?
                    populateViews()
                } else if (resultData.containsKey("responseStatus")) {
                    // The status is flipped locally between the active and inactive strings
                    // instead of fetching again. The menu is rebuilt so its mark-active title
                    // follows, and result code 4 is set for whoever started this screen.
                    val responseStatus = resultData.getSerializable("responseStatus") as ResponseStatus?
                    val projectAction = responseStatus!!.action
                    projectDetails!!.status = if (projectDetails!!.status == resources.getString(R.string.zb_bank_active_status)) resources.getString(R.string.zb_bank_inactive_status)
                    else resources.getString(R.string.zb_bank_active_status)
                    invalidateOptionsMenu()
                    setResult(4)
                    // An analytics event with the project category, the billing type as label and
                    // the returned action is logged only when the action is non-empty.
                    if (!TextUtils.isEmpty(projectAction)) {
                        val ga_category = resources.getString(R.string.ga_category_project)
                        val ga_label = projectDetails!!.billing_type
                        InvoiceUtil.logEvent(ga_category, ga_label, projectAction)
                    }
                    val projDialog: Dialog = DialogHelper.createOkDialog(this, responseStatus.message)
                    // A WindowManager.BadTokenException from show(), which Android throws when the
                    // activity's window is no longer valid, is ignored.
                    try {
                        projDialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                } else if (resultData.containsKey("clonedProjectDetails")) {
                    // A cloned project opens in a new instance of this screen, and the current
                    // screen stays underneath it.
                    val intent = Intent(this@ProjectDetailsActivity, ProjectDetailsActivity::class.java)
                    intent.putExtra("project", resultData.getSerializable("clonedProjectDetails"))
                    startActivity(intent)
                } else if (resultData.containsKey("isProjectDeleted")) {
                    var isProjectDeleted = resultData.getBoolean("isProjectDeleted")
                    if (isProjectDeleted) {
                        val projDiaog = DialogHelper.createOkDialog(this, getString(R.string.zohoinvoice_android_project_projectDetails_deletedMsg))
                        projDiaog.setOnDismissListener(finishOnDismissListener)
                        try {
                            projDiaog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    }
                } else if (resultData.containsKey("isTaskDeleted")) {
                    var isTaskDeleted = resultData.getBoolean("isTaskDeleted")
                    if (isTaskDeleted) {
                        // removeAt uses the index stored when the deletion was confirmed. If
                        // removal throws, a toast is shown, but the list is still written back and
                        // redrawn.
                        val tasks = projectDetails!!.tasks
                        try {
                            tasks!!.removeAt(selectedTaskIndex)
                        } catch (e: Exception) {
                            Toast.makeText(applicationContext, R.string.task_remove_exception_message, Toast.LENGTH_SHORT).show()
                        }
                        projectDetails!!.tasks = tasks
                        populateViews()
                    }
                } else if (resultData.containsKey("isUserDeletedFromProject")) {
                    var isUserDeletedFromProject = resultData.getBoolean("isUserDeletedFromProject")
                    if (isUserDeletedFromProject) {
                        // Users follow the same pattern, using selectedUserIndex. A failed removal
                        // shows a toast and the screen is still redrawn.
                        val users = projectDetails!!.users
                        try {
                            users!!.removeAt(selectedUserIndex)
                        } catch (e: Exception) {
                            Toast.makeText(applicationContext, R.string.user_remove_exception_message, Toast.LENGTH_SHORT).show()
                        }
                        projectDetails!!.users = users
                        populateViews()
                    }
                }
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK or result code 7 has any effect; any other result code leaves the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The edit screen returns the updated project, so it is drawn directly without a
                // network call.
                projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                populateViews()
            } else if (requestCode == 2 || requestCode == 3) {
                needsRefresh = true
            } else if (requestCode == 6 || requestCode == 5) {
                needsRefresh = true
            } else if (requestCode == 4) {
                // After logging time, the content is hidden while the project is fetched again.
                // Offline, only the progress bar is hidden.
                progressBar.visibility = View.VISIBLE
                invoiceScrollView.visibility = View.INVISIBLE
                if (InvoiceUtil.isNetworkConnected(applicationContext)) {
                    serviceIntent.putExtra("entity", 59)
                    startService(serviceIntent)
                } else {
                    progressBar.visibility = View.INVISIBLE
                }
            } else if (requestCode == 8 || requestCode == 70){
                needsRefresh = true
            }
        } else if (resultCode == 7) {
            needsRefresh = true
        }
    }

    /**
     * Android calls onActivityResult before onResume when returning from a child screen, so a flag
     * set there triggers the refresh here. entity and entity_id are put again because other
     * requests overwrite them, and "persist" is added as true.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            serviceIntent.putExtra("entity", 59)
            serviceIntent.putExtra("entity_id", projectDetails!!.project_id)
            serviceIntent.putExtra("persist", true)
            progressBar.visibility = View.VISIBLE
            invoiceScrollView.visibility = View.GONE
            startService(serviceIntent)
        }
    }
    /**
     * Runs [proceed] outside demo mode; in demo mode the signup sheet is shown instead (the same
     * check as BaseActivity's, for this DefaultActivity screen).
     */
    fun checkForDemoOrgAndProceed(isFromUserInteraction: Boolean = false, proceed: () -> Unit) {
        // The flag is read from preferences only when no cached value exists yet, as in onCreate.
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        if (DemoModeState.isDemoMode!!) {
            val sheet = demo.DemoSignupBottomSheet()
            // The sheet is told whether the check came from a user action.
            sheet.arguments = Bundle().apply { putBoolean("isFromUserAction", isFromUserInteraction) }
            sheet.show(supportFragmentManager, "DemoSignupBottomSheet")
        } else {
            proceed()
        }
    }

    companion object { const val NO_REQUEST_CODE = 0 }



}
