/*
 * Hosts a chat search screen that lays out a vertical list of chat rows below a search field and a
 * no-data layout. onCreate binds the views, sets the status bar through Screen and then attaches a
 * ChatAdapter to the chats list. The adapter reads that same list object, so the list is the state
 * the screen shares with its rows.
 */
package com.fenrazo.weibo.activity.chat;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.ChatAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.bean.ChatBean;
import com.fenrazo.weibo.utils.Screen;

import java.util.ArrayList;
import java.util.List;


/**
 * 搜索聊天界面
 */

public class ChatSearchActivity extends BaseActivity  {
    @BindView(R.id.rl_nodata)
    public RelativeLayout rl_nodata;
    @BindView(R.id.mRecyc)
    public RecyclerView mRecyc;
    @BindView(R.id.edit)
    public EditText mEdit;



    /**
     * Starts empty and is handed to the adapter by reference, so rows appear only after items are
     * added here and the adapter is notified.
     */
    public List<ChatBean> chats=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_search;
    }


    public final void initRecyclerView() {
        mRecyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ChatAdapter adapter = new ChatAdapter(this, chats);
        mRecyc.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initRecyclerView, since mRecyc is null until ButterKnife assigns
        // it and setLayoutManager would throw.
        ButterKnife.bind(this);
        Screen screen=new Screen();
        screen.setStatusBar(this,true);
        initRecyclerView();
    }


}
