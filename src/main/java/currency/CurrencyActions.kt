package currency

/**
 * What the currency creation screen asks of its view model.
 */
sealed class CurrencyActions {
    /** A number format picked from the format list. */
    data class FormatSelected(val format: String) : CurrencyActions()

    /** A currency chosen by its code typed or picked in the currency field. */
    data class SelectCurrencyEvent2(val currencyCode: String) : CurrencyActions()

    /** Text typed into one of the form's fields. */
    data class TextChanged(val text: String) : CurrencyActions()
}
