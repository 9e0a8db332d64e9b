/*
 * Wraps the notification manager lookup in a no-argument function; each call asks the given
 * service again, with nothing cached.
 */
package com.dornemex.copyshare

import android.app.NotificationManager
import android.content.Context

internal class NotificationServiceHolder(private val service: CopyListenerService) : () -> NotificationManager {
    override fun invoke(): NotificationManager {
        return service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
