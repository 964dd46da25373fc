/*
 * Sets up or edits a client portal: its name, banner message and the document-forwarding and
 * notification switches. When launched with isAlreadyConfigured, it asks ZInvoiceService (entity
 * 135) for the current settings and keeps a spinner up until they come back; otherwise the form is
 * shown at once, with the company name as the suggested portal name. Saving checks the name, packs
 * the fields into a ClientPortal and sends entity 136 on the same service intent. A reply carrying
 * isConfigured stores the name, logs an analytics event and finishes with RESULT_OK. Because
 * serviceIntent is built once and reused, the save request still carries the receiver attached in
 * onCreate.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SwitchCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.settings.ClientPortal
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import java.util.regex.Pattern

class ClientPortalActivity : BaseActivity() {

	lateinit var supportBar: ActionBar
	lateinit var loadingSpinner: ProgressBar
	lateinit var layout: ScrollView
	lateinit var serviceIntent: Intent
	/**
	 * Comes from the launch extra. It decides between loading existing settings and showing a
	 * blank form, is sent along with the save request, and picks the "updated" or "created"
	 * analytics action.
	 */
	var alreadyConfigured = false
	/**
	 * Stays null until the service returns the portal details or the first save builds one. When
	 * it is loaded, save updates that same object, so any properties the form does not edit keep
	 * their loaded values.
	 */
	var portal: ClientPortal? = null
	lateinit var bannerEdit: EditText
	lateinit var portalNameEdit: EditText
	lateinit var notificationSwitch: SwitchCompat
	lateinit var documentsSwitch: SwitchCompat
	var companyName: String? = null
	lateinit var progressDialog2: ProgressDialog
	lateinit var loginUrlView: TextView
	/**
	 * One listener instance serves both info dialogs.
	 */
	val dialogListener = InfoDialogClickListener()
	/**
	 * Together with isFirstOrg, this chooses the analytics category and is passed back to the
	 * caller in the result intent.
	 */
	var isFromSignup = false
	var isFirstOrg = false

	public override fun onCreate(savedInstanceState: Bundle?) {
		setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)

		super.onCreate(savedInstanceState)
		setContentView(R.layout.client_portal)

		val actionTitle = findViewById<TextView>(R.id.title)
		actionTitle.text = resources.getString(R.string.portal_lable_settings)
		progressDialog2 = ProgressDialog(this)

		setSupportActionBar(findViewById(R.id.portal_toolbar))

		supportBar = supportActionBar!!
		supportBar!!.setDisplayHomeAsUpEnabled(true)
		supportBar!!.setDisplayShowTitleEnabled(false)

		val launchIntent = intent
		isFromSignup = launchIntent.getBooleanExtra("isFromSignup", false)
		alreadyConfigured = launchIntent.getBooleanExtra("isAlreadyConfigured", false)
		isFirstOrg = launchIntent.getBooleanExtra("isFirstOrg", false)
		companyName = launchIntent.getStringExtra("companyName")

		layout = findViewById(R.id.client_portal_layout)
		loadingSpinner = findViewById(R.id.loading_spinner)
		loginUrlView = findViewById(R.id.portal_login_url)
		portalNameEdit = findViewById(R.id.portalname)
		bannerEdit = findViewById(R.id.banner_message)
		documentsSwitch = findViewById(R.id.documents_checkbox)
		notificationSwitch = findViewById(R.id.notification_checkbox)

		portalNameEdit.addTextChangedListener(ClientPortalUrlWatcher(this))

		serviceIntent = Intent(this, ZInvoiceService::class.java)
		// Handler() binds to the main looper here, so service replies run on the UI thread. They
		// arrive in onReceiveResult because this activity is the listener.
		val mReceiver = DetachableResultReceiver(Handler())
		mReceiver.listener = this
		serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)

		// When editing, the form stays hidden behind the spinner until the portalDetails reply
		// fills it.
		if (alreadyConfigured) {
			serviceIntent.putExtra("entity", 135)
			startService(serviceIntent)
			loadingSpinner.visibility = View.VISIBLE
		} else {
			
			loadingSpinner.visibility = View.GONE
			layout.visibility = View.VISIBLE
			// A null companyName leaves the field empty.
			portalNameEdit.setText(companyName)
		}
		
		onBackPressedDispatcher.addCallback(this, ClientPortalBackCallback(this))

	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menu.clear()
		// Item id 0 is the Save action that onOptionsItemSelected matches.
		menu.add(0, 0, 0, resources.getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		return super.onCreateOptionsMenu(menu)
	}

	fun onInfoClicked(v: View) {
		val alertDialog: Dialog
		// Only documents_info gets the documents hint, which includes the domain from
		// PreferenceUtil. Every other view that calls this shows the notification hint.
		if (v.getId() == R.id.documents_info) {
			alertDialog = DialogHelper.createNonCancelableDialog(R.string.zohoinvoice_android_common_ok, this, dialogListener, resources.getString(R.string.portal_lable_settings), resources.getString(R.string.zb_portal_hint_documents, PreferenceUtil.getDomain(this)))
		} else {
			alertDialog = DialogHelper.createNonCancelableDialog(R.string.zohoinvoice_android_common_ok, this, dialogListener, resources.getString(R.string.portal_lable_settings), resources.getString(R.string.portal_hint_notification))
		}
		// show() can throw BadTokenException when the activity's window is no longer valid, for
		// example while it is finishing. The dialog is then just skipped.
		try {
			alertDialog.show()
		}catch (ignored: WindowManager.BadTokenException){}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		if (id == android.R.id.home) {
			finish()
			overridePendingTransition(R.anim.reverse_push_up_in, R.anim.reverse_push_up_out)
		} else if (id == 0) {
			val portalName = portalNameEdit.text.toString()
			// The name must be 5 to 30 characters, using only lowercase letters and digits. For
			// example, "shop01" passes, while "Shop" fails on its capital letter and length, and
			// "my-shop" fails on the hyphen.
			val restrictedString = "^[a-z0-9]{5,30}$"
			val p = Pattern.compile(restrictedString)
			val m = p.matcher(portalName)

			if (!(m.matches())) {
				portalNameEdit.requestFocus()
				portalNameEdit.error = getString(R.string.portal_name_errormessage)
			} else {
				// The loaded portal is reused when present. Only a first-time setup creates a new
				// ClientPortal.
				portal = portal ?: ClientPortal()
				portal!!.portalName = portalNameEdit.text.toString()
				portal!!.bannerMessage = bannerEdit.text.toString()
				portal!!.isDocumentForwardAllowed = documentsSwitch.isChecked
				portal!!.isSendNotifications = notificationSwitch.isChecked
				portal!!.isActive = portal!!.isActive
				// This overwrites the entity 135 put on the shared intent in onCreate. The
				// isAlreadyConfigured flag tells the service whether to create or update.
				serviceIntent.putExtra("entity", 136)
				serviceIntent.putExtra("isAlreadyConfigured", alreadyConfigured)
				serviceIntent.putExtra("portalDetails", portal)
				startService(serviceIntent)
				progressDialog2!!.show()
			}

		}
		return super.onOptionsItemSelected(item)
	}

	override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
		super.onReceiveResult(resultCode, resultData)
		// The progress dialog is dismissed for every result code, including ones that are
		// otherwise ignored.
		if (progressDialog2.isShowing) {
			progressDialog2.dismiss()
		}
		// Only result code 3 is acted on. Within it, a portalDetails key marks the reply to the
		// load request and an isConfigured key marks the reply to a save.
		if (resultCode == 3) {
			if (resultData!!.containsKey("portalDetails")) {
				portal = resultData.get("portalDetails") as ClientPortal
				// The spinner is visible only during the initial load, so this swaps it for the
				// form just once.
				if (loadingSpinner.visibility == View.VISIBLE) {
					loadingSpinner.visibility = View.GONE
					layout.visibility = View.VISIBLE
				}
				bannerEdit.setText(portal!!.bannerMessage)
				documentsSwitch.isChecked = portal!!.isDocumentForwardAllowed
				notificationSwitch.isChecked = portal!!.isSendNotifications

				portalNameEdit.setText(portal!!.portalName)
				portal!!.isActive = portal!!.isActive
			} else if (resultData!!.containsKey("isConfigured")) {
				// Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the saved name is on
				// disk before the activity finishes.
				val prefs = getSharedPreferences("ServicePrefs", 0)
				val editor = prefs.edit()
				editor.putString("clientportal_name", portalNameEdit.text.toString())
				editor.commit()

				// The category is settings for a normal visit and quick setup when coming from
				// signup or a first organisation. Within each, alreadyConfigured picks "portal
				// updated" over "portal created".
				if (!isFromSignup && !isFirstOrg) {
					if (alreadyConfigured!!) {
						val eventCategory = resources.getString(R.string.ga_category_settings)
						val eventAction = resources.getString(R.string.ga_action_portal_updated)
						InvoiceUtil.logEvent(eventCategory, eventAction, null)
					} else {
						val eventCategory = resources.getString(R.string.ga_category_settings)
						val eventAction = resources.getString(R.string.ga_action_portal_created)
						InvoiceUtil.logEvent(eventCategory, eventAction, null)
					}
				} else if (alreadyConfigured!!) {
					val eventCategory = resources.getString(R.string.ga_action_quicksetup)
					val eventAction = resources.getString(R.string.ga_action_portal_updated)
					InvoiceUtil.logEvent(eventCategory, eventAction, null)
				} else {
					val eventCategory = resources.getString(R.string.ga_action_quicksetup)
					val eventAction = resources.getString(R.string.ga_action_portal_created)
					InvoiceUtil.logEvent(eventCategory, eventAction, null)
				}
				// The launching intent is reused as the result, so the caller gets back its own
				// extras plus the portal name and both flags.
				val intent = intent
				intent.putExtra("portalName", portalNameEdit.text.toString())
				intent.putExtra("isFromSignup", isFromSignup)
				intent.putExtra("isFirstOrg", isFirstOrg)
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				setResult(Activity.RESULT_OK, intent)
				finish()
				overridePendingTransition(R.anim.reverse_push_up_in, R.anim.reverse_push_up_out)
			}
		}
	}
}
