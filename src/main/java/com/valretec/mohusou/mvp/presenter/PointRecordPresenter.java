/*
 * Contract for loading one page of point records for a user.
 */
package com.valretec.mohusou.mvp.presenter;

public interface PointRecordPresenter {
    void getList(String uid, String token, String p);
}
