package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface UploadHeadImgView extends BaseView {
    /**
     * The uploaded image's URL (imgtmh), or null when the reply has none.
     */
    void upLoad(String data);

    void getUserInfo(UserPasswordLoginBean data);
}
