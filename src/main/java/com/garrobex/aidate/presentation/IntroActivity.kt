/*
 * Shows the intro layout, then calls ActivitySetup.setUp once the content view is set.
 */
package com.garrobex.aidate.presentation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import com.garrobex.aidate.R
import ui.ActivitySetup

class IntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        ActivitySetup.setUp(this)
    }
}
