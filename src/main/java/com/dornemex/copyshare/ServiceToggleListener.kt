/*
 * Starts or stops CopyListenerService to match a switch preference's new value, using the
 * fragment's activity as context.
 */
package com.dornemex.copyshare

import android.content.Intent
import androidx.preference.Preference

internal class ServiceToggleListener(private val settings: SettingsActivity.SettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // The value must be a Boolean, or the cast throws, and the fragment must be attached, or
        // the !! throws.
        if (newValue as Boolean) {
            settings.activity!!.startService(Intent(settings.activity, CopyListenerService::class.java))
        } else {
            settings.activity!!.stopService(Intent(settings.activity, CopyListenerService::class.java))
        }
        // Returning true lets the preference store the new value.
        return true
    }
}
