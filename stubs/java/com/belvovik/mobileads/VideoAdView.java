/*
 * Stand-in for the Belvovik ads SDK's video ad view, put up in a dialog under the ad's text. There
 * is no video: the Controller counts the seconds of the ad's duration into a VideoProgressTracker,
 * which shows the close button (an OverlayCloseListener) once the ad may be skipped.
 */
package com.belvovik.mobileads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.adstandin.AdList;

import org.json.JSONObject;

public final class VideoAdView extends LinearLayout
{
	final AdModel adData = new AdModel();
	final ProgressBar progressBar;
	final View closeButton;
	final boolean canSkip = true;
	final int skipAction = View.VISIBLE;
	Controller controller;

	private VideoAdView(Activity activity)
	{
		super(activity);
		setOrientation(VERTICAL);
		progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(Controller.DURATION_MILLIS / 1000);
		progressBar.setProgress(progressBar.getMax());
		addView(progressBar);
		Button close = new Button(activity);
		close.setText("Close");
		close.setVisibility(GONE);
		close.setOnClickListener(new OverlayCloseListener(this));
		addView(close);
		closeButton = close;
	}

	public static void show(Activity activity, JSONObject ad)
	{
		VideoAdView view = new VideoAdView(activity);
		view.controller = new Controller(AdList.show(activity, ad, view), new VideoProgressTracker(view));
	}

	void handleSkip(int visibility)
	{
		closeButton.setVisibility(visibility);
	}

	void handleClose(int visibility)
	{
		setVisibility(visibility);
	}

	static final class Controller implements Runnable
	{
		static final int DURATION_MILLIS = 5000;
		private final Handler m_handler = new Handler(Looper.getMainLooper());
		private final Dialog m_dialog;
		private final VideoProgressListener m_listener;
		private int m_seconds;

		Controller(Dialog dialog, VideoProgressListener listener)
		{
			m_dialog = dialog;
			m_listener = listener;
			m_handler.postDelayed(this, 1000);
		}

		public void run()
		{
			m_listener.onProgress(++m_seconds);
			if (m_seconds < DURATION_MILLIS / 1000)
			{
				m_handler.postDelayed(this, 1000);
			}
		}

		int getDuration()
		{
			return DURATION_MILLIS;
		}

		void dismiss()
		{
			m_handler.removeCallbacks(this);
			m_dialog.dismiss();
		}
	}
}
