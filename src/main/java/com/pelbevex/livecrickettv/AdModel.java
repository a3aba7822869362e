/*
 * Holds one set of remote app settings as plain String fields: per-screen switches for native,
 * banner and interstitial ads, six endpoint URLs, button switches, button labels and a button
 * color. Every field is public and also has a getter and setter that read or write that same
 * field, so callers can use either route and see the same value. Nothing is checked, parsed or
 * defaulted here, so a field the caller never sets reads as null.
 */
package com.pelbevex.livecrickettv;

public class AdModel {

    /**
     * Native-ad switches, one per screen. Each is a String rather than a boolean, so what counts
     * as "on" is decided by the code that reads it, not here.
     */
    public String MainActivity_ON_OFF_NativeAds;
    public String MainActivityInner_ON_OFF_NativeAds;
    public String RecentMatch_ON_OFF_NativeAds;
    public String Venues_ON_OFF_NativeAds;
    public String WinnerList_ON_OFF_NativeAds;
    public String PointList_ON_OFF_NativeAds;
    public String Record_ON_OFF_NativeAds;
    /**
     * Repreview here and Repreviews in the banner group are two separate fields with separate
     * accessors; setting one leaves the other unchanged.
     */
    public String Repreview_ON_OFF_NativeAds;
    public String Schedule_ON_OFF_NativeAds;
    public String LiveScore_ON_OFF_NativeAds;

    /**
     * Banner-ad switches, one per screen. They use the same String convention as the native group.
     */
    public String Repreviews_ON_OFF_BannerAds;
    public String Schedule_ON_OFF_BannerAds;
    public String Venues_ON_OFF_BannerAds;
    public String MatchDetails_ON_OFF_BannerAds;
    public String LiveScore_ON_OFF_BannerAds;
    public String WinnerList_ON_OFF_BannerAds;
    public String RecentMatch_ON_OFF_BannerAds;
    public String MainActivity_ON_OFF_BannerAds;
    /**
     * Records here and Record in the native group are distinct fields, the same as the Repreview
     * and Repreviews pair.
     */
    public String Records_ON_OFF_BannerAds;
    public String PointList_ON_OFF_BannerAds;

    /**
     * Interstitial-ad switches. Some are named after a screen and some after an action or button,
     * such as MainAllBtn and Thankyou.
     */
    public String LiveScoreList_ON_OFF_InterAds;
    public String PrivacyPolicyActivity_ON_OFF_InterAds;
    public String RecentMatch_ON_OFF_InterAds;
    public String MainAllBtn_ON_OFF_InterAds;
    public String RecordsMatch_ON_OFF_InterAds;
    public String Thankyou_ON_OFF_InterAds;



    /**
     * Endpoint URLs kept as raw Strings. No joining, encoding or trailing-slash handling happens
     * in this class, so callers must build full request paths themselves.
     */
    public String base_url;
    public String team_url;
    public String image_url;
    public String schedule_url;
    public String point_url;
    public String playcricket_url;
    /**
     * Non-ad switches and the labels and color for the skip and tap-to-start buttons, followed by
     * the ad switches for the skip, tap-to-start, exit and main screens.
     */
    public String PrivacyPolicyActivity_ON_OFF;
    public String RecentMatch_Button_OnOFF;
    public String LiveScore_Button_OnOFF;
    /**
     * Label texts are stored exactly as given. An empty or null value reaches the UI unchanged,
     * because nothing in this class replaces it.
     */
    public String Text_For_TapToStart;
    public String Text_For_Skip;
    /**
     * Color kept as a String. Any parsing into a color value, and any handling of a malformed
     * value, happens in the code that reads it.
     */
    public String Skip_TapToStart_Button_Color;
    public String SkipActivity_ON_OFF_NativeAds;
    public String TapToStartActivity_ON_OFF_NativeAds;
    public String TapToStartActivity_ON_OFF_BannerAds;
    public String ExitActivity_ON_OFF_BannerAds;
    public String SkipActivity_ON_OFF_InterAds;
    public String TapToStartActivity_ON_OFF_InterAds;
    public String ExitActivity_ON_OFF_InterAds;
    public String MainActivity_ON_OFF_InterAds;

