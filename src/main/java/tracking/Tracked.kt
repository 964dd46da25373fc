package tracking

/** Marks a screen entry point whose visit is tracked (screen tracking reads it at run time). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Tracked
