package item.ui.screen

import android.os.Bundle
import android.widget.FrameLayout
import cart.ui.RetailCartFragment
import com.zoho.erp.retail.R

/**
 * The cart on a phone, opened from the item list's "view cart" bar: the cart screen alone in the
 * activity's container (tablets show it beside the list instead).
 */
class MobileCartActivity : Hilt_MobileCartActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // A recreated activity gets its cart fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, RetailCartFragment(), "retail_cart_fragment")
                .commit()
        }
    }
}
