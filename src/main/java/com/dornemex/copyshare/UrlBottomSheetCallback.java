/*
 * Finishes the owning activity as soon as its bottom sheet reaches the hidden state; sliding only
 * checks that the sheet view is non-null.
 */
package com.dornemex.copyshare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UrlBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final UrlSelectorActivity activity;

    UrlBottomSheetCallback(UrlSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        // 5 is the hidden bottom sheet state
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            // Setting the sheet hidden, as UrlSheetCloseClickListener does, ends here in finish
            // once this callback is attached to that same behavior.
            this.activity.finish();
        }
    }
}
