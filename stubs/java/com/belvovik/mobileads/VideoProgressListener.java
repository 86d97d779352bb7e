/* Stand-in for the Belvovik ads SDK's video progress listener. */
package com.belvovik.mobileads;

abstract class VideoProgressListener
{
	abstract void onProgress(int seconds);
}
