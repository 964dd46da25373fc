package model.annotations

import names.FqName

/**
 * The annotations on a declaration. EMPTY stands for a declaration that has none.
 */
interface Annotations : Iterable<ValueDescriptor> {

    fun isEmpty(): Boolean

    /** The annotation whose class has the given name, or null. */
    fun findAnnotation(fqName: FqName): ValueDescriptor? = firstOrNull { it.classId == fqName }

    fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null

    companion object {
        val EMPTY: Annotations = object : Annotations {
            override fun isEmpty(): Boolean = true

            override fun findAnnotation(fqName: FqName): ValueDescriptor? = null

            override fun iterator(): Iterator<ValueDescriptor> = emptyList<ValueDescriptor>().iterator()

            override fun toString(): String = "EMPTY"
        }
    }
}
