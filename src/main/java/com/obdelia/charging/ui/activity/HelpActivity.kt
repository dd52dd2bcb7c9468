/*
 * Shows a fixed help screen from its layout, sets the toolbar title, and closes when the back icon
 * is tapped.
 */
package com.obdelia.charging.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obdelia.charging.R

/**
 * The layout is passed to the constructor, so onCreate needs no setContentView call.
 */
class HelpActivity : AppCompatActivity(R.layout.planc_help_activity) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.toolbar_title).text = "充电知识"
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
