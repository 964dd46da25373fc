/*
 * Creates or edits an expense category. An optional expenseCategory launch extra switches the
 * screen to edit mode, changing the title and prefilling the name and description. Save requires a
 * name, writes the trimmed fields into the category and sends it to ZInvoiceService with entity
 * 72, showing the inherited progressDialog meanwhile. The activity closes after a reply with
 * result code 3 that carries an expenseCategory key, and logs an analytics event first.
 */
package com.zoho.invoice.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import com.zoho.erp.retail.R
import com.zoho.invoice.model.settings.misc.ExpenseCategory
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils

open class CreateCategoryActivity : DefaultActivity() {

	lateinit var supportBar: ActionBar
	var expenseCategory: ExpenseCategory? = null
	lateinit var nameEdit: EditText
	lateinit var descEdit: EditText

	public override fun onCreate(savedInstanceState: Bundle?) {
		// The theme must be set before super.onCreate inflates anything. A missing app_theme value
		// falls back to "grey_theme", which selects the grey style.
		var theme = getSharedPreferences("UserPrefs", 0)
		val storedTheme = theme.getString("app_theme", "grey_theme")
		if (storedTheme == "bankbiz_theme") {
			setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
		}
		else {
			setTheme(R.style.Grey_Theme_Without_Action_Bar)
		}
		super.onCreate(savedInstanceState)

		enableEdgeToEdge()
		setContentView(R.layout.create_category)

		setSupportActionBar(findViewById(R.id.tool_bar))

		supportBar = supportActionBar!!
		supportBar.setDisplayHomeAsUpEnabled(true)
		supportBar.setDisplayShowTitleEnabled(false)

		// A null extra means create mode. The object is only built at save time.
		expenseCategory = intent.getSerializableExtra("expenseCategory") as ExpenseCategory?
		nameEdit = findViewById(R.id.category_name_value)
		descEdit = findViewById(R.id.category_desc_value)
		val label = findViewById<TextView>(R.id.label)

		if (expenseCategory == null) {
			label.text = appResources.getString(R.string.zohoinvoice_android_expense_category_title)
		} else {
			label.text = appResources.getString(R.string.zohoinvoice_android_expense_category_edit_title)
			nameEdit.setText(expenseCategory!!.account_name)
			descEdit.setText(expenseCategory!!.desc)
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
			// Only the name is required; the description may be left empty.
			if (StringUtils.isEmpty(nameEdit.text.toString())) {
				nameEdit.error = getString(R.string.zohoinvoice_android_expense_category_empty_message)
			} else {
				if (expenseCategory == null) {
					expenseCategory = ExpenseCategory()
				}
				// trim { it <= ' ' } strips leading and trailing spaces and control characters, so
				// "  Travel\t" is saved as "Travel".
				expenseCategory!!.account_name = nameEdit.text.toString().trim({ it <= ' ' })
				expenseCategory!!.desc = descEdit.text.toString().trim({ it <= ' ' })
				// A fresh intent and receiver are built on each save, and this activity listens
				// for the reply.
				val serviceIntent = Intent(this, ZInvoiceService::class.java)
				val mReceiver = DetachableResultReceiver(Handler())
				mReceiver.listener = this
				serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
				serviceIntent.putExtra("entity", 72)
				serviceIntent.putExtra("expenseCategory", expenseCategory)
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
			// The same create-category event is logged whether the category was new or edited. The
			// activity finishes without setting a result.
			if (resultData!!.containsKey("expenseCategory")) {
				val eventCategory = appResources.getString(R.string.ga_category_settings)
				val eventAction = appResources.getString(R.string.ga_action_create_category)
				InvoiceUtil.logEvent(eventCategory, eventAction, null)
				finish()
			}
		}
	}
}
