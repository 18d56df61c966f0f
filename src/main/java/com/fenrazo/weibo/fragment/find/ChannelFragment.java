/*
 * Shows a vertical list of discover channels fetched from the find service, with pull-to-refresh.
 * onCreateView binds the views, reads the saved token, builds the list and adapter in initViews,
 * then fetches in lazyLoad. The fragment and ChannelAdapter share channelList, and lazyLoad
 * refills that list in place. Tapping an item opens a PayDialog when a token is present and a
 * logout popup when it is not.
 */
package com.fenrazo.weibo.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.ChannelAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DiscoverChannelBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnBlurItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends BaseFragment {

  @BindView(R.id.recyc_like)
  public RecyclerView mRecyc_like;
  @BindView(R.id.scroll)
  public ScrollBottomScrollView scroll;
  @BindView(R.id.image_new)
  public ImageView mImageNew;
  @BindView(R.id.text_new)
  public TextView mTextNew;
  @BindView(R.id.text_refresh)
  public TextView mTextRefresh;
  @BindView(R.id.linear)
  public LinearLayout mLinear;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  /**
   * Created and shown in initViews, then dismissed by either callback of lazyLoad, so the first
   * response or failure closes it.
   */
  public LoadingDialog loadingDialog;
  public String token;
  public String deviceId;
  public Unbinder unbinder;
  public boolean firstLoad = true;
  public ChannelAdapter channelAdapter;
  /**
   * This same list instance is handed to ChannelAdapter, so it is cleared and refilled rather than
   * reassigned. A new list here would no longer be the one the adapter draws from.
   */
  public List<DiscoverChannelBean.ResultBean> channelList = new ArrayList<>();

  @Override
  public void lazyLoad() {
    // The token comes from onCreateView, so calling this before the token is read sends a null
    // token.
    RetrofitUtils.getFindService().getDiscoverChannel(token, "ANDROID", "11")
        .compose(RxHelper.ioMainTransformer(getFragmentActivity())).subscribe(new BaseObserver<DiscoverChannelBean>() {
      @Override
      public void onSuccess(DiscoverChannelBean discoverChannelBean) {
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
        // Only code 200 with a non-null body is treated as data. Every other response is passed to
        // handleTokenExpired.
        if (discoverChannelBean != null && discoverChannelBean.getCode() == 200) {
            // If initViews has not yet created the adapter, the response is dropped without
            // touching channelList.
            if (channelList != null && channelAdapter != null) {
              List<DiscoverChannelBean.ResultBean> result = discoverChannelBean.getResult();
              // A null or empty result keeps the channels already shown, so a refresh that returns
              // nothing leaves the list unchanged. The adapter is still notified in that case.
              if (result != null && result.size() > 0) {
                channelList.clear();
                channelList.addAll(result);
              }
              channelAdapter.notifyDataSetChanged();
            }
          } else {
          handleTokenExpired(discoverChannelBean.getCode());
          }
      }

      @Override
      public void onFailed(Throwable e) {
        // A failed request only logs and closes the dialog. The list keeps whatever it showed
        // before.
        LogU.logError("  onFailure=" + e.getLocalizedMessage());
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
      }
    });
  }

  public final void initViews() {
    loadingDialog = new LoadingDialog(getFragmentActivity());
    loadingDialog.setMessage("请稍后");
    // Shown before the first request, so the first lazyLoad callback is what closes it.
    loadingDialog.show();
    mRecyc_like.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false));
    channelAdapter = new ChannelAdapter(getFragmentActivity(), channelList);
    mRecyc_like.setAdapter(channelAdapter);
    channelAdapter.setItemClickListener(new OnBlurItemClickListener() {
      @Override
      public void onBlurItemClick(Intent intent) {
        // With no saved token, no pay dialog opens and the user gets the logout popup instead.
        if (TextUtils.isEmpty(token)){
          ToolsUtil.showLogoutPopup(getFragmentActivity());
          return;
        }
        if (intent != null) {
          // Position, like type, id and table name all come as extras on the intent that the
          // adapter passes in. Missing int extras default to 0.
          int position = intent.getIntExtra("position", 0);
          int likeType = intent.getIntExtra("likeType", 0);
          DiscoverChannelBean.ResultBean item = channelList.get(position);
          String Id = intent.getStringExtra("id");
          String tableName = intent.getStringExtra("tableName");
          // The like type from the intent is forwarded unchanged to PayDialog together with the
          // saved token.
          openPayDialog(Id, tableName, likeType);
        }
      }
    });
    refreshLayout.setNestedScrollingEnabled(true);
    refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh simply refetches. finishRefresh(1500) ends the header animation after 1500 ms
        // whether or not the request has finished.
        lazyLoad();
        refreshLayout.finishRefresh(1500);
      }
    });
  }

  public final void openPayDialog(String id, String tableName, int likeType) {
    new PayDialog(getFragmentActivity(), token, id, tableName, likeType).showDialog();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_channel, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The token is read once, when the view is created. A login made while this view exists is
    // only picked up when the view is created again.
    token = SPreferencesUtils.getToken(getFragmentActivity());
    deviceId = SPreferencesUtils.getDeviceId(getFragmentActivity()).toString();
    uploadLog("10");
    // initViews must run before lazyLoad so that the adapter and the dialog exist when the
    // response arrives.
    initViews();
    lazyLoad();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that comes before onCreateView has bound anything.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
