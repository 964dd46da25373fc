/*
 * If a salesperson matches the user's email, copies its name and id into defaultDetails, then
 * applies it.
 */
package vellaTor.viewmodel

internal suspend fun VellaTorViewModel.updateSalesPerson() {
    salesPersonRepo.getSalesPersonByUserEmail()?.let { person ->
            defaultDetails.salesperson_name = person.salesperson_name.toString()

        // ✅ SAVE ID
            defaultDetails.salesperson_id = person.salesperson_id.toString()

            applySalesPerson(person)
    }
}
