package expensevalidation

import javax.inject.Inject

/** Checks of the expense form; the line item screen takes it in and checks its fields through ExpenseFieldValidator. */
class ExpenseValidation @Inject constructor()
