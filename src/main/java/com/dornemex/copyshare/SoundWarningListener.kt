/*
 * Always accepts the change. On API 26 and later it shows a short toast when the new value is
 * true.
 */
package com.dornemex.copyshare

import android.os.Build
import android.widget.Toast
import androidx.preference.Preference

internal class SoundWarningListener(private val settings: SettingsActivity.SettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Below API 26 nothing is shown.
        if (Build.VERSION.SDK_INT >= 26) {
            if (newValue as Boolean) {
                Toast.makeText(settings.activity, R.string.toast_you_have_to_disable_the_sound_manually, Toast.LENGTH_SHORT).show()
            }
        }
        return true
    }
}
