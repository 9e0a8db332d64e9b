/*
 * Close-button handler that hides the activity's bottom sheet instead of finishing it; the finish
 * comes from a state callback such as UrlBottomSheetCallback reacting to the hidden state.
 */
package com.dornemex.copyshare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

final class UrlSheetCloseClickListener implements View.OnClickListener {
    final UrlSelectorActivity activity;

    UrlSheetCloseClickListener(UrlSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hide the bottom sheet (state 5)
        this.activity.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
