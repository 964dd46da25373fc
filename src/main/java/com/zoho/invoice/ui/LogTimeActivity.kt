/*
 * Creates or edits one time entry (a Timesheet), with the time given either as a single duration
 * or as a start/end range. onCreate applies the theme and binds views into fields inherited from
 * BaseTimeSheetActivity. It then fills them from saved state, the launching intent or a fresh
 * Timesheet, and sets the mode flags. The date and time pickers write into shared day/month/year
 * and start/end hour/minute fields, and onPrepareOptionsMenu rebuilds the menu from those flags.
 * Menu picks save, delete or resume the entry. onReceiveResult handles what comes back, and
 * onSaveInstanceState writes the date and start time into the Timesheet so onCreate can restore
 * them.
 */
package com.zoho.invoice.ui

import adapters.AutoCompleteAdapter
import analytics.ModuleNavigator
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.NotificationHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

class LogTimeActivity : BaseTimeSheetActivity() {

    /**
     * Screen title: onCreate sets the edit wording when the entry has a timeEntryID and the
     * log-time wording otherwise.
     */
    lateinit var labelView: TextView
    /**
     * Launching intent, kept from onCreate and read for the "TimeSheet", "project", "loghour" and
     * "logmin" extras.
     */
    lateinit var mIntent: Intent
    /**
     * Shows startHour:startMinute. onTimeClick also compares its view id to decide which picker to
     * open.
     */
    var startTimeLabel: TextView? = null
    /**
     * Shows endHour:endMinute in range mode. Its id is the second case onTimeClick checks.
     */
    var endTimeLabel: TextView? = null
    /**
     * onSaveInstanceState writes state only while this layout is visible.
     */
    var projectLayout: LinearLayout? = null
    /** Where the screen was opened from ("src" extra), for tracking. */
    var mSource: String? = null
    /** True while the time is entered as a duration; false while as a start/end range. */
    var isDurationInput = true
    /** The entry's timer is paused, so only resume is offered. */
    var isPause = false
    /** Opened from a project, whose first user and task are preselected. */
    var isFromProject = false

