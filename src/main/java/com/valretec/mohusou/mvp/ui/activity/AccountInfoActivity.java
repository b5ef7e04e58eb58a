/*
 * Account info screen. It shows the stored avatar, nickname and phone from SaveUtil, and lets the
 * user change the avatar or save a nickname. Avatar flow: the sheet callback onClick(int) opens
 * the camera, writing to a fixed file, or the album. onActivityResult sends either result to the
 * system crop intent, which returns a 300x300 bitmap. That bitmap is written as JPEG into a folder
 * on external storage and uploaded through the presenter, and the result comes back in upLoad. The
 * confirm button saves the nickname, sends the profile through the presenter and finishes without
 * waiting, while getUserInfo stores the fields the server returns.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.UploadHeadImgModelImpl;
import com.valretec.mohusou.mvp.presenter.UploadHeadImgPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.view.SelectPhotosDialog;
import com.valretec.mohusou.mvp.view.view.UploadHeadImgView;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户信息
 */
public class AccountInfoActivity extends BaseActivity<UploadHeadImgPresenterImpl> implements SelectPhotosDialog.OnSheetItemClickListener, UploadHeadImgView {

    /**
     * MIME type handed to the crop intent in startPhotoZoom.
     */
    private String image = "image/*";
    /**
     * The three request codes tell onActivityResult which of the pick, camera and crop flows
     * produced a result.
     */
    public static final int REQUESTCODE_PICK = 1;        // 相册选图标记
    public static final int REQUESTCODE_TAKE = 2;        // 相机拍照标记
    public static final int REQUESTCODE_CUTTING = 3;    // 图片裁切标记
    /**
     * The camera writes to this name and the camera branch of onActivityResult reads the same name
     * back, so the two must stay equal.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";

    private LinearLayout info_change_head, info_change_name, info_change_phone, info_change_password;
    private ImageView info_head_img;
    private EditText info_username;
    private TextView info_userPhone;
    private Button info_change_confirm;
    /**
     * Sent to the presenter on each upload. Every crop puts its file under the key "image",
     * replacing the previous one.
     */
    private Map<String, File> fileMap;
    /**
     * The most recent cropped JPEG written to the photo folder.
     */
    private File sdTempFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder()
                .setTitle("账户信息")
                .setShowBack(true));
        info_change_head = (LinearLayout) findViewById(R.id.info_change_head);
        info_change_name = (LinearLayout) findViewById(R.id.info_change_name);
        info_change_phone = (LinearLayout) findViewById(R.id.info_change_phone);
        info_change_password = (LinearLayout) findViewById(R.id.info_change_password);
        info_head_img = (ImageView) findViewById(R.id.info_head_img);

        // Loads the saved avatar address from the "user_img" key, with the tx_img drawable shown
        // if loading fails.
        Glide.with(this).load(SaveUtil.getInstance().getString("user_img")).error(R.mipmap.tx_img).into(info_head_img);
        info_change_head.setOnClickListener(this);
        info_change_name.setOnClickListener(this);
        info_change_password.setOnClickListener(this);

        info_username = (EditText) findViewById(R.id.info_username);
        info_username.setText(SaveUtil.getInstance().getString("cnname"));
        info_userPhone = (TextView) findViewById(R.id.info_userPhone);
        info_userPhone.setText(SaveUtil.getInstance().getString("phone"));
        info_change_confirm = (Button) findViewById(R.id.info_change_confirm);
        info_change_confirm.setOnClickListener(this);

        // The presenter is built and attached here, before any click can reach mPresenter.
        mPresenter = new UploadHeadImgPresenterImpl(new UploadHeadImgModelImpl());
        mPresenter.attachView(this);
        fileMap = new HashMap<>();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.info_change_head:
                SelectPhotosDialog actionSheetDialog = new SelectPhotosDialog(this);
                // Both items report back to onClick(int), which treats 1 as camera and 2 as album.
                actionSheetDialog.builder().setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", SelectPhotosDialog.SheetItemColor.Gary, 0, this)
                        .addSheetItem("从手机相册中选择", SelectPhotosDialog.SheetItemColor.Gary, 0, this)
                        .show();
                break;

            case R.id.info_change_password:
                gotoActivty(new ForgetPasswordActivity());
                break;
            case R.id.info_change_confirm:
                // The nickname is stored locally before the request, so it stays changed even if
                // the request fails.
                SaveUtil.getInstance().saveString("cnname", info_username.getText().toString().trim());
                // The arguments are positional. The nickname field goes second, and the avatar,
                // uid, token and picture values come from SaveUtil keys.
                mPresenter.getUserInfo("昵称", info_username.getText().toString().trim(), "英文名", SaveUtil.getInstance().getString("intheavatar"),
                        "邮箱", "地址", SaveUtil.getInstance().getString("uid"), SaveUtil.getInstance().getString("token"), "签名", SaveUtil.getInstance().getString("picture"));
                // The activity closes straight away, so the reply in getUserInfo may arrive after
                // the screen is finishing.
                finish();
                break;
        }
    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 1:
                // 调用系统相机
                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                //指定调用相机拍照后照片的储存路径
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));

                startActivityForResult(takeIntent, REQUESTCODE_TAKE);
                break;
            case 2:// 直接从相册获取
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);

                //如果限制上传到服务器的图片类型时可以直接写如：image/jpeg
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                startActivityForResult(pickIntent, REQUESTCODE_PICK);
                ToastUtil.show(getApplicationContext(), "请选择图片");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results skip every branch.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUESTCODE_PICK:// 直接从相册获取
                    try {
                        // A null data intent throws NullPointerException here, and the catch
                        // treats it as no image picked.
                        startPhotoZoom(data.getData());
                    } catch (NullPointerException e) { //用户点击取消操作
                        e.printStackTrace();
                    }
                    break;
                case REQUESTCODE_TAKE:// 调用相机拍照
                    // Rebuilds the same path the camera was told to write to, then crops that
                    // file.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(temp));
                    break;
                case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                    // The crop returns the bitmap in the "data" extra because startPhotoZoom sets
                    // return-data. Each null check guards a missing step in that chain.
                    if (data != null && data.getExtras() != null && data.getExtras().getParcelable("data") != null) {
                        Bitmap photo = data.getExtras().getParcelable("data");
                        FileOutputStream fileOutputStream = null;
                        //----------------------创建存放的文件夹------------------------------
                        String saveDir = Environment.getExternalStorageDirectory() + "/meitian_photos";
                        File dir = new File(saveDir);
                        if (!dir.exists()) {
                            // mkdir creates only this last folder, under the external storage
                            // root.
                            dir.mkdir(); //创建文件夹
                        }
                        //----------------------获取当前时间 进行格式化-----------------------
                        SimpleDateFormat t = new SimpleDateFormat("yyyyMMddssSSS");
                        String filename = "MT" + (t.format(new Date())) + ".jpg";
                        sdTempFile = new File(saveDir, filename);
                        try {
                            fileOutputStream = new FileOutputStream(sdTempFile);
                            // Writes the bitmap as JPEG at quality 70 out of 100.
                            photo.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // On a write failure the case is left early, so nothing is uploaded.
                            break;
                        }

                        sdTempFile.getPath();
                        fileMap.put("image", sdTempFile);
                        // The upload result arrives in upLoad.
                        mPresenter.upload(fileMap);
                    }
                    break;
            }
        }
    }

    /**
     * 调用系统的裁剪功能
     */
    public void startPhotoZoom(Uri uri) {
        // Launches the system crop activity. Its result comes back under REQUESTCODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, image);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Asks for the bitmap inline in the result extras rather than written to a file.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty nickname is replaced with the text "昵称" each time the screen resumes, so
        // confirm never sends an empty nickname.
        if (TextUtils.isEmpty(info_username.getText().toString().trim())) {
            info_username.setText("昵称");
        }
    }

    @Override
    public void upLoad(String data) {
        // data is the new avatar address. It is stored under "intheavatar", which the confirm
        // button sends as the avatar, and under "user_img", which initView loads on the next
        // visit.
        if (data != null) {
            Log.d("Info", "头像地址:" + data);
            SaveUtil.getInstance().saveString("intheavatar", data);
            SaveUtil.getInstance().saveString("user_img", data);
            Glide.with(this).load(data).centerCrop().error(R.mipmap.load_logo).into(info_head_img);
            toast("头像上传成功");
        }
    }

    @Override
    public void getUserInfo(UserPasswordLoginBean data) {
        // Overwrites every stored session field with the server's values, including uid and token.
        if (data != null) {
            ToastUtil.show("修改成功");
            SaveUtil.getInstance().saveString("uid", data.getUser_id());
            SaveUtil.getInstance().saveString("level", data.getLevel());
            SaveUtil.getInstance().saveString("cnname", data.getCnname());
            SaveUtil.getInstance().saveString("user_img", data.getUser_img());
            SaveUtil.getInstance().saveString("phone", data.getPhone());
            SaveUtil.getInstance().saveString("addresss", data.getAddresss());
            SaveUtil.getInstance().saveString("integral", data.getIntegral());
            SaveUtil.getInstance().saveString("growing", data.getGrowing());
            SaveUtil.getInstance().saveString("user_md5pass", data.getUser_md5pass());
            SaveUtil.getInstance().saveString("token", data.getUser_token());
            SaveUtil.getInstance().saveString("readme", data.getReadme());
        }
    }

    @Override
    public void questFinish() {

    }
}
