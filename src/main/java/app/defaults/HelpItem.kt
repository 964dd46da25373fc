package app.defaults

/**
 * One help resource card of the help screen (a document, video or guide the user can open).
 */
class HelpItem
