// Stand-in for the ad SDK's banner sizes, which are not served.
package com.google.ads;

/**
 * Bare names, unlike the SDK's AdSize class, whose sizes carry width and height.
 */
public enum AdSize {
	SMART_BANNER, IAB_MRECT
}
