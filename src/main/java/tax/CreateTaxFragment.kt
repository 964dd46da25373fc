package tax

import com.zoho.invoice.base.BaseFragment

/**
 * The screen that creates a tax, opened by ModuleNavigator for the "tax" module with its
 * arguments ("entity" and what the caller adds). Its only caller builds it and sets the
 * arguments; the form it shows is not written yet, since no caller reads any of its members and
 * the request that saves a tax is not named anywhere in the tree.
 */
class CreateTaxFragment : BaseFragment()
