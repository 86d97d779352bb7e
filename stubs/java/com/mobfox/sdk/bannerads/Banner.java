/* Stand-in for the MobFox SDK's banner view: a type only. */
package com.mobfox.sdk.bannerads;

public class Banner
{
}
