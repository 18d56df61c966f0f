/*
 * Lists the items of one category, passed in the intent as categoryType, and mixes native ads into
 * the same list. onCreate posts a statistics call with the current time, then fetches the first
 * page through initFind; pull-to-refresh and the end-of-list listener call initFind again. Each
 * successful fetch appends ElementItem records to tempList and then calls initBannerAd, whose
 * onADLoaded inserts ads into tempList at positions worked out from count. count and adCount carry
 * ad placement from one load to the next, so refresh resets count along with the list.
 */
package com.fenrazo.weibo.find;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.AdRvWomenAdapter;
import com.fenrazo.weibo.bean.ElementItem;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.WomenBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.EndlessRecyclerOnScrollListener;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.util.ad.TTYlhAdUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ElementActivity extends AppCompatActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.mText_tiyle)
    TextView mTextTiyle;
    @BindView(R.id.mRela_order)
    RelativeLayout mRelaOrder;
    @BindView(R.id.mRela_times)
    RelativeLayout mRelaTimes;
    @BindView(R.id.mRecyc_joke)
    RecyclerView mRecycJoke;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * categoryType is -1 when the intent has no such extra, and it is sent unchanged with every
     * list request.
     */
    private int categoryType;
    private int endtime=0;
    private int starttime=0;
    private String orderType;
    private String token, device;
    private List<ElementItem> tempList;
    private AdRvWomenAdapter rvFindAdapter;
    private static final int ITEM_COUNT = 3;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                List<TTNativeExpressAd> ad = (List<TTNativeExpressAd>) message.obj;
                for (int i = 0; i < ad.size(); i++) {
                    int position = count + 3 + ITEM_COUNT * i + i;//在上次插入位置的基础上加3
                    if (position < tempList.size()) {
                        tempList.add(position, new ElementItem(ad.get(i)));
                        if (i == ad.size() - 1) {
                            count = position;
                        }
                    }
                }
                rvFindAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });
    private LinearLayoutManager mLinearLayoutManager;
    private LoadingDialog mLoadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_element);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this,true);
        mLoadingDialog=new LoadingDialog(this);
        mLoadingDialog.setMessage("\u8BF7\u7A0D\u540E");
        // The dialog is dismissed in initFind's onResponse or onFailure.
        mLoadingDialog.show();
        token = SharedPreferencesUtils.getParam(this, "token", "").toString();
        device = SharedPreferencesUtils.getParam(this, "deviceId", "").toString();
        String identification=SharedPreferencesUtils.getParam(this,"identification","").toString();
        Date date=new Date();
        // The statistics call gets the current time as text in the yyyy-MM-dd HH:mm:ss pattern, in
        // the device's default time zone.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String tim=simpleDateFormat.format(date);
        initStart(tim,identification);
        categoryType = getIntent().getIntExtra("categoryType", -1);
        mTextTiyle.setText(getIntent().getStringExtra("categoryName"));//标题
        tempList = new ArrayList<>();
        mRecycJoke.setNestedScrollingEnabled(false);
        mRecycJoke.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycJoke.setLayoutManager(mLinearLayoutManager);
        // AdRvWomenAdapter holds tempList itself, so data items and ads share one list, and every
        // change must be made in place and followed by a notify call.
        rvFindAdapter = new AdRvWomenAdapter(this, tempList);
        mRecycJoke.setAdapter(rvFindAdapter);
        // 拉动监听
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // count goes back to 0 together with the cleared list, so ad slots in the
                // refreshed list start again from index 3 instead of continuing from the old
                // list's last ad.
                count = 0;
                tempList.clear();
                rvFindAdapter.notifyDataSetChanged();
                initFind();
                // The header closes after 1500 ms whether or not initFind has answered yet.
                refreshlayout.finishRefresh(1500);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        initFind();
        mRecycJoke.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Each scroll to the bottom calls initFind, whose results are appended after the
                // existing items and ads.
                initFind();
            }
        });
    }

    /**
     * count is the index of the last ad placed, or the list size when an ad did not fit, and the
     * next batch of ads is positioned relative to it.
     */
    private int count = 0;
    /**
     * adCount is passed to the next initRvBannerAd call, and onADLoaded sets it to 3 or 4.
     */
    private int adCount = 3;
    private void initBannerAd() {

        // This runs after every successful page load, so one ad batch is requested per page.
        TTYlhAdUtils.getInstance().initRvBannerAd(this, "YOUR_NATIVE_AD_ID", adCount,new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogU.d("Element    onNoAD="+adError.getErrorCode()+","+adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                for (int i = 0; i < list.size(); i++) {
                    // Ads are spaced ITEM_COUNT+1 apart, starting 3 after count, in indices of the
                    // list as it grows. For example, from count 0 on a 10-item list the ads land
                    // at 3, 7 and 11, leaving three data items between ads, and the list grows to
                    // 13.
                    int position = count + 3 + ITEM_COUNT * i + i;//在上次插入位置的基础上加3
                    LogUtils.e("itemBeanList.size()=" + tempList.size() + ",position=" + position + ",count=" + count + ",ITEM_COUNT * i=" + (ITEM_COUNT * i));
                    // An ad goes in only if its slot lies inside the current list. Each insertion
                    // shifts later items down, which the spacing formula already allows for by
                    // counting the earlier ads.
                    if (position < tempList.size()) {
                        tempList.add(position, new ElementItem(list.get(i)));
                        if (i == list.size() - 1) {
                            count = position;//记住插入的最后一个广告的位置
                            // In the example above, count becomes 11 and 13-11 = 2 items remain
                            // below it, so adCount stays 3; more than 6 items below the last ad
                            // raise it to 4.
                            if (tempList.size() - position > 6) {//距离底部超过6条时下次请求4个广告
                                adCount = 4;
                            } else {
                                adCount = 3;
                            }
                        }
                    } else {


                        // An ad whose slot is past the end is dropped. count moves to the list
                        // end, so the next batch starts 3 items after the current last item, and
                        // adCount returns to 3. Every later ad in the same batch also falls past
                        // the end, since its position only grows.
                        count = tempList.size();
                        adCount = 3;
                    }

                }
                // A single full notify covers every insertion made in the loop.
                rvFindAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // The adapter keeps its own map from ad view to list position, and removal goes
                // through the adapter with that position.
                Integer adPosition = rvFindAdapter.getmAdViewPositionMap().get(nativeExpressADView);
                rvFindAdapter.removeAd(adPosition, nativeExpressADView);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
    }

    private void initStart(String forshowTime, String identification) {
        Retrofit retrofit=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        StatisticsApiService statisticsApiService=retrofit.create(StatisticsApiService.class);
        // The statistics request carries the token, the formatted time, the device id, the stored
        // identification and a fixed "5".
        Call<NoDataBean> call= statisticsApiService.Tzservice(token,forshowTime,device,identification,"5");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body()!=null&&response.body().isSuccess()){

                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    private void initFind() {
        Retrofit retrofit=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        FindNewListApiService findNewListApiService=retrofit.create(FindNewListApiService.class);
        // Each request asks for 10 items, together with categoryType, orderType and the endtime
        // and starttime fields as they currently stand on the activity.
        Call<WomenBean> call=findNewListApiService.womenListservice(token,categoryType,endtime,orderType,10,starttime);
        call.enqueue(new Callback<WomenBean>() {
            @Override
            public void onResponse(Call<WomenBean> call, Response<WomenBean> response) {
                mLoadingDialog.dismiss();
                // Only a non-null body whose isSuccess is true appends data; otherwise the list
                // stays as it was and no message is shown.
                if (response.body()!=null&&response.body().isSuccess()){
                    List<WomenBean.ResultBean> result=response.body().getResult();
                    for (int i = 0; i <result.size() ; i++) {
                        tempList.add(new ElementItem(result.get(i)));
                    }

                    LogUtils.w("initfind.size="+tempList.size());
                    rvFindAdapter.notifyDataSetChanged();
                    // Ads are requested only after the new items are in tempList, because
                    // onADLoaded places them by index against the list's current size.
                    initBannerAd();
                }
            }

            @Override
            public void onFailure(Call<WomenBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                // A failed request leaves tempList, count and adCount unchanged.
                Toast.makeText(ElementActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                LogUtils.d("initfind.err="+t.getLocalizedMessage());
            }
        });
    }
}
