/*
 * Starts printing of a PDF file and offers a number-of-copies picker. printPdf picks one of two
 * routes from InvoiceUtil.isNotChromiumDevice(). When that returns false, the PDF is sent by
 * ACTION_SEND to the Cloud Print app, or an unsupported message is shown if that app is absent.
 * Otherwise the system PrintManager prints it through PdfPrintAdapter. Each route records a
 * tracking event in the "print" group with an empty property map, while showCopiesDialog works on
 * its own and reports the chosen count through its listener.
 */
package app.einvoice

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.print.PrintManager
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.viewbinding.ViewBindings
import app.databinding.NumberOfCopiesBinding
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import java.io.File

/**
 * Does nothing when filePath is null or empty. filePath supplies only the job name, while uri is
 * the location actually shared or read. onFinished is passed on only in the PrintManager route, so
 * the Cloud Print route never calls it.
 */
fun printPdf(activity: BaseActivity, filePath: String?, uri: String?, onFinished: (() -> Unit)? = null) {
	val params = hashMapOf<String, Any?>()
	if (StringUtils.isNotEmpty(filePath)) {
		val file = File(filePath ?: "")
		val fileUri = Uri.parse(uri)
		if (!InvoiceUtil.isNotChromiumDevice()) {
			val pm = activity.packageManager
			try {
				// getPackageInfo throws NameNotFoundException when the Cloud Print package is not
				// installed, which selects the unsupported path below.
				pm.getPackageInfo("com.google.android.apps.cloudprint", 0)
			} catch (e: PackageManager.NameNotFoundException) {
				val msg = activity.resources.getString(R.string.zb_printing_not_supported)
				val alert = p2_2.d(activity, msg
						?: "")
				a_2.f(alert, DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok))
				// show() can throw BadTokenException when the activity's window is no longer
				// valid; it is ignored so the event is still tracked before returning.
				try {
					alert.show()
				} catch (e: WindowManager.BadTokenException) {

				}
				TrackingUtils.trackEventWithProperties("unsupported", "print", params)
				return
			}
			TrackingUtils.trackEventWithProperties("native_app", "print", params)
			// Hand the PDF over to the Cloud Print app
			val jobName = file.name
			val intent = Intent(Intent.ACTION_SEND)
			intent.setPackage("com.google.android.apps.cloudprint")
			intent.type = "application/pdf"
			intent.putExtra(Intent.EXTRA_TITLE, jobName)
			intent.putExtra(Intent.EXTRA_STREAM, fileUri)
			activity.startActivity(intent)
		} else {
			val printType = "built_in_option"
			TrackingUtils.trackEventWithProperties(printType, "print", params)
			val jobName = file.name
			try {
				val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
				// Null attributes leave the print settings to the system defaults.
				printManager.print(jobName, PdfPrintAdapter(activity, fileUri, jobName, onFinished), null)
			} catch (e: java.lang.Exception) {
				// A failure to start the job is shown to the user as a toast, and it is recorded
				// as a non-fatal only when the app delegate exists and has Apptics enabled.
				Toast.makeText(activity, activity.getString(R.string.unable_print_pdf), Toast.LENGTH_LONG).show()
				val appDelegate = BaseAppDelegate.instance
				if (appDelegate != null && appDelegate.isAppticsEnabled) {
					AppticsNonFatals.recordNonFatalException(e, null)
				}
			}
		}
	}
}

/**
 * Offers one to five copies. The chosen value reaches listener through the positive-button
 * handler, which reads it from the binding's radio group.
 */
fun showCopiesDialog(activity: BaseActivity, selectedCopies: String?, listener: (String) -> Unit, hideRaltaTraOptions: Boolean) {
	val layoutInflater = activity.layoutInflater
	val view = layoutInflater.inflate(R.layout.number_of_copies, null, false)
	// Bind the layout's views; the first missing one is reported by its resource name
	val radioButtonFive = ViewBindings.findChildViewById<RadioButton>(view, R.id.five)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.five))
	val fiveLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.five_label)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.five_label))
	val radioButtonFour = ViewBindings.findChildViewById<RadioButton>(view, R.id.four)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.four))
	val fourLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.four_label)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.four_label))
	// The layout's root is itself the RadioGroup, so this cast fails with ClassCastException if
	// the layout's root changes.
	val radioGroup = view as RadioGroup
	val radioButtonOne = ViewBindings.findChildViewById<RadioButton>(view, R.id.one)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.one))
	ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.one_label)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.one_label))
	val radioButtonThree = ViewBindings.findChildViewById<RadioButton>(view, R.id.three)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.three))
	ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.three_label)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.three_label))
	val radioButtonTwo = ViewBindings.findChildViewById<RadioButton>(view, R.id.two)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.two))
	ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.two_label)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.two_label))
	// The same RadioGroup is passed twice, as the binding's root and as its group field, so
	// root.checkedRadioButtonId below reads the group shown in the dialog.
	val numberOfCopiesBinding = NumberOfCopiesBinding(radioGroup, radioButtonFive, fiveLabel, radioButtonFour, fourLabel, radioGroup, radioButtonOne, radioButtonThree, radioButtonTwo)
	val builder = AlertDialog.Builder(activity)
	// Hiding the four and five buttons together with their labels leaves one to three copies on
	// offer.
	if (hideRaltaTraOptions) {
		radioButtonFour.visibility = View.GONE
		fourLabel.visibility = View.GONE
		radioButtonFive.visibility = View.GONE
		fiveLabel.visibility = View.GONE
	}
	// Unrecognised values such as "0", "6" or "" check one copy, as does null.
	if (selectedCopies != null) {
		when (selectedCopies) {
			"1" -> radioButtonOne.isChecked = true
			"2" -> radioButtonTwo.isChecked = true
			"3" -> radioButtonThree.isChecked = true
			"4" -> radioButtonFour.isChecked = true
			"5" -> radioButtonFive.isChecked = true
			else -> radioButtonOne.isChecked = true
		}
	} else {
		radioButtonOne.isChecked = true
	}
	// The group is used directly as the dialog content, so the checked state set above is what the
	// user first sees.
	builder.setView(radioGroup)
	// The checked option is sent as its count, "1" to "5"; with none checked one copy is sent.
	builder.setPositiveButton(R.string.zohoinvoice_android_invoice_menu_printpdf) { _, _ ->
		val copies = when (numberOfCopiesBinding.root.checkedRadioButtonId) {
			R.id.two -> "2"
			R.id.three -> "3"
			R.id.four -> "4"
			R.id.five -> "5"
			else -> "1"
		}
		listener(copies)
	}
	// A null listener makes Cancel only dismiss the dialog, without calling listener.
	builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
	builder.setTitle(R.string.number_of_copies)
	builder.create().show()
}
