package com.zoho.finance.entity.calculator.exception

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CalculatorException : Serializable {
}
