package callback

/**
 * What a screen hands a multi-selection action handler (InvoiceMoreActionHandler) so it can be
 * told about the selection's bulk actions; the handler keeps it but reports through its own
 * lambdas, so nothing is called on it yet.
 */
interface MultiActionCallback
