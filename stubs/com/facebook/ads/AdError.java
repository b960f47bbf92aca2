// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a load's error.
package com.facebook.ads;

public class AdError {
}
