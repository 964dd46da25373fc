package app.util

/**
 * Walks up the exception's class hierarchy and returns true if any class has the fixed canonical
 * name below.
 */
fun isProcessCanceled(e: Throwable): Boolean {
    var aClass: Class<*>? = e.javaClass
    do {
        if (aClass?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException")
            return true
        aClass = aClass?.superclass
    } while (aClass != null)
    return false
}
