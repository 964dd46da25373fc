package expensecalculation

import javax.inject.Inject

/** Totals of an expense; the line item screen takes it in, its calculation runs on the expense form. */
class ExpenseCalculator @Inject constructor()
