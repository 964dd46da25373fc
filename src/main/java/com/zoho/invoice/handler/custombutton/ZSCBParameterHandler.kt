package com.zoho.invoice.handler.custombutton

import android.app.DatePickerDialog
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zoho.erp.retail.R
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.util.PreferenceUtil
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Lays out the parameters a custom button's function asks for, one row per parameter of
 * [model]'s function details, in [paramsContainer]: a text box (typed by the parameter's type) for
 * most, and for a timestamp a date picked in the user's [dateFormat] plus a time box. The rows
 * keep the function's parameter order, so row i answers parameter i when the values are read.
 */
class ZSCBParameterHandler(
    val model: CustomButton,
    private val container: ViewGroup,
    /** The organization's date format ("dd/MM/yyyy" ...), as stored in the preferences. */
    val dateFormat: String?,
) {

    /** The server's parameter types that get their own input. */
    enum class ParameterType { string, number, decimal, timestamp }

    fun paramsContainer(): ViewGroup = container

    /** Builds the rows, with any value the parameter already has. */
    fun showParams() {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        model.functionDetails?.functionParam?.forEach { param ->
            val row = inflater.inflate(R.layout.custom_button_param_row, container, false)
            row.findViewById<TextView>(R.id.param_label).text = param.paramName
            val valueInput = row.findViewById<EditText>(R.id.param_string_value)
            if (param.paramType == ParameterType.timestamp.toString()) {
                valueInput.visibility = View.GONE
                val dateText = row.findViewById<TextView>(R.id.param_date)
                dateText.visibility = View.VISIBLE
                dateText.setOnClickListener { pickDate(dateText) }
                val timeText = row.findViewById<EditText>(R.id.param_time)
                timeText.visibility = View.VISIBLE
                // A value the parameter already has (its yyyy-MM-dd date, then its time, as sent): the date in the user's format, the time.
                param.paramValue?.split(" ", limit = 2)?.let { parts ->
                    dateText.text = runCatching { SimpleDateFormat(PreferenceUtil.getDateFormatPattern(dateFormat)).format(SimpleDateFormat("yyyy-MM-dd").parse(parts[0])!!) }.getOrDefault(parts[0])
                    timeText.setText(parts.getOrElse(1) { "" })
                }
            } else {
                valueInput.inputType = when (param.paramType) {
                    ParameterType.number.toString() -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                    ParameterType.decimal.toString() ->
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                    else -> InputType.TYPE_CLASS_TEXT
                }
                valueInput.hint = param.sampleValue
                valueInput.setText(param.paramValue)
            }
            container.addView(row)
        }
    }

    private fun pickDate(dateText: TextView) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            dateText.context,
            { _, year, month, day ->
                calendar.set(year, month, day)
                dateText.text = SimpleDateFormat(PreferenceUtil.getDateFormatPattern(dateFormat)).format(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
