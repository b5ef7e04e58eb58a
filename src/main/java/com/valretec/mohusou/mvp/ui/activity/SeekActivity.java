/*
 * Search screen. A keyword, either typed or tapped from the history list, goes through seek. seek
 * passes it to OpenHelper.insert, requeries the history table, and opens SeekContentActivity with
 * the keyword as "seekContent". The history list is backed by a Cursor that is swapped through
 * changeCursor after each insert or clear. An incoming "titleItem" extra is passed on as
 * "viewPagerTitle".
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.db.OpenHelper;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.LocalHistoryAdapter;
import com.valretec.mohusou.utils.ToastUtil;

/**
 * 搜索界面：输入关键词，保存并显示本地搜索历史
 */
public class SeekActivity extends BaseActivity {

    /**
     * Read when the search button is pressed; the text is trimmed before use.
     */
    private EditText seek_editText;
    private OpenHelper openHelper;
    private LocalHistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder()
                .setTitle("搜索")
                .setShowBack(true));
        seek_editText = (EditText) findViewById(R.id.seek_editText);
        findViewById(R.id.seek_button).setOnClickListener(this);
        findViewById(R.id.seek_history_clear).setOnClickListener(this);

        // This must exist before the adapter below is built, because the adapter's first cursor
        // comes from queryHistory, which uses openHelper.
        openHelper = new OpenHelper(this, 1);
        // Binds the "name" column of each history row into the tv_local_history view of
        // item_local_history.
        adapter = new LocalHistoryAdapter(this, R.layout.item_local_history, queryHistory(),
                new String[]{"name"}, new int[]{R.id.tv_local_history}, 0);
        ListView listView = (ListView) findViewById(R.id.seek_history_list);
        listView.setAdapter(adapter);
        //点击历史记录再次搜索
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is treated as a Cursor, and the keyword is read from its "name" column,
                // so the tapped entry is searched again.
                Cursor cursor = (Cursor) adapter.getItem(position);
                seek(cursor.getString(cursor.getColumnIndex("name")));
            }
        });
    }

    /**
     * 本地搜索历史，最新的在前
     */
    private Cursor queryHistory() {
        // Queries table "phone" with every column and no filter, ordered by _id descending.
        return openHelper.getReadableDatabase().query("phone", null, null, null, null, null, "_id desc");
    }

    /**
     * 保存关键词到历史并打开搜索结果界面
     */
    private void seek(String keyword) {
        // The keyword goes to OpenHelper.insert with three empty strings for the other arguments.
        // Nothing here stops a keyword already in the history from being passed again.
        openHelper.insert(keyword, "", "", "");
        // Requeried right after the insert, so the new entry is in the list when the user comes
        // back from the results screen.
        adapter.changeCursor(queryHistory());

        Intent intent = new Intent();
        intent.putExtra("seekContent", keyword);
        // The extra is added only when this screen received "titleItem", so SeekContentActivity
        // gets no "viewPagerTitle" otherwise.
        if (getIntent().getStringExtra("titleItem") != null) {
            intent.putExtra("viewPagerTitle", getIntent().getStringExtra("titleItem"));
        }
        // gotoActivty uses only the class of this new object and sets it as the target of the
        // prepared intent, keeping its extras.
        gotoActivty(new SeekContentActivity(), intent);
    }

    @Override
    public void onClick(View v) {
        // The super call routes toolbar clicks to the base class hooks; without it those clicks
        // would be ignored here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.seek_button:
                // Trimming makes input of only spaces, e.g. "   ", become "", so it gets the toast
                // instead of a search.
                String keyword = seek_editText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.show("请输入搜索内容");
                } else {
                    seek(keyword);
                }
                break;
            case R.id.seek_history_clear:
                // The requery that follows returns an empty cursor, which empties the visible
                // list.
                openHelper.deleteAll();
                adapter.changeCursor(queryHistory());
                break;
        }
    }
}
