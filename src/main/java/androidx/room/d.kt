package androidx.room

import android.content.Context
import com.zoho.finance.module.custommodule.details.ui.handleFieldClick
import customtable.model.CustomField2
import customtable.model.FieldSelectionEvent
import java.lang.reflect.Constructor
import kotlinx.coroutines.internal.ExceptionsConstructorKt

/**
 * kind picks the branch; target and p0 must be the types that branch casts them to.
 */
class d(val target: Any, val kind: Int) : Function1<Any?, Any?> {

  override fun invoke(p0: Any?): Any? {
    when (kind) {
      0 -> return RoomDatabase.c(
        target as RoomDatabase,
        p0 as DatabaseConfiguration,
      )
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
      else -> return ExceptionsConstructorKt.e(target as Constructor<*>, p0 as Throwable)
    }
  }

}