    /**
     * Accessors return the live field value, with no copy or fallback. A null from the getter
     * means the value was never set or was set to null.
     */
    public String getSkip_TapToStart_Button_Color() {
        return Skip_TapToStart_Button_Color;
    }

    /**
     * Setters overwrite the field without validation and accept null. The parameter starts with a
     * lower-case letter while the field starts with an upper-case one, so the plain assignment
     * targets the field without needing this.
     */
    public void setSkip_TapToStart_Button_Color(String skip_TapToStart_Button_Color) {
        Skip_TapToStart_Button_Color = skip_TapToStart_Button_Color;
    }

    public String getLiveScore_Button_OnOFF() {
        return LiveScore_Button_OnOFF;
    }

    public void setLiveScore_Button_OnOFF(String liveScore_Button_OnOFF) {
        LiveScore_Button_OnOFF = liveScore_Button_OnOFF;
    }

    public String getRecentMatch_Button_OnOFF() {
        return RecentMatch_Button_OnOFF;
    }

    public void setRecentMatch_Button_OnOFF(String recentMatch_Button_OnOFF) {
        RecentMatch_Button_OnOFF = recentMatch_Button_OnOFF;
    }

    public String getText_For_Skip() {
        return Text_For_Skip;
    }

    public void setText_For_Skip(String text_For_Skip) {
        Text_For_Skip = text_For_Skip;
    }

    public String getText_For_TapToStart() {
        return Text_For_TapToStart;
    }

    public void setText_For_TapToStart(String text_For_TapToStart) {
        Text_For_TapToStart = text_For_TapToStart;
    }

    /**
     * The Thankyou interstitial switch has an accessor pair even though its field is declared in
     * the interstitial group.
     */
    public String getThankyou_ON_OFF_InterAds() {
        return Thankyou_ON_OFF_InterAds;
    }

    public void setThankyou_ON_OFF_InterAds(String thankyou_ON_OFF_InterAds) {
        Thankyou_ON_OFF_InterAds = thankyou_ON_OFF_InterAds;
    }

