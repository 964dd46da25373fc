package app.paymentlinks

/**
 * What the payment link details screen does for [PaymentLinkDetailsPresenter]: the contact-person
 * screen's view callbacks, [ContactPersonListener].
 */
typealias PaymentLinkDetailsView = ContactPersonListener
