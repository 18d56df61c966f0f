/*
 * Shows a vertically scrolling list of joke items fetched over the network and lets the user load
 * more. onCreate shows a loading dialog and reads the token, device ID and identification strings
 * from shared preferences. It then sends a one-off statistics request stamped with the current
 * time, sets up the list, and calls initJoke for the first batch. Every initJoke response appends
 * to the shared tempList and installs a fresh RvJokeAdapter over it; pull-to-refresh empties the
 * list before reloading, while reaching the bottom of the scroll view adds to the end. The loading
 * dialog is dismissed only inside initJoke's callbacks.
 */
package com.fenrazo.weibo.find;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.RvJokeAdapter;
import com.fenrazo.weibo.bean.JokeBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 笑讯
 */
public class JokeActivity extends AppCompatActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyc_joke)
    RecyclerView mRecycJoke;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;

    /**
     * Read once in onCreate and sent with the requests; a missing key yields an empty string
     * because the default passed to getParam is "".
     */
    private String token, device;
    /**
     * Every batch loaded so far, in arrival order; initJoke appends to it and the refresh handler
     * empties it.
     */
    private List<JokeBean.ResultBean> tempList;

    private LoadingDialog mLoadingDialog;
    @BindView(R.id.back)
    RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout; the listeners set below would otherwise hit null fields.
        ButterKnife.bind(this);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        mLoadingDialog.show();


        token = SharedPreferencesUtils.getParam(JokeActivity.this, "token", "").toString();
        device = SharedPreferencesUtils.getParam(JokeActivity.this, "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(JokeActivity.this, "identification", "").toString();

        Date day = new Date();
        // Produces a second-precision local time string, which is sent as the time argument of the
        // statistics call.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String date = df.format(day);
        initStart(date, identification);
        // Created before the first initJoke call, whose success callback appends to it.
        tempList = new ArrayList<>();
        mRecycJoke.setNestedScrollingEnabled(false);
        mRecycJoke.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecycJoke.setLayoutManager(layoutManager);
        refreshLayout.setNestedScrollingEnabled(true);

        refreshLayout.setRefreshHeader(new WaterDropHeader(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the list and notifies any adapter already set, so the old rows go away
                // before initJoke appends the new batch.
                tempList.clear();
                if (mRecycJoke.getAdapter() != null) {
                    mRecycJoke.getAdapter().notifyDataSetChanged();
                }
                initJoke();
                // Closes the refresh header after a 1500 ms delay, whether or not the request has
                // finished by then.
                refreshLayout.finishRefresh(1500);

            }
        });

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Each bottom hit issues another request for 10 items and appends the result, so
                // repeated hits keep growing the list.
                initJoke();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //笑讯列表
        initJoke();
    }

    /**
     * Sends one statistics request built from the stored token and device, the given time and
     * identification, and the constant "5". The response is checked but not used, and failures are
     * ignored, so this call never changes the screen.
     */
    private void initStart(String time, String identification) {

        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        StatisticsApiService statisticsApiService = retrofit.create(StatisticsApiService.class);
        Call<NoDataBean> call = statisticsApiService.Tzservice(token, time, device, identification, "5");

        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    NoDataBean body = response.body();
                }

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });

    }

    /**
     * Requests 10 items using the stored token. On success it dismisses the dialog, appends the
     * result to tempList and sets a new adapter over the whole list. An unsuccessful body or a
     * network failure also dismisses the dialog, then shows a short failure toast.
     */
    private void initJoke() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        FindNewListApiService jokesListApiService = retrofit.create(FindNewListApiService.class);
        Call<JokeBean> call = jokesListApiService.jokesListservice(token, 10);
        call.enqueue(new Callback<JokeBean>() {
            @Override
            public void onResponse(Call<JokeBean> call, Response<JokeBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    mLoadingDialog.dismiss();
                    List<JokeBean.ResultBean> result = response.body().getResult();
                    tempList.addAll(result);
                    RvJokeAdapter adapter = new RvJokeAdapter(JokeActivity.this, tempList);
                    mRecycJoke.setAdapter(adapter);

                } else {
                    mLoadingDialog.dismiss();
                    Toast.makeText(JokeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JokeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(JokeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });


    }


}
