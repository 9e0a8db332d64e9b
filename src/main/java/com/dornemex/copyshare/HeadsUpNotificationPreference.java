package com.dornemex.copyshare;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

/**
 * Lazy supplier for the heads-up notification switch, found by key in the settings screen.
 */
final class HeadsUpNotificationPreference extends c.c.b.h<SwitchPreference> implements c.c.a.a_2<SwitchPreference> {
    final SettingsActivity.a_2 settings;

    HeadsUpNotificationPreference(SettingsActivity.a_2 arg) {
        super(0);
        this.settings = arg;
    }

    @Override
    public final SwitchPreference b() {
        SettingsActivity.a_2 arg = this.settings;
        // The key must match the key in the preference XML, or the lookup finds nothing.
        Preference preferenceFindPreference = arg.a(arg.a(R.string.pk_heads_up_notification));
        if (preferenceFindPreference == null) {
            // A missing preference raises here rather than returning null to the caller.
            c.c.b.g.a();
            throw null;
        }
        // The entry must be declared as a SwitchPreference; any other preference type fails this
        // cast.
        return (SwitchPreference) preferenceFindPreference;
    }
}
