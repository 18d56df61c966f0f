/*
 * Shows a two-column grid of photo items loaded from the server, with a loading dialog until the
 * first answer. onCreate reads the stored token and device id, sends a statistics request, sets up
 * the grid and loads the first batch. Pull-to-refresh empties tempList and loads again, and
 * reaching the bottom of the scroll view loads another batch that is appended. tempList is the one
 * list behind every adapter the activity creates, so clearing it or adding to it changes what the
 * grid shows.
 */
package com.fenrazo.weibo.find;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.RvPhotoAdapter;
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

public class PhotopActivity extends AppCompatActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyc_joke)
    RecyclerView mRecycJoke;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    /**
     * Shown once in onCreate and dismissed by every response or failure of initJoke.
     */
    private LoadingDialog mLoadingDialog;
    private String token, device;
    /**
     * Holds every item loaded so far. A refresh clears it, and each successful initJoke appends to
     * it before building a new adapter over it.
     */
    private List<JokeBean.ResultBean> tempList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photop);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        mLoadingDialog.show();
        token = SharedPreferencesUtils.getParam(PhotopActivity.this, "token", "").toString();
        device = SharedPreferencesUtils.getParam(PhotopActivity.this, "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(PhotopActivity.this, "identification", "").toString();
        //获取当前的系统时间  yyyy-MM-dd HH:mm:ss
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(date);
        initStart(time, identification);
        // tempList must exist before initJoke runs, because its success callback appends to it.
        tempList = new ArrayList<>();
        //创建布局管理
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        // Two columns scrolling vertically and not reversed, so items fill left to right and then
        // downward.
        mRecycJoke.setLayoutManager(layoutManager);
        initJoke();
        /**
         *刷新菜单的时候，滚动结果影响（刷新头部下拉，滚动条下移）
         */
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        //设置刷新监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新列表数据
                tempList.clear();
                // The list is cleared and the current adapter notified first, so the old items
                // leave the grid at once. Before the first successful load there is no adapter,
                // hence the null check.
                if (mRecycJoke.getAdapter() != null) {
                    mRecycJoke.getAdapter().notifyDataSetChanged();
                }
                //网络查询数据
                initJoke();
                // The header closes after 1500 ms whether or not initJoke has answered.
                refreshLayout.finishRefresh(1500);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Each report of reaching the bottom requests another batch, which is appended to
                // tempList on success.
                initJoke();
            }
        });
    }

    /**
     * 统计接口
     */
    private void initStart(String time, String identification) {
        // A new Retrofit instance is built for this request, and the statistics result and any
        // failure are ignored. This screen sends "5" as the last argument.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.backend.example/app/")
                .build();
        StatisticsApiService statisticsService = retrofit.create(StatisticsApiService.class);
        Call<NoDataBean> call = statisticsService.Tzservice(token, time, device, identification, "5");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    NoDataBean categoryBean = response.body();
                }

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * 图片列表
     */
    private void initJoke() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.backend.example/app/")
                .build();
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        // The request sends only the token and the number 10. On success, the returned items are
        // appended and a new RvPhotoAdapter over the whole list replaces the grid's adapter; for
        // example, two successful loads of 10 items each leave 20 items in the grid.
        Call<JokeBean> call = findNewListApiService.photoListservice(token,10);
        call.enqueue(new Callback<JokeBean>() {
            @Override
            public void onResponse(Call<JokeBean> call, Response<JokeBean> response) {
                // The dialog closes on any response, including a null body or an unsuccessful
                // result.
                mLoadingDialog.dismiss();
                if (response.body() != null) {
                    //请求成功
                    if (response.body().isSuccess()) {
                        mLoadingDialog.dismiss();
                        List<JokeBean.ResultBean> body = response.body().getResult();
                        // addAll needs a non-null result list whenever isSuccess is true.
                        tempList.addAll(body);
                        RvPhotoAdapter jokeListAdapter = new RvPhotoAdapter( PhotopActivity.this, tempList );
                        //绑定适配器
                        mRecycJoke.setAdapter( jokeListAdapter );
                    }
                }

            }

            @Override
            public void onFailure(Call<JokeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                Toast.makeText(PhotopActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
