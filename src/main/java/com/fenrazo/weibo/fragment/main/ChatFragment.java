/*
 * Shows the message centre: a sideslip list of chat rows plus header buttons that require a login.
 * onCreateView binds views, reads the saved token, builds the list with a ChatAdapter over
 * chatList and fills chatList with sample messages. Row actions change chatList in place and then
 * refresh the adapter. The header clicks send the user to login when the token is empty.
 */
package com.fenrazo.weibo.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.ChatAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.bean.ChatBean;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.SideslipRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 消息中心
 */
public class ChatFragment extends BaseFragment {
    @BindView(R.id.mText_center)
    public TextView mText_center;
    @BindView(R.id.mRecyc)
    public SideslipRecyclerView mRecyc;
    public String token;
    public Unbinder unbinder;
    public ChatAdapter adapter;
    /**
     * Shared with the adapter by reference; every change here needs a notify call before the list
     * shows it.
     */
    public List<ChatBean> chatList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);//将view绑定到Fragment
        // Read once when the view is created, so a login made later is seen only after the view is
        // recreated.
        token = SPreferencesUtils.getToken(getFragmentActivity());
        // Must precede loadChatData, which calls adapter.notifyDataSetChanged and would throw
        // while adapter is still null.
        initRecyclerView();
        loadChatData();
        return view;
    }



    public final void loadChatData() {
        // Clearing first keeps repeat calls from doubling the rows.
        chatList.clear();
        // Each add goes to index 0, so the list ends reversed: ten chat rows from "9 Hi" down to
        // "0 Hi", then interaction, wallet and system, thirteen rows in all.
        chatList.add(0,new ChatBean(ChatBean.SYSTEM, "09:11", "举报失败反馈", "系统通知"));
        chatList.add(0,new ChatBean(ChatBean.WALLET, "09:11", "奖励到账", "钱包提示"));
        chatList.add(0,new ChatBean(ChatBean.INTERACT, "09:11", "lm订阅了你", "互动消息"));
        for (int i = 0; i < 10; i++) {
            chatList.add(0,new ChatBean(ChatBean.CHAT, "09:11", i+"  Hi How are you?", "李明"));
        }
        adapter.notifyDataSetChanged();

    }

    public final void initRecyclerView() {
        mRecyc.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ChatAdapter(getFragmentActivity(), chatList);
        mRecyc.setAdapter(adapter);
        mRecyc.setOnItemClickListenre(new SideslipRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The listener reports the child view that was tapped; the action view deletes the
                // row and the count view moves it to the top.
                switch (v.getId()) {
                    case R.id.action:
                        // Removes by index, so position must still be valid against the current
                        // list.
                        chatList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.count:
                        // Moves the row to the top; for position 5, items 0 to 4 shift down one
                        // and the tapped item becomes item 0.
                        ChatBean chatBean=chatList.get(position);
                        chatList.remove(position);
                        chatList.add(0, chatBean);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran, for example if the fragment is destroyed before its
        // view is built.
        if (unbinder != null)
            unbinder.unbind();
    }



    @OnClick({ R.id.iv_search,R.id.iv_mClick,R.id.mIcon,R.id.tv_finish})
    public void onViewClicked(View view) {
        // Any of the four header clicks opens login while the token is null or empty.
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.toLogin(getFragmentActivity());
        } else {
            switch (view.getId()) {
                case R.id.tv_finish:
                    break;
                case R.id.iv_search:
                    break;
            }
        }
    }
}
