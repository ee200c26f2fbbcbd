// Stand-in for the Facebook Audience Network SDK's error: with no ad network every load fails with it.
package com.facebook.ads;

public class AdError {
}
