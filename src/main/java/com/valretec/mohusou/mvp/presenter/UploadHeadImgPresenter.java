package com.valretec.mohusou.mvp.presenter;

import java.io.File;
import java.util.Map;

public interface UploadHeadImgPresenter {
    /**
     * Sends the profile update; the view gets the updated user in getUserInfo.
     */
    void getUserInfo(String nickname, String cnname, String enname, String intheavatar, String email, String addresss, String uid, String token, String readme, String picture);

    /**
     * Uploads the avatar files; the view gets the image URL in upLoad.
     */
    void upload(Map<String, File> fileMap);
}
