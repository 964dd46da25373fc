package app.model

/** An order type of a list; [Default] is the list's own order, which filters leave out. */
enum class OrderType {
    Default
}
