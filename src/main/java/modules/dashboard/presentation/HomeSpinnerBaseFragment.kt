/*
 * Empty fragment subclass of BaseFragment that adds no behaviour of its own.
 */
package modules.dashboard.presentation

import com.zoho.invoice.base.BaseFragment

class HomeSpinnerBaseFragment: BaseFragment() {
}
