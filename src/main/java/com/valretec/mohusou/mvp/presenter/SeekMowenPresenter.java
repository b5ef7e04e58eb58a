package com.valretec.mohusou.mvp.presenter;

/**
 * Contract for searching news lists by keyword, page and user.
 */
public interface SeekMowenPresenter {
    void getNewsList(String so, String p, String uid);
}
