/* Stand-in for the StartApp SDK's banner view: a type only. */
package com.startapp.android.publish.ads.banner;

public class Banner
{
}
