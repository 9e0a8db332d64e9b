/*
 * Checks under Robolectric that the application object is App and that its startup has already
 * created the three notification channels the service posts to, each with its name from resources
 * and its expected importance.
 */
package com.dornemex.copyshare

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startCreatesTheThreeChannelsWithNamesFromResources() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val manager = app.getSystemService(NotificationManager::class.java)
        // Importances match the service's priorities: low for normal copies, high for heads-up,
        // min for the persistent foreground notification.
        for ((id, name, importance) in listOf(
            Triple("normal", R.string.channel_name_normal, NotificationManager.IMPORTANCE_LOW),
            Triple("heads_up", R.string.channel_name_heads_up, NotificationManager.IMPORTANCE_HIGH),
            Triple("foreground_service", R.string.channel_name_foreground_service, NotificationManager.IMPORTANCE_MIN),
        )) {
            // A missing channel gives null here, so the next line fails with an exception instead
            // of an assertion message.
            val channel = manager.getNotificationChannel(id)
            assertEquals(app.getString(name), channel.name)
            assertEquals(importance, channel.importance)
        }
    }
}
