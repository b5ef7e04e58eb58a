/*
 * Settings screen with entries for an about page, a help center, cache clearing and logout.
 * initView shows the current cache size from DataCleanManager. onClick either opens a page
 * activity with a "url" extra, asks for confirmation before clearing the cache, or removes stored
 * values and returns to MainActivity.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.utils.DataCleanManager;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;
import com.valretec.mohusou.utils.UiHelper;

public class SettingActivity extends BaseActivity {
    private LinearLayout about_mohu;
    private LinearLayout help_center;
    private LinearLayout clear_cache;
    private Button exit_btn;
    private String user_id;
    private TextView setting_CleanCache_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        initToolBar(new ToolbarBuilder().setTitle("设置").setShowBack(true));
        about_mohu = (LinearLayout)findViewById(R.id.id_about_mohu);
        help_center = (LinearLayout)findViewById(R.id.id_help_center);
        clear_cache = (LinearLayout)findViewById(R.id.id_clear_cache);
        exit_btn = (Button)findViewById(R.id.id_setting_btn);
        setting_CleanCache_count = (TextView)findViewById(R.id.setting_CleanCache_count);

        about_mohu.setOnClickListener(this);
        help_center.setOnClickListener(this);
        clear_cache.setOnClickListener(this);
        exit_btn.setOnClickListener(this);

        // A failure while measuring the cache is only printed, and the size label then keeps its
        // layout text.
        try {
            setting_CleanCache_count.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.id_about_mohu:
                // Both page entries pass the address to open under the same "url" extra key.
                Intent intent = new Intent(this,AboutMoHuActivity.class);
                intent.putExtra("url","https://m.searchsite.example/user/about");
                startActivity(intent);
            break;
            case R.id.id_help_center:
                Intent intent1 = new Intent(this,HelpCenterActivity.class);
                intent1.putExtra("url","https://m.searchsite.example/user/help");
                startActivity(intent1);
            break;
            case R.id.id_clear_cache:
                //判断是否有缓存

                if (setting_CleanCache_count.getText().equals("0K")) {
                    ToastUtil.show("暂无缓存");
                }else{
                    UiHelper.showQuestionDialog(SettingActivity.this, "清除缓存", "确定要清除缓存吗？", "取消", "清除", new UiHelper.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                        }
                    }, new UiHelper.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            // The toast appears before clearing runs. After clearing, Glide's
                            // memory cache is also cleared and the label is refreshed with the new
                            // size; an exception from either step is only printed.
                            ToastUtil.show("缓存已清理");
                            //清理缓存
                            DataCleanManager.clearAllCache(SettingActivity.this);
                            try {
                                Glide.get(SettingActivity.this).clearMemory();
                                setting_CleanCache_count.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.id_setting_btn:
                //清除数据
                SaveUtil.getInstance().remove("uid");
                SaveUtil.getInstance().clear();
                //回到主页界面
                gotoActivty(new MainActivity());

                ToastUtil.show("退出成功");
                break;
        }

    }
}
