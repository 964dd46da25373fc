/*
 * Adds a member to a project or edits one, covering the member's name, email, and optionally an
 * hourly rate and budget hours. A missing "user" launch extra means add mode: a new ProjectUser is
 * made and the user is chosen through MainNavigationActivity. When isFromProjectCreation is true
 * (the default), save hands the member back to the caller inside the launch intent without
 * contacting the server. Otherwise, save sends entity 152 to ZInvoiceService and finishes once a
 * reply reports isSuccess. The rate and budget-hours fields are shown and checked only when the
 * billing method is based_on_staff_hours and the budget type is hours_per_staff.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import com.zoho.erp.retail.R
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import java.text.MessageFormat

class CreateProjectUserActivity : DefaultActivity() {

	lateinit var supportBar: ActionBar
	lateinit var launchIntent: Intent
	lateinit var userNameView: TextView
	lateinit var userNameEdit: EditText
	lateinit var rateEdit: EditText
	lateinit var emailEdit: EditText
	lateinit var budgetHoursEdit: EditText
	lateinit var emailLayout: LinearLayout
	lateinit var serviceIntent: Intent
	/**
	 * This holds the role of the picked or passed-in user. It is copied onto projectUser only on
	 * the read-only-name save path.
	 */
	var userRole: String? = null
	var rateType: String? = null
	var budgetType: String? = null
	var projectId: String? = null
	var currencyCode: String? = null
	var projectUser: ProjectUser? = null
	/**
	 * This must be read before onCreate replaces a null projectUser with a new one, otherwise add
	 * mode could never be detected.
	 */
	var isAddMode = false
	/**
	 * Defaults to true when the extra is missing. It decides between handing the result back to
	 * the caller and saving through the service.
	 */
	var isFromProjectCreation = true

	public override fun onCreate(savedInstanceState: Bundle?) {
		var theme = getSharedPreferences("UserPrefs", 0)
		val storedTheme = theme.getString("app_theme", "grey_theme")
		if (storedTheme == "bankbiz_theme") {
			setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
		}
		else {
			setTheme(R.style.Grey_Theme_Without_Action_Bar)
		}

		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		setContentView(R.layout.create_project_user)

		setSupportActionBar(findViewById(R.id.tool_bar))

		supportBar = supportActionBar!!
		supportBar.setDisplayHomeAsUpEnabled(true)
		supportBar.setDisplayShowTitleEnabled(false)
		userNameView = findViewById(R.id.user_name)
		userNameEdit = findViewById(R.id.user_name_edittext)
		rateEdit = findViewById(R.id.user_rate_edittext)
		budgetHoursEdit = findViewById(R.id.budget_hours_edittext)
		emailEdit = findViewById(R.id.email_address_edittext)
		emailLayout = findViewById(R.id.email_layout)

		launchIntent = intent

		rateType = launchIntent.getStringExtra(AppConstants.billingMethodKey)
		projectId = launchIntent.getStringExtra("project_id")
		budgetType = launchIntent.getStringExtra("budgetType")
		currencyCode = launchIntent.getStringExtra("currencyCode")

		isFromProjectCreation = launchIntent.getBooleanExtra("isFromProjectCreation", true)

		projectUser = launchIntent.getSerializableExtra("user") as ProjectUser?
		isAddMode = projectUser == null

		projectUser?.is_current_user()

		val label = findViewById<TextView>(R.id.label)

		// In add mode the name stays in the read-only view, which is empty until a user is picked
		// in onActivityResult.
		if (projectUser == null) {
			projectUser = ProjectUser()
			label.text = appResources.getString(R.string.zb_project_addmember)
		} else {
			// In the project-creation flow the name is shown read-only and the title keeps its
			// layout default. Outside that flow, the name becomes editable.
			if (isFromProjectCreation) {
				userNameView.text = projectUser!!.name
				projectUser!!.user_id = projectUser!!.user_id
				userRole = projectUser!!.userRole
				projectUser!!.userRoleFormatted = projectUser!!.userRoleFormatted
				projectUser!!.email = projectUser!!.email
				emailLayout.visibility = View.VISIBLE
				emailEdit.setText(projectUser!!.email)
			} else {
				label.text = appResources.getString(R.string.zb_users_edituser)
				userNameEdit.visibility = View.VISIBLE
				userNameView.visibility = View.GONE
				userNameEdit.setText(projectUser!!.name)
				emailLayout.visibility = View.VISIBLE
				emailEdit.setText(projectUser!!.email)
				// The current user's own email address cannot be changed here.
				if (projectUser!!.is_current_user()) {
					emailEdit.isEnabled = false
				}
			}
		}

		if ("based_on_staff_hours" == rateType) {
			val formatter: MessageFormat
			// The first MessageFormat argument of the rate label is filled with currencyCode.
			formatter = MessageFormat(resources.getString(R.string.zb_projects_rateperhour))
			val label1 = findViewById<TextView>(R.id.rate_label)
			label1.text = formatter.format(arrayOfNulls<Any>(1).apply { this[0] = currencyCode })
			val layoutRate = findViewById<LinearLayout>(R.id.user_rate_layout)
			layoutRate.visibility = View.VISIBLE
			findViewById<TextView>(R.id.user_rate_edittext).text = projectUser!!.userRate
		}

		if ("hours_per_staff" == budgetType) {
			val layoutBudget = findViewById<LinearLayout>(R.id.budget_hours_layout)
			layoutBudget.visibility = View.VISIBLE
			budgetHoursEdit.setText(projectUser!!.userBudgetHours)
		}
	}

	/**
	 * Request code 1 is the one onActivityResult matches. The "users" action asks the navigation
	 * screen for a user list.
	 */
	fun onSelectUserClick(v: View) {
		val select_user = Intent(this, MainNavigationActivity::class.java)
		select_user.putExtra("action", "users")
		startActivityForResult(select_user, 1)
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
		super.onActivityResult(requestCode, resultCode, intent)
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			// The picked user's name goes into the read-only view, where save reads it. Its id,
			// formatted role and email go straight onto projectUser, and its role is held in
			// userRole.
			val user = intent!!.getSerializableExtra("user") as User?
			userNameView.text = user!!.name
			projectUser!!.user_id = user.userID
			userRole = user.userRole
			projectUser!!.userRoleFormatted = user.userRoleFormatted
			projectUser!!.email = user.email
			emailLayout.visibility = View.VISIBLE
			emailEdit.setText(user.email)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menu.clear()
		menu.add(0, 0, 0, appResources.getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		if (id == android.R.id.home) {
			finish()
		} else if (id == 0) {
			// Only an edit outside project creation reads the editable name field. Every other
			// case reads the view filled from the picked user, so save is blocked until a user is
			// chosen.
			if (!isAddMode && !isFromProjectCreation) {
				// The emptiness check ignores surrounding spaces, but the untrimmed text is what
				// gets stored.
				if (TextUtils.isEmpty(userNameEdit.text.toString().trim { it <= ' ' })) {
					userNameEdit.requestFocusFromTouch()
					userNameEdit.error = appResources.getString(R.string.online_paymentgateway_field_user_error)
					// Each failed check returns early, so later fields are not checked and nothing
					// is sent.
					return super.onOptionsItemSelected(item)
				} else {
					projectUser!!.name = userNameEdit.text.toString()
				}
			} else {
				if (TextUtils.isEmpty(userNameView.text.toString())) {
					userNameView.requestFocusFromTouch()
					userNameView.error = appResources.getString(R.string.online_paymentgateway_field_user_error)
					return super.onOptionsItemSelected(item)
				} else {
					projectUser!!.name = userNameView.text.toString()
					projectUser!!.userRole = userRole
				}
			}
			if ("based_on_staff_hours" == rateType) {
				val rate = rateEdit.text.toString()
				// The rate and the hours pass different second arguments to isValidNumber.
				val isRateValid = StringUtils.isValidNumber(rate, false)
				if (!isRateValid) {
					rateEdit.requestFocusFromTouch()
					rateEdit.error = appResources.getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
					return super.onOptionsItemSelected(item)
				} else {
					projectUser!!.userRate = rateEdit.text.toString()
				}
			}
			if ("hours_per_staff" == budgetType) {
				val hours = budgetHoursEdit.text.toString()
				val isHoursValid = StringUtils.isValidNumber(hours, true)
				if (!isHoursValid) {
					budgetHoursEdit.requestFocusFromTouch()
					budgetHoursEdit.error = appResources.getString(R.string.zohoinvoice_android_staff_enterValidHours)
					return super.onOptionsItemSelected(item)
				} else {
					projectUser!!.userBudgetHours = budgetHoursEdit.text.toString()
				}
			}
			// The member is marked as not associated and returned in the launch intent. The caller
			// then owns saving it along with the project.
			if (isFromProjectCreation) {
				projectUser!!.set_associated_user(false)
				launchIntent.putExtra("user", projectUser)
				setResult(Activity.RESULT_OK, launchIntent)
				finish()
			} else {
				serviceIntent = Intent(this, ZInvoiceService::class.java)
				val mReceiver = DetachableResultReceiver(Handler())
				mReceiver.listener = this
				serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
				serviceIntent.putExtra("entity", 152)
				serviceIntent.putExtra("user", projectUser)
				// isAddMode and project_id travel with the user so the service can create or
				// update that project's member.
				serviceIntent.putExtra("isAddMode", isAddMode)
				serviceIntent.putExtra("project_id", projectId)
				startService(serviceIntent)
				progressDialog.show()
			}
		} else if (id == 1) {
			finish()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
		super.onReceiveResult(resultCode, resultData)
		if (resultCode == 3) {
			// Only a true isSuccess closes the screen. A false or missing flag leaves the form
			// open for another try.
			if (resultData!!.containsKey("isSuccess")) {
				if (resultData!!.getBoolean("isSuccess")) {
					val eventCategory = appResources.getString(R.string.ga_category_project)
					val eventAction = appResources.getString(R.string.ga_action_create_user)
					InvoiceUtil.logEvent(eventCategory, eventAction, null)
					// intent here is the launching intent, the same object as launchIntent, so the
					// caller gets its own extras back.
					setResult(Activity.RESULT_OK, intent)
					finish()
				}
			}
		}
	}
}
