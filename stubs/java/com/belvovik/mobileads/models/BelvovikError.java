/* Stand-in for the Belvovik ads SDK's load error. */
package com.belvovik.mobileads.models;

public class BelvovikError
{
}
