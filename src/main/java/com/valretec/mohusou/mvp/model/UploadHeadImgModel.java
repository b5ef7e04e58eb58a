package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import java.io.File;
import java.util.Map;

import rx.Subscription;

public interface UploadHeadImgModel {
    /**
     * Uploads the files (parameter name → file) with the stored uid and token (what 4132).
     */
    Subscription upLoad(OnHttpResListener onHttpResListener, Map<String, File> files);

    /**
     * Updates the user's profile (what 342).
     */
    Subscription getUserInfo(OnHttpResListener onHttpResListener, String nickname, String cnname, String enname, String intheavatar, String email, String addresss, String uid, String token, String readme, String picture);
}
