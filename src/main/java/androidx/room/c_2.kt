/*
 * Opens a date picker for the transporter document date of an e-way bill detail state, starting
 * from the stored date when it can be parsed and from today otherwise. The picked date goes to a
 * listener that holds the context and the view model. Every kind takes the same branch.
 */
package androidx.room

import android.app.DatePickerDialog
import android.content.Context
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.DatePickedListener
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.StringUtils
import java.util.Calendar

/**
 * first must be the detail state, second a Context and third the view model; kind does not change
 * the result.
 */
class c_2(
    val first: Any,
    val second: Any,
    val kind: Int,
    val third: Any,
) : Function0<Any?> {

  override fun invoke(): Any? {
    when (kind) {
      // Kind 0 was Room's own connection-manager lambda under a minified name; nothing in the
      // app builds it, so it is dropped.
      else -> {
        (first as EWayBillDetailState).apply {
          val context = second as Context
          val eWayBillViewModel = third as EWayBillViewModel
          // A non-numeric date part makes toInt throw; that exception is caught here, so no picker
          // is shown instead of falling back to today.
          try {
            val currentDateFormat = DateUtil.STANDARD_DATE_FORMAT
            val transportDocDate =
              detail?.ewaybill?.transporterDocumentDate ?: ""
            // The stored date is converted from the user's date format to the standard format; the
            // split below reads it as year, month, day.
            var selectedTransportDocDate =
              DateUtil.convertToStandardDate(transportDocDate, AppUtils.getDateFormat(context))
            // Day, zero-based month and year for the picker
            val triple: Triple<Int, Int, Int>
            // An empty result, or one with no dash, starts the picker on today instead.
            if (StringUtils.isNotEmpty(selectedTransportDocDate) && selectedTransportDocDate.contains(
                '-'
              )
            ) {
              val splittedDate = selectedTransportDocDate.split("-")
              val date = splittedDate[2].toInt()
              // DatePickerDialog counts months from 0, so a month part of 03 becomes 2.
              val month = splittedDate[1].toInt() - 1
              val year = splittedDate[0].toInt()
              triple = Triple(date, month, year)
            } else {
              val todayCalendar = Calendar.getInstance()
              // Calendar.MONTH already counts from 0, so no subtraction is needed here.
              val date = todayCalendar[Calendar.DATE]
              val month = todayCalendar[Calendar.MONTH]
              val year = todayCalendar[Calendar.YEAR]
              triple = Triple(date, month, year)
            }
            val (date, month, year) = triple
            val datePickerListener =
              DatePickedListener(context, eWayBillViewModel)
            val dialogDate = DatePickerDialog(context, datePickerListener, year, month, date)
            dialogDate.show()
          } catch (e: NumberFormatException) {
            e.message
          }
        }
        // The result is always Unit.
        return Unit
      }
    }
  }

}
