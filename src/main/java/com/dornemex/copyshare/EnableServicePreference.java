package com.dornemex.copyshare;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

/**
 * Lazy supplier for the enable-service switch, resolved by its preference key when first asked
 * for.
 */
final class EnableServicePreference extends kotlin.jvm.internal.Lambda<SwitchPreference> implements kotlin.jvm.functions.Function0<SwitchPreference> {
    final SettingsActivity.SettingsFragment settings;

    EnableServicePreference(SettingsActivity.SettingsFragment arg) {
        // The zero passed up is the arity of the function type, since invoke takes no arguments.
        super(0);
        this.settings = arg;
    }

    @Override
    public final SwitchPreference invoke() {
        SettingsActivity.SettingsFragment arg = this.settings;
        // The key string comes from resources, so renaming pk_enable_service in XML alone does not
        // break the lookup.
        Preference preferenceFindPreference = arg.findPreference(arg.getString(R.string.pk_enable_service));
        if (preferenceFindPreference == null) {
            // A missing preference does not return null; the helper raises, and the throw null
            // line after it is never reached.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The cast fails with ClassCastException if the XML entry with this key is not a
        // SwitchPreference.
        return (SwitchPreference) preferenceFindPreference;
    }
}
