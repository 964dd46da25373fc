package exchangerate

/** What the exchange rate screens ask their view models to do. */
sealed interface ExchangeRateEvent {
    /** Load the rates again. */
    data object Refresh : ExchangeRateEvent

    /** The rate field now holds [rate] (digits and one '.'). */
    data class RateChanged(val rate: String) : ExchangeRateEvent

    /** The date field [field] was set to [date]. */
    data class DateSelected(val field: String, val date: String) : ExchangeRateEvent
}
