package tasks

/**
 * The tasks integration a details screen may offer. Screens receive it as an Optional that is
 * empty when the app carries no tasks module; every member is reached only through a present one.
 */
interface TaskIntegrationGateway {

    /** Whether tasks are turned on for the organization. */
    fun isEnabled(): Boolean

    /** The id of the task linked to the open record, or null. */
    fun getTaskId(): String?

    /** The id of the task integration, or null when none is set up. */
    fun getTaskIntegrationId(): String?

    /** The app id of the e-invoice integration, or null when none is set up. */
    fun getEInvoiceAppId(): String?

    fun openTaskIntegration()

    fun showTasks()

    fun fetchTasks()

    fun initTasks()

    fun initTaskInline()

    fun sync()
}
