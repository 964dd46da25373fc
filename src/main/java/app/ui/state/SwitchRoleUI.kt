package app.ui.state

/**
 * What the switch-role entry shows: whether switching is offered (the user has more than one
 * role) and the current role's name and id.
 */
data class SwitchRoleUI(
    val enableSwitchRole: Boolean,
    val roleName: String?,
    val roleId: String?,
)
