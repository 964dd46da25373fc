package navigation

/**
 * A screen that module navigation can open other modules from. The default branch of the e-way
 * bill dialog listener hands such a target to ModuleNavigator to go back to the home module.
 */
interface NavigationHost
