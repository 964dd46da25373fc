package app.model

/** Kind of an order. [Default] is the plain kind, which the order-type filters leave out. */
open class OrderType {
    object Default : OrderType()
}
