package adsupport;

/**
 * What AdmobAds calls back while a screen is in front; it is cast to the activity's listener.
 */
public interface AdsCallback {}
