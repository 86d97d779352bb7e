/* Stand-in for the Belvovik ads SDK's native ad data: one entry of com.adstandin.AdList. */
package com.belvovik.mobileads.models;

import org.json.JSONObject;

public class NativeAdData
{
	public String icon;
	public String description;
	public String buttonLabel;
	public String clickUrl;
	public double rating;

	public NativeAdData(JSONObject ad)
	{
		icon = ad.optString("icon");
		description = ad.optString("desc");
		buttonLabel = ad.optString("btn_text");
		clickUrl = ad.optString("url");
		rating = ad.optDouble("rating");
	}
}
