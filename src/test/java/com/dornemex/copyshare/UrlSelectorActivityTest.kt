/*
 * Starts the link picker with a given list of links and checks each outcome. No links finishes
 * without opening anything, one link opens it at once, and several show a list whose rows open
 * their link. A tap outside the list finishes the activity only after the main looper runs. The
 * last test ties the ViewIds constants to the generated view ids.
 */
package com.dornemex.copyshare

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UrlSelectorActivityTest {
    private fun start(vararg urls: String): UrlSelectorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UrlSelectorActivity::class.java)
            .putStringArrayListExtra("urls", arrayListOf(*urls))
        return Robolectric.buildActivity(UrlSelectorActivity::class.java, intent).setup().get()
    }

    @Test
    fun noLinkFinishesAndOneLinkOpensIt() {
        // An empty list must finish without starting any activity.
        val none = start()
        assertTrue(none.isFinishing)
        assertNull(shadowOf(none).nextStartedActivity)

        val one = start("https://a.example/x")
        val opened = shadowOf(one).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://a.example/x"), opened.data)
        assertTrue(one.isFinishing)
    }

    @Test
    fun severalLinksShowTheSheet() {
        val activity = start("https://a.example/1", "https://a.example/2", "https://a.example/3")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // All three rows are laid out, one per link.
        assertEquals(3, list.childCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Uri.parse("https://a.example/2"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(activity.isFinishing)

        val other = start("https://a.example/1", "https://a.example/2")
        // A tap on the coordinator layout, outside the list, does not finish at once; the next
        // lines show that finishing happens only after the main looper runs for two seconds of
        // simulated time.
        other.findViewById<CoordinatorLayout>(R.id.coordinatorLayout).performClick()
        assertFalse(other.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(other.isFinishing)
    }

    @Test
    fun rIdKeepsTheNumbersOfViewIds() {
        // Each ViewIds constant must hold the same number as the R.id entry of the same name, so
        // code using either finds the same view.
        assertEquals(ViewIds.bottomSheet, R.id.bottomSheet)
        assertEquals(ViewIds.coordinatorLayout, R.id.coordinatorLayout)
        assertEquals(ViewIds.recyclerView, R.id.recyclerView)
        assertEquals(ViewIds.urlTextView, R.id.urlTextView)
    }
}
