package app.ui.dialogs

import com.zoho.invoice.base.BasePresenter

/**
 * The help screen's presenter: it holds the service preferences ([mSharedPreference]) the screen
 * is given, between attachView and detachView.
 */
class HelpPresenter : BasePresenter<HelpFragment>()
