package com.zoho.invoice.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.erp.retail.R
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import java.text.MessageFormat

/**
 * Adds or edits a task of a project. During project creation the task is handed back to the
 * caller under "task"; otherwise it is saved through ZInvoiceService.
 */
class CreateTaskActivity : DefaultActivity() {

    lateinit var taskNameEdit: EditText
    lateinit var descriptionEdit: EditText
    lateinit var rateEdit: EditText
    var task: ProjectTask? = null
    var projectId: String? = null
    var billingMethod: String? = null
    var isAddMode = false
    var isFromProjectCreation = true

    /** The leave button of the exit confirmation closes the form without saving. */
    @JvmField val cancelListener = DialogInterface.OnClickListener { _, _ -> finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_task)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        taskNameEdit = findViewById(R.id.task_name_edittext)
        descriptionEdit = findViewById(R.id.task_description_edittext)
        rateEdit = findViewById(R.id.task_rate_edittext)

        projectId = intent.getStringExtra("project_id")
        billingMethod = intent.getStringExtra(AppConstants.billingMethodKey)
        // A launch without the extra takes the project creation path.
        isFromProjectCreation = intent.getBooleanExtra("isFromProjectCreation", true)
        task = intent.getSerializableExtra("task") as ProjectTask?
        isAddMode = task == null

        val label = findViewById<TextView>(R.id.label)
        if (isAddMode) {
            task = ProjectTask()
            label.text = getString(R.string.zb_task_add)
        } else {
            label.text = getString(R.string.zb_task_edit)
            taskNameEdit.setText(task!!.taskName)
            descriptionEdit.setText(task!!.taskDescription)
        }

        // The rate per hour is asked for only when the project bills by task hours.
        if ("based_on_task_hours" == billingMethod) {
            findViewById<TextView>(R.id.task_rate_label).text = MessageFormat(getString(R.string.zb_projects_rateperhour))
                .format(arrayOf<Any?>(intent.getStringExtra("currencyCode")))
            findViewById<LinearLayout>(R.id.task_rate_layout).visibility = View.VISIBLE
            rateEdit.setText(task!!.taskRate)
        }
        onBackPressedDispatcher.addCallback(this, CreateTaskBackCallback(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> showExitConfirmationDialog(cancelListener)
            0 -> saveTask()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveTask() {
        val name = taskNameEdit.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            taskNameEdit.requestFocusFromTouch()
            taskNameEdit.error = getString(R.string.zb_task_name_required)
            return
        }
        if ("based_on_task_hours" == billingMethod) {
            val rate = rateEdit.text.toString()
            if (!StringUtils.isValidNumber(rate, false)) {
                rateEdit.requestFocusFromTouch()
                rateEdit.error = getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
                return
            }
            task!!.taskRate = rate
        }
        task!!.taskName = name
        task!!.taskDescription = descriptionEdit.text.toString()

        if (isFromProjectCreation) {
            setResult(Activity.RESULT_OK, Intent().putExtra("task", task))
            finish()
        } else {
            val receiver = DetachableResultReceiver(Handler(Looper.getMainLooper()))
            receiver.listener = this
            val serviceIntent = Intent(this, ZInvoiceService::class.java)
            serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
            serviceIntent.putExtra("entity", 64)
            serviceIntent.putExtra("task", task)
            serviceIntent.putExtra("isAddMode", isAddMode)
            serviceIntent.putExtra("project_id", projectId)
            startService(serviceIntent)
            progressDialog.show()
        }
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        if (resultCode == 3 && resultData?.getBoolean("isSuccess") == true) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
