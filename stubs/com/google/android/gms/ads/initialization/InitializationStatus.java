// Stand-in for Google Mobile Ads' InitializationStatus: the (adapter-less) result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
