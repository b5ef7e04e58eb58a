package com.valretec.mohusou.mvp.presenter;

/**
 * Contract for loading one page of a user's search history.
 */
public interface SeekRecordsPresenter {
    void getList(String uid, String token, String p);
}
