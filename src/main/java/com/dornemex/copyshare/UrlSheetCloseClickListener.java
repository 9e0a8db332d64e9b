package com.dornemex.copyshare;

import android.view.View;

final class UrlSheetCloseClickListener implements View.OnClickListener {
    final UrlSelectorActivity activity;

    UrlSheetCloseClickListener(UrlSelectorActivity arg) {
        this.activity = arg;
    }

    @Override
    public final void onClick(View view) {
        // Hide the bottom sheet (state 5)
        this.activity.getBehavior().setState(5);
    }
}
