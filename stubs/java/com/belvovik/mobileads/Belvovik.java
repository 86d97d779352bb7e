/* Stand-in for the Belvovik ads SDK's setup: the stand-in needs no setup. */
package com.belvovik.mobileads;

import android.content.Context;

public class Belvovik
{
	public static void initialize(Context context)
	{
	}
}
