/*
 * Contract for a search query by title with nums and p.
 */
package com.valretec.mohusou.mvp.presenter;

public interface NewsSeekPresenter {
    void getList(String title, String nums, String p);
}
