/*
 * Click handler for the overlay close button: reports the configured close action to the ad view,
 * dismisses its controller, then hides the button.
 */
package com.belvovik.mobileads;

import android.view.View;

final class OverlayCloseListener implements View.OnClickListener {
    final VideoAdView adView;


    OverlayCloseListener(VideoAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onClick(View view) {
        adView.handleClose(AdModel.AdSettings.closeAction);
        adView.controller.dismiss();
        adView.closeButton.setVisibility(View.GONE);
    }
}
