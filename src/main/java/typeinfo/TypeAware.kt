package typeinfo

/** A value that names its own runtime type (each class hands out one shared TypeInfo). */
interface TypeAware {
    val type: TypeInfo
}
