package com.dornemex.copyshare;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

/**
 * Lazy supplier for the enable-service switch, resolved by its preference key when first asked
 * for.
 */
final class EnableServicePreference extends c.c.b.h<SwitchPreference> implements c.c.a.a_2<SwitchPreference> {
    final SettingsActivity.a_2 settings;

    EnableServicePreference(SettingsActivity.a_2 arg) {
        // The zero passed up is the arity of the function type, since b takes no arguments.
        super(0);
        this.settings = arg;
    }

    @Override
    public final SwitchPreference b() {
        SettingsActivity.a_2 arg = this.settings;
        // The key string comes from resources, so renaming pk_enable_service in XML alone does not
        // break the lookup.
        Preference preferenceFindPreference = arg.a(arg.a(R.string.pk_enable_service));
        if (preferenceFindPreference == null) {
            // A missing preference does not return null; the helper raises, and the throw null
            // line after it is never reached.
            c.c.b.g.a();
            throw null;
        }
        // The cast fails with ClassCastException if the XML entry with this key is not a
        // SwitchPreference.
        return (SwitchPreference) preferenceFindPreference;
    }
}
