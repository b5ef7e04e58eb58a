/*
 * Checks the profile screens with native graphics, so drawn pixels can be compared: the root
 * page's user details and its seven entries, a nickname edit and its round trip through a later
 * login, and the avatar flow from camera or album through crop to upload. The avatar helpers chain
 * together: choose opens the head picker sheet, clicks an item found by its text and returns the
 * started intent, and cropOfPhoto uses it to reach a crop intent. The tests then pass results back
 * with receiveResult. MediaScanner is registered under the MediaStore authority so the app's calls
 * to it get an answer. center and near compare a view's middle pixel to an expected colour within
 * a tolerance.
 */
package com.valretec.mohusou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valretec.mohusou.mvp.ui.activity.AccountInfoActivity;
import com.valretec.mohusou.mvp.ui.activity.BusinessActivity;
import com.valretec.mohusou.mvp.ui.activity.FeedBackActivity;
import com.valretec.mohusou.mvp.ui.activity.ForgetPasswordActivity;
import com.valretec.mohusou.mvp.ui.activity.MainRootActivity;
import com.valretec.mohusou.mvp.ui.activity.PointRecordActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekRecordsActivity;
import com.valretec.mohusou.mvp.ui.activity.SettingActivity;
import com.valretec.mohusou.mvp.ui.activity.SkinCenterActivity;
import com.valretec.mohusou.utils.SaveUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Native mode makes view.draw render real pixels, which center reads back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobTest extends AppCase {

    /** My page shows the user's name, avatar and points, and its seven entries open their screens. */
    @Test
    public void myPageShowsTheUserAndOpensItsEntries() throws Exception {
        // The root page then shows this account's name and points.
        AccountJobTest.login("13800000000", "123456");
        MainRootActivity root = Robolectric.buildActivity(MainRootActivity.class).setup().get();
        assertEquals("墨虎用户", ((TextView) root.findViewById(R.id.root_name)).getText().toString());
        assertEquals("80", ((TextView) root.findViewById(R.id.main_root_pointRecord_tv)).getText().toString());
        ImageView avatar = root.findViewById(R.id.image_circle_title);
        // The avatar loads asynchronously, so the view is redrawn on each check until its middle
        // pixel is near the expected colour.
        AppDriver.idleUntil(() -> near(center(avatar), 0xe67e22));

        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // index i.
        int[] entries = {R.id.id_account_info, R.id.id_my_points, R.id.id_seek_record, R.id.id_feed_back,
                R.id.id_business_cooperation, R.id.id_skin_center, R.id.id_setting};
        Class<?>[] screens = {AccountInfoActivity.class, PointRecordActivity.class, SeekRecordsActivity.class,
                FeedBackActivity.class, BusinessActivity.class, SkinCenterActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            root.findViewById(entries[i]).performClick();
            assertOpened(root, screens[i]);
        }
    }

    /** A new nickname is stored and sent (useredit), so a later login gets it; password opens reset. */
    @Test
    public void nicknameChangeReachesTheServer() throws Exception {
        AccountJobTest.login("13800000000", "123456");
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        assertEquals("13800000000", ((TextView) info.findViewById(R.id.info_userPhone)).getText().toString());
        // The password entry opens the reset screen.
        info.findViewById(R.id.info_change_password).performClick();
        assertOpened(info, ForgetPasswordActivity.class);

        EditText name = info.findViewById(R.id.info_username);
        assertEquals("墨虎用户", name.getText().toString());
        name.setText("墨虎新名");
        // Confirm finishes the screen and stores the new name locally at once, but the success
        // toast waits for the server's reply, hence the idleUntil.
        info.findViewById(R.id.info_change_confirm).performClick();
        assertTrue(info.isFinishing());
        assertEquals("墨虎新名", SaveUtil.getInstance().getString("cnname"));
        AppDriver.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh login must succeed and bring the new name back from the server, which shows that
        // the edit was sent.
        assertTrue(AccountJobTest.login("13800000000", "123456").isFinishing());
        assertEquals("墨虎新名", SaveUtil.getInstance().getString("cnname"));
    }

    /** Camera and album both lead to the crop; the cropped photo is uploaded, stored and shown. */
    @Test
    public void croppedAvatarIsUploadedStoredAndShown() throws Exception {
        // The provider is registered before the flow starts, so media store calls made during it
        // reach MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        AccountJobTest.login("13800000000", "123456");
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // The camera writes to image.jpg on external storage, and the crop must be given that
        // file's URI.
        File camera = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        Intent take = choose(info, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The camera result carries an empty intent; the crop uses the known file, not returned
        // data.
        shadowOf(info).receiveResult(take, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(camera), crop.getData());

        Intent pick = choose(info, "从手机相册中选择");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // From the album, the picked URI itself goes to the crop.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());

        // A 300x300 bitmap of one solid colour is returned as the crop's data extra, so the
        // avatar's middle pixel can later be matched to it.
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xff2060c0);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        AppDriver.idleUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = SaveUtil.getInstance().getString("user_img");
        // The stored user_img must be a server URL under /upload/, and exactly one photo must be
        // saved in the meitian_photos folder.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/upload/"));
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "meitian_photos").list().length);
        ImageView head = info.findViewById(R.id.info_head_img);
        AppDriver.idleUntil(() -> near(center(head), 0x2060c0));
    }

    /** A crop with no picture, or a photo folder that can't be made, uploads nothing and keeps the avatar. */
    @Test
    public void cropWithoutPictureOrPhotoFolderUploadsNothing() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        AccountJobTest.login("13800000000", "123456");
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // The stored avatar URL before both attempts, compared at the end.
        String avatar = SaveUtil.getInstance().getString("user_img");
        // First case: the crop result has no data extra.
        shadowOf(info).receiveResult(cropOfPhoto(info), Activity.RESULT_OK, new Intent());

        // Second case: a plain file takes the folder's name, so the folder can't be made, and
        // createNewFile returning true confirms the file exists.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "meitian_photos").createNewFile());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(cropOfPhoto(info), Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // After a pause, neither case may have shown the success toast or changed the stored
        // avatar.
        AppDriver.idleFor(500);
        assertFalse("头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(avatar, SaveUtil.getInstance().getString("user_img"));
    }

    /**
     * Takes the camera route and returns the crop intent it leads to.
     */
    private static Intent cropOfPhoto(Activity activity) {
        shadowOf(activity).receiveResult(choose(activity, "拍照"), Activity.RESULT_OK, new Intent());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A minimal provider: call returns a Bundle holding one media URI under EXTRA_STREAM, onCreate
     * reports success, and the other operations return null or 0.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every call gets the same bundle, whatever the method or arguments.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Intent choose(Activity activity, String item) {
        activity.findViewById(R.id.info_change_head).performClick();
        // The sheet is the latest dialog shown, and its items are searched by text in the dialog
        // window's decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(sheet, item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; it returns null when
     * none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition checks for ViewGroup on each pass, so for a plain View the loop body
        // never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Draws the view into a bitmap of its own size and reads the middle pixel; a view with zero
     * width or height makes createBitmap throw.
     */
    private static int center(View view) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Alpha is ignored and each colour channel must differ by less than 12, so a red of 100
     * matches reds 89 to 111.
     */
    private static boolean near(int color, int rgb) {
        return Math.abs(Color.red(color) - Color.red(rgb)) < 12 && Math.abs(Color.green(color) - Color.green(rgb)) < 12
                && Math.abs(Color.blue(color) - Color.blue(rgb)) < 12;
    }

    /**
     * getNextStartedActivity takes the oldest recorded intent off the shadow's queue, so
     * successive checks see successive starts.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
