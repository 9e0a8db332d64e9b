/*
 * Supplies the clipboard manager as a no-argument function, looking it up from the service on
 * every invocation.
 */
package com.dornemex.copyshare

import android.content.ClipboardManager
import android.content.Context

internal class ClipboardServiceHolder(private val service: CopyListenerService) : () -> ClipboardManager {
    override fun invoke(): ClipboardManager {
        return service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
