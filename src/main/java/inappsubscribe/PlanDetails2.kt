package inappsubscribe

/**
 * One store price of a plan as the plan features page reads it: the store product id it is sold
 * under ([name], "....premium.monthly"), the price in millionths of the currency unit
 * ([price]: 4990000 is 4.99) and the price's ISO currency code.
 */
data class PlanDetails2(
    val name: String? = null,
    val price: Float? = null,
    val currencyCode: String? = null,
)
