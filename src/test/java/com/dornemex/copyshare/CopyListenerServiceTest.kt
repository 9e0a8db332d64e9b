/*
 * Drives the clipboard listener through the real clipboard under Robolectric and inspects the
 * notifications that each copy posts. Each copy clears all notifications first, so a result holds
 * only what that copy posted. The tests cover the foreground state, the share and open-links
 * intents, the heads-up channel, empty text and a destroyed service.
 */
package com.dornemex.copyshare

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CopyListenerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val clipboard = app.getSystemService(ClipboardManager::class.java)
    private val notificationManager = app.getSystemService(NotificationManager::class.java)
    /**
     * Created and started at construction, so each test, which gets a fresh test instance, starts
     * with its own running service.
     */
    private val service = Robolectric.buildService(CopyListenerService::class.java).create().startCommand(0, 1)

    /** Copies [text] and returns the notifications that the copy posted. */
    private fun copy(text: String?): List<Notification> {
        // Clearing first lets the assertions count only the notifications posted by this copy.
        notificationManager.cancelAll()
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text))
        return shadowOf(notificationManager).allNotifications
    }

    @Test
    fun startedServiceRunsInTheForeground() {
        val shadow = shadowOf(service.get())
        assertFalse(shadow.isForegroundStopped)
        assertEquals("foreground_service", shadow.lastForegroundNotification.channelId)
    }

    @Test
    fun copiedTextWithLinksIsSharedAndItsLinksOpened() {
        val text = "see https://a.example/x and http://b.example/y"
        // single() also asserts that the copy posted exactly one notification.
        val notification = copy(text).single()
        assertEquals("normal", notification.channelId)

        val chooser = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer platforms, hence the suppression.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT))

        // single() asserts that the notification has exactly one action, the open-links one.
        val open = shadowOf(notification.actions.single().actionIntent).savedIntent
        assertEquals(UrlSelectorActivity::class.java.name, open.component!!.className)
        assertEquals(listOf("https://a.example/x", "http://b.example/y"), open.getStringArrayListExtra("urls"))
    }

    @Test
    fun headsUpChannelPlainTextEmptyClipAndStoppedService() {
        // commit() writes synchronously, so the service sees the preference on the next copy.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.pk_heads_up_notification), true).commit()
        val notification = copy("no links here").single()
        assertEquals("heads_up", notification.channelId)
        // Text without links gets no action, leaving actions null.
        assertNull(notification.actions)

        assertTrue(copy("").isEmpty())
        service.destroy()
        // After destroy the listener is gone, so this copy posts nothing.
        assertTrue(copy("after the end").isEmpty())
    }
}
