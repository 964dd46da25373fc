/*
 * Injectable holder that exposes a UserAssociatedRolesDataSource, supplied by the injector, as a
 * public property.
 */
package app.roles

import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesDataSource
import javax.inject.Inject

class UserRolesHolder @Inject constructor(val userRolesDS:
                                          UserAssociatedRolesDataSource)
