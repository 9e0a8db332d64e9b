/*
 * Looks up the settings fragment's switch preference keyed by the pk_enable_service string
 * resource, each time invoke is called, as a no-argument function object.
 */
package com.dornemex.copyshare;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import kotlin.jvm.functions.Function0;

final class EnableServicePreference implements Function0<SwitchPreference> {
    final SettingsActivity.SettingsFragment settings;

    EnableServicePreference(SettingsActivity.SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final SwitchPreference invoke() {
        Preference preference = this.settings.findPreference(this.settings.getString(R.string.pk_enable_service));
        if (preference == null) {
            // A missing preference does not return null; the helper raises.
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // The cast throws ClassCastException if the preference stored under that key is not a
        // SwitchPreference.
        return (SwitchPreference) preference;
    }
}
