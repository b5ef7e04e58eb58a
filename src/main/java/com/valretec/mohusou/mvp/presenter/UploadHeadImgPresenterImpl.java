/*
 * Drives two requests through one model: saving profile fields and uploading the files in a map.
 * Each request keeps its own subscription, so onDestroy hands both to unSub. Callbacks are told
 * apart by request code. For 342 the response is parsed into a user bean for the view. For 4132
 * the imgtmh value is read from the response and the string is passed to the view. A failure on
 * either code shows an identity-expired toast.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.UploadHeadImgModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.UploadHeadImgView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.io.File;
import java.util.Map;

import rx.Subscription;

public class UploadHeadImgPresenterImpl extends BasePresenterImpl<UploadHeadImgView> implements UploadHeadImgPresenter {

    /**
     * Separate fields let a profile save and an upload be in flight together without one reference
     * overwriting the other.
     */
    private Subscription UserInfuSubscription;
    private Subscription upLoadSubscription;
    private UploadHeadImgModel uploadHeadImgModel;

    public UploadHeadImgPresenterImpl(UploadHeadImgModel uploadHeadImgModel) {
        this.uploadHeadImgModel = uploadHeadImgModel;
    }


    @Override
    public void getUserInfo(String nickname, String cnname, String enname, String intheavatar, String email, String addresss, String uid, String token, String readme, String picture) {
        // All ten fields go to the model in the interface's order, after this callback.
        UserInfuSubscription =  uploadHeadImgModel.getUserInfo(this, nickname,  cnname, enname, intheavatar, email, addresss, uid, token, readme, picture);
    }

    @Override
    public void upload(Map<String, File> fileMap) {
        upLoadSubscription =  uploadHeadImgModel.upLoad(this, fileMap);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(UserInfuSubscription);
        unSub(upLoadSubscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        switch (requestWhat) {
            case 342:
                UserPasswordLoginBean userPasswordLoginBean = GsonUtil.getInstance().json2Bean(data, UserPasswordLoginBean.class);
                mView.getUserInfo(userPasswordLoginBean);
                break;
            case 4132:
                // Only the imgtmh field is read out, so other fields of the upload response are
                // not used here.
                String tmb = GsonUtil.getInstance().getValue(data, "imgtmh");
                mView.upLoad(tmb);
                break;
        }
    }

    @Override
    public void doFailure(String data, String info, int status, int requestWhat) {
        super.doFailure(data, info, status, requestWhat);
        switch (requestWhat) {
            case 342:
                ToastUtil.show("身份过期,请重新登录");
                break;
            case 4132:
                ToastUtil.show("身份过期,请重新登录");
                break;
        }
    }


}