    /**
     * The URL accessors use all-lower-case names such as getbase_url. Here the parameter and field
     * names are identical, so any code that finds accessors by name must use these exact
     * spellings.
     */
    public String getbase_url() {
        return base_url;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setbase_url(String base_url) {
        this.base_url = base_url;
    }
    public String getteam_url() {
        return team_url;
    }

    public void setteam_url(String team_url) {
        this.team_url = team_url;
    }

    public String getimage_url() {
        return image_url;
    }

    public void setimage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getschedule_url() {
        return schedule_url;
    }

    public void setschedule_url(String schedule_url) {
        this.schedule_url = schedule_url;
    }
    public String getpoint_url() {
        return point_url;
    }

    public void setpoint_url(String point_url) {
        this.point_url = point_url;
    }

    public String getplaycricket_url() {
        return playcricket_url;
    }

    public void setplaycricket_url(String playcricket_url) {
        this.playcricket_url = playcricket_url;
    }
    /**
     * PrivacyPolicyActivity_ON_OFF and PrivacyPolicyActivity_ON_OFF_InterAds are separate values:
     * one is a plain switch and the other an interstitial switch.
     */
    public String getPrivacyPolicyActivity_ON_OFF() {
        return PrivacyPolicyActivity_ON_OFF;
    }

    public void setPrivacyPolicyActivity_ON_OFF(String privacyPolicyActivity_ON_OFF) {
        PrivacyPolicyActivity_ON_OFF = privacyPolicyActivity_ON_OFF;
    }

    public String getPrivacyPolicyActivity_ON_OFF_InterAds() {
        return PrivacyPolicyActivity_ON_OFF_InterAds;
    }

    public void setPrivacyPolicyActivity_ON_OFF_InterAds(String privacyPolicyActivity_ON_OFF_InterAds) {
        PrivacyPolicyActivity_ON_OFF_InterAds = privacyPolicyActivity_ON_OFF_InterAds;
    }

    public String getRecentMatch_ON_OFF_InterAds() {
        return RecentMatch_ON_OFF_InterAds;
    }

    public void setRecentMatch_ON_OFF_InterAds(String recentMatch_ON_OFF_InterAds) {
        RecentMatch_ON_OFF_InterAds = recentMatch_ON_OFF_InterAds;
    }
    public String getRecordsMatch_ON_OFF_InterAds() {
        return RecordsMatch_ON_OFF_InterAds;
    }

    public void setRecordsMatch_ON_OFF_InterAds(String recordsMatch_ON_OFF_InterAds) {
        RecordsMatch_ON_OFF_InterAds = recordsMatch_ON_OFF_InterAds;
    }
    public String getVenues_ON_OFF_NativeAds() {
        return Venues_ON_OFF_NativeAds;
    }

    public void setVenues_ON_OFF_NativeAds(String venues_ON_OFF_NativeAds) {
        Venues_ON_OFF_NativeAds = venues_ON_OFF_NativeAds;
    }

    public String getWinnerList_ON_OFF_NativeAds() {
        return WinnerList_ON_OFF_NativeAds;
    }

    public void setWinnerList_ON_OFF_NativeAds(String winnerList_ON_OFF_NativeAds) {
        WinnerList_ON_OFF_NativeAds = winnerList_ON_OFF_NativeAds;
    }

    public String getPointList_ON_OFF_NativeAds() {
        return PointList_ON_OFF_NativeAds;
    }

    public void setPointList_ON_OFF_NativeAds(String pointList_ON_OFF_NativeAds) {
        PointList_ON_OFF_NativeAds = pointList_ON_OFF_NativeAds;
    }

    public String getRecord_ON_OFF_NativeAds() {
        return Record_ON_OFF_NativeAds;
    }

    public void setRecord_ON_OFF_NativeAds(String record_ON_OFF_NativeAds) {
        Record_ON_OFF_NativeAds = record_ON_OFF_NativeAds;
    }

    public String getRepreview_ON_OFF_NativeAds() {
        return Repreview_ON_OFF_NativeAds;
    }

    public void setRepreview_ON_OFF_NativeAds(String repreview_ON_OFF_NativeAds) {
        Repreview_ON_OFF_NativeAds = repreview_ON_OFF_NativeAds;
    }

    public String getSchedule_ON_OFF_NativeAds() {
        return Schedule_ON_OFF_NativeAds;
    }

    public void setSchedule_ON_OFF_NativeAds(String schedule_ON_OFF_NativeAds) {
        Schedule_ON_OFF_NativeAds = schedule_ON_OFF_NativeAds;
    }

    public String getLiveScore_ON_OFF_NativeAds() {
        return LiveScore_ON_OFF_NativeAds;
    }

    public void setLiveScore_ON_OFF_NativeAds(String liveScore_ON_OFF_NativeAds) {
        LiveScore_ON_OFF_NativeAds = liveScore_ON_OFF_NativeAds;
    }

    public String getRepreviews_ON_OFF_BannerAds() {
        return Repreviews_ON_OFF_BannerAds;
    }

    public void setRepreviews_ON_OFF_BannerAds(String repreviews_ON_OFF_BannerAds) {
        Repreviews_ON_OFF_BannerAds = repreviews_ON_OFF_BannerAds;
    }

    public String getSchedule_ON_OFF_BannerAds() {
        return Schedule_ON_OFF_BannerAds;
    }

    public void setSchedule_ON_OFF_BannerAds(String schedule_ON_OFF_BannerAds) {
        Schedule_ON_OFF_BannerAds = schedule_ON_OFF_BannerAds;
    }

    public String getVenues_ON_OFF_BannerAds() {
        return Venues_ON_OFF_BannerAds;
    }

    public void setVenues_ON_OFF_BannerAds(String venues_ON_OFF_BannerAds) {
        Venues_ON_OFF_BannerAds = venues_ON_OFF_BannerAds;
    }

    public String getMatchDetails_ON_OFF_BannerAds() {
        return MatchDetails_ON_OFF_BannerAds;
    }

    public void setMatchDetails_ON_OFF_BannerAds(String matchDetails_ON_OFF_BannerAds) {
        MatchDetails_ON_OFF_BannerAds = matchDetails_ON_OFF_BannerAds;
    }

    public String getLiveScore_ON_OFF_BannerAds() {
        return LiveScore_ON_OFF_BannerAds;
    }

    public void setLiveScore_ON_OFF_BannerAds(String liveScore_ON_OFF_BannerAds) {
        LiveScore_ON_OFF_BannerAds = liveScore_ON_OFF_BannerAds;
    }

    public String getWinnerList_ON_OFF_BannerAds() {
        return WinnerList_ON_OFF_BannerAds;
    }

    public void setWinnerList_ON_OFF_BannerAds(String winnerList_ON_OFF_BannerAds) {
        WinnerList_ON_OFF_BannerAds = winnerList_ON_OFF_BannerAds;
    }

    public String getRecentMatch_ON_OFF_NativeAds() {
        return RecentMatch_ON_OFF_NativeAds;
    }

    public void setRecentMatch_ON_OFF_NativeAds(String recentMatch_ON_OFF_NativeAds) {
        RecentMatch_ON_OFF_NativeAds = recentMatch_ON_OFF_NativeAds;
    }

    public String getMainActivity_ON_OFF_BannerAds() {
        return MainActivity_ON_OFF_BannerAds;
    }

    public void setMainActivity_ON_OFF_BannerAds(String mainActivity_ON_OFF_BannerAds) {
        MainActivity_ON_OFF_BannerAds = mainActivity_ON_OFF_BannerAds;
    }

    public String getRecentMatch_ON_OFF_BannerAds() {
        return RecentMatch_ON_OFF_BannerAds;
    }

    public void setRecentMatch_ON_OFF_BannerAds(String recentMatch_ON_OFF_BannerAds) {
        RecentMatch_ON_OFF_BannerAds = recentMatch_ON_OFF_BannerAds;
    }

    public String getRecords_ON_OFF_BannerAds() {
        return Records_ON_OFF_BannerAds;
    }

    public void setRecords_ON_OFF_BannerAds(String records_ON_OFF_BannerAds) {
        Records_ON_OFF_BannerAds = records_ON_OFF_BannerAds;
    }

    public String getPointList_ON_OFF_BannerAds() {
        return PointList_ON_OFF_BannerAds;
    }

    public void setPointList_ON_OFF_BannerAds(String pointList_ON_OFF_BannerAds) {
        PointList_ON_OFF_BannerAds = pointList_ON_OFF_BannerAds;
    }

    public String getLiveScoreList_ON_OFF_InterAds() {
        return LiveScoreList_ON_OFF_InterAds;
    }

    public void setLiveScoreList_ON_OFF_InterAds(String liveScoreList_ON_OFF_InterAds) {
        LiveScoreList_ON_OFF_InterAds = liveScoreList_ON_OFF_InterAds;
    }

    public String getMainAllBtn_ON_OFF_InterAds() {
        return MainAllBtn_ON_OFF_InterAds;
    }

    public void setMainAllBtn_ON_OFF_InterAds(String mainAllBtn_ON_OFF_InterAds) {
        MainAllBtn_ON_OFF_InterAds = mainAllBtn_ON_OFF_InterAds;
    }

    /**
     * Accessors for the skip and tap-to-start group mirror the field order in the second
     * declaration block. This placement is for grouping only and has no effect on behavior.
     */
    public String getSkipActivity_ON_OFF_NativeAds() {
        return SkipActivity_ON_OFF_NativeAds;
    }

    public void setSkipActivity_ON_OFF_NativeAds(String skipActivity_ON_OFF_NativeAds) {
        SkipActivity_ON_OFF_NativeAds = skipActivity_ON_OFF_NativeAds;
    }

    public String getTapToStartActivity_ON_OFF_NativeAds() {
        return TapToStartActivity_ON_OFF_NativeAds;
    }

    public void setTapToStartActivity_ON_OFF_NativeAds(String tapToStartActivity_ON_OFF_NativeAds) {
        TapToStartActivity_ON_OFF_NativeAds = tapToStartActivity_ON_OFF_NativeAds;
    }

    public String getMainActivity_ON_OFF_NativeAds() {
        return MainActivity_ON_OFF_NativeAds;
    }

    public void setMainActivity_ON_OFF_NativeAds(String mainActivity_ON_OFF_NativeAds) {
        MainActivity_ON_OFF_NativeAds = mainActivity_ON_OFF_NativeAds;
    }

    public String getMainActivityInner_ON_OFF_NativeAds() {
        return MainActivityInner_ON_OFF_NativeAds;
    }

    public void setMainActivityInner_ON_OFF_NativeAds(String mainActivityInner_ON_OFF_NativeAds) {
        MainActivityInner_ON_OFF_NativeAds = mainActivityInner_ON_OFF_NativeAds;
    }

    public String getTapToStartActivity_ON_OFF_BannerAds() {
        return TapToStartActivity_ON_OFF_BannerAds;
    }

    public void setTapToStartActivity_ON_OFF_BannerAds(String tapToStartActivity_ON_OFF_BannerAds) {
        TapToStartActivity_ON_OFF_BannerAds = tapToStartActivity_ON_OFF_BannerAds;
    }

    public String getExitActivity_ON_OFF_BannerAds() {
        return ExitActivity_ON_OFF_BannerAds;
    }

    public void setExitActivity_ON_OFF_BannerAds(String exitActivity_ON_OFF_BannerAds) {
        ExitActivity_ON_OFF_BannerAds = exitActivity_ON_OFF_BannerAds;
    }

    public String getSkipActivity_ON_OFF_InterAds() {
        return SkipActivity_ON_OFF_InterAds;
    }

    public void setSkipActivity_ON_OFF_InterAds(String skipActivity_ON_OFF_InterAds) {
        SkipActivity_ON_OFF_InterAds = skipActivity_ON_OFF_InterAds;
    }

    public String getTapToStartActivity_ON_OFF_InterAds() {
        return TapToStartActivity_ON_OFF_InterAds;
    }

    public void setTapToStartActivity_ON_OFF_InterAds(String tapToStartActivity_ON_OFF_InterAds) {
        TapToStartActivity_ON_OFF_InterAds = tapToStartActivity_ON_OFF_InterAds;
    }

    public String getMainActivity_ON_OFF_InterAds() {
        return MainActivity_ON_OFF_InterAds;
    }

    public void setMainActivity_ON_OFF_InterAds(String mainActivity_ON_OFF_InterAds) {
        MainActivity_ON_OFF_InterAds = mainActivity_ON_OFF_InterAds;
    }

    public String getExitActivity_ON_OFF_InterAds() {
        return ExitActivity_ON_OFF_InterAds;
    }

    public void setExitActivity_ON_OFF_InterAds(String exitActivity_ON_OFF_InterAds) {
        // Like every setter here, this assigns the field and returns nothing. Setting the same
        // field twice keeps only the last value.
        ExitActivity_ON_OFF_InterAds = exitActivity_ON_OFF_InterAds;
    }
}
