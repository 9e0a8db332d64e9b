/*
 * Starts the activity the manifest declares as launcher and drives the preference list by clicking
 * its rows. Row 0 is the enable switch and row 1 the heads-up switch, an order set by the
 * preferences resource. The tests check that both switches are visible, that the first starts and
 * then stops the service, and that the second saves its value and shows its toast only when it is
 * turned on.
 */
package com.dornemex.copyshare

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity, as the home screen does. */
    private fun launch(): AppCompatActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() asserts that the package declares exactly one launcher activity.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher) as Class<AppCompatActivity>
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // and its list laid out before rows are clicked.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun clickRow(activity: AppCompatActivity, position: Int) {
        val fragment = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // fails the test here.
        fragment.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun launcherShowsTheTwoSwitches() {
        val activity = launch()
        assertTrue(activity is SettingsActivity)
        for (title in listOf(R.string.pref_title_enable_service, R.string.pref_title_heads_up_notification)) {
            val found = ArrayList<View>()
            activity.window.decorView.findViewsWithText(found, app.getString(title), View.FIND_VIEWS_WITH_TEXT)
            // isShown requires the view and all its ancestors to be visible, so a matching but
            // hidden view does not count.
            assertTrue(found.any { it.isShown })
        }
    }

    @Test
    fun enableSwitchStartsAndStopsTheService() {
        val activity = launch()
        clickRow(activity, 0)
        // nextStartedService removes the intent it returns, so each click is checked against its
        // own intent.
        assertEquals(CopyListenerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        clickRow(activity, 0)
        assertEquals(CopyListenerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun headsUpSwitchWarnsAboutTheSoundAndIsSaved() {
        val activity = launch()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        val key = app.getString(R.string.pk_heads_up_notification)
        clickRow(activity, 1)
        // Turning the switch on shows the sound warning.
        assertEquals(app.getString(R.string.toast_you_have_to_disable_the_sound_manually), ShadowToast.getTextOfLatestToast())
        assertTrue(preferences.getBoolean(key, false))
        clickRow(activity, 1)
        // Still one toast: turning the switch off shows no second warning.
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(preferences.getBoolean(key, true))
    }
}