    /**
     * The month arrives 0-based from DatePickerDialog and is stored as is. onSaveInstanceState
     * adds one when it writes the date back. The qualified this@ is needed because the lambda's
     * year parameter shadows the field.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        day = dayOfMonth
        month = monthOfYear
        this@LogTimeActivity.year = year
        setDateText(year, monthOfYear, dayOfMonth)
    }

    /**
     * Stores the picked range start and redraws only the start label.
     */
    val startTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        startHour = hourOfDay
        startMinute = minute
        setTimeText(true)
    }

    /**
     * Used in duration mode, where startHour and startMinute hold the duration itself rather than
     * a clock time. For example, 1 hour 5 minutes becomes "01:05" in timeSpentInput, and any
     * validation error on the field is cleared.
     */
    val timeInputListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        startHour = hourOfDay
        startMinute = minute
        // "#00.###" with Locale.US pads whole numbers to at least two ASCII digits. No fraction
        // appears, because only whole hours and minutes are formatted.
        val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
        decimalFormat.isDecimalSeparatorAlwaysShown = false
        timeSpentInput!!.setText("${decimalFormat.format(startHour.toLong())}:${decimalFormat.format(startMinute.toLong())}")
        if (timeSpentInput!!.error != null) timeSpentInput!!.error = null
        timeSpentInput!!.requestFocusFromTouch()
    }

    /**
     * Stores the picked range end and redraws only the end label.
     */
    val endTimeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        endHour = hourOfDay
        endMinute = minute
        setTimeText(false)
    }

    /**
     * The pattern comes from "date_format" in the ServicePrefs preferences, with MM/dd/yyyy used
     * when the key is absent. month is 0-based here, as held in the month field.
     */
    fun setDateText(year: Int, month: Int, day: Int) {
        val sharedPreferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        dateLabel!!.text = InvoiceUtil.formatDate(year, month, day,
            sharedPreferences.getString("date_format", "MM/dd/yyyy")!!)
    }

    /**
     * Writes the start or end pair into its label, zero-padded: 9 and 5 become "09:05". It also
     * clears any error shown on that label and moves focus to it.
     */
    fun setTimeText(isStartTime: Boolean) {
        val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
        decimalFormat.isDecimalSeparatorAlwaysShown = false
        if (isStartTime) {
            startTimeLabel!!.text = "${decimalFormat.format(startHour.toLong())}:${decimalFormat.format(startMinute.toLong())}"
            if (startTimeLabel!!.error != null) startTimeLabel!!.error = null
            startTimeLabel!!.requestFocusFromTouch()
        } else {
            endTimeLabel!!.text = "${decimalFormat.format(endHour.toLong())}:${decimalFormat.format(endMinute.toLong())}"
            if (endTimeLabel!!.error != null) endTimeLabel!!.error = null
            endTimeLabel!!.requestFocusFromTouch()
        }
    }

    /**
     * Opens the picker at the current day/month/year and keeps it in datePickerDialog. The buttons
     * are relabelled with the app's own strings, and the dialog itself stays their listener, so OK
     * still delivers the date to dateSetListener.
     */
    fun onSelectDateClick(view: View?) {
        datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, day)
        datePickerDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, appResources.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog as DatePickerDialog)
        datePickerDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, appResources.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog as DatePickerDialog)
        datePickerDialog!!.show()
    }

    /**
     * One click handler serves both time labels and tells them apart by view id. A view matching
     * neither does nothing, and a null view throws because of the !!.
     */
    fun onTimeClick(view: View?) {
        if (startTimeLabel!!.id == view!!.id) {
            // The picker opens at the current start values, so reopening it shows the last choice.
            val timePickerDialog = LogTimeTimePickerDialog(this, startTimeListener, startHour, startMinute)
            timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, appResources.getString(R.string.zohoinvoice_android_common_ok), timePickerDialog)
            timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, appResources.getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog)
            timePickerDialog.show()
        } else if (endTimeLabel!!.id == view.id) {
            val timePickerDialog = LogTimeTimePickerDialog(this, endTimeListener, endHour, endMinute)
            timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, appResources.getString(R.string.zohoinvoice_android_common_ok), timePickerDialog)
            timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, appResources.getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog)
            timePickerDialog.show()
        }
    }

    /**
     * Duration-mode picker. It is seeded from startHour and startMinute because in this mode they
     * hold the duration shown in timeSpentInput.
     */
    fun onTimePickerClick(view: View?) {
        val timePickerDialog = LogTimeTimePickerDialog(this, timeInputListener, startHour, startMinute)
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, appResources.getString(R.string.zohoinvoice_android_common_ok), timePickerDialog)
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, appResources.getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog)
        timePickerDialog.show()
    }

    /**
     * The branch reads the old mode. Leaving duration mode shows the range layout, relabels the
     * toggle to offer a duration and hides start_timer, and the reverse happens when entering
     * duration mode. The flag flips only afterwards, and the menu is rebuilt because the
     * start-timer item is only offered in duration mode.
     */
    fun onChangeTimerInputType(view: View?) {
        if (isDurationInput) {
            toggleTimeInputLayouts(false)
            totalLabel!!.text = InvoiceUtil.underlineText(appResources.getString(R.string.zb_logtime_setduration))
            findViewById<View>(R.id.start_timer)!!.visibility = View.GONE
        } else {
            toggleTimeInputLayouts(true)
            totalLabel!!.text = InvoiceUtil.underlineText(appResources.getString(R.string.zb_logtime_setstartend))
            findViewById<View>(R.id.start_timer)!!.visibility = View.VISIBLE
        }
        isDurationInput = !isDurationInput
        invalidateOptionsMenu()
    }

    /**
     * Exactly one of the two layouts is visible: true shows the duration header and hides the
     * range layout, and false does the opposite.
     */
    fun toggleTimeInputLayouts(isTimeInputLayoutVisible: Boolean) {
        headerLayout!!.visibility = if (isTimeInputLayoutVisible) View.VISIBLE else View.GONE
        timeRangeLayout!!.visibility = if (isTimeInputLayoutVisible) View.GONE else View.VISIBLE
    }

    /**
     * The theme must be set before super.onCreate and setContentView so the layout inflates with
     * it. Any unknown "app_theme" value falls back to the grey theme.
     */
    @SuppressLint("NewApi")
    public override fun onCreate(savedInstanceState: Bundle?) {
        val theme: Int
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val selectedTheme = prefs.getString("app_theme", "grey_theme")
        theme = if (selectedTheme == "bankbiz_theme") R.style.Bankbiz_Theme_Without_Action_Bar
        else if (selectedTheme == "grey_theme") R.style.Grey_Theme_Without_Action_Bar
        else R.style.Grey_Theme_Without_Action_Bar
        setTheme(theme)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_log_time)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        labelView = findViewById<TextView>(R.id.label)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        mIntent = intent
        // Saved state takes precedence over the intent. After recreation the entry edited so far
        // is restored, and the "TimeSheet" extra is read only when nothing was saved.
        if (savedInstanceState != null) {
            timesheet = savedInstanceState.getSerializable("Timesheet") as Timesheet?
            projectDetails = savedInstanceState.getSerializable("project") as ProjectDetails?
        }
        if (timesheet == null) {
            timesheet = mIntent.getSerializableExtra("TimeSheet") as Timesheet?
        }
        // projectDetails is never null after this, so later code can assign project_id and
        // project_name directly.
        if (projectDetails == null) {
            projectDetails = ProjectDetails()
        }
        actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setDisplayShowTitleEnabled(false)
        // A launch tagged "from_shortcut" is reported to ShortcutManager and logged as an event
        // with its source. ShortcutManager needs API 25, which the NewApi suppression on onCreate
        // covers.
        if (intent.getStringExtra("src") != null) {
            mSource = intent.getStringExtra("src")
            if (mSource == "from_shortcut") {
                val shortcutManager = getSystemService(ShortcutManager::class.java)
                shortcutManager.reportShortcutUsed("logtime_shortcut")
                InvoiceUtil.logEvent(appResources.getString(R.string.ga_category_project),
                    appResources.getString(R.string.ga_action_logtime), mSource)
            }
        }
        // All later code dereferences these fields with !!. The casts throw if the layout lacks a
        // view or has one of another type.
        projectLayout = findViewById<View>(R.id.proj_view) as LinearLayout
        projectAutocomplete = findViewById<View>(R.id.proj_value)!!.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
        projectInputLayout = findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
        taskLabel = findViewById<View>(R.id.task_value) as TextView
        staffLabel = findViewById<View>(R.id.staff_value) as TextView
        dateLabel = findViewById<View>(R.id.date_value) as TextView
        startTimeLabel = findViewById<View>(R.id.timespent_value) as TextView
        notesInput = findViewById<View>(R.id.notes_value) as EditText
        taskLayout = findViewById<View>(R.id.select_task_layout) as LinearLayout
        hourRateLabel = findViewById<View>(R.id.rate_label) as TextView
        taskDetailsView = findViewById(R.id.create_task_layout)
        sectionLabel = findViewById<View>(R.id.task_label) as TextView
        rateInput = findViewById<View>(R.id.rate_value) as EditText
        taskDescriptionInput = findViewById<View>(R.id.desc_value) as EditText
        budgetInput = findViewById<View>(R.id.budget_value) as EditText
        totalLabel = findViewById<View>(R.id.timer_input_type_textview) as TextView
        taskNameInput = findViewById<View>(R.id.task_name_value) as TextView
        endTimeLabel = findViewById<View>(R.id.to_time_button) as TextView
        timeRangeLayout = findViewById<View>(R.id.to_timer_layout) as LinearLayout
        billableSwitch = findViewById<View>(R.id.is_billable) as SwitchCompat
        billableLayout = findViewById(R.id.billable_view)
        timeSpentInput = findViewById<View>(R.id.timespent_edittext_value) as EditText
        headerLayout = findViewById(R.id.time_spent_layout)
        selectionTitle = findViewById<View>(R.id.add_task_textview) as TextView
        clearProjectButton = findViewById<View>(R.id.add_action) as ImageButton
        // The screen starts in duration mode (isDurationInput true), so the toggle first offers
        // switching to start/end.
        totalLabel!!.text = InvoiceUtil.underlineText(appResources.getString(R.string.zb_logtime_setstartend))
        // For the two staff roles the staff selector is hidden. Other roles see it along with the
        // add-task title.
        val userRole = InvoiceUtil.getUserRole(InvoiceUtil.getAppContext())
        if (appResources.getString(R.string.zohoinvoice_android_user_role_staff) == userRole ||
            appResources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet) == userRole) {
            findViewById<View>(R.id.staff_view)!!.visibility = View.GONE
        } else {
            findViewById<View>(R.id.staff_view)!!.visibility = View.VISIBLE
            selectionTitle!!.text = InvoiceUtil.underlineText(appResources.getString(R.string.zohoinvoice_android_task_add_addTitle))
            selectionTitle!!.visibility = View.VISIBLE
        }
        billableLayout!!.visibility = View.VISIBLE
        // Suggestions start after one typed character and come from the autocomplete/projects
        // endpoint with status=active appended. Typing also reaches timeTextWatcher.
        projectAutocomplete!!.threshold = 1
        val autoCompleteAdapter = AutoCompleteAdapter(this, InvoiceUtil.buildApiUrl("autocomplete/projects", "", "&status=active"), 2, findViewById(R.id.autocomplete_input_layout))
        projectAutocomplete!!.setAdapter(autoCompleteAdapter)
        projectAutocomplete!!.setLoadingIndicator(findViewById(R.id.auto_loading_indicator))
        projectAutocomplete!!.setTextInputLayout(projectInputLayout)
        projectAutocomplete!!.setAddOptionView(clearProjectButton)
        projectAutocomplete!!.setEmptyTextFiltering(true)
        projectAutocomplete!!.onItemClickListener = itemClickListener
        projectAutocomplete!!.onFocusChangeListener = focusChangeListener
        projectAutocomplete!!.hint = appResources.getString(R.string.zohoinvoice_android_project_autocompletehint)
        projectAutocomplete!!.addTextChangedListener(timeTextWatcher)
        // While no project is selected, the add/clear button next to the field is shown.
        if (!projectSelected) {
            clearProjectButton!!.visibility = View.VISIBLE
        }
        clearProjectButton!!.setOnClickListener(addProjectClickListener)
        // There are three cases. With no Timesheet, a new entry is set up. With a Timesheet that
        // has a timeEntryID, an existing entry is edited. A Timesheet without an id is used to
        // prefill a new entry.
        if (timesheet == null) {
            labelView.text = appResources.getString(R.string.zohoinvoice_android_project_logtime)
            // A new entry defaults to billable, duration mode and today's date.
            timesheet = Timesheet()
            billableLayout!!.visibility = View.VISIBLE
            billableSwitch!!.isChecked = true
            toggleTimeInputLayouts(true)
            // Opened with a project, the project is fixed and the autocomplete disabled. The user
            // and task are filled only when the project has exactly one of each. With zero or
            // several, they stay empty for the user to pick.
            if (mIntent.hasExtra("project")) {
                isFromProject = true
                projectDetails = mIntent.getSerializableExtra("project") as ProjectDetails
                selectProject(projectDetails!!.project_id, projectDetails!!.project_name, false)
                timesheet!!.projectID = projectDetails!!.project_id
                timesheet!!.projectName = projectDetails!!.project_name
                if (projectDetails!!.users.size == 1) {
                    val projectUser = projectDetails!!.users[0]
                    staffLabel!!.text = projectUser.name
                    timesheet!!.userName = projectUser.name
                    timesheet!!.userID = projectUser.user_id
                }
                if (projectDetails!!.tasks.size == 1) {
                    val projectTask = projectDetails!!.tasks[0]
                    val taskName = projectTask.getTaskName()
                    taskLabel!!.text = taskName
                    timesheet!!.taskName = taskName
                    timesheet!!.taskID = projectTask.getTaskID()
                }
                projectAutocomplete!!.isEnabled = false
                taskLabel!!.isEnabled = true
            }
            // "loghour" and "logmin" preset the start values, each defaulting to 0 when its extra
            // is absent.
            if (mIntent.hasExtra("loghour")) {
                startHour = mIntent.getIntExtra("loghour", 0)
                startMinute = mIntent.getIntExtra("logmin", 0)
            }
            projectLayout!!.visibility = View.VISIBLE
            // Calendar.MONTH is 0-based, the same convention DatePickerDialog and setDateText use.
            val calendar = Calendar.getInstance()
            day = calendar[Calendar.DATE]
            month = calendar[Calendar.MONTH]
            year = calendar[Calendar.YEAR]
            setDateText(year, month, day)
            // Both labels are drawn from the current start and end values.
            setTimeText(true)
            setTimeText(false)
        } else if (!TextUtils.isEmpty(timesheet!!.timeEntryID)) {
            labelView.text = appResources.getString(R.string.zohoinvoice_android_project_logtime_edit)
            selectProject(timesheet!!.projectID, timesheet!!.projectName, false)
            // logDate_value is split as year-month-day, and the month is turned 0-based, so month
            // 3 is stored as 2. A value without three numeric parts throws here.
            val date = timesheet!!.logDate_value!!.split("-").toTypedArray()
            day = date[2].toInt()
            month = date[1].toInt() - 1
            year = date[0].toInt()
            setDateText(year, month, day)
            setDateText(year, month, day)
            taskLabel!!.text = timesheet!!.taskName
            staffLabel!!.text = timesheet!!.userName
            notesInput!!.setText(timesheet!!.notes)
            // logTime holds the logged amount as "hours:minutes". For example, "2:30" sets
            // startHour 2 and startMinute 30, which duration mode shows directly.
            val time = timesheet!!.logTime!!.split(":").toTypedArray()
            startHour = time[0].toInt()
            startMinute = time[1].toInt()
            // An empty endTime means the entry was logged as a duration. Otherwise the begin and
            // end times are loaded and the screen switches to range mode, matching what
            // onChangeTimerInputType does when leaving duration mode.
            if (TextUtils.isEmpty(timesheet!!.endTime)) {
                toggleTimeInputLayouts(true)
                timeSpentInput!!.setText(timesheet!!.logTime)
            } else {
                val beginTime = timesheet!!.beginTime!!.split(":").toTypedArray()
                startHour = beginTime[0].toInt()
                startMinute = beginTime[1].toInt()
                val endTime = timesheet!!.endTime!!.split(":").toTypedArray()
                endHour = endTime[0].toInt()
                endMinute = endTime[1].toInt()
                toggleTimeInputLayouts(false)
                totalLabel!!.text = InvoiceUtil.underlineText(appResources.getString(R.string.zb_logtime_setduration))
                isDurationInput = false
                invalidateOptionsMenu()
                findViewById<View>(R.id.start_timer)!!.visibility = View.GONE
                // The pickers take hours 0 to 23, so an hour of 24 or more is shown as 23:59 and
                // also written into logTime.
                if (startHour >= 24) {
                    startHour = 23
                    startMinute = 59
                    timesheet!!.logTime = "$startHour:$startMinute"
                }
                setTimeText(true)
                if (endHour >= 24) {
                    endHour = 23
                    endMinute = 59
                    timesheet!!.logTime = "$endHour:$endMinute"
                }
                setTimeText(false)
            }
            // A running or paused timer owned by the current user locks the fields. isPause leaves
            // only the resume item in the menu, and timerOnlyMode leaves only stop.
            if ((!TextUtils.isEmpty(timesheet!!.timerStartedAt) || timesheet!!.isPause) && timesheet!!.isCurrentUser) {
                taskLabel!!.isEnabled = false
                staffLabel!!.isEnabled = false
                dateLabel!!.isEnabled = false
                notesInput!!.isEnabled = false
                startTimeLabel!!.isEnabled = false
                if (timesheet!!.isPause) {
                    isPause = true
                } else {
                    timerOnlyMode = true
                }
                findViewById<View>(R.id.save_start_timer)!!.visibility = View.GONE
            }
            // Keeps projectDetails in step with the entry. The name is read back from the
            // autocomplete field.
            projectDetails!!.project_id = timesheet!!.projectID
            projectDetails!!.project_name = projectAutocomplete!!.text.toString()
        } else {
            labelView!!.text = appResources.getString(R.string.zohoinvoice_android_project_logtime)
            // The project is locked only when both a project name and a task name are present.
            if (!TextUtils.isEmpty(timesheet!!.projectName) && !TextUtils.isEmpty(timesheet!!.taskName)) {
                selectProject(timesheet!!.projectID, timesheet!!.projectName, false)
                projectAutocomplete!!.isEnabled = false
            }
            billableLayout!!.visibility = View.VISIBLE
            billableSwitch!!.isChecked = true
            val date = timesheet!!.logDate_value!!.split("-").toTypedArray()
            day = date[2].toInt()
            month = date[1].toInt() - 1
            year = date[0].toInt()
            setDateText(year, month, day)
            setDateText(year, month, day)
            if (timesheet!!.taskName != null) {
                taskLabel!!.text = timesheet!!.taskName
            }
            if (timesheet!!.userName != null) {
                staffLabel!!.text = timesheet!!.userName
            }
            notesInput!!.setText(timesheet!!.notes)
            val time = timesheet!!.logTime!!.split(":").toTypedArray()
            startHour = time[0].toInt()
            startMinute = time[1].toInt()
            if (TextUtils.isEmpty(timesheet!!.endTime)) {
                toggleTimeInputLayouts(true)
                // Unlike setTimeText, this text is unpadded and spaced: 2 and 5 give "2 : 5".
                timeSpentInput!!.setText("$startHour : $startMinute")
            }
            // Only a running timer owned by the current user is checked here. It locks the fields
            // and leaves just the stop item in the menu.
            if (!TextUtils.isEmpty(timesheet!!.timerStartedAt) && timesheet!!.isCurrentUser) {
                taskLabel!!.isEnabled = false
                staffLabel!!.isEnabled = false
                dateLabel!!.isEnabled = false
                notesInput!!.isEnabled = false
                startTimeLabel!!.isEnabled = false
                timerOnlyMode = true
            }
        }
        // Rebuilds the menu now that timerOnlyMode, isPause and isDurationInput are final for this
        // launch.
        invalidateOptionsMenu()
        // Back presses go to LogTimeBackCallback rather than finishing directly.
        onBackPressedDispatcher.addCallback(this, LogTimeBackCallback(this))
    }

    /**
     * The ids match onPrepareOptionsMenu. Items 0 (stop), 1 (save) and 2 (start timer) all save,
     * with startTimer true only for 2. Item 3 asks before deleting through
     * LogTimeStartServiceListener, and item 4 (resume) sends serviceIntent with the entity extras
     * and shows progress.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        when (itemId) {
            0, 1, 2 -> {
                timesheet!!.startTimer = item.itemId == 2
                saveTimesheet()
            }
            3 -> {
                val builder = AlertDialog.Builder(this)
                builder.setPositiveButton(R.string.zohoinvoice_android_common_delete, LogTimeStartServiceListener(this))
                builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                val alertDialog = builder.create()
                alertDialog.setTitle(getString(R.string.zohoinvoie_android_timesheet_delete_title))
                alertDialog.setMessage(getString(R.string.zohoinvoice_android_common_delete_message))
                alertDialog.show()
            }
            4 -> {
                serviceIntent!!.putExtra("entity", 66)
                serviceIntent!!.putExtra("entity_id", timesheet!!.timeEntryID)
                startService(serviceIntent)
                showAndCloseProgressDialogBox(true)
            }
            // Up navigation asks for confirmation first, and exitClickListener runs on confirm.
            android.R.id.home -> showExitConfirmationDialog(exitClickListener)
        }
        // super is called for every item, handled or not.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt from scratch on every invalidateOptionsMenu, so timerOnlyMode,
        // isPause and isDurationInput alone decide which of items 0–4 appear.
        menu.clear()
        if (timerOnlyMode) {
            menu.add(Menu.NONE, 0, Menu.NONE, appResources.getString(R.string.zohoinvoice_android_logTime_stop)).setIcon(R.drawable.ic_timesheet_stop).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else if (isPause) {
            menu.add(Menu.NONE, 4, Menu.NONE, appResources.getString(R.string.zohoinvoice_android_logTime_start)).setIcon(R.drawable.ic_timesheet_play).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else {
            menu.add(Menu.NONE, 1, Menu.NONE, appResources.getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            if (isDurationInput) {
                menu.add(Menu.NONE, 2, Menu.NONE, appResources.getString(R.string.zb_timesheet_starttimer))
                    .setIcon(R.drawable.ic_timer_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        // Only the entry's own user or an admin may delete it
        if (!timesheet!!.isCurrentUser && adminRole != InvoiceUtil.getUserRole(this)) {
            return super.onPrepareOptionsMenu(menu)
        }
        // Delete is offered only once the entry has an id, so a new entry never shows it.
        if (timesheet!!.timeEntryID != null) {
            menu.add(Menu.NONE, 3, Menu.NONE, appResources.getString(R.string.zohoinvoice_android_common_items_msg))
                .setIcon(R.drawable.zf_ic_delete_filled).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Only resultCode 3 is handled. The keys are tested in order and only the first present one
     * acts. "project" stores the project and opens the task list, "timer_stoped" clears the
     * notification and closes, and "start_timer" closes. "timesheet" completes a save, and
     * "is_timer_discarded" closes only when it is true.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        super.onReceiveResult(resultCode, resultData)
        if (resultCode == 3) {
            if (resultData.containsKey("project")) {
                projectDetails = resultData.getSerializable("project") as ProjectDetails?
                openTaskList()
            } else if (resultData.containsKey("timer_stoped")) {
                NotificationHelper.cancelNotification()
                finish()
            } else if (resultData.containsKey("start_timer")) {
                finish()
            } else if (resultData.containsKey("timesheet")) {
                // The log-time event is counted only for new entries, since the local Timesheet
                // has no id yet.
                if (TextUtils.isEmpty(timesheet!!.timeEntryID)) {
                    InvoiceUtil.logEvent(appResources.getString(R.string.ga_category_project),
                        appResources.getString(R.string.ga_action_logtime), mSource)
                }
                // Opened from a project, the screen returns RESULT_OK to its caller. Otherwise it
                // navigates to the time entries module and, when the save started a timer, posts a
                // running-timer notification.
                if (isFromProject) {
                    setResult(RESULT_OK)
                } else {
                    ModuleNavigator.navigateToModule(null, "time_entries", this)
                    if (timesheet!!.startTimer) {
                        val message = appResources.getString(R.string.notification_timer_running)
                        // The "time_tracking" channel is registered before building, because on
                        // Android 8 and later a notification posted to an unregistered channel is
                        // not shown.
                        if (InvoiceUtil.isNotificationEnabled()) {
                            val context: Context = ZIAppDelegate.instance!!
                            DensityUtils.registerNotificationChannel(context,
                                DensityUtils.createNotificationChannel(context, "time_tracking",
                                    R.string.zohoinvoice_android_sm_header_timetracking, 2, 1, false))
                            // Accent colour depends on the build's app id and the selected theme
                            val colorRes = if ("com.example.erp.retail" == "com.example.sm") {
                                R.color.app_icon_color
                            } else {
                                val themePrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                val appTheme = themePrefs.getString("app_theme", "grey_theme")
                                if (appTheme == "bankbiz_theme") R.color.bankbiz_primary_color
                                else if (appTheme == "grey_theme") R.color.accent_color
                                else R.color.colorAccent
                            }
                            val builder = NotificationCompat.Builder(context, "time_tracking")
                                .setSmallIcon(R.drawable.ic_launcher_notification)
                                .setContentTitle(context.getString(R.string.app_name))
                                .setContentText(message).setColor(ContextCompat.getColor(context, colorRes))
                                .setCategory("reminder").setAutoCancel(true)
                            // Tapping the notification opens MainNavigationActivity with action
                            // "timer" in a fresh task. TaskStackBuilder puts MainActivity's parent
                            // stack behind it for back navigation. FLAG_UPDATE_CURRENT replaces
                            // the extras of an existing PendingIntent with request code 0, and
                            // FLAG_IMMUTABLE satisfies the mutability flag newer Android requires.
                            val notificationIntent = Intent(context, MainNavigationActivity::class.java)
                            notificationIntent.putExtra("action", "timer")
                            notificationIntent.putExtra("is_from_notification", true)
                            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            val stackBuilder = TaskStackBuilder.create(context)
                            stackBuilder.addParentStack(MainActivity::class.java)
                            stackBuilder.addNextIntent(notificationIntent)
                            builder.setContentIntent(stackBuilder.getPendingIntent(0,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                            // The notification uses a fixed id, so posting again replaces the
                            // earlier notification instead of stacking. Nothing is posted if the
                            // service is unavailable.
                            val manager = ZIAppDelegate.instance!!.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                            manager?.notify(NotificationHelper.ONGOING_NOTIFICATION_ID, builder.build())
                        }
                    }
                }
                // Every "timesheet" result closes the screen, whichever path ran above.
                finish()
            } else if (resultData.containsKey("is_timer_discarded")) {
                if (resultData.getBoolean("is_timer_discarded")) finish()
            }
        }
    }

    /**
     * Writes the edited date and start values into the Timesheet so onCreate's restore path can
     * parse them. The month goes back to 1-based and is padded: month 2 and day 7 give "-03-07".
     * logTime is written unpadded, so 9 and 5 give "9:5", which split(":") in onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (projectLayout!!.visibility == View.VISIBLE) {
            val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            decimalFormat.isDecimalSeparatorAlwaysShown = false
            timesheet!!.logDate_value = "$year-${decimalFormat.format((month + 1).toLong())}-${decimalFormat.format(day.toLong())}"
            timesheet!!.logDate_value = "$year-${decimalFormat.format((month + 1).toLong())}-${decimalFormat.format(day.toLong())}"
            timesheet!!.logTime = "$startHour:$startMinute"
            outState.putSerializable("Timesheet", timesheet)
            outState.putSerializable("project", projectDetails)
        }
    }

    @JvmField val exitClickListener = DialogInterface.OnClickListener { _, _ ->
        if (mSource != appResources.getString(R.string.ga_label_from_widget) &&
            mSource != appResources.getString(R.string.ga_label_from_startup)) {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.exit_animation)
        } else {
            val intent1 = Intent(this, MainNavigationActivity::class.java)
            intent1.putExtra("action", "time_entries")
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent1)
            finish()
        }
    }
}
