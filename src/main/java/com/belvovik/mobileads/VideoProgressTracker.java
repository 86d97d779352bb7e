/*
 * Fills the ad view's progress bar with remaining playback time and fires the skip action at most
 * once, when playback reaches an offset taken from the ad config.
 */
package com.belvovik.mobileads;

public final class VideoProgressTracker extends VideoProgressListener {

    final VideoAdView adView;
    int skipSeconds;
    int durationSeconds;
    boolean skipEnabled;


    public VideoProgressTracker(VideoAdView adView) {
        super();
        this.adView = adView;
        this.skipSeconds = Math.round(adView.adData.config.durationMillis / 1000);
        this.durationSeconds = -1;
        // An offset of zero or less leaves skipping disabled from the start.
        this.skipEnabled = skipSeconds > 0;
    }

    @Override
    public final void onProgress(int seconds) {
        // The -1 sentinel means the duration is read on the first progress callback and then
        // cached.
        if (durationSeconds == -1) {
            this.durationSeconds = Math.round(adView.controller.getDuration() / 1000);
        }
        // The bar shows remaining seconds: a 30-second video at 12 seconds sets 18.
        adView.progressBar.setProgress(durationSeconds - seconds);
        // Runs the skip action once, when playback reaches the configured offset
        if (skipEnabled && seconds >= skipSeconds) {
            skipEnabled = false;
            if (adView.canSkip) {
                adView.handleSkip(adView.skipAction);
            }
        }
    }
}
