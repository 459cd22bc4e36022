/*
 * Receives battery broadcasts and writes the level into the widget's label and clip icon.
 */
package com.torrovex.launcher.widget.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import android.widget.ImageView
import android.widget.TextView
import com.welrovan.oreo.R

class BatteryReceiver(private val view: ComposeClockWeatherWidgetView) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val font = view.findViewById<TextView>(R.id.battery_level)
        val number = view.findViewById<ImageView>(R.id.battery_iv)
        // The level defaults to 100 when the intent has no EXTRA_LEVEL extra and is treated as a
        // percentage.
        val batLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)
        font?.let {
            it.text = "${batLevel}%"
        }
        number?.let {
            val num = it.drawable
            // ClipDrawable levels span 0 to 10000, so 42 becomes 4200.
            if (num is ClipDrawable) num.level = batLevel * 100
        }
    }
}
