package com.valretec.mohusou.mvp.presenter;

public interface BackgroundPresenter {
    /**
     * Loads the skin backgrounds; the view gets them in getList.
     */
    void getList();

    /**
     * Sends the profile update; the view gets the updated user in getUserInfo.
     */
    void getUserInfo(String UI_nname, String UI_cname, String UI_ename, String UI_imgurl, String UI_email, String UI_address, String UI_uid, String UI_loginToken, String UI_readme, String UI_imgurl_c);
}
