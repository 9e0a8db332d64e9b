/*
 * Shows the preference screen from R.xml.preferences as the activity's whole content and attaches
 * change listeners to its two switches; the tests expect the first to start and stop the service
 * and the second to show a sound warning toast.
 */
package com.dornemex.copyshare

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        private val enableServicePreference by lazy(EnableServicePreference(this))
        private val headsUpNotificationPreference by lazy(HeadsUpNotificationPreference(this))

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
            // Listeners are attached only after setPreferencesFromResource, since the preferences
            // are created by that call.
            enableServicePreference.onPreferenceChangeListener = ServiceToggleListener(this)
            headsUpNotificationPreference.onPreferenceChangeListener = SoundWarningListener(this)
        }
    }
}
