package ui

/** State of a transaction form: the form's header section, null until it is laid out. */
class BaseTransactionsViewModel {
    var headerLayout: DetailsLayout? = null
}
