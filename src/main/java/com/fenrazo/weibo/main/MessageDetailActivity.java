package com.fenrazo.weibo.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.MessageAdapter;
import com.fenrazo.weibo.bean.AnnounBean;
import com.fenrazo.weibo.bean.LoginBean;
import com.fenrazo.weibo.net.AnnounApiService;
import com.fenrazo.weibo.net.AnntIdApiService;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MessageDetailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.text_head)
    TextView text_head;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.mImage_new)
    ImageView mImageNew;
    @BindView(R.id.mText_new)
    TextView mTextNew;
    @BindView(R.id.mLinear)
    LinearLayout mLinear;
    private String type;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        type = getIntent().getStringExtra("type");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置默认图片，未请求的时候
        Glide.with(MessageDetailActivity.this).load(R.drawable.nodata).into(mImageNew);
        mTextNew.setText("暂无数据");
        if (type.equals("system")) {
            text_head.setText("官方助手");
        }else if (type.equals("wallet")){
            text_head.setText("钱包");
        }else {
            text_head.setText("任务大厅");
        }
        //recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessageDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(linearLayoutManager);
        token = SharedPreferencesUtils.getParam(this, "token", "").toString();
        initdata();
    }

    /**
     * recyclerView数据
     */
    private void initdata() {
        Retrofit build = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        AnnounApiService service = build.create(AnnounApiService.class);
        Call<AnnounBean> listbyuser = service.Listbyuserservice(token, type, -1);
        listbyuser.enqueue(new Callback<AnnounBean>() {
            @Override
            public void onResponse(Call<AnnounBean> call, Response<AnnounBean> response) {
                int code = response.body() != null ? response.body().getCode() : -1;
                if (code == 200) {
                    //无数据时显示空页面，否则显示列表
                    if (response.body().getResult().getRecords().size() == 0) {
                        recycle.setVisibility(View.GONE);
                        mLinear.setVisibility(View.VISIBLE);
                    } else {
                        recycle.setVisibility(View.VISIBLE);
                        mLinear.setVisibility(View.GONE);
                        //获取的数据放到集合里面
                        List<AnnounBean.ResultBean.RecordsBean> records = response.body().getResult().getRecords();
                        //适配器
                        MessageAdapter messageAdapter = new MessageAdapter(MessageDetailActivity.this, records);
                        //展示
                        recycle.setAdapter(messageAdapter);
                        //未读消息标记为已读
                        for (int i = 0; i < records.size(); i++) {
                            if (records.get(i).getReadFlag().equals("0")) {
                                Retrofit build = new Retrofit.Builder()
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .baseUrl("https://www.app.example/api/")
                                        .build();
                                AnntIdApiService service = build.create(AnntIdApiService.class);
                                Call<LoginBean> anntId = service.AnntIdservice(token, records.get(i).getAnntId());
                                anntId.enqueue(new Callback<LoginBean>() {
                                    @Override
                                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {

                                    }

                                    @Override
                                    public void onFailure(Call<LoginBean> call, Throwable t) {

                                    }
                                });
                            }
                        }
                    }
                } else {
                    //请求失败时显示系统异常图片
                    Glide.with(MessageDetailActivity.this).load(R.drawable.systemerror).into(mImageNew);
                    mTextNew.setText("系统异常，请刷新重试");
                    recycle.setVisibility(View.GONE);
                    mLinear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<AnnounBean> call, Throwable t) {

            }
        });
    }
}
