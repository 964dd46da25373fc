package unnamed

import register.unmapRegister.screen.UnmapRegisterFragment

/**
 * Runs a callback on [target], chosen by [id]. Kind 16: the unmap-register sheet's confirm button,
 * which starts unmapping the current register through the fragment's view model.
 */
class ServiceProviderFunction(@JvmField val target: Any?, @JvmField val id: Int) : Function0<Unit> {

    override fun invoke() {
        when (id) {
            16 -> (target as UnmapRegisterFragment).unmapRegisterViewModel.unmapRegister()
            else -> throw IllegalArgumentException("No callback of kind $id")
        }
    }
}
