package register.openRegister.ui.screen

import android.os.Bundle

/**
 * What the open-register screen asks of its view model.
 */
sealed class OpenRegisterActions {
    /** Opens the register with the form as it stands (also the retry after an error). */
    data class OnCreate(val value: String) : OpenRegisterActions()

    data class OnOpeningBalanceChange(val value: String) : OpenRegisterActions()

    data class UpdateNotes(val value: String) : OpenRegisterActions()

    /** The denomination sheet's result, whose total becomes the opening cash. */
    data class UpdateDenominationList(val bundle: Bundle) : OpenRegisterActions()
}
