/*
 * Shows a paged feed of records in a RecyclerView, with native ads mixed into the same item list.
 * init_dyname fetches one page, appends its records to both lists, then calls refreshAd, which
 * inserts ads at positions computed from count. Scrolling to the end asks for the next page while
 * the server total exceeds the records loaded. Pull-to-refresh clears both lists and resets the
 * page and the insertion base before fetching again.
 */
package com.fenrazo.weibo.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.DynameAdapter;
import com.fenrazo.weibo.bean.DynamelistBean;
import com.fenrazo.weibo.bean.DynamicItemBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.EndlessRecyclerOnScrollListener;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.util.ad.TTYlhAdUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * 业务逻辑的封装
 */

/*
 *  1.联网请求数据
 *  2.设置适配器
 *  3.布局管理器
 *  4.刷新
 * */

public class AdDynamicFragment extends Fragment {

    @BindView(R.id.mRecyc_dynameic)
    RecyclerView mRecycDynameic;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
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
    private DynameAdapter adapter;
    /**
     * Items handed to the adapter. It holds wrapped records and ads together, so its size grows
     * faster than the record count.
     */
    private List<DynamicItemBean> itemBeanList;
    //第几页
    private int pageNo = 1;
    //每页数量
    private int pageSize = 10;
    //总条数
    private int toal;
    /**
     * Records only, with no ads, so its size can be compared with the server total.
     */
    private List<DynamelistBean.ResultBean.RecordsBean> tempList;
    private LoadingDialog mLoadingDialog;
    private String token;

    private static final int ITEM_COUNT = 3 ;//原生广告 间隔 3
    //加载的广告条数
    private int adCount = ITEM_COUNT ;//原生广告 默认 3
    private NativeExpressADView nativeExpressADView;

    private LinearLayoutManager mLinearLayoutManager;

    //数据下标为 int
    private int count = 0 ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynameic_frag_ad,container,false);
        ButterKnife.bind(this,view);
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setMessage("请稍后");
        itemBeanList = new ArrayList<>();
        tempList = new ArrayList<>();
        //动态
        token = SharedPreferencesUtils.getParam(getActivity(), "token", "").toString();

        //解决滑动不流畅
        mRecycDynameic.setNestedScrollingEnabled(false);
        mRecycDynameic.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecycDynameic.setLayoutManager(mLinearLayoutManager);
        adapter = new DynameAdapter(getActivity(), itemBeanList);
        mRecycDynameic.setAdapter(adapter);
        //加载更多
        mRecycDynameic.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested only while the server total exceeds the number of
                // records loaded.
                if (toal > tempList.size()){
                    pageNo++;
                    init_dyname();
                }

            }
        });

        //刷新的横幅
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //清空数据
                tempList.clear();
                itemBeanList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                count = 0;
                init_dyname();
                // 结束刷新
                refreshLayout.finishRefresh(1500);
            }
        });
        init_dyname();
        return view;
    }
    private void refreshAd() {
        TTYlhAdUtils.getInstance().initFindsAd(getActivity(), "YOUR_AD_POS_ID", adCount, new NativeExpressAD.NativeExpressADListener() {

            //广告加载成功
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                for (int i = 0; i < list.size(); i++) {
                    // Each ad goes after three more items than the previous one. For example, with
                    // count 0 the positions are 3, 7 and 11. Each insert shifts later items, so
                    // this spacing leaves three feed items between ads.
                    int position = count + 3 +i * ITEM_COUNT + i;
                    LogUtils.e("itemBeanList.size()=" + itemBeanList.size() + ",position=" + position + ",count=" + count + ",ITEM_COUNT * i=" + i*ITEM_COUNT);
                    // With 10 records loaded, the size is 10, so ads go in at 3, 7 and 11 and the
                    // size ends at 13. count then becomes 11, and since 13 - 11 = 2 is below 5,
                    // the next request asks for 3 ads.
                    if(position<itemBeanList.size()){
                        itemBeanList.add(position,  new DynamicItemBean(list.get(i)));
                        if(i == list.size()-1){
                            count = position;
                            //更新加载广告数量
                            if(itemBeanList.size()-position>=5){
                                adCount = ITEM_COUNT + 1;//预判，实际下拉还会有item 多加一次
                            }else {
                                adCount = ITEM_COUNT;
                            }
                        }
                    }else {
                        // A position past the end is not inserted. count moves to the list end, so
                        // the next batch starts after the newest records.
                        count = itemBeanList.size();
                        adCount = ITEM_COUNT;
                    }
                }
                adapter.notifyDataSetChanged();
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
                //获取当前关闭的广告所在的索引请求
                Integer position = adapter.getAdViewMap().get(nativeExpressADView);
                adapter.removeAd(position,nativeExpressADView);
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

            @Override
            public void onNoAD(AdError adError) {

            }

        });
    }
    //联网获取数据  请求动态  json解析  设置适配器
    private void init_dyname() {
        //联网请求数据
        Retrofit retrofit=new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/service/")
                .build();
        MainApiService mainApiService=retrofit.create(MainApiService.class);
        // Requests page pageNo with pageSize records. A new Retrofit instance is built on each
        // call.
        Call<DynamelistBean> call=mainApiService.dynameservice(token,pageNo,pageSize);
        call.enqueue(new Callback<DynamelistBean>() {

            @Override
            public void onResponse(Call<DynamelistBean> call, Response<DynamelistBean> response) {

                if (response.body()!=null && response.body().isSuccess()){
                    // The total from the latest response is what onLoadMore compares with the size
                    // of tempList.
                    toal = response.body().getResult().getTotal();
                    List<DynamelistBean.ResultBean.RecordsBean> records = response.body().getResult().getRecords();
                    tempList.addAll(records);
                    for (int i = 0; i < records.size(); i++) {
                        itemBeanList.add(new DynamicItemBean(records.get(i)));
                    }
                    // Ads are requested only after this page's records are appended, so their
                    // positions are computed against the list that now includes them.
                    refreshAd();
                    adapter.notifyDataSetChanged();
                } else {
                    //如果解析失败
                    if (AdDynamicFragment.this.getActivity() == null) {
                        return;
                    }
                    Glide.with(AdDynamicFragment.this.getActivity()).load(R.drawable.systemerror).into(mImageNew);
                    mTextNew.setText("请刷新重试");
                }
            }

            @Override
            public void onFailure(Call<DynamelistBean> call, Throwable t) {
                //请求异常
                LogU.d("init_dyname  onFailure"+t.getLocalizedMessage());
            }
        });

    }

}
