package app.retail.batch

/**
 * Data-class equality compares both rates, including nulls, so instances can serve as grouping or
 * map keys.
 */
data class PriceGroupKey(val salesRate: Double?, val labelRate: Double?)
