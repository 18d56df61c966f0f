/*
 * Shows the privacy settings page. After binding its three views it sets the status bar through
 * Screen and titles the page. Two taps are wired: the back icon finishes the page, and the list
 * row opens BlackListActivity through openActivity.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.Screen;

/**
 * @ClassName PrivateActivity
 * @Description 隐私 页面
 */
public class PrivateActivity extends BaseActivity {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.text_center)
    public TextView mText_center;
    @BindView(R.id.cl_list)
    public ConstraintLayout cl_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setPageCode("44");
    }

    public final void setupViews() {
        // Binding must come before any use of back, mText_center or cl_list below, because those
        // fields stay null until it runs.
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        mText_center.setText("隐私设置");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cl_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrivateActivity.this, BlackListActivity.class);
                // Unlike the back icon, this tap does not call finish().
                openActivity(intent);
            }
        });
    }
}
