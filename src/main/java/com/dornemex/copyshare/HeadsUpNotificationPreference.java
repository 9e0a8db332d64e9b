/*
 * Same lookup as for the enable-service switch, but keyed by the pk_heads_up_notification string
 * resource; invoke repeats the search on every call.
 */
package com.dornemex.copyshare;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import kotlin.jvm.functions.Function0;

final class HeadsUpNotificationPreference implements Function0<SwitchPreference> {
    final SettingsActivity.SettingsFragment settings;

    HeadsUpNotificationPreference(SettingsActivity.SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final SwitchPreference invoke() {
        Preference preference = this.settings.findPreference(this.settings.getString(R.string.pk_heads_up_notification));
        if (preference == null) {
            // Throws when the fragment has no preference under that key, so callers never receive
            // null.
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return (SwitchPreference) preference;
    }
}
