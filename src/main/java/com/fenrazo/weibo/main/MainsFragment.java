/*
 * Shows the user's profile page: avatar, name, intro and three counters, plus a pager of three
 * tabs and buttons that open other screens. The token read from preferences decides the mode, and
 * with no token the page shows zero counts and sends every button to the login popup. Profile data
 * comes from one request. The tab counts come from three requests chained one after another, and
 * the last of these builds the tabs. The counts live in toal1 to toal3 and the shown page index in
 * currentItem, shared between the callbacks, setTabLayout and the pager adapter.
 */
package com.fenrazo.weibo.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.activity.main.AttentionActivity;
import com.fenrazo.weibo.activity.message.MessageActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.setting.BjActivity;
import com.fenrazo.weibo.activity.setting.SettingActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.GetSelfBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.TrackBean;
import com.fenrazo.weibo.fuli.InviteActivity;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.util.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainsFragment extends Fragment {
    @BindView(R.id.mUser_name)
    TextView mUserName;
    @BindView(R.id.mUser_person)
    TextView mUserPerson;
    @BindView(R.id.mImage_head)
    ImageView head;
    @BindView(R.id.mService)
    ImageView mService;
    @BindView(R.id.mSetting)
    ImageView mSetting;
    @BindView(R.id.linear_filed)
    RelativeLayout linearFiled;
    @BindView(R.id.linear_finish)
    RelativeLayout linearFinish;
    @BindView(R.id.linear_all)
    RelativeLayout linearAll;
    @BindView(R.id.mytab)
    SlidingTabLayout mytab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.text_bi)
    TextView textBi;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.text_success)
    TextView textSuccess;
    @BindView(R.id.add_dyname)
    ImageView addDyname;
    @BindView(R.id.mRela_invite)
    RelativeLayout mRelaInvite;

    /**
     * Set in onAttach; getFragmentContext falls back to it, and initdata checks whether it is
     * destroyed.
     */
    private MainActivity activity;
    /**
     * Read once in onCreateView; an empty token means guest and makes every click handler show the
     * login popup instead.
     */
    private String token, device;
    private String nickname, personal, imgurl, type;
    private List<String> listss;
    private MyAdapter myAdapter;
    /**
     * Paging values sent with each count request; only the total of each reply is read.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Created once per fragment, so every adapter built by setTabLayout hands out these same three
     * page instances.
     */
    private WorkFragment workFragment = new WorkFragment();
    private Work2Fragment workFragment2 = new Work2Fragment();
    private Work3Fragment workFragment3 = new Work3Fragment();
    /**
     * Per-tab totals: toal1 for 动态, toal2 for 喜欢, toal3 for 足迹, filled in by the three initTrack
     * callbacks.
     */
    public int toal1, toal2, toal3;
    /**
     * Pager page remembered when the fragment is hidden and restored by setTabLayout.
     */
    private int currentItem = 0;
    /**
     * Becomes true after the first successful 动态 count and then stays true, so later initTrack1
     * calls return at once; only a failed or non-200 reply sets it back to false.
     */
    private boolean isLoadTrack = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mains_frag, container, false);
        ButterKnife.bind(this, view);
        token = SharedPreferencesUtils.getParam(getFragmentContext(), "token", "").toString();
        device = SharedPreferencesUtils.getParam(getFragmentContext(), "deviceId", "").toString();
        String account = SharedPreferencesUtils.getParam(getFragmentContext(), "identification", "").toString();

        Date d = new Date();
        // Local time in yyyy-MM-dd HH:mm:ss form, sent with the statistics event below.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = sf.format(d);
        initStart(dateTime, account);
        initdata();
        // Guest mode skips the count requests and builds the tabs right away with all three totals
        // at zero.
        if (token.equals("")) {
            toal1 = 0;
            toal2 = 0;
            toal3 = 0;
            setTabLayout(0, 0, 0);
        } else {
            // Logged in: the chain initTrack1, initTrack2, initTrack3 fetches the counts and
            // builds the tabs only when the last one succeeds.
            initTrack1();
        }

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a MainActivity.
        activity = (MainActivity) context;
    }

    /**
     * Returns getContext(), else getActivity(), else the activity saved in onAttach; the result is
     * null only when all three are null.
     */
    private Context getFragmentContext() {
        if (getContext() == null && getActivity() == null) {
            if (activity != null) return activity;
        }
        if (getContext() != null) {
            return getContext();
        } else if (getActivity() != null) {
            return getActivity();
        }
        return null;
    }

    public int getToal1() {
        return toal1;
    }

    public void setToal1(int toal1) {
        this.toal1 = toal1;
    }

    public int getToal2() {
        return toal2;
    }

    public void setToal2(int toal2) {
        this.toal2 = toal2;
    }

    public int getToal3() {
        return toal3;
    }

    public void setToal3(int toal3) {
        this.toal3 = toal3;
    }

    private void initStart(String dateTime, String account) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-host.example/youshi/").build();
        StatisticsApiService service = retrofit.create(StatisticsApiService.class);
        // Reports an event of type "7" with token, time, device and account; the reply only passes
        // a success check and changes nothing on screen.
        Call<NoDataBean> call = service.Tzservice(token, dateTime, device, account, "7");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    NoDataBean result = response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {  //fragment显示与隐藏监听方法
        super.onHiddenChanged(hidden);

        // Coming back into view reloads the profile and asks for the counts again, though
        // initTrack1 returns early once a load has already succeeded.
        if (!isHidden()) {
            initdata();
            initTrack1();
        } else {
            // Saves the visible page so the next setTabLayout call reopens it.
            currentItem = vp.getCurrentItem();
        }
    }

    private void initdata() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.app-host.example/youshi/").build();
        MainApiService service = retrofit.create(MainApiService.class);
        Call<GetSelfBean> call = service.personservice(token);
        call.enqueue(new Callback<GetSelfBean>() {
            @Override
            public void onResponse(Call<GetSelfBean> call, Response<GetSelfBean> response) {
                // An answer that comes after the activity is destroyed is dropped, as Glide refuses
                // a destroyed activity.
                if (activity.isDestroyed()) {
                    return;
                }
                // Code 200 is the only success; anything else, including a null body, shows the
                // 游客登录 header instead.
                if (response.body() != null && response.body().getCode() == 200) {

                    RequestOptions options = new RequestOptions();
                    // The placeholder shows while the avatar loads; the transforms crop it to fill
                    // the view and round its corners.
                    options.placeholder(R.drawable.ic_launcher_background);
                    RequestOptions.circleCropTransform();
                    RequestOptions options2 = options.transforms(new CenterCrop(), new RoundedCorners(500));
                    Glide.with(getFragmentContext())
                            .load(response.body().getResult().getAvatar())
                            .apply(options2)
                            .into(head);
                    // An 11-character name keeps its first three and last four characters, so
                    // ABCDEFGHIJK is shown as ABC****HIJK; names of any other length are shown
                    // whole.
                    if (response.body().getResult().getAuthorName().length() == 11) {
                        mUserName.setText(response.body().getResult().getAuthorName().substring(0, 3) + "****" + response.body().getResult().getAuthorName().substring(7, 11));
                    } else {
                        mUserName.setText(response.body().getResult().getAuthorName() + "");
                    }
                    mUserPerson.setText(response.body().getResult().getBriefIntroduction() + "");
                    // textAll gets the like count, textSuccess the attention count and textBi the
                    // follower count.
                    textAll.setText(response.body().getResult().getGiveLikeNum() + "");
                    textSuccess.setText(response.body().getResult().getAttention() + "");
                    textBi.setText(response.body().getResult().getFollowers() + "");
                } else {
                    Glide.with(getFragmentContext())
                            .load(R.drawable.user_head)
                            .into(head);
                    mUserName.setText("游客登录");
                    mUserPerson.setText("谢谢您的订阅");
                }
            }

            @Override
            public void onFailure(Call<GetSelfBean> call, Throwable throwable) {
                // Failures are only logged; the header keeps whatever it showed before.
                LogU.d("initdata onfailure" + throwable.getLocalizedMessage());
            }
        });
    }

    //作品
    public void initTrack1() {

        if (isLoadTrack) {
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-host.example/youshi/").build();
        MainApiService mainApiService = retrofit.create(MainApiService.class);
        // Type "0" asks for the 动态 total, "1" for 喜欢 and "2" for 足迹; each reply's total feeds one
        // tab label.
        Call<TrackBean> call = mainApiService.trackservice(token, pageNo, pageSize, "0");
        call.enqueue(new Callback<TrackBean>() {
            @Override
            public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TrackBean trackBean = response.body();
                    toal1 = trackBean.getResult().getTotal();
                    // Only a successful first count starts the next request, so a failure at any
                    // step stops the chain and leaves the tabs as they were.
                    isLoadTrack = true;
                    initTrack2();
                }else {
                    isLoadTrack = false;
                }
            }

            @Override
            public void onFailure(Call<TrackBean> call, Throwable t) {
                LogU.d("initTrack1 onFailure=" + t.getLocalizedMessage());
                isLoadTrack = false;
            }
        });
    }

    //喜欢专属
    public void initTrack2() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-host.example/youshi/").build();
        MainApiService mainApiService = retrofit.create(MainApiService.class);
        Call<TrackBean> call = mainApiService.trackservice(token, pageNo, pageSize, "1");
        call.enqueue(new Callback<TrackBean>() {
            @Override
            public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TrackBean trackBean = response.body();
                    toal2 = trackBean.getResult().getTotal();
                    // The last step runs only on code 200; otherwise no tabs are built from this
                    // chain.
                    initTrack3();
                }
            }

            @Override
            public void onFailure(Call<TrackBean> call, Throwable t) {
                LogU.d("initTrack2 onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    //足迹
    public void initTrack3() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-host.example/youshi/").build();
        MainApiService mainApiService = retrofit.create(MainApiService.class);
        Call<TrackBean> call = mainApiService.trackservice(token, pageNo, pageSize, "2");
        call.enqueue(new Callback<TrackBean>() {
            @Override
            public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TrackBean trackBean = response.body();
                    toal3 = trackBean.getResult().getTotal();
                    // The tabs' pages need the fragment still attached.
                    if (!isAdded()) {
                        return;
                    }
                    // All three totals are in place here, so the tabs are rebuilt with their real
                    // labels.
                    setTabLayout(toal1, toal2, toal3);
                    // toal2 is zeroed once its label is built; a later setTabLayout call with
                    // likeTotal 0 then shows 喜欢（0）.
                    setToal2(0);
                }

            }

            @Override
            public void onFailure(Call<TrackBean> call, Throwable t) {
                LogU.d("initTrack3 onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Builds one label per tab from the totals, and a zero argument falls back to the matching
     * field. For example, setTabLayout(0, 5, 0) with toal1 at 3 and toal3 at 0 yields 动态（3）,
     * 喜欢（5）, 足迹（0）.
     */
    public void setTabLayout(int dynamicTotal, int likeTotal, int footprintTotal) {
        listss = new ArrayList<>();
        if (dynamicTotal == 0) {
            listss.add("动态（" + toal1 + "）");
        } else {
            listss.add("动态（" + dynamicTotal + "）");
        }
        if (likeTotal == 0) {
            listss.add("喜欢（" + toal2 + "）");
        } else {
            listss.add("喜欢（" + likeTotal + "）");
        }
        if (footprintTotal == 0) {
            listss.add("足迹（" + toal3 + "）");
        } else {
            listss.add("足迹（" + footprintTotal + "）");
        }
        // Each call makes a fresh adapter on the child fragment manager, so the pages belong to
        // this fragment.
        myAdapter = new MyAdapter(getChildFragmentManager());
        // The limit equals the tab count, 3, so all pages stay created while the user swipes.
        vp.setOffscreenPageLimit(listss.size());
        vp.setAdapter(myAdapter);
        mytab.setViewPager(vp);
        // Restores the page saved in onHiddenChanged; it starts at 0.
        vp.setCurrentItem(currentItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each page is asked to refresh before the header and counts are reloaded.
        if (workFragment != null) {
            workFragment.refresheFragment();
        }
        if (workFragment2 != null) {
            workFragment2.refresheFragment();
        }
        if (workFragment3 != null) {
            workFragment3.refresheFragment();
        }
        initdata();
        initTrack1();
    }

    @OnClick({R.id.add_dyname, R.id.linear_finish, R.id.mImage_head, R.id.mRela_invite,
            R.id.mService, R.id.mSetting, R.id.mUser_name, R.id.mUser_person,
            R.id.linear_all, R.id.linear_filed})
    public void onViewClicked(View view) {
        // Every target follows the same steps: a guest gets the login popup, a fast second tap is
        // ignored, and otherwise the screen opens. Avatar, name and intro all open BjActivity.
        switch (view.getId()) {

            case R.id.add_dyname:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), DynameActivity.class));
                break;
            case R.id.linear_finish:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), AttentionActivity.class));
                break;
            case R.id.mImage_head:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), BjActivity.class));
                break;
            case R.id.mRela_invite:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), InviteActivity.class));
                break;
            case R.id.mService:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), MessageActivity.class));
                break;
            case R.id.mSetting:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), SettingActivity.class));
                break;
            case R.id.mUser_name:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), BjActivity.class));
                break;
            case R.id.mUser_person:
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(getFragmentContext());
                    break;
                }
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getFragmentContext(), BjActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the three fixed page fragments with titles from listss; setTabLayout fills listss
     * before it attaches the adapter, and getPageTitle and getCount rely on that.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        //为交字标题设置名字
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return listss.get(position);
        }

        //返回每个标签对应的Fragment
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the 动态 page, 1 is 喜欢, and any later position maps to the 足迹 page.
            if (position == 0) {
                return workFragment;
            } else if (position == 1) {
                return workFragment2;
            } else {
                return workFragment3;
            }
        }

        @Override
        public int getCount() {
            return listss.size();
        }
    }


}
