package com.zoho.erp.retail.start

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.CreateTaskActivity
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.ProjectDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Projects, after signing in. The project form (CreateProjectActivity, as the projects list's add
 * starts it: no extras) refuses a project without a name with its own message; with a name and a customer picked from
 * the customer field's lookup (and a description and an hours budget) it is created on the stand-in server; opened again with its
 * project_id and saved, it keeps its customer, description and budget. Its details (ProjectDetailsActivity, as the
 * projects list opens one: its project_id) show its name, customer and hours; a task added from their add-task row (for
 * a user the organization lets create in projects) is created on the stand-in and counted on the details. Time logged
 * on that task from the details' menu (LogTimeActivity) is listed by the stand-in and summed in the details' hours; a
 * time the form can't read is refused with its message.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectsJobTest {
    @Test
    fun projectIsCreatedAndShown() = withSeed({ seed ->
        // The organization lets its user create in projects (the details' add-task row asks for it).
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("permission").add("project", JsonParser.parseString(
            "{\"can_view\": true, \"can_create\": true, \"can_edit\": true, \"can_delete\": true, \"full_access\": true}"))
    }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val context = ApplicationProvider.getApplicationContext<Application>()

        app.current.startActivity(Intent(app.current, CreateProjectActivity::class.java))
        assertTrue(app.settleUntil(5_000) { app.current is CreateProjectActivity })
        app.run("click:Save")
        assertEquals("Enter the project name.", app.current.findViewById<EditText>(app.id("project_name")).error?.toString())
        app.run("type:project_name=Shop fit-out")
        app.run("type:project_description=Fit the shop front")
        // A budget of 40 hours (the budget's second kind).
        app.run("click:project_cost_checkbox")
        app.current.findViewById<Spinner>(app.id("project_cost_spinner")).setSelection(1)
        app.run("type:project_cost_value=40")
        val customer = app.current.findViewById<AutoCompleteTextView>(app.id("auto_title"))
        customer.requestFocus()
        customer.setText("Ravi")
        assertTrue("the customer lookup", app.settleUntil(8_000) { customer.adapter.count > 0 })
        // The lookup's first row tapped, as in the field's drop-down list (the driver sees no popup).
        customer.onItemClickListener.onItemClick(android.widget.ListView(app.current).apply { adapter = customer.adapter }, null, 0, 0)
        app.settle(500)
        app.run("click:Save")
        app.settle(1000)
        runServices(context)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current !is CreateProjectActivity })
        val project = JsonParser.parseString(stubGet("projects")).asJsonObject.getAsJsonArray("projects").single().asJsonObject
        assertEquals("Shop fit-out", project.get("project_name").asString)
        assertEquals("Ravi Kumar", project.get("customer_name").asString)
        val id = project.get("project_id").asString
        assertEquals("total_project_hours", project.get("budget_type").asString)

        // Edited (the form opened with its project_id) and saved as loaded: customer, description and hours budget are kept.
        app.current.startActivity(Intent(app.current, CreateProjectActivity::class.java).putExtra("project_id", id))
        assertTrue(app.settleUntil(5_000) { app.current is CreateProjectActivity })
        runServices(context)
        app.settle(500)
        app.run("click:Save")
        app.settle(1000)
        runServices(context)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current !is CreateProjectActivity })
        val edited = JsonParser.parseString(stubGet("projects/$id")).asJsonObject.getAsJsonObject("project")
        assertEquals("Ravi Kumar, Fit the shop front, total_project_hours, 40",
            listOf("customer_name", "description", "budget_type", "budget_hours").joinToString { edited.get(it)?.asString.toString() })

        // The details, as the projects list opens them.
        app.current.startActivity(Intent(app.current, ProjectDetailsActivity::class.java).putExtra("project_id", id))
        app.settle(1000)
        runServices(context)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#proj_name_value: \"Shop fit-out\"") } })
        assertTrue(app.screen().any { it.contains("#proj_cust_name_value: \"Ravi Kumar\"") })
        assertTrue(app.screen().any { it.contains("#proj_total_hour_value: \"00:00\"") })

        // A task added from the details' add-task row.
        app.run("click:add_tasks")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is CreateTaskActivity })
        app.run("type:task_name_edittext=Measure up")
        app.run("click:Save")
        app.settle(500)
        runServices(context)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is ProjectDetailsActivity })
        val tasks = JsonParser.parseString(stubGet("projects/$id")).asJsonObject.getAsJsonObject("project").getAsJsonArray("tasks")
        assertEquals("Measure up", tasks.single().asJsonObject.get("task_name").asString)
        app.settle(500)
        runServices(context)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#tasks_label: \"Project tasks: 1\"") } })

        // Time logged on the project's task from the details' menu ("Log time"): the form takes the project's one task;
        // a time it can't read is refused with its message, 2:30 is logged, and the details' hours show it.
        shadowOf(app.current).clickMenuItem(1)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is LogTimeActivity })
        runServices(context)
        app.settle(500)
        assertTrue(app.screen().any { it.contains("#task_value: \"Measure up\"") })
        app.run("type:timespent_edittext_value=two hours")
        app.run("click:Save")
        assertEquals("Timesheet add valid time", app.current.findViewById<EditText>(app.id("timespent_edittext_value")).error?.toString())
        app.run("type:timespent_edittext_value=2:30")
        app.run("click:Save")
        app.settle(500)
        runServices(context)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is ProjectDetailsActivity })
        val entry = JsonParser.parseString(stubGet("projects/timeentries")).asJsonObject.getAsJsonArray("time_entries").single().asJsonObject
        assertEquals("Measure up", entry.get("task_name").asString)
        assertEquals("02:30", entry.get("log_time").asString)
        app.settle(500)
        runServices(context)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#proj_total_hour_value: \"02:30\"") } })

        // The time entries' list, as the host opens a module (MainNavigationActivity with the module as its action): the
        // entry with its project, task and time; a tap opens it in the log-time form, whose delete (menu item 3,
        // confirmed) removes it (request 68) and closes the form.
        app.current.startActivity(Intent(app.current, MainNavigationActivity::class.java).putExtra("action", "time_entries"))
        assertTrue("the time entries; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { app.current is MainNavigationActivity &&
            app.screen().any { it.contains("\"Shop fit-out\"") } && app.screen().any { it.contains("\"Measure up\"") } && app.screen().any { it.contains("\"02:30\"") } })
        app.run("click:Measure up")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is LogTimeActivity })
        runServices(context)
        app.settle(500)
        val logTime = app.current
        shadowOf(logTime).clickMenuItem(3)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { runServices(context); logTime.isFinishing })
        assertTrue(JsonParser.parseString(stubGet("projects/timeentries")).asJsonObject.getAsJsonArray("time_entries").isEmpty)
    }

    /**
     * Runs the request service's work for the intents the screens sent it, on the main thread here: Robolectric's
     * ResultReceiver answers on the sender's thread, where Android posts the answer to the screen's handler.
     */
    private fun runServices(context: Application) {
        while (true) {
            val request = shadowOf(context).nextStartedService ?: break
            if (request.component?.className != ZInvoiceService::class.java.name) continue
            val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
            ZInvoiceService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
        }
    }
}
