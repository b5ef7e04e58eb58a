package com.valretec.mohusou.mvp.presenter;

/**
 * Contract for searching websites by keyword, page and user id.
 */
public interface SeekWebsitePresenter {
    void getList(String so,String p, String uid);
}
