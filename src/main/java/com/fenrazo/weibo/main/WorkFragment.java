/*
 * Shows the user's track records in a three-column grid, loaded one page at a time from a backend
 * over Retrofit. onCreateView binds the views, reads the saved token, attaches the adapter to the
 * shared tempList and requests page 1. Pull-to-refresh and refresheFragment reset paging to page
 * 1, while reaching the bottom of the scroll view asks for the next page. All three paths go
 * through initTrack, whose callback fills tempList and notifies the adapter, so tempList, pageNo,
 * toal and loadingMore are shared state.
 */
package com.fenrazo.weibo.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.WorkAdapter;
import com.fenrazo.weibo.bean.TrackBean;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WorkFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mNote_login)
    LinearLayout mNoteLogin;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page that initTrack requests; it starts at 1, goes up on scroll-to-bottom and goes back
     * down if that load fails.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * The list handed to WorkAdapter. It is cleared and refilled in place and never replaced, so
     * the adapter keeps reading the same object.
     */
    private List<TrackBean.ResultBean.RecordsBean> tempList;
    private WorkAdapter workAdapter;
    private String token;
    /**
     * The total record count from the last successful response. Another page is fetched only while
     * this is larger than tempList's size.
     */
    private int toal;
    private Activity activity;
    /**
     * Blocks a second next-page request while one is in flight; both callbacks clear it.
     */
    private boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.frag_work,container,false);
        ButterKnife.bind(this,view);
        // The token becomes an empty string when none is stored.
        token = SharedPreferencesUtils.getParam(getFragmentContext(), "token", "").toString();
        tempList= new ArrayList<>();
        // Nested scrolling is off so that the outer ScrollBottomScrollView does the scrolling, and
        // its bottom callback drives paging.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        GridLayoutManager manager=new GridLayoutManager(getFragmentContext(),3,GridLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(manager);
        workAdapter =new WorkAdapter(getFragmentContext(),tempList);
        recyclerview.setAdapter(workAdapter);

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {

                // Example: with toal 25, 20 rows loaded and no load pending, pageNo goes from 2 to
                // 3. With 25 rows loaded, nothing happens.
                if (toal>tempList.size() && !loadingMore){
                    loadingMore=true;
                    pageNo+=1;
                    initTrack();
                }

            }
        });

        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the list and setting pageNo back to 1 makes the response count as the
                // first page.
                tempList.clear();
                workAdapter.notifyDataSetChanged();
                pageNo=1;
                initTrack();
                // Ends the refresh animation after 1500 ms, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1500);
            }
        });
        tempList.clear();
        initTrack();

        return view;
    }
    /**
     * Does nothing until onCreateView has created the list and the adapter.
     */
    public void refresheFragment(){
        if (tempList!=null&&workAdapter!=null) {
            tempList.clear();
            workAdapter.notifyDataSetChanged();
            pageNo = 1;
            initTrack();
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity)context;
    }

    /**
     * Tries getContext first, then getActivity, then the activity saved in onAttach; it can return
     * null.
     */
    private Context getFragmentContext() {
        if(getContext() == null && getActivity() == null && activity != null) {
            return activity;
        }
        if(getContext() != null) {
            return getContext();
        }
        if(getActivity() != null) {
            return getActivity();
        }
        return null;
    }
    public void initTrack() {
        Retrofit track = new Retrofit.Builder().
                addConverterFactory(GsonConverterFactory.create()).
                baseUrl("https://www.backend.example/app/").build();
        MainApiService mainApi = track.create(MainApiService.class);
        Call<TrackBean> trackBeanCall= mainApi.trackservice(token,pageNo,pageSize,"0");
        trackBeanCall.enqueue(new Callback<TrackBean>() {
            @Override
            public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                loadingMore=false;
                // An empty body or a code other than 200 changes nothing except the loadingMore
                // flag.
                if (response.body() != null && response.body().getCode()== 200) {
                    toal=response.body().getResult().getTotal();
                    // A total of zero shows the empty-state view and empties the grid.
                    if (response.body().getResult().getTotal()==0){
                        mNoteLogin.setVisibility(View.VISIBLE);
                        tempList.clear();
                        workAdapter.notifyDataSetChanged();
                    }else {
                        mNoteLogin.setVisibility(View.GONE);
                        // Page 1 replaces the list; later pages are appended to it.
                        if (pageNo==1){
                            tempList.clear();
                        }
                        List<TrackBean.ResultBean.RecordsBean> records = response.body().getResult().getRecords();
                        tempList.addAll(records);
                        workAdapter.notifyDataSetChanged();
                    }



                }
            }

            @Override
            public void onFailure(Call<TrackBean> call, Throwable t) {
                // Only a failed next-page load rolls pageNo back, so the next scroll to the bottom
                // asks for the same page again. For example, if page 3 fails, pageNo returns to 2.
                if (loadingMore && pageNo>1){
                    pageNo-=1;
                }
                loadingMore=false;
                Toast.makeText(getFragmentContext(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
