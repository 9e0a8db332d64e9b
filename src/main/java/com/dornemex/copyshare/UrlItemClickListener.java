/*
 * Click handler tied to one URL: the URL is opened through the owning activity's openUrl, and the
 * activity is finished right after, so one tap ends the screen.
 */
package com.dornemex.copyshare;

import android.view.View;

final class UrlItemClickListener implements View.OnClickListener {
    final UrlSelectorActivity owner;
    final String url;

    UrlItemClickListener(UrlSelectorActivity owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openUrl(this.url);
        this.owner.finish();
    }
}
