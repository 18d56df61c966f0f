/*
 * Lists the reasons an account-cancellation request failed, taken from a parcelable "result" list
 * in the launching intent. Tapping a row picks the screen that deals with that reason from the
 * row's code and closes this one. Both the back button and the system back key go to MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP and showTab 2, rather than only returning to the previous screen.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.main.MyAccountActivity;
import com.fenrazo.weibo.adapter.CancellationFaileAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.bean.CancellationBean;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.Screen;

import java.util.ArrayList;

public class CancellationFaileActivity extends BaseActivity {

    @BindView(R.id.mText_center)
    public TextView mText_center;
    @BindView(R.id.mRecyc)
    public RecyclerView mRecyc;

    /**
     * Must run after ButterKnife.bind, since it writes to the bound title and list views.
     */
    public final void setupList() {
        mText_center.setText("注销账户-申请失败");
        //以下是 跳转查询结果列表
        Intent isIntent = getIntent();
        // The adapter and the click listener share this list, so the pos reported by the adapter
        // indexes it directly.
        ArrayList<CancellationBean.Result> results = isIntent.getParcelableArrayListExtra("result");

        mRecyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CancellationFaileAdapter adapter = new CancellationFaileAdapter(this, results);
        mRecyc.setAdapter(adapter);
        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                String code = results.get(pos).getCode();
                Intent intent = new Intent();
                // Code "0" opens OtherAccountActivity with isBind true, and code "1" opens
                // MyAccountActivity. For example, a row with code "1" leads to MyAccountActivity
                // and this screen finishes.
                if (code.equals("0")) {
                    intent.setClass(CancellationFaileActivity.this, OtherAccountActivity.class);
                    intent.putExtra("isBind",true);
                } else if (code.equals("1")) {
                    intent.setClass(CancellationFaileActivity.this, MyAccountActivity.class);
                }
                openActivity(intent);
                finish();
            }

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_faile;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        setupList();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the intent afterwards still brings
        // MainActivity forward on tab 2, and CLEAR_TOP removes activities stacked above an
        // existing MainActivity.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("showTab", 2);
        openActivity(intent);
        finish();
    }

    @OnClick(R.id.back)
    public void onViewClick(View view) {
        // The back handler is filtered by ClickHelper.isFastDoubleClick as well as by the
        // binding's debouncing, so MainActivity is not started twice.
        if (!ClickHelper.isFastDoubleClick()) {
            Intent intent = new Intent();
            switch (view.getId()) {

                case R.id.back:
                    intent.setClass(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("showTab", 2);
                    openActivity(intent);
                    finish();
                    break;
            }
        }
    }
}
