package com.zoho.finance.module.custommodule.details.commentrepo

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState

/**
 * Shared callback: case 0 changes a stored comment's id, every other case marks a tax
 * registration state as deregistered.
 */
class CommentUpdateFunction(private val firstValue: String, private val secondValue: String, private val caseIndex: Int) : (Any?) -> Any {
    /**
     * Case 0 expects a SQLiteConnection, with firstValue as the new id and secondValue as the old
     * one. Other cases expect a TaxRegistrationUiState. Any other input type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any {
        when(this.caseIndex) {
            0 -> {
                val newCommentId = this.firstValue
                val _connection = input as SQLiteConnection
                val _sql: String = """
        |
        |    UPDATE comment_details 
        |    SET 
        |        comment_id = ?
        |    WHERE comment_id = ?
        |
        """.trimMargin()
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, newCommentId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, this.secondValue)
                    // Zero matching rows is not an error. The finally block closes the statement
                    // even if binding or stepping throws.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {}
        }
        val currentState = input as TaxRegistrationUiState
        val formState = currentState.formState
        // An existing taxRegistrationId is kept; firstValue fills it only when it is null.
        val formData = formState.copy(
            taxRegistrationId = formState.taxRegistrationId ?: this.firstValue,
            selectedReverseChargeMechanismId = this.secondValue
        )
        return currentState.copy(
            mode = TaxRegistrationMode.Deregistered, formState = formData,
            regStatus = this.secondValue
        )
    }
}
