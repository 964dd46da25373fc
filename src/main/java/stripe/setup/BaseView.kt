package stripe.setup

/** The Stripe setup screen as its presenter drives it: one state change at a time, with its data. */
interface BaseView {
    fun notifyView(what: Int?, obj: Any?)
}
