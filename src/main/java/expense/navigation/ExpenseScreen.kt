package expense.navigation

/**
 * The screens of the expense flow. [ExpenseNavigator.createFragment] maps each one to its
 * fragment: toolbar pages replace the expense container, selectors pick a value, sheets open as
 * bottom sheets. A sheet's toString() is its dialog tag.
 */
sealed interface ExpenseScreen {

    sealed interface Toolbar : ExpenseScreen {
        data object Expense : Toolbar
        data object LineItem : Toolbar
        data object TelriFen : Toolbar
        data object Attachment : Toolbar
        data object TaxOverride : Toolbar

        /** The input tax credit (ITC eligibility) page. */
        data object ExpenseToolbarDestination : Toolbar
    }

    sealed interface Selector : ExpenseScreen {
        data object AutoComplete : Selector
        data object Spinner : Selector
    }

    sealed interface Sheet : ExpenseScreen {
        /** The itemized totals sheet (calculation result). */
        data object CalcResultKey : Sheet
        data object Summary : Sheet
    }

    /** Pages opened over the form with their own result (a bottom sheet). */
    sealed interface Page : ExpenseScreen {
        /** Edits the expense's exchange rate; the new rate comes back as the "exchangeRateEditor" result. */
        data object ExchangeRateEditor : Page
    }
}
