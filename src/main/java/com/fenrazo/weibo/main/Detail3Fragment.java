/*
 * When its view is created, reports a visit to StatisticsApiService with the current time, the
 * stored device id and identification, and code "7". It then loads a paged list of records of type
 * "1" from MmMoneyApiService and appends further pages when the scroll view reaches its bottom.
 * The same list, total and loading fields drive pagination: a load starts only when none is in
 * flight and the server total exceeds the records held. It has no pull-to-refresh and no empty or
 * end-of-list views, and failed page loads only step pageNo back.
 */
package com.fenrazo.weibo.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.MmListAdapter;
import com.fenrazo.weibo.bean.MmDetailsBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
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

public class Detail3Fragment extends Fragment {
    /**
     * Both are read in onCreateView before initStart runs, because initStart sends these fields in
     * its request.
     */
    private String token, device;
    @BindView(R.id.mRecyc_detail)
    RecyclerView mRecycDetail;
    private List<MmDetailsBean.ResultBean.RecordsBean> tempList;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    private int pageNo = 1;
    private int pageSize = 10;
    private int toal;
    private boolean loading;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_frag, container, false);
        ButterKnife.bind(this, view);

        token = SharedPreferencesUtils.getParam(getContext(), "token", "").toString();
        device = SharedPreferencesUtils.getParam(getContext(), "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(getContext(), "identification", "").toString();


        // The visit time is formatted as a 24-hour date and time with seconds, in the device's
        // default time zone.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(date);
        // Must follow the assignments of token and device above; it does not touch tempList, so it
        // can run before the list exists.
        initStart(time, identification);
        // Must exist before initDetail below and before any bottom-scroll callback appends to it.
        tempList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecycDetail.setLayoutManager(layoutManager);


        // Load the next page when scrolled to the bottom and more records remain
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Example: with a total of 30 and 20 loaded, page 3 is requested; once all 30 are
                // held, scrolling does nothing.
                if (!loading && toal > tempList.size()) {
                    pageNo = pageNo + 1;
                    initDetail();
                }
            }
        });
        initDetail();
        return view;
    }

    // Reports the page visit to the statistics service
    private void initStart(String time, String identification) {
        // Builds its own Retrofit client and sends the report as a separate asynchronous call; its
        // result does not affect the list loading.
        StatisticsApiService api = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/service/")
                .build()
                .create(StatisticsApiService.class);

        // Arguments go in the order token, time, device id, identification, then the fixed code
        // "7".
        api.Tzservice(token, time, device, identification, "7").enqueue(new Callback<NoDataBean>() {

            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    NoDataBean dataBean = response.body();

                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });

    }

    /**
     * Marks a load in flight, builds a new Retrofit client and asynchronously requests page pageNo
     * of pageSize records of type "1".
     */
    public void initDetail() {
        loading = true;

        MmMoneyApiService api = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/service/")
                .build()
                .create(MmMoneyApiService.class);
        api.mmmoneyservice(token, pageNo, pageSize, "1").enqueue(new Callback<MmDetailsBean>() {
            @Override
            public void onResponse(Call<MmDetailsBean> call, Response<MmDetailsBean> response) {
                loading = false;
                // Only a non-null body with code 200 updates the total and appends records; other
                // replies just clear the loading flag.
                if (response.body() != null && response.body().getCode() == 200) {
                    toal = response.body().getResult().getTotal();
                    List<MmDetailsBean.ResultBean.RecordsBean> records = response.body().getResult().getRecords();
                    tempList.addAll(records);

                    MmListAdapter adapter;
                    // The adapter is rebuilt over the whole accumulated list after every
                    // successful page.
                    adapter = new MmListAdapter(getActivity(), tempList);
                    mRecycDetail.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<MmDetailsBean> call, Throwable t) {
                // Undoes the bottom-scroll increment so the failed page is retried on the next
                // scroll; the user is not notified.
                loading = false;
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
            }
        });

    }


}
