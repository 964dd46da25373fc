package androidx.room

import android.content.Context
import com.zoho.finance.module.custommodule.details.ui.handleFieldClick
import customtable.model.CustomField2
import customtable.model.FieldSelectionEvent

/**
 * kind picks the branch; target and p0 must be the types that branch casts them to.
 */
class d(val target: Any, val kind: Int) : Function1<Any?, Any?> {

  override fun invoke(p0: Any?): Any? {
    when (kind) {
      // Kind 0 and the fallback were Room's and kotlinx.coroutines' own lambdas under minified
      // names; nothing in the app builds them, so they are dropped and other kinds fail.
      1 -> {
        (target as Function1<FieldSelectionEvent, Unit>).invoke(FieldSelectionEvent.OnSearchQueryChanged(p0 as String))
        return Unit
      }
      2 -> {
        handleFieldClick(target as Context, p0 as CustomField2)
        return Unit
      }
      3 -> {
        (target as StringBuilder).append(p0 as String)
        return Unit
      }
      else -> throw IllegalArgumentException("No function of kind $kind")
    }
  }

}
