/*
 * Shows a paged list of photos from one of two sources: the collection, or the photos of one user
 * when a non-empty "uid" argument is given. onCreateView reads the token and member flag, builds
 * the adapter in initViews, picks the mode and calls loadData, which dispatches to
 * loadCollectionPhotos or loadUserPhotos for the current page. Both loaders append to the shared
 * items list, record total and show the empty view when the first page is empty. Pull-to-refresh
 * and refreshList restart from page 1, while load-more advances page as long as total exceeds the
 * loaded count. Taps open a detail screen or a pay dialog, and markUnlocked reveals items after an
 * unlock.
 */
package com.fenrazo.weibo.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.adapter.ElementPhotoAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.CollectionBean;
import com.fenrazo.weibo.bean.ElementPhotoBean;
import com.fenrazo.weibo.bean.MoreBean;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;
import com.fenrazo.weibo.view.dialog.RelieveDialog;

import java.util.ArrayList;
import java.util.List;

public class ElementPhotoFragment extends BaseFragment {

  @BindView(R.id.recyc)
  public RecyclerView mRecyc;
  @BindView(R.id.note_login)
  public LinearLayout mNote_login;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  public Unbinder unbinder;
  /**
   * Created once in initViews and shared with ElementPhotoAdapter. It is appended to page by page
   * and cleared on refresh, never replaced.
   */
  public List<ElementPhotoBean> items;
  public ElementPhotoAdapter adapter;
  public String token;
  public String deviceId;
  /**
   * Only the value "1" counts as membership in the click handler. It is read at view creation and
   * read again in markUnlocked.
   */
  public String memberFlag;
  /**
   * 1-based page number. Load-more increments it, a failed load steps it back, and a refresh or
   * reload resets it to 1.
   */
  public int page = 1;
  /**
   * The total from the last successful response. Load-more compares it with items.size(): with
   * total 23 and 20 items loaded, 23 > 20, so page 3 is requested; once all 23 are loaded,
   * load-more stops.
   */
  public int total;
  public int pageSize = 10;
  public String targetUid;
  /**
   * Sent with user-photo requests only. Changing it affects the next request, not the rows already
   * shown.
   */
  public String sortType = "0";
  public boolean isCollectionMode;
  public boolean dataLoaded = false;
  public LoadingDialog loadingDialog;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_element_photo, container, false);
    unbinder = ButterKnife.bind(this, view);
    token = SPreferencesUtils.getToken(getFragmentActivity());
    deviceId = SPreferencesUtils.getDeviceId(getFragmentActivity()).toString();
    // Falls back to "0", which counts as not a member, when the preference is absent.
    memberFlag = SPreferencesUtils.getPreference(getFragmentActivity(), "isMember", "0").toString();
    initViews();
    mNote_login.setVisibility(View.GONE);
    Bundle args = getArguments();
    // A non-empty uid selects user-photo mode. Missing arguments or an empty uid select collection
    // mode.
    if (args != null && !TextUtils.isEmpty(args.getString("uid"))) {
      isCollectionMode = false;
      targetUid = args.getString("uid");
    } else {
      isCollectionMode = true;
    }
    // Runs after initViews so the adapter and the loading dialog exist by the time the response
    // arrives.
    loadData();
    return view;
  }

  public void setSortType(String type) {
    // Does not reload by itself. A caller must then call refreshList or reloadData for the new
    // order to appear.
    this.sortType = type;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
    // Also closes the dialog when the fragment goes away while a request is still pending.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  public final void loadData() {
    if (isCollectionMode) {
      loadCollectionPhotos();
    } else {
      loadUserPhotos();
      // Sent for every user-mode load, including each load-more and refresh, but never in
      // collection mode.
      uploadLog("16");
    }
  }

  public final void loadUserPhotos() {
    RetrofitUtils.getUserService().getPhotoMore(token, targetUid, sortType, page,
            pageSize).compose(RxHelper.ioMainTransformer(getFragmentActivity()))
            .subscribe(new BaseObserver<MoreBean>() {
              @Override
              public void onSuccess(MoreBean moreBean) {
                if (loadingDialog != null) {
                  loadingDialog.dismiss();
                }
                // Unlike the collection loader, this one calls handleTokenExpired with the code
                // after every response, 200 included.
                if (moreBean.getCode() == 200 && moreBean.getResult() != null) {
                  total = moreBean.getResult().getTotal();
                  List<MoreBean.ResultBean.RecordsBean> records = moreBean.getResult().getRecords();
                  // Records are appended, so page n is added after the earlier pages. Each record
                  // is wrapped as an ElementPhotoBean with a second argument of 0.
                  if (records != null && records.size() > 0) {
                    if (mNote_login != null) {
                      mNote_login.setVisibility(View.GONE);
                    }
                    if (items != null) {
                      for (int i = 0; i < records.size(); i++) {
                        items.add(new ElementPhotoBean(records.get(i), 0));
                      }
                    }
                    if (adapter != null) {
                      adapter.notifyDataSetChanged();
                    }

                  } else {
                    // The empty view appears only when page 1 is empty. An empty later page leaves
                    // the existing rows as they are.
                    if (page == 1) {
                      if (mNote_login != null) {
                        mNote_login.setVisibility(View.VISIBLE);
                      }
                    }
                  }
                  dataLoaded = true;
                }
                handleTokenExpired(moreBean.getCode());
              }

              @Override
              public void onFailed(Throwable e) {
                // On failure, the empty view appears only when nothing has been loaded yet.
                if (page == 1 && items != null && items.isEmpty() && mNote_login != null) {
                  mNote_login.setVisibility(View.VISIBLE);
                }
                loadFailed();
              }
            });

  }

  // A failed page closes the loading dialog, steps the page back and tells the user.
  private void loadFailed() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    // If loading page 3 fails, page goes back to 2, so the next load-more asks for page 3 again.
    // Page 1 never drops below 1.
    if (page > 1) {
      page--;
    }
    TToast.show(getFragmentActivity(), "加载失败，请稍后重试");
  }

  public final void loadCollectionPhotos() {
    RetrofitUtils.getCollectionService().getMyCollection(token, "2", page,
            pageSize).compose(RxHelper.ioMainTransformer(getFragmentActivity()))
            .subscribe(new BaseObserver<CollectionBean>() {
              @Override
              public void onSuccess(CollectionBean collectionBean) {
                if (loadingDialog != null) {
                  loadingDialog.dismiss();
                }
                if (collectionBean.getCode() == 200 && collectionBean.getResult() != null) {
                  total = collectionBean.getResult().getTotal();
                  List<CollectionBean.ResultBean.RecordsBean> records = collectionBean.getResult().getRecords();
                  if (records != null && records.size() > 0) {
                    if (mNote_login != null) {
                      mNote_login.setVisibility(View.GONE);
                    }
                    if (items != null) {
                      for (int i = 0; i < records.size(); i++) {
                        items.add(new ElementPhotoBean(records.get(i), 0));
                      }
                    }
                    if (adapter != null) {
                      adapter.notifyDataSetChanged();
                    }
                  } else {
                    if (page == 1) {
                      if (mNote_login != null) {
                        mNote_login.setVisibility(View.VISIBLE);
                      }
                    }
                  }
                  dataLoaded = true;
                } else {
                  // In collection mode, handleTokenExpired is called only for a non-200 code or a
                  // null result.
                  handleTokenExpired(collectionBean.getCode());
                }
              }

              @Override
              public void onFailed(Throwable e) {
                // Unlike the user loader, a collection failure never shows the empty view.
                loadFailed();
              }
            });
  }

  public final void initViews() {
    loadingDialog = new LoadingDialog(getFragmentActivity());
    loadingDialog.setMessage("请稍后");
    loadingDialog.show();
    items = new ArrayList<>();
    mRecyc.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
    adapter = new ElementPhotoAdapter(getFragmentActivity(), items);
    mRecyc.setAdapter(adapter);
    // A long press opens the dialog that removes the item from the collection.
    adapter.setItemLongClickListener(new OnRvItemClickListener() {
      @Override
      public void onItemClick(int position) {
        showRelieveDialog(getFragmentActivity(), position);
      }
    });
    adapter.setItemClickListener(new OnRvItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Ignores a position past the end of the list, for example a tap that arrives while the
        // list is cleared for a refresh.
        if (position >= items.size()) {
          return;
        }
        ElementPhotoBean item = items.get(position);
        boolean isVisible = item.isVisibleFlag();
        String id = item.getId();
        String tableName = item.getTableName();
        int linkType = item.getLinkType();
        // 如果不可见且用户不是会员，显示支付弹窗
        if (!isVisible && (TextUtils.isEmpty(memberFlag) || !memberFlag.equals("1"))) {
          // 显示支付弹窗，并传递相关参数
          if (isCollectionMode) {
            // 从收藏进入，使用收藏的linkType
            openPayDialog(id, tableName, linkType);
          } else {
            // 从用户详情进入，使用type=1
            openPayDialog(id, tableName, 1);
          }
        } else {
          // 可见或是会员，直接跳转到详情页
          Intent intent = new Intent();
          // Link types 0 and 1 open the photo screen, 2 opens the video screen and 3 opens the
          // dynamic-detail screen.
          switch (linkType) {
            case 0:
            case 1:
              intent.setClass(getFragmentActivity(), PhotoDetailsTestActivity.class);
              break;
            case 2:
              intent.setClass(getFragmentActivity(), VideosActivity.class);
              break;
            case 3:
              intent.setClass(getFragmentActivity(), DynamicDetailActivity.class);
              break;
          }
          // Every target screen receives the same two extras: the item id and its table name.
          intent.putExtra("id", id);
          intent.putExtra("tableName", tableName);
          getFragmentActivity().startActivity(intent);
        }
      }
    });
    refreshLayout.setNestedScrollingEnabled(true);
    refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh clears the list and reloads page 1 in the current mode. finishRefresh(1500)
        // ends the animation after 1500 ms regardless of the request.
        dataLoaded = false;
        refreshList();
        refreshLayout.finishRefresh(1500);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        dataLoaded = false;
        // Waits 2000 ms, then compares total with items.size() to decide between fetching the next
        // page and showing a "no more data" toast.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (total > items.size()) {
              page++;
              loadData();
            } else {
              TToast.show(getFragmentActivity(), "没有更多数据了!");
            }
            // Called in both branches, so the footer stops even when there is nothing more to
            // load.
            refreshLayout.finishLoadMore();
          }
        }, 2000);
      }
    });
  }

  public final void openPayDialog(String id, String tableName, int likeType) {
    new PayDialog(getFragmentActivity(), token, id, tableName, likeType).showDialog();
  }

  public void showRelieveDialog(Context context, int position) {
    // Opened on long-press. The dialog's action button (reported through onCancel) removes the
    // collection entry through PlUtils, and the item is looked up by position only then.
    RelieveDialog relieveDialog = new RelieveDialog(context, 3, new OnDialogListener() {
      @Override
      public void onCancel(Intent intent) {
        // The item is looked up by the position captured at the long press, at the moment the
        // action is confirmed.
        ElementPhotoBean item = items.get(position);
        String id = item.getId();
        String tableName = item.getTableName();
        // Both callbacks are empty, so the item stays in items after a successful removal until
        // the next refresh.
        PlUtils.removeCollection(getFragmentActivity(), token, id, tableName, new PlUtils.OnCollectionListener() {
          @Override
          public void onSuccess() {
          }

          @Override
          public void onFailed() {
          }
        });
      }

      @Override
      public void onConfirm(Intent intent) {

      }
    });
    relieveDialog.showDialog();
  }

  // 解锁状态标记方法
  public void markUnlocked(String id, String tableName) {
    if (items != null && adapter != null) {
      // 更新会员状态信息
      memberFlag = SPreferencesUtils.getPreference(getFragmentActivity(), "isMember", "0").toString();
      for (int i = 0; i < items.size(); i++) {
        // && binds tighter than ||, so for a member every item becomes visible. Otherwise only the
        // item matching both id and tableName is revealed.
        if (memberFlag.equals("1") || items.get(i).getId().equals(id) && items.get(i).getTableName().equals(tableName)) {
          items.get(i).setVisibleFlag(true);
        }
      }
      adapter.notifyDataSetChanged();
    }
  }

  // 重新加载数据
  public void reloadData(boolean fromCollection) {
    // The mode comes from the argument, not isCollectionMode. The adapter is notified right after
    // clearing.
    page = 1;
    if (items != null && adapter != null) {
      items.clear();
      adapter.notifyDataSetChanged();
      // The source follows the argument, while isCollectionMode stays the same. Any later
      // load-more therefore goes through loadData and uses the original mode.
      if (fromCollection) {
        // 从收藏进入
        loadCollectionPhotos();
      } else {
        // 从用户数据进入
        loadUserPhotos();
      }
    }
  }

  // 刷新列表
  public void refreshList() {
    if (items != null && adapter != null) {
      // Clears the list and resets page before notifying, so the list empties at once; loadData
      // then fetches page 1 in the current mode.
      items.clear();
      page = 1;
      adapter.notifyDataSetChanged();
      loadData();
    }
  }
}
