// Stand-in for the ad SDK's ad request, which is not served.
package com.google.ads;

/**
 * Empty, unlike the SDK's AdRequest, which holds options such as test devices.
 */
public class AdRequest {
}
