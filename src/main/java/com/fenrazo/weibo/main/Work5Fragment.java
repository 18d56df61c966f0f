/*
 * Shows a paged three-column grid of track records for the author given in the fragment arguments.
 * Further pages load when the scroll view reaches its bottom, and pull-to-refresh resets to page
 * one. onCreateView reads the arguments and token, sets up the grid and listeners, then calls
 * initTrack. initTrack stores each request in trackCall, and callbacks compare the call they
 * receive with that field so only the newest request's result is used. Accepted pages are appended
 * to tempList and shown through a new WorkAdapter. loading and toal decide whether another page
 * may be requested.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.fenrazo.weibo.net.PersonalApiService;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Work5Fragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mNote_login)
    LinearLayout mNoteLogin;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Total record count from the last accepted response, compared with tempList.size() to stop
     * paging.
     */
    private int toal;
    /**
     * Page for the next request, starting at 1. The bottom listener raises it, and refresh resets
     * it.
     */
    private int pageNo = 1;
    private int pageSize=10;
    private String username;
    private String authorId;
    private String token;

    private Activity activity;
    private WorkAdapter workAdapter;
    private List<TrackBean.ResultBean.RecordsBean> tempList;
    /**
     * True from sending a request until the newest request's callback runs.
     */
    private boolean loading;
    /**
     * Newest request. Callbacks check against it, and refresh cancels it.
     */
    private Call<TrackBean> trackCall;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_work, container, false);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // With no arguments, username and authorId remain null and are passed to the service that
        // way.
        if (arguments != null) {
            username = arguments.getString("username");
            authorId = arguments.getString("authorId");
        }
        token = SharedPreferencesUtils.getParam(getFragmentContext(), "token", "").toString();
        tempList = new ArrayList<>();
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        // No adapter is attached yet. workAdapter is null until the first non-empty page, hence
        // the null check in onRefresh.
        GridLayoutManager manager = new GridLayoutManager(getFragmentContext(), 3, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Worked example: toal 25 with 20 items loaded requests page 3. At 25 items the
                // condition fails and paging ends.
                if (!loading && toal > tempList.size()) {
                    pageNo++;
                    initTrack();
                }
            }
        });
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The cancelled request is replaced in trackCall by initTrack below, so its
                // callback fails the identity check and changes nothing.
                if (trackCall != null) {
                    trackCall.cancel();
                }
                tempList.clear();
                if (workAdapter != null) {
                    workAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                initTrack();
                // Ends the refresh animation after 1500 ms, independent of the reload's outcome.
                refreshLayout.finishRefresh(1500);
            }
        });
        // First load, after both listeners are registered.
        initTrack();
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * @description 获取Fragment的getContext,避免出现空指针异常
     */
    private Context getFragmentContext() {
        // The saved activity is returned only when getContext and getActivity are both null;
        // otherwise getContext is tried before getActivity.
        if ((getContext() == null) && (getActivity() == null) && activity != null) {
            return activity;
        }
        if (getContext() != null) {
            return getContext();
        }
        if (getActivity() != null) {
            return getActivity();
        }
        return null;
    }

    /**
     * @description 获取数据
     */
    public void initTrack() {
        // Retrofit and the service proxy are rebuilt on every load, with Gson converting the body
        // into TrackBean.
        Retrofit retrofit = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.example/app/")
            .build();
        PersonalApiService personalApiService = retrofit.create(PersonalApiService.class);
        loading = true;
        // The request sends the token, authorId, page, page size and username from the arguments.
        trackCall = personalApiService.trackservice(token, authorId, pageNo, pageSize, "1", username);
        trackCall.enqueue(new Callback<TrackBean>() {
                    @Override
                    public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                        // The call handed to this callback is compared with the field. A response
                        // for a request that has since been replaced is ignored.
                        if (call != trackCall) {
                            return;
                        }
                        loading = false;
                        // Only a non-null body with code 200 updates toal or the list.
                        if (response.body() != null && response.body().getCode() == 200) {
                            toal = response.body().getResult().getTotal();
                            // A zero total shows the mNoteLogin panel and leaves the list
                            // untouched.
                            if (response.body().getResult().getTotal() == 0) {
                                mNoteLogin.setVisibility(View.VISIBLE);
                            } else {
                                mNoteLogin.setVisibility(View.GONE);
                                List<TrackBean.ResultBean.RecordsBean> records = response.body().getResult().getRecords();
                                // Records are appended on every page. Refresh clears the list
                                // before page one is requested again.
                                tempList.addAll(records);
                                // A new adapter over tempList is installed after each accepted
                                // page.
                                workAdapter=new WorkAdapter(getFragmentContext(),tempList);
                                recyclerview.setAdapter(workAdapter);

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<TrackBean> call, Throwable t) {
                        if (call != trackCall) {
                            return;
                        }
                        loading = false;
                        // A failed later page steps pageNo back so the next bottom event retries
                        // the same page.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        Toast.makeText(getFragmentContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

}
