package saleshistory.ui

import com.zoho.invoice.base.BaseFragment

/**
 * Base of the sales history details screen: a BaseFragment, where the injected view models come
 * from (the component set-up the app's other injected fragments carry).
 */
abstract class AddressView : BaseFragment()
