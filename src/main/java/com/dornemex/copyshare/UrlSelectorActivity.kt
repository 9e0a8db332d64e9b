/*
 * Opens one URL from a list passed in the "urls" string-array-list extra. With no URLs the
 * activity finishes at once, and with exactly one it opens it directly. With more it lists them in
 * an expanded bottom sheet, where tapping a row goes through UrlItemClickListener. Tapping outside
 * the sheet hides it, and hiding the sheet finishes the activity.
 */
package com.dornemex.copyshare

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UrlSelectorActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate only when two or more URLs are present, so reading it earlier throws.
     */
    lateinit var behavior: BottomSheetBehavior<View>

    fun openUrl(url: String) {
        // ACTION_VIEW lets the system pick the handling app; if none matches, startActivity throws
        // ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_selector)

        // A missing extra is handled the same as an empty list.
        val urls: List<String> = intent.getStringArrayListExtra("urls") ?: emptyList()
        when (urls.size) {
            // Just exit if nothing found.
            0 -> return finish()
            // Skip selection if only 1 found.
            1 -> {
                openUrl(urls[0])
                return finish()
            }
            // Default: more than 1 found
            else -> {}
        }

        val bottomSheet = findViewById<LinearLayout>(R.id.bottomSheet)
        val rootLayoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        // The layout must attach a BottomSheetBehavior to the sheet's CoordinatorLayout params, or
        // this cast fails.
        behavior = rootLayoutParams.behavior as BottomSheetBehavior<View>
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any move to the hidden state, including the one set by the outside click below,
                // ends the activity.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        findViewById<CoordinatorLayout>(R.id.coordinatorLayout).setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = UrlAdapter(urls)
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    class UrlViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val urlTextView: TextView = itemView.findViewById(R.id.urlTextView)
    }

    inner class UrlAdapter(
        private val urls: List<String>,
    ) : RecyclerView.Adapter<UrlViewHolder>() {
        override fun getItemCount() = urls.size

        override fun onBindViewHolder(
            holder: UrlViewHolder,
            position: Int,
        ) {
            // Each bind creates a fresh listener for the row's current URL, so recycled holders
            // never keep a stale one.
            val url = urls[position]
            holder.urlTextView.apply {
                text = url
                setOnClickListener(UrlItemClickListener(this@UrlSelectorActivity, url))
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): UrlViewHolder {
            // The inflated view is not attached here, because RecyclerView adds it itself.
            return UrlViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_url_selector, parent, false))
        }
    }
}
