/* Stand-in for the Appnext SDK's ad request: how many ads to load. */
package com.appnext.appnextsdk.API;

public class AppnextAdRequest
{
	int m_count;

	public AppnextAdRequest setCount(int count)
	{
		m_count = count;
		return this;
	}
}
