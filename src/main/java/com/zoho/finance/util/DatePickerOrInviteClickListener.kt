/*
 * One click listener serving two unrelated actions, chosen by which constructor built it. Action 0
 * opens a date picker for a custom date field, and action 1 resends a customer invite from a
 * primary email dialog. Both constructors store their arguments in untyped slots, and onClick
 * casts each slot back to the type that action's constructor took. A slot's meaning therefore
 * depends on actionType, and reading one under the wrong action throws ClassCastException.
 */
package com.zoho.finance.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.PrimaryEmailDialog
import java.util.Calendar

internal class DatePickerOrInviteClickListener : View.OnClickListener {

    /**
     * Set to 0 by the date constructor and 1 by the invite constructor; onClick treats any
     * non-zero value as the invite path.
     */
    private var actionType: Int = 0
    private var obtainView1: Any? = null
    private var obtainView2: Any? = null
    private var obtainView3: Any? = null
    private var obtainView4: Any? = null
    private var obtainView5: Any? = null
    /**
     * Date format string for action 0; customer account id for action 1.
     */
    private var obtainString1: String = ""

    /**
     * Parameter order does not follow slot numbers, so each argument is placed in the slot that
     * the action 0 branch reads it from.
     */
    constructor(
        obtainView5: CustomFieldHelper,
        obtainView2: TextView,
        obtainView1: Calendar,
        obtainString1: String,
        obtainView3: ImageButton?,
        obtainView4: TextView?
    ) {
        this.actionType = 0
        this.obtainView1 = obtainView1
        this.obtainView2 = obtainView2
        this.obtainView3 = obtainView3
        this.obtainView4 = obtainView4
        this.obtainView5 = obtainView5
        this.obtainString1 = obtainString1
    }

    /**
     * The primary email string is kept in obtainView5, and the account id in obtainString1.
     */
    constructor(
        obtainView1: Handler,
        obtainView2: Runnable,
        obtainView3: Dialog,
        obtainView4: PrimaryEmailDialog,
        obtainString1: String,
        obtainView5: String
    ) {
        this.actionType = 1
        this.obtainView1 = obtainView1
        this.obtainView2 = obtainView2
        this.obtainView3 = obtainView3
        this.obtainView4 = obtainView4
        this.obtainString1 = obtainString1
        this.obtainView5 = obtainView5
    }

    override fun onClick(v: View?) {
        when (actionType) {

            0 -> {
                var cal = obtainView1 as Calendar
                var textViewDate = obtainView2 as TextView
                var clearButton = obtainView3 as ImageButton?
                var timeView = obtainView4 as TextView?
                var fieldContoller   =   obtainView5 as CustomFieldHelper

                val activity : AppCompatActivity = fieldContoller.activity
                DensityUtils.applyLocale(activity,fieldContoller.fieldCoupler.getLocale())
                val customInput = textViewDate.text

                // With no text the calendar keeps its current day, month and year. Otherwise the
                // text is parsed with the format, and the calendar is set to the parsed date.
                if(TextUtils.isEmpty(customInput)){
                    val day =  cal.get(Calendar.DAY_OF_MONTH)
                    val month = cal.get(Calendar.MONTH)
                    val year =  cal.get(Calendar.YEAR)
                    cal.set(year,month,day)
                }else{
                    // The parsed date holds day, month and year in that order
                    val formattedDate = DensityUtils.parseDate(obtainString1, customInput.toString())!!
                    val year =  formattedDate[2]
                    val month = formattedDate[1]
                    val day   = formattedDate[0]
                    cal.set(year!!,month!!,day!!)
                }
                val dateSetListener =
                    DateSetListener(textViewDate,obtainString1,clearButton,timeView,fieldContoller)

                val dialog = DatePickerDialog(
                    activity,
                    dateSetListener,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )
                // Both buttons use the dialog itself as their listener, since DatePickerDialog
                // implements DialogInterface.OnClickListener. Only their labels change to the
                // app's OK and Cancel strings, and the positive button still delivers the date to
                // dateSetListener.
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    activity.resources.getString(R.string.zohoinvoice_android_common_ok),dialog
                )

                dialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    activity.resources.getString(R.string.zohoinvoice_android_common_cancel),dialog
                )

                val color = (fieldContoller.pickerThemeColor)

                // Theme colouring is attached through an on-show listener only when the helper
                // supplies a color; otherwise the dialog keeps its default colours.
                if((color!=null)){
                    val themeColor = color
                    val listener= DatePickerColorOnShowListener(dialog,themeColor)
                    dialog.setOnShowListener(listener)
                }

                dialog.show()

            }


            else -> {
                var resendHandler              = obtainView1 as Handler
                var customBackRunnable         = obtainView2 as Runnable
                var primaryEmailDialog         = obtainView3 as Dialog
                var primaryEmailDialogActivity = obtainView4 as PrimaryEmailDialog

                var customerAccountId = obtainString1
                var primaryEmail      = obtainView5 as String

                // The pending runnable is removed before dismissing. The resend then goes through
                // the dialog's cached activity, which must be non-null or this line throws.
                resendHandler.removeCallbacks(customBackRunnable)
                primaryEmailDialog.dismiss()
                primaryEmailDialogActivity.cachedActivity!!
                    .resendInvite(customerAccountId, primaryEmail)
            }
        }
    }
}
