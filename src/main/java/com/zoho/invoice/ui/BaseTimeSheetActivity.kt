/*
 * Base screen for logging time against a project: it holds the form's views and a Timesheet,
 * checks the form in saveTimesheet and sends the entry to ZInvoiceService through serviceIntent.
 * Subclasses must assign the view fields and timesheet before any listener or save method runs,
 * because every access uses !!. Choosing a project sends an entity 114 request, and
 * onReceiveResult merges the reply into projectDetails and updates the billable, rate and budget
 * views. Task and staff choices come back from TaskListActivity through onActivityResult. taskMode
 * decides whether saveTimesheet checks a picked task or a new task form.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputLayout
import com.zoho.erp.retail.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoModeState
import demo.DemoSignupBottomSheet
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class BaseTimeSheetActivity : DefaultActivity() {

    /**
     * Project currently chosen. selectProject creates it with only id and name, onReceiveResult
     * fills in the tasks, users and billing settings, onActivityResult replaces it, and
     * onCancelSelectionClick sets it back to null.
     */
    @JvmField
    var projectDetails: ProjectDetails? = null

    /**
     * True when TaskListActivity is opened to pick a task and false when it is opened to pick
     * staff; openTaskList turns this into request code 1 or 2.
     */
    @JvmField
    var isTasksList: Boolean = false

    /**
     * Set by selectProject and cleared by onCancelSelectionClick. While it is true,
     * focusChangeListener ignores focus changes, so the locked project name is not wiped.
     */
    @JvmField
    var projectSelected: Boolean = false

    @JvmField
    var pendingIntent: Intent? = null

    @JvmField
    var statusFlag: Boolean? = false

    @JvmField
    var enabledFlag: Boolean = true

    @JvmField
    var stateFlag: Boolean = false

    /**
     * When true, saveTimesheet skips every check and only sends an entity 67 request.
     */
    @JvmField
    var timerOnlyMode: Boolean = false

    /**
     * Admin role text from resources. Comparing it with InvoiceUtil.getUserRole decides whether
     * the user must pick staff or staff is filled in automatically.
     */
    @JvmField
    var adminRole: String? = null

    @JvmField
    var datePickerDialog: DatePickerDialog? = null

    /**
     * New task built by saveTimesheet when the new task form is visible, then sent as the "task"
     * extra. Otherwise it keeps its earlier value, which starts as null.
     */
    @JvmField
    var projectTask: ProjectTask? = null

    @JvmField
    var actionBar: ActionBar? = null

    @JvmField
    var headerLayout: RelativeLayout? = null

    @JvmField
    var selectionTitle: TextView? = null

    @JvmField
    var billableLayout: View? = null

    @JvmField
    var taskDetailsView: View? = null

    @JvmField
    var timeRangeLayout: LinearLayout? = null

    @JvmField
    var taskLayout: LinearLayout? = null

    @JvmField
    var billableSwitch: SwitchCompat? = null

    @JvmField
    var projectAutocomplete: ZFAutocompleteTextview? = null

    @JvmField
    var projectInputLayout: TextInputLayout? = null

    @JvmField
    var extraLayout: LinearLayout? = null

    @JvmField
    var taskLabel: TextView? = null

    @JvmField
    var staffLabel: TextView? = null

    @JvmField
    var rateInput: EditText? = null

    @JvmField
    var budgetInput: EditText? = null

    @JvmField
    var taskNameInput: TextView? = null

    @JvmField
    var hourRateLabel: TextView? = null

    @JvmField
    var totalLabel: TextView? = null

    @JvmField
    var dateLabel: TextView? = null

    @JvmField
    var timeSpentInput: EditText? = null

    @JvmField
    var notesInput: EditText? = null

    @JvmField
    var sectionLabel: TextView? = null

    @JvmField
    var taskDescriptionInput: EditText? = null

    @JvmField
    var clearProjectButton: ImageButton? = null

    @JvmField
    var infoLabel: TextView? = null

    @JvmField
    var detailLabel: TextView? = null

    /**
     * True while the existing task picker is shown and false while the new task form is shown;
     * toggleTaskSelection flips it together with the views.
     */
    @JvmField
    var taskMode: Boolean = true

    /**
     * Entry being edited. onCreate restores it from saved state and onSaveInstanceState writes it
     * back; when there is no saved state, a subclass has to assign it.
     */
    @JvmField
    var timesheet: Timesheet? = null

    /**
     * One intent reused for every service request; each call overwrites "entity". Extras set by
     * earlier calls, such as "entity_id" from selectProject, stay on the intent for later
     * requests.
     */
    @JvmField
    var serviceIntent: Intent? = null

    @JvmField
    var day: Int = 0

    /**
     * saveTimesheet adds 1 to month before formatting the log date, so month is held zero-based,
     * the way DatePickerDialog reports it.
     */
    @JvmField
    var month: Int = 0

    @JvmField
    var year: Int = 0

    /**
     * Begin time in time range mode. In time spent mode saveTimesheet overwrites startHour and
     * startMinute with the parsed duration.
     */
    @JvmField
    var startHour: Int = 0

    @JvmField
    var startMinute: Int = 0

    @JvmField
    var endHour: Int = 0

    @JvmField
    var endMinute: Int = 0

    /**
     * Filled from the launching intent's "src" extra, but only when a save is actually sent.
     */
    @JvmField
    var source: String = ""

    /**
     * Runs after the "select a project" dialog from onTaskClick closes, so the user is taken
     * straight to the missing field.
     */
    @JvmField
    val dismissListener: DialogInterface.OnDismissListener =
        DialogInterface.OnDismissListener {
            projectAutocomplete!!.requestFocusFromTouch()
            projectAutocomplete!!.error =
                getString(R.string.zohoinvoice_android_logTime_error_projectName)
        }

    /**
     * Picking a suggestion calls selectProject with updateDetails true. That stores the id and
     * name in timesheet and requests the project's tasks and users.
     */
    @JvmField
    val itemClickListener: AdapterView.OnItemClickListener =
        object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedItemObj =
                    parent.getItemAtPosition(position) as AutocompleteObject
                val itemID = selectedItemObj.id
                val itemName = selectedItemObj.text
                selectProject(itemID, itemName, true)
            }
        }

    /**
     * Works only while no project is locked. Gaining focus opens suggestions and hides the clear
     * button; losing focus throws away partly typed text and any error so that no unmatched name
     * remains.
     */
    @JvmField
    val focusChangeListener: View.OnFocusChangeListener =
        object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (projectSelected) {
                    return
                }
                if (hasFocus) {
                    projectAutocomplete!!.showSuggestions = true
                    clearProjectButton!!.visibility = View.GONE
                } else {
                    projectAutocomplete!!.showSuggestions = false
                    projectAutocomplete!!.setText("")
                    projectInputLayout!!.error = null
                    projectInputLayout!!.isErrorEnabled = false
                    clearProjectButton!!.visibility = View.VISIBLE
                }
            }
        }

    /**
     * The demo flag is read from preferences only once and then cached in DemoModeState. In demo
     * mode a signup sheet is shown; otherwise CreateProjectActivity opens with request code 40,
     * and onActivityResult hands its result to selectProject.
     */
    @JvmField
    val addProjectClickListener: View.OnClickListener =
        View.OnClickListener {
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode =
                    this@BaseTimeSheetActivity.getSharedPreferences(
                        "DemoPrefs",
                        0
                    ).getBoolean("is_demo_mode", false)
            }
            if (DemoModeState.isDemoMode == true) {
                val bottomSheet = DemoSignupBottomSheet()
                bottomSheet.arguments = Bundle()
                bottomSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
            } else {
                val i = Intent(this@BaseTimeSheetActivity, CreateProjectActivity::class.java)
                i.putExtra("isFromTimeSheetEntryOrTimerActivity", true)
                startActivityForResult(i, 40)
            }
        }

    /**
     * Hides the clear project button while text is being edited and shows it again only when the
     * field ends up empty.
     */
    @JvmField
    val timeTextWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                clearProjectButton!!.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearProjectButton!!.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    clearProjectButton!!.visibility = View.VISIBLE
                }
            }
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.adminRole =
            appResources.getString(R.string.zohoinvoice_android_user_role_admin)

        if (savedInstanceState != null) {
            this.timesheet = savedInstanceState.getSerializable("timesheet") as Timesheet?
        }

        // The receiver's listener is this activity, so status results from any request sent with
        // serviceIntent arrive in onReceiveResult. Handler() ties delivery to the thread running
        // onCreate.
        val detachableResultReceiver =
            DetachableResultReceiver(Handler())
        detachableResultReceiver.listener = this
        this.serviceIntent = Intent(this, ZInvoiceService::class.java)
            .putExtra(
                "com.zoho.invoice.extra.STATUS_RECEIVER",
                detachableResultReceiver
            )
    }

    /**
     * Switches between the existing task picker (taskLayout) and the new task form
     * (taskDetailsView). saveTimesheet uses the visibility set here to choose its checks.
     */
    fun toggleTaskSelection() {
        if (this.taskMode) {
            selectionTitle!!.text =
                InvoiceUtil.underlineText(
                    appResources.getString(R.string.zohoinvoice_android_logTime_select_task)
                )
            this.sectionLabel!!.text =
                appResources.getString(R.string.zohoinvoice_android_task_add_addTitle)
            this.taskLayout!!.visibility = View.GONE
            this.taskDetailsView!!.visibility = View.VISIBLE

            // Rate is shown only for based_on_task_hours billing and budget only for
            // hours_per_task budgets, which matches the rate and budget checks in saveTimesheet.
            // The hourly rate label carries the project's currency code.
            this.projectDetails?.let { projectDetails ->
                if ("based_on_task_hours" == projectDetails.billing_type) {
                    findViewById<LinearLayout>(R.id.rate_view).visibility = View.VISIBLE
                }
                if ("hours_per_task" == projectDetails.budgetType_value) {
                    findViewById<LinearLayout>(R.id.budget_view).visibility = View.VISIBLE
                }
                hourRateLabel!!.text =
                    appResources.getString(
                        R.string.zohoinvoice_android_project_hourrate,
                        projectDetails.currencyCode
                    )
            }

            this.taskMode = false
        } else {
            selectionTitle!!.text =
                InvoiceUtil.underlineText(
                    appResources.getString(R.string.zohoinvoice_android_task_add_addTitle)
                )
            this.sectionLabel!!.text =
                appResources.getString(R.string.zohoinvoice_android_project_projectDetails_task_label)
            this.taskLayout!!.visibility = View.VISIBLE
            this.taskDetailsView!!.visibility = View.GONE
            // Both are hidden on the way back to the picker because they belong only to the new
            // task form.
            findViewById<View>(R.id.rate_view).visibility = View.GONE
            findViewById<View>(R.id.budget_view).visibility = View.GONE

            // A fixed_cost_for_project project has no billable choice, so the switch is hidden for
            // it.
            this.projectDetails?.let { projectDetails ->
                this.billableLayout!!.visibility =
                    if ("fixed_cost_for_project" == projectDetails.billing_type) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            this.taskMode = true
        }
    }

    fun saveTimesheet() {
        // Timer only mode sends the request without checking the form or attaching the timesheet.
        if (this.timerOnlyMode) {
            serviceIntent!!.putExtra("entity", 67)
            startService(this.serviceIntent)
            progressDialog.show()
            return
        }
        var canFinish = false
        // Each failed check breaks out with canFinish left false
        do {
            // A project is required; the error is shown on the autocomplete field and the save
            // stops.
            if (timesheet!!.projectID == null) {
                projectAutocomplete!!.requestFocusFromTouch()
                projectAutocomplete!!.error =
                    getString(R.string.zohoinvoice_android_logTime_error_projectName)
                break
            }

            // With no task picked, the picker's visibility decides the error. If the picker is
            // showing, a task must be chosen; otherwise the new task form is in use and needs a
            // name.
            if (timesheet!!.taskID == null) {
                if (taskLayout!!.visibility == View.VISIBLE) {
                    this.taskLabel!!.requestFocusFromTouch()
                    this.taskLabel!!.error =
                        this.getString(R.string.zohoinvoice_android_logTime_error_taskName)
                    break
                }
                if (TextUtils.isEmpty(taskNameInput!!.text.toString())) {
                    this.taskNameInput!!.requestFocus()
                    this.taskNameInput!!.error =
                        this.getString(R.string.zohoinvoice_android_project_taskName_errMsg)
                    break
                }
            }

            // Rate and budget are checked only when the project's billing or budget type uses
            // them, matching which views toggleTaskSelection showed. The two isValidNumber calls
            // pass different flags.
            if (this.taskDetailsView!!.visibility == View.VISIBLE) {
                if ("based_on_task_hours" == this.projectDetails!!.billing_type) {
                    val rate = rateInput!!.text.toString()
                    if (!StringUtils.isValidNumber(rate, false)) {
                        this.rateInput!!.requestFocus()
                        this.rateInput!!.error =
                            this.getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
                        break
                    }
                }
                if ("hours_per_task" == this.projectDetails!!.budgetType_value) {
                    val hours = budgetInput!!.text.toString()
                    if (!StringUtils.isValidNumber(hours, true)) {
                        this.budgetInput!!.requestFocus()
                        this.budgetInput!!.error =
                            this.getString(R.string.zohoinvoice_android_staff_enterValidHours)
                        break
                    }
                }
                // The new task is built from the form fields, and any previously picked taskID is
                // cleared; the task travels as the "task" extra.
                this.projectTask = ProjectTask().also { task ->
                    task.taskName = this.taskNameInput!!.text.toString()
                    task.taskDescription = this.taskDescriptionInput!!.text.toString()
                    task.taskRate = this.rateInput!!.text.toString()
                    task.taskBudgetHours_value = this.budgetInput!!.text.toString()

                    timesheet!!.taskID = null
                }
            }

            // For users who are not admins, a project with exactly one user gets that user. With
            // several users and the staff view hidden, the entry is given to whichever user
            // is_current_user marks. Any exception here, including one from a null projectDetails,
            // is caught and the save goes on without setting userID.
            if (this.adminRole != InvoiceUtil.getUserRole(this)) {
                try {
                    val usersList = this.projectDetails!!.users
                    if (usersList.size == 1) {
                        timesheet!!.userID = usersList[0].user_id
                    } else if (findViewById<View>(R.id.staff_view).visibility != View.VISIBLE) {
                        for (u in usersList) {
                            if (u.is_current_user()) {
                                timesheet!!.userID = u.user_id
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            } else if (findViewById<View>(R.id.staff_view).visibility == View.VISIBLE
                && timesheet!!.userID == null
            ) {
                this.staffLabel!!.requestFocusFromTouch()
                this.staffLabel!!.error =
                    this.getString(R.string.zohoinvoice_android_logTime_error_userName)
                break
            }

            // "#00.###" pads whole numbers to at least two digits and uses US symbols. For
            // example, month index 2 becomes "03" (2 + 1), day 9 becomes "09", and 125 stays
            // "125".
            val formatter =
                DecimalFormat(
                    "#00.###",
                    DecimalFormatSymbols(Locale.US)
                ).apply { isDecimalSeparatorAlwaysShown = false }
            if (findViewById<View>(R.id.date_view).visibility == View.VISIBLE) {
                this.timesheet!!.logDate_value = "$year-${formatter.format(this.month + 1)}-${
                    formatter.format(this.day)
                }"
            }

            this.timesheet!!.notes = this.notesInput!!.text.toString()

            if (billableLayout!!.visibility == View.VISIBLE) {
                timesheet!!.isBillable = this.billableSwitch!!.isChecked()
            }

            // Range mode: beginTime is formatted as hours:minutes, for example 9 and 5 give
            // "09:05". When a timer is being started, endTime is blank and logTime is "00:00".
            if (this.timeRangeLayout!!.visibility == View.VISIBLE) {
                this.timesheet!!.beginTime =
                    "${formatter.format(this.startHour)}:${formatter.format(this.startMinute)}"

                if (!this.timesheet!!.startTimer) {
                    this.timesheet!!.endTime =
                        "${formatter.format(this.endHour)}:${formatter.format(this.endMinute)}"
                } else {
                    this.timesheet!!.endTime = ""
                    this.timesheet!!.logTime = "${formatter.format(0)}:${formatter.format(0)}"
                }
                canFinish = true
                break
            } else if (findViewById<View>(R.id.time_spent_layout).visibility == View.VISIBLE) {
                if (this.timeSpentInput!!.visibility == View.VISIBLE) {
                    var time = this.timeSpentInput!!.text.toString().trim { it <= ' ' }

                    if (TextUtils.isEmpty(time)) {
                        time = "0"
                    }

                    try {
                        if (time.contains(":")) {
                            val arr = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            this.startHour = arr[0].toInt()
                            this.startMinute = arr[1].toInt()
                            timesheet!!.logTime =
                                "${formatter.format(this.startHour)}:${formatter.format(this.startMinute)}"
                            timesheet!!.endTime = null
                        } else {
                            this.startHour = time.toInt()
                            timesheet!!.logTime =
                                "${formatter.format(this.startHour)}:${formatter.format(0)}"
                            timesheet!!.endTime = null
                        }
                    } catch (e: NumberFormatException) {
                        showTimeError()
                        break
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        showTimeError()
                        break
                    }

                    canFinish = true
                } else {
                    // With the duration input hidden, the hours and minutes already held are used.
                    // Zero time is rejected unless a timer is being started.
                    if (this.startHour == 0
                        && this.startMinute == 0
                        && !this.timesheet!!.startTimer
                    ) {
                        showTimeError()
                    } else {
                        timesheet!!.logTime =
                            "${formatter.format(this.startHour)}:${formatter.format(this.startMinute)}"
                        this.timesheet!!.endTime = null
                        canFinish = true
                    }
                }
                break
            }

            // Reached only when neither time layout is visible, so no time fields are written.
            canFinish = true
        } while (false)

        if (canFinish) {
            // Entity 65 request carrying the timesheet and projectTask; the service's result comes
            // back through the receiver set up in onCreate.
            this.serviceIntent!!.putExtra("entity", 65)
            this.serviceIntent!!.putExtra("timesheet", this.timesheet)
            this.serviceIntent!!.putExtra("task", this.projectTask)
            if (intent.getStringExtra("src") != null) {
                this.source = intent.getStringExtra("src")!!
            }
            this.startService(this.serviceIntent)
            progressDialog.show()
        }
    }

    /**
     * Does nothing when projectId is null. Otherwise it locks the project field and requests the
     * project's details. With updateDetails false, only the UI is changed and the request is sent;
     * timesheet and projectDetails are left as they were.
     */
    fun selectProject(projectId: String?, projectName: String?, updateDetails: Boolean) {
        if (projectId != null) {
            this.projectSelected = true
            projectAutocomplete!!.error = null
            projectInputLayout!!.error = null
            projectInputLayout!!.isErrorEnabled = false
            findViewById<View>(R.id.cancel_action).visibility = View.VISIBLE
            clearProjectButton!!.visibility = View.GONE
            projectAutocomplete!!.showSuggestions = false
            projectAutocomplete!!.setText(projectName)
            projectAutocomplete!!.isEnabled = false
            if (updateDetails) {
                timesheet!!.projectID = projectId
                timesheet!!.projectName = projectName
                taskLabel!!.isEnabled = true
                // For an admin, an earlier staff choice is cleared because it belonged to the
                // previous project.
                if (this.adminRole == InvoiceUtil.getUserRole(DensityUtils.getAppDelegate())) {
                    staffLabel!!.isEnabled = true
                    timesheet!!.userID = null
                    timesheet!!.userName = null
                }
                // Placeholder holding only id and name; onReceiveResult later fills its tasks,
                // users and billing fields in place, which relies on this object not being null.
                this.projectDetails = ProjectDetails().also { details ->
                    details.project_id = projectId
                    details.project_name = projectName
                }
            }
            // Entity 114 request for this project. The reply, with result code 3 and
            // "tasks_users", is handled in onReceiveResult.
            serviceIntent!!.putExtra("entity", 114)
            serviceIntent!!.putExtra("entity_id", projectId)
            startService(this.serviceIntent)
            progressDialog.show()
        }
    }

    /**
     * Request code 1 is used for tasks and 2 for staff; onActivityResult reads the chosen item's
     * "position" under the same codes.
     */
    fun openTaskList() {
        this.startActivityForResult(
            Intent(this, TaskListActivity::class.java).putExtra(
                "project",
                this.projectDetails
            )
                .putExtra("isTasksList", this.isTasksList),
            if (this.isTasksList) 1 else 2
        )
    }

    fun showTimeError() {
        this.timeSpentInput!!.requestFocusFromTouch()
        this.timeSpentInput!!.error =
            this.getString(R.string.zohoinvoice_android_timesheet_add_validTime)
    }

    open fun onAddTaskClicked(view: View) {
        toggleTaskSelection()
    }

    /**
     * Undoes selectProject: unlocks and empties the field, clears the project, task and staff
     * data, and returns the task area to the picker.
     */
    open fun onCancelSelectionClick(view: View) {
        findViewById<View>(R.id.cancel_action).visibility = View.GONE
        this.clearProjectButton!!.visibility = View.VISIBLE
        this.projectInputLayout!!.error = null
        this.projectInputLayout!!.isErrorEnabled = false
        projectAutocomplete!!.isEnabled = true
        projectAutocomplete!!.setText("")
        this.projectSelected = false
        projectAutocomplete!!.showSuggestions = true

        timesheet!!.projectID = null
        timesheet!!.projectName = null

        taskLabel!!.text = this.getString(R.string.zohoinvoice_android_logTime_select_task)

        staffLabel!!.text = this.getString(R.string.zohoinvoice_android_logTime_select_staff)
        timesheet!!.taskID = null
        timesheet!!.taskName = null

        // Setting taskMode to false makes the next toggleTaskSelection take its picker branch
        // whichever form was showing. That branch sets billable visibility from the old project,
        // so billable is forced visible just after.
        this.taskMode = false
        this.toggleTaskSelection()

        billableLayout!!.visibility = View.VISIBLE

        this.projectDetails = null
    }

    open fun onSaveClick(view: View) {
        saveTimesheet()
    }

    open fun onStartTimerClick(view: View) {
        // startTimer changes how saveTimesheet writes the times: a blank end time in range mode,
        // and zero duration allowed in duration mode.
        timesheet!!.startTimer = true
        saveTimesheet()
    }

    /**
     * Opens the task or staff list only once a project with an id is chosen, clearing the error of
     * the row that was tapped. Otherwise it shows an OK dialog whose dismissal points the user at
     * the project field.
     */
    open fun onTaskClick(view: View) {
        if ((this.projectDetails != null)
            && !TextUtils.isEmpty(this.projectDetails!!.project_id)
        ) {
            if (view.id == R.id.task_value) {
                this.taskLabel!!.error = null
                this.isTasksList = true
            } else if (view.id == R.id.staff_value) {
                this.staffLabel!!.error = null
                this.isTasksList = false
            }
            this.openTaskList()
            return
        }
        val dialog: Dialog = DialogHelper.createOkDialog(
            this,
            this.getString(R.string.zohoinvoice_android_logTime_error_projectName)
        )
        dialog.setOnDismissListener(this.dismissListener)
        // show() throws BadTokenException when the activity's window is no longer valid; it is
        // caught so the tap does not crash.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Only RESULT_OK results are handled. Each branch takes the returned project in place of
     * projectDetails before reading the chosen item's index from it.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // A task is applied only when "position" is present. The billable switch then
                // follows that task's own billable flag.
                this.projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                if (data.hasExtra("position")) {
                    val task = this.projectDetails!!.tasks[data.getIntExtra(
                        "position",
                        -1
                    )]
                    this.taskLabel!!.text = task.taskName
                    timesheet!!.taskName = task.taskName
                    timesheet!!.taskID = task.taskID
                    this.billableSwitch!!.isChecked = task.Is_billable()
                    this.taskLabel!!.requestFocus()
                }
            } else if (requestCode == 2) {
                this.projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                val user = this.projectDetails!!.users[data.getIntExtra(
                    "position",
                    -1
                )]
                this.staffLabel!!.text = user.name
                timesheet!!.userName = user.name
                timesheet!!.userID = user.user_id
                this.staffLabel!!.requestFocus()
            } else if (requestCode == 40) {
                // A project made in CreateProjectActivity is selected with updateDetails true,
                // which fills timesheet and requests its tasks and users.
                this.projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                this.selectProject(
                    this.projectDetails!!.project_id,
                    this.projectDetails!!.project_name,
                    true
                )
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("timesheet", this.timesheet)
    }

    /**
     * Result code 3 with "tasks_users" is the reply to the entity 114 request from selectProject.
     * Its fields are copied into the existing projectDetails so the id and name set by
     * selectProject are kept.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        super.onReceiveResult(resultCode, resultData)
        if (resultCode == 3 && resultData.containsKey("tasks_users")) {
            val pd = resultData.getSerializable("tasks_users") as ProjectDetails
            projectDetails!!.tasks = pd.tasks
            projectDetails!!.users = pd.users
            projectDetails!!.billing_type = pd.billing_type
            projectDetails!!.billingTypeFormatted = pd.billingTypeFormatted
            projectDetails!!.budgetType = pd.budgetType
            projectDetails!!.budgetType_value = pd.budgetType_value
            projectDetails!!.currencyCode = pd.currencyCode

            // A new entry, one with an empty timeEntryID, starts as billable; an existing entry
            // keeps its saved flag.
            if (projectDetails!!.billing_type != "fixed_cost_for_project") {
                billableLayout!!.visibility = View.VISIBLE
                this.billableSwitch!!.isChecked =
                    if (TextUtils.isEmpty(timesheet!!.timeEntryID)) true else timesheet!!.isBillable
            } else {
                billableLayout!!.visibility = View.GONE
            }

            // A project with exactly one user or one task gets it filled in, so no list has to be
            // opened.
            if (pd.users.size == 1) {
                val user = pd.users[0]
                this.staffLabel!!.text = user.name
                timesheet!!.userName = user.name
                timesheet!!.userID = user.user_id
            }

            if (pd.tasks.size == 1) {
                val task = pd.tasks[0]
                this.taskLabel!!.text = task.taskName
                timesheet!!.taskName = task.taskName
                timesheet!!.taskID = task.taskID
            }

            // For an admin, with selectionTitle visible, the rate and budget views are shown by
            // the same rules as in toggleTaskSelection, now that billing and budget types are
            // known.
            if ((this.adminRole == InvoiceUtil.getUserRole(this))
                && selectionTitle!!.visibility == View.VISIBLE
            ) {
                if ("based_on_task_hours" == projectDetails!!.billing_type) {
                    findViewById<LinearLayout>(R.id.rate_view).visibility = View.VISIBLE
                }
                if ("hours_per_task" == projectDetails!!.budgetType_value) {
                    findViewById<LinearLayout>(R.id.budget_view).visibility = View.VISIBLE
                }
                hourRateLabel!!.text =
                    appResources.getString(
                        R.string.zohoinvoice_android_project_hourrate,
                        projectDetails!!.currencyCode
                    )
            }

            // If the new task form was showing, the screen goes back to the task picker after the
            // project loads.
            if (!this.taskMode) {
                toggleTaskSelection()
            }
        }
    }
}
