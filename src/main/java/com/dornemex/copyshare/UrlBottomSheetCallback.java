package com.dornemex.copyshare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UrlBottomSheetCallback extends BottomSheetBehavior.a_2 {
    final UrlSelectorActivity activity;

    UrlBottomSheetCallback(UrlSelectorActivity arg) {
        super();
        this.activity = arg;
    }

    /**
     * Slide offsets are ignored; only state changes matter to this callback.
     */
    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.a_2
    public void a(View arg, float f) {
        // Null view argument raises here before any other work.
        c.c.b.g.b(arg, "p0");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.a_2
    public void a(View arg, int state) {
        c.c.b.g.b(arg, "p0");
        // 5 is the hidden bottom sheet state
        if (5 == state) {
            this.activity.finish();
        }
    }
}
