package com.dornemex.copyshare;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

/**
 * Lazy supplier for the heads-up notification switch, found by key in the settings screen.
 */
final class HeadsUpNotificationPreference extends kotlin.jvm.internal.Lambda<SwitchPreference> implements kotlin.jvm.functions.Function0<SwitchPreference> {
    final SettingsActivity.SettingsFragment settings;

    HeadsUpNotificationPreference(SettingsActivity.SettingsFragment arg) {
        super(0);
        this.settings = arg;
    }

    @Override
    public final SwitchPreference invoke() {
        SettingsActivity.SettingsFragment arg = this.settings;
        // The key must match the key in the preference XML, or the lookup finds nothing.
        Preference preferenceFindPreference = arg.findPreference(arg.getString(R.string.pk_heads_up_notification));
        if (preferenceFindPreference == null) {
            // A missing preference raises here rather than returning null to the caller.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The entry must be declared as a SwitchPreference; any other preference type fails this
        // cast.
        return (SwitchPreference) preferenceFindPreference;
    }
}
