package com.zoho.invoice.model.expense

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** An employee as the add-employee answer (request 378) brings it. */
class EmployeeTest {
    @Test
    fun parsesWithItsId() {
        val employee = Gson().fromJson("""{"employee_id":"7","name":"Ann"}""", Employee::class.java)
        assertEquals("7", employee.employeeId)
        assertEquals("Ann", employee.name)
    }
}
