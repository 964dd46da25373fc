package com.zoho.invoice.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.MileageGpsBinding

/** The GPS mileage tracking screen; the app's launch intent for its notifications opens it. */
class MileageGPSActivity : AppCompatActivity() {
    private lateinit var binding: MileageGpsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MileageGpsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
