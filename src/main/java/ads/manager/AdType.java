/*
 * Names the ad formats; InitCompleteListener checks a list of them to decide which loads to start.
 */
package ads.manager;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    OPEN_AD,
    REWARDED
}
