package typeinfo

import kotlin.reflect.KClass

/** The runtime type a TypeAware value declares: the Kotlin class it is an instance of. */
class TypeInfo(val kClass: KClass<*>)
