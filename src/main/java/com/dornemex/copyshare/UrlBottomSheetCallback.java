package com.dornemex.copyshare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UrlBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final UrlSelectorActivity activity;

    UrlBottomSheetCallback(UrlSelectorActivity arg) {
        super();
        this.activity = arg;
    }

    /**
     * Slide offsets are ignored; only state changes matter to this callback.
     */
    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(View arg, float f) {
        // Null view argument raises here before any other work.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(arg, "p0");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(View arg, int state) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(arg, "p0");
        // 5 is the hidden bottom sheet state
        if (5 == state) {
            this.activity.finish();
        }
    }
}
