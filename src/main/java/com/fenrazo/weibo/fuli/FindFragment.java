/*
 * Shows a discovery feed. On creation it reads the stored token and device data, sends a
 * statistics call, and fetches a first page of entries; a successful first page triggers a native
 * ad request and a request for more entries. Feed items and ads share one list, findAdBeanList,
 * which a FindAdapter renders. Ads are spliced into that list at positions derived from count, so
 * count and adCount are state shared between the network callbacks and the ad listener. Scrolling
 * to the end and pull-to-refresh both feed back into the same load path, and a loading dialog
 * covers the first load.
 */
package com.fenrazo.weibo.fuli;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.FindAdapter;
import com.fenrazo.weibo.bean.FindAdBean;
import com.fenrazo.weibo.bean.FindBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.DiscoverMoreBean;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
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

public class FindFragment extends Fragment {
    @BindView(R.id.mRecyc_find)
    RecyclerView mRecycFind;
    @BindView(R.id.mRecyc_more)
    RecyclerView mRecyc_more;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.edit_summary)
    TextView editSummary;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mImage_new)
    ImageView mImageNew;
    @BindView(R.id.mText_new)
    TextView mTextNew;
    @BindView(R.id.mText_refresh)
    TextView mTextRefresh;
    @BindView(R.id.mLinear)
    LinearLayout mLinear;
    private FindAdapter adRvFindAdapter;

    private String token;
    private String device;
    private LoadingDialog mLoadingDialog;

    /**
     * This is the single backing list for the adapter: initFind and loadMore append feed entries
     * to it, and the ad listener inserts ads between them.
     */
    private List<FindAdBean> findAdBeanList = new ArrayList<>();

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Holds the index of the last placed ad, or the list size when an ad did not fit; the next
     * batch of ad positions starts after it.
     */
    private int count = 0;
    /**
     * Number of feed items placed between two consecutive ads.
     */
    private static final int ITEM_COUNT = 3;
    private boolean isFirst = true;
    /**
     * How many ads the next request asks for; it starts at 3 and is set to 3 or 4 after each batch
     * is placed.
     */
    private int adCount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.find_frag, container, false);
        // Fills the @BindView fields from view; every field used below depends on this step
        // running first.
        ButterKnife.bind(this, view);
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setMessage("请稍后");
        // The dialog is dismissed only from the initFind failure paths or when a loadMore
        // request finishes.
        mLoadingDialog.show();
        // Each preference is read with an empty-string default.
        token = SharedPreferencesUtils.getParam(getActivity(), "token", "").toString();
        device = SharedPreferencesUtils.getParam(view.getContext(), "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(view.getContext(), "identification", "").toString();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(("yyyy-MM-dd HH:mm:ss"));
        String format = simpleDateFormat.format(date);
        // initStart reads the token and device fields, so both must be set before this call.
        initStart(format, identification);

        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecycFind.setLayoutManager(mLinearLayoutManager);
        adRvFindAdapter = new FindAdapter(getActivity(), findAdBeanList);
        mRecycFind.setAdapter(adRvFindAdapter);

        mRecycFind.setFocusableInTouchMode(false);
        mRecycFind.requestFocus();

        // adCount must be set before initFind, because its success path requests that many ads.
        adCount = 3;
        initFind();

        // Reaching the end of the list appends another page through loadMore, which then places a
        // further batch of ads.
        mRecycFind.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list and resets count so ad positions are computed from the
                // top again, then reloads from scratch through initFind.
                findAdBeanList.clear();
                adRvFindAdapter.notifyDataSetChanged();
                count = 0;
                initFind();
                // The refresh header closes after 1500 ms, whether or not initFind has returned.
                refreshLayout.finishRefresh(1500);
            }
        });
        // An empty listener still makes rela clickable, so it takes taps instead of letting them
        // pass to views beneath it.
        rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                List<TTNativeExpressAd> mTTAds = (List<TTNativeExpressAd>) msg.obj;
                int adSize = mTTAds.size();
                for (int i = 0; i < adSize; i++) {
                    int adPosition = count + ITEM_COUNT + ITEM_COUNT * i + i;
                    if (adPosition < findAdBeanList.size()) {
                        findAdBeanList.add(adPosition, new FindAdBean(mTTAds.get(i)));
                        if (i == mTTAds.size() - 1) {
                            count = adPosition;
                        }
                    } else {
                        count = findAdBeanList.size();
                    }
                }
                adRvFindAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ads held by the shared TTYlhAdUtils instance when the fragment is
        // destroyed.
        TTYlhAdUtils.getInstance().removeAllAd();
    }


    /**
     * 广点通广告
     */
    private void initFindVideoAd() {
        // Requests adCount native ads; the listener places them relative to count once they load.
        TTYlhAdUtils.getInstance().initFindsAd(getActivity(), "2011896580432254", adCount, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogU.d("Find    onNoAD=" + adError.getErrorCode() + "," + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                for (int i = 0; i < adList.size(); i++) {
                    // With ITEM_COUNT at 3, ad i goes to count + 3 + 4i, so with count 0 the
                    // positions are 3, 7 and 11. Each earlier insert shifts the list by one, so
                    // every ad ends up with three feed items before it.
                    int adPosition = count + ITEM_COUNT + ITEM_COUNT * i + i;
                    LogUtils.e("findAdBeanList.size()=" + findAdBeanList.size() + ",position=" + adPosition + ",count=" + count + ",ITEM_COUNT * i=" + ITEM_COUNT * i);
                    // An ad is placed only if its position lies inside the current list. Otherwise
                    // the ad is skipped, count moves to the list end and adCount falls back to 3.
                    if (adPosition < findAdBeanList.size()) {
                        findAdBeanList.add(adPosition, new FindAdBean(adList.get(i)));
                        // count advances only when the last ad of the batch is placed, so the next
                        // batch starts after that ad.
                        if (i == adList.size() - 1) {
                            count = adPosition;
                            // If more than six items remain after the last ad, the next request
                            // asks for 4 ads, else 3. For example, a list of 30 with the last ad
                            // at 11 leaves 19, so adCount becomes 4.
                            if (findAdBeanList.size() - adPosition > ITEM_COUNT * 2) {
                                adCount = 4;
                            } else {
                                adCount = 3;
                            }
                        }
                    } else {
                        count = findAdBeanList.size();
                        adCount = 3;
                    }
                }
                adRvFindAdapter.notifyDataSetChanged();
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // The adapter's map gives the list position at which this ad view is shown, and
                // removeAd drops the ad at that position.
                Integer i = adRvFindAdapter.getAdViewMap().get(view);
                adRvFindAdapter.removeAd(i, view);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }
            @Override
            public void onADExposure(NativeExpressADView view) {
            }
            @Override
            public void onADClicked(NativeExpressADView view) {
            }
            @Override
            public void onADCloseOverlay(NativeExpressADView view) {
            }
            @Override
            public void onADOpenOverlay(NativeExpressADView view) {
            }
            @Override
            public void onRenderSuccess(NativeExpressADView view) {
            }
            @Override
            public void onRenderFail(NativeExpressADView view) {
            }
        });
    }

    private void loadMore() {
        // A new Retrofit client with Gson conversion is built for each request.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.service.example/api/")
                .build();
        FindNewListApiService findListApiService = retrofit.create(FindNewListApiService.class);
        Call<DiscoverMoreBean> call = findListApiService.getDiscoverMore( token,  "", "",0,0, "");
        call.enqueue(new Callback<DiscoverMoreBean>() {
            @Override
            public void onResponse(Call<DiscoverMoreBean> call, Response<DiscoverMoreBean> response) {
                // Only the item list of the first result entry is used. The dialog is dismissed on
                // either response outcome, and also in onFailure.
                if (response.body() != null && response.body().isSuccess()) {
                    mLoadingDialog.dismiss();
                    List<DiscoverMoreBean.ResultBean.DiscoverItemListBean> bean =
                            response.body().getResult().get(0).getDiscoverItemList();
                    for (int j = 0; j < bean.size(); j++) {
                        findAdBeanList.add(new FindAdBean(bean.get(j)));
                    }
                    adRvFindAdapter.notifyDataSetChanged();
                    // New items were appended at the end, so this batch of ads is placed from
                    // count onward, past any ads already inserted.
                    initFindVideoAd();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DiscoverMoreBean> call, Throwable t) {
                LogU.e("loadMore onFailure=" + t.getLocalizedMessage());
                mLoadingDialog.dismiss();
            }
        });
    }


    private void initStart(String format, String identification) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.service.example/api/").build();
        StatisticsApiService tzApiService = retrofit.create(StatisticsApiService.class);
        Call<NoDataBean> call = tzApiService.Tzservice(token, format, device, identification, "4");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                // Nothing else depends on this call's result; failure only writes a log line.
                LogU.e("initStart onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    private void initFind() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.service.example/api/")
                .build();
        FindNewListApiService findListApiService = retrofit.create(FindNewListApiService.class);
        Call<FindBean> call = findListApiService.findListservice(token);
        call.enqueue(new Callback<FindBean>() {
            @Override
            public void onResponse(Call<FindBean> call, Response<FindBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    List<FindBean.ResultBean> bean = response.body().getResult();
                    // Entries are appended without notifying the adapter; the screen updates when
                    // the ad listener or loadMore calls notifyDataSetChanged.
                    for (int i = 0; i < bean.size(); i++) {
                        findAdBeanList.add(new FindAdBean(bean.get(i)));
                    }
                    // Ads are requested before loadMore, but both calls run asynchronously, so ad
                    // placement may see the list with or without the second page.
                    initFindVideoAd();
                    loadMore();
                } else {
                    // On an unsuccessful body the dialog closes, and an error image and retry hint
                    // are shown only while the fragment is still attached to an activity.
                    mLoadingDialog.dismiss();
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.drawable.systemerror).into(mImageNew);
                        mTextNew.setText("请刷新重试");
                    }
                }
            }

            @Override
            public void onFailure(Call<FindBean> call, Throwable t) {
                // A network failure gets the same dialog dismissal and error display as an
                // unsuccessful response.
                LogU.e("initFind onFailure=" + t.getLocalizedMessage());
                mLoadingDialog.dismiss();
                if (getActivity() != null) {
                    Glide.with(getActivity()).load(R.drawable.systemerror).into(mImageNew);
                    mTextNew.setText("请刷新重试");
                }
            }
        });
    }

}
