/*
 * Binds NewsSeekView to the search contract through the base presenter; getList has an empty body
 * and starts no request.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.model.NewsSeekModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.NewsSeekView;

import rx.Subscription;

public class NewsSeekPresenterImpl extends BasePresenterImpl<NewsSeekView>  implements NewsSeekPresenter {
    private Subscription subscription;
    private NewsSeekModel newsSeekModel;

    @Override
    public void getList(String title, String nums, String p) {

    }
}
