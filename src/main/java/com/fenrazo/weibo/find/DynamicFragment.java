/*
 * Shows a paged feed of records in a RecyclerView, fetched through MainApiService with the stored
 * token. onCreateView binds the views, attaches the adapter to tempList and starts the first
 * fetch. The end-of-list listener and the pull-to-refresh listener both go through init_dyname,
 * which appends each page's records to tempList and stores the server's total in toal. pageNo is
 * the shared cursor: load-more raises it, refresh resets it to 1, and a failed request steps it
 * back.
 */
package com.fenrazo.weibo.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.DynameAdapter;
import com.fenrazo.weibo.adapter.RvDynameAdapter;
import com.fenrazo.weibo.bean.DynamelistBean;
import com.fenrazo.weibo.bean.DynamicItemBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.EndlessRecyclerOnScrollListener;
import com.fenrazo.weibo.util.LogU;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DynamicFragment extends Fragment {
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
    private List<DynamicItemBean> itemBeanList;
    private DynameAdapter adapter;
    private String token;
    private int pageNo=1,pageSize=10;
    private NativeExpressADView nativeExpressADView;
    /**
     * tempList is handed to RvDynameAdapter by reference, so it is only cleared or appended to,
     * never replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<DynamelistBean.ResultBean.RecordsBean> tempList;
    private static final int ITEM_COUNT = 2;
    private int count=0;
    /**
     * toal holds the total from the last successful response and is 0 until then, which keeps
     * onLoadMore from fetching before the first page arrives.
     */
    private int toal;
    private RvDynameAdapter rvDynameAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private LoadingDialog mLoadingDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dynameic_frag,container,false);
        ButterKnife.bind(this, view);
        mLoadingDialog=new LoadingDialog(getContext());
        mLoadingDialog.setMessage("\u8BF7\u7A0D\u540E");
        itemBeanList=new ArrayList<>();
        tempList=new ArrayList<>();
        // The token comes from stored preferences with an empty-string default, so a missing token
        // is sent as an empty string.
        token= SharedPreferencesUtils.getParam(getActivity(),"token","").toString();
        // Nested scrolling is turned off so the RecyclerView does not take nested scroll events
        // away from the surrounding scroll and refresh layouts.
        mRecycDynameic.setNestedScrollingEnabled(false);
        mRecycDynameic.setHasFixedSize(true);
        mLinearLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        mRecycDynameic.setLayoutManager(mLinearLayoutManager);
        rvDynameAdapter=new RvDynameAdapter(getActivity(),tempList);
        mRecycDynameic.setAdapter(rvDynameAdapter);
        mRecycDynameic.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Another page is fetched only while the server reports more records than are
                // held. For example, with toal 25 and pages of 10, pages 2 and 3 are requested,
                // and once 25 records are held no further call is made.
                if (toal>tempList.size()){
                    pageNo++;
                    init_dyname();
                }
            }
        });
        // 拉动监听
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied before page 1 is fetched again, because onResponse appends;
                // without this the refreshed records would follow the old ones.
                tempList.clear();
                rvDynameAdapter.notifyDataSetChanged();
                pageNo=1;
                init_dyname();
                // The header closes after 1500 ms even if the request is still running.
                refreshlayout.finishRefresh(1500);
            }
        });

        init_dyname();
        return view;
    }



    private void init_dyname() {
        Retrofit retrofit=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        MainApiService mainApiService=retrofit.create(MainApiService.class);
        Call<DynamelistBean> call= mainApiService.dynameservice(token,pageNo,pageSize);
        call.enqueue(new Callback<DynamelistBean>() {
            @Override
            public void onResponse(Call<DynamelistBean> call, Response<DynamelistBean> response) {
                // A null body, which Retrofit gives for a non-2xx response, and a body whose
                // isSuccess is false both take the error branch.
                if (response.body()!=null&&response.body().isSuccess()){
                    // toal is overwritten on every page, so the load-more check always uses the
                    // latest total.
                    toal=response.body().getResult().getTotal();
                    List<DynamelistBean.ResultBean.RecordsBean> records=response.body().getResult().getRecords();
                    tempList.addAll(records);
                    rvDynameAdapter.notifyDataSetChanged();
                }else {
                    // This branch leaves tempList and toal as they were and only puts an error
                    // image and message into the header views.
                    Glide.with(getActivity()).load(R.drawable.systemerror).into(mImageNew);
                    mTextNew.setText("请刷新重试");
                }
            }

            @Override
            public void onFailure(Call<DynamelistBean> call, Throwable t) {
                // A failure is logged. The list and toal stay unchanged, and pageNo goes back from
                // onLoadMore's increment so the next load-more asks for the failed page again.
                LogU.d("init_dyname  onFailure"+t.getLocalizedMessage());
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }


}
