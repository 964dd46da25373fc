// Stand-in for the maker's "other apps" SDK base activity that hosts its screens.
package base

import androidx.appcompat.app.AppCompatActivity

open class BaseFragmentActivity : AppCompatActivity()
