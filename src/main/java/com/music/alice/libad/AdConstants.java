/*
 * Holds the identifiers the ad code uses to address each ad network, grouped by network, with one
 * entry per ad slot (open, download, search, rewarded, native and two banners). AdManager pairs
 * each value with a network constant when it builds its wrapper lists. All fields are public,
 * static and non-final, so any code can reassign them before AdManager is first created.
 */
package com.music.alice.libad;

public class AdConstants {

    public static String appId = "YOUR_APP_ID";

    /**
     * These keys identify the slots on the AD_UNITY network. AdManager uses videoKey for the open
     * slot.
     */
    public static String videoKey = "video";
    public static String downloadKey = "download";
    public static String searchKey = "search";
    public static String rewardedVideoKey = "rewardedVideo";
    public static String banner1Key = "banner1";
    public static String banner2Key = "banner2";

    /**
     * These unit ids are paired with AD_VUNGLE in every AdManager slot.
     */
    public static String openUnitId = "YOUR_OPEN_UNIT_ID";
    public static String downloadUnitId = "YOUR_DOWNLOAD_UNIT_ID";
    public static String searchUnitId = "YOUR_SEARCH_UNIT_ID";
    public static String rewardUnitId = "YOUR_REWARD_UNIT_ID";
    public static String nativeUnitId = "YOUR_NATIVE_UNIT_ID";
    public static String banner1UnitId = "YOUR_BANNER1_UNIT_ID";
    public static String banner2UnitId = "YOUR_BANNER2_UNIT_ID";

    //---------------------------faceBook-----------------
    public static String fbOpenPlacementId = "YOUR_FB_OPEN_PLACEMENT_ID";
    /**
     * The FB placement ids are used with AD_FB. fbNativeSecondId goes with AD_FB_NB.
     */
    public static String fbDownloadPlacementId = "YOUR_FB_DOWNLOAD_PLACEMENT_ID";
    public static String fbSearchPlacementId = "YOUR_FB_SEARCH_PLACEMENT_ID";
    public static String fbBanner1PlacementId = "YOUR_FB_BANNER1_PLACEMENT_ID";
    public static String fbBanner2PlacementId ="YOUR_FB_BANNER2_PLACEMENT_ID";
    public static String fbNativeFirstId = "YOUR_FB_NATIVE_FIRST_ID";
    public static String fbNativeSecondId = "YOUR_FB_NATIVE_SECOND_ID";

    //---------------------admob----------------------------
    public static String admobRewardedId= "YOUR_ADMOB_REWARDED_ID";

    public static String  appToken= "YOUR_APP_TOKEN";
    /**
     * The hash ids are paired with AD_MOPUB, one per slot.
     */
    public static String  rewardedHashId = "YOUR_REWARDED_HASH_ID";
    public static String  openHashId = "YOUR_OPEN_HASH_ID";
    public static String  downloadHashId = "YOUR_DOWNLOAD_HASH_ID";
    public static String  searchHashId = "YOUR_SEARCH_HASH_ID";
    public static String  banner1HashId = "YOUR_BANNER1_HASH_ID";
    public static String  banner2HashId = "YOUR_BANNER2_HASH_ID";
    public static String  nativeHashId = "YOUR_NATIVE_HASH_ID";
}
