/*
 * Shows the signed-in user's profile page: a collapsing header with avatar, name, VIP badge and
 * counts, and below it a three-tab pager of WorkFragment lists. onCreateView binds the views,
 * reads the token and device id from preferences and calls initPersonalInfo. With an empty token
 * it stops there, so the pager, pull-to-refresh and toolbar listener are never set up.
 * initPersonalInfo fetches the profile, fills the header, and caches shareUrl, avatar, authorName,
 * authorId and wbid in fields that the click handler, menu dialog and share popup read later.
 * Pull-to-refresh, onResume and refreshAll each re-request the three tab lists and the profile;
 * they reach the tabs through the fields the adapter fills.
 */
package com.fenrazo.weibo.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.RechargeableActivity;
import com.fenrazo.weibo.activity.main.AttentionActivity;
import com.fenrazo.weibo.activity.main.FansActivity;
import com.fenrazo.weibo.activity.main.MyAccountActivity;
import com.fenrazo.weibo.activity.main.OpenVipActivity;
import com.fenrazo.weibo.activity.main.TaskActivity;
import com.fenrazo.weibo.activity.message.MessageActivity;
import com.fenrazo.weibo.activity.setting.BjActivity;
import com.fenrazo.weibo.activity.setting.SettingActivity;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.bean.ShareCardUserInfoBean;
import com.fenrazo.weibo.fragment.second.WorkFragment;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.MyViewPage;
import com.fenrazo.weibo.view.dialog.MainDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile tab fragment; its views come from R.layout.fragment_main through ButterKnife, except
 * viewPager, which is looked up by hand.
 */
public class MainsFragment extends BaseFragment {
    /**
     * Binding handle from ButterKnife.bind in onCreateView; released in onDestroy.
     */
    public Unbinder unbinder;
    @BindView(R.id.head)
    public ImageView head;
    @BindView(R.id.mUserName)
    public TextView mUserName;
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.mText_id)
    public TextView mText_id;
    @BindView(R.id.mText_info)
    public TextView mText_info;
    @BindView(R.id.mText_zan)
    public TextView mText_zan;
    @BindView(R.id.mImage_vip)
    public ImageView mImage_vip;
    @BindView(R.id.mText_attention)
    public TextView mText_attention;
    @BindView(R.id.mText_fans)
    public TextView mText_fans;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.menu)
    public ImageView menu;
    @BindView(R.id.message)
    public ImageView message;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    /**
     * Not annotated, so it stays null until onCreateView assigns it with findViewById.
     */
    public MyViewPage viewPager;

    @BindView(R.id.mText_title)
    public TextView mText_title;

    @BindView(R.id.iv_openvip)
    public ImageView ivOpenVip;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.iv4)
    public ImageView iv4;
    @BindView(R.id.mBtn)
    public Button mBtn;
    @BindView(R.id.title)
    public Toolbar toolbar;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.point)
    public ImageView point;
    @BindView(R.id.cl_top)
    public ConstraintLayout cl_top;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.rl_vip_round)
    public RelativeLayout rl_vip_round;

    /**
     * Each of the three tab fragments is created lazily by MyAdapter.getItem and kept here, so
     * each stays null until the pager first asks for its page; every refresh path null-checks it.
     */
    public WorkFragment dynamicFragment; // Field for Dynamic
    public WorkFragment paidFragment; // Field for Paid
    public WorkFragment likedFragment; // Field for Liked
    /**
     * Created once per onCreateView; each profile load sets its member flag, and showSharePopup
     * fills the other fields just before the card is shown.
     */
    public ShareCardUserInfoBean shareCardUserInfo;
    public List<String> tabTitles;
    /**
     * Saved by onHiddenChanged when the fragment is hidden and passed to setCurrentItem in
     * setupViewPager.
     */
    public int currentTabIndex = 0;
    public MyAdapter adapter;
    /**
     * Flipped only on a real transition between fully collapsed and not, so the icon reloads in
     * the offset listener run once per change rather than on every scroll step.
     */
    public boolean toolbarCollapsed;//判断折叠布局是否折叠
    public String token;
    public String deviceInfo;
    /**
     * Filled from a successful profile response and null before that; they are passed on as intent
     * extras, shown in the menu and put on the share card.
     */
    public String shareUrl, avatar, authorName, authorId, wbid;

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before anything below touches them, since initPersonalInfo writes to
        // the header views straight away.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewPager = view.findViewById(R.id.view_pager);
        shareCardUserInfo = new ShareCardUserInfoBean();

        token = SPreferencesUtils.getToken(getFragmentActivity());
        deviceInfo = SPreferencesUtils.getDeviceId(getFragmentActivity()).toString();

        // Passes the code "27" to uploadLog on every view creation, for guests and signed-in users
        // alike.
        uploadLog("27");//记录日志

        // Runs before the token check so a guest also gets the default avatar and guest texts from
        // the guest branch of initPersonalInfo.
        initPersonalInfo();

        // Guest path: returns without adapter, refresh header or toolbar listener, so the tab
        // fragment fields stay null and only the static header is shown.
        if (token.equals("")) return view;

        setupViewPager();

        // Nested scrolling lets the refresh layout take part in the CoordinatorLayout's scrolling
        // together with the collapsing app bar.
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the profile and any tab fragment that exists; tabs the pager has
                // not yet created are skipped.
                LogU.logDebug("onRefresh");

                initPersonalInfo(); // 刷新个人信息
                if (dynamicFragment != null) {
                    dynamicFragment.refreshData();
                }
                if (paidFragment != null) {
                    paidFragment.refreshData();
                }
                if (likedFragment != null) {
                    likedFragment.refreshData();
                }
                // Ends the refresh animation after a fixed 1500 ms delay; it does not wait for the
                // network requests started above.
                refreshLayout.finishRefresh(1500);
            }
        });


        initCollapsingToolbar();

        return view;
    }


    /**
     * Unbinding happens here rather than in onDestroyView, so the bound view fields keep pointing
     * at the old views between the two callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Records the visible tab only when the fragment becomes hidden; showing it again changes
     * nothing here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isHidden()) {
            currentTabIndex = viewPager.getCurrentItem();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 当Fragment从后台返回到前台时，更新数据
        WorkFragment dynamicFragment = this.dynamicFragment;
        // Reloads every tab fragment that exists, then the profile, each time the fragment
        // resumes, so changes made in the activities opened from this page show up on return.
        if (dynamicFragment != null) {
            dynamicFragment.refreshData();
        }
        WorkFragment paidFragment = this.paidFragment;
        if (paidFragment != null) {
            paidFragment.refreshData();
        }
        WorkFragment likedFragment = this.likedFragment;
        if (likedFragment != null) {
            likedFragment.refreshData();
        }
        initPersonalInfo(); // 刷新个人信息
    }

    /**
     * Both title colors start transparent, so the name in the toolbar stays invisible until the
     * offset listener finds the bar fully collapsed.
     */
    public final void initCollapsingToolbar() {
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbarLayout.setScrimAnimationDuration(100);
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as collapsed when it has scrolled by the header height minus the
                // menu icon height; for example a 600 px cl_top and a 120 px menu give 480, so an
                // offset of -480 is collapsed and -479 is not.
                int scrollRange = cl_top.getMeasuredHeight() - menu.getMeasuredHeight();
                // Fully collapsed: the title turns light grey and the menu and message icons
                // switch to their white versions, once per transition thanks to the flag check.
                if (scrollRange == Math.abs(verticalOffset) && !toolbarCollapsed) {
                    // 折叠状态
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getFragmentActivity().getResources().getColor(R.color.white_E7E7E7));
                    toolbarCollapsed = true;
                    //设置头部按钮为折叠
                    Glide.with(getFragmentActivity()).load(getResources().getDrawable(R.drawable.main_icon_menu_white)).into(menu);
                    Glide.with(getFragmentActivity()).load(getResources().getDrawable(R.drawable.main_icon_mesg_white)).into(message);
                } else if (scrollRange != Math.abs(verticalOffset) && toolbarCollapsed) {
                    // 展开状态
                    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    // Any offset other than the exact collapse point counts as expanded: the title
                    // turns transparent again and the default icons come back.
                    toolbarCollapsed = false;
                    //设置头部按钮为展开
                    Glide.with(getFragmentActivity()).load(getResources().getDrawable(R.drawable.main_icon_menu)).into(menu);
                    Glide.with(getFragmentActivity()).load(getResources().getDrawable(R.drawable.main_icon_mesg)).into(message);
                }

            }
        });
    }

    /**
     * Loads the header either from fixed guest values or from the personal-info request; the
     * signed-in path fills views asynchronously, so callers see no change until the response
     * arrives.
     */
    public final void initPersonalInfo() {
        // Guest: hides the new-message dot and the VIP ring, shows the default avatar and fixed
        // guest texts, and sends no request.
        if (TextUtils.isEmpty(token)) {//游客登陆
            point.setVisibility(View.GONE);
            rl_vip_round.setVisibility(View.GONE);
            Glide.with(getFragmentActivity()).load(R.drawable.main_head).into(head);//默认头像
            mUserName.setText("游客登录");
            mText_info.setText("谢谢您的订阅");
        } else {//登陆后的
            // Requests the profile with the stored token; the result comes back through the
            // BaseObserver callbacks below.
            RetrofitUtils.getApiService()
                    .getPersonal(token)
                    .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                    .subscribe(new BaseObserver<PersonalBean>() {
                        @Override
                        public void onSuccess(final PersonalBean personalBean) {
                            // Only a non-null body with code 200 and a non-null result fills the
                            // page; any other non-null body has its code passed to
                            // handleTokenExpired.
                            if (personalBean != null && personalBean.getCode() == 200 && personalBean.getResult() != null) {
                                PersonalBean.ResultBean resultBean = personalBean.getResult();
                                // Cached for later use by the click handler, menu dialog and share
                                // popup; a field is overwritten with null if the server sends
                                // null.
                                shareUrl = resultBean.getShareUrl();
                                avatar = resultBean.getAvatar();
                                authorName = resultBean.getAuthorName();
                                authorId = resultBean.getAuthorId();
                                wbid = resultBean.getWbid();
                                // A positive message count shows the red dot on the message icon;
                                // zero or less hides it.
                                if (personalBean.getResult().getIsMessage() > 0) {//是否有新消息
                                    point.setVisibility(View.VISIBLE);
                                } else {
                                    point.setVisibility(View.GONE);
                                }

                                String background = resultBean.getBackground();
                                String briefIntroduction = resultBean.getBriefIntroduction();
                                if (!TextUtils.isEmpty(briefIntroduction)) {
                                    // Long introductions are cut to 15 characters plus "..."; a
                                    // 20-character text shows its first 15 and ends 18 long. An
                                    // empty introduction leaves the previous title text as it was.
                                    if (briefIntroduction.length() > 15) {
                                        briefIntroduction = briefIntroduction.substring(0, 15) + "...";
                                        mText_title.setText(briefIntroduction);
                                    } else {
                                        mText_title.setText(resultBean.getBriefIntroduction());
                                    }

                                }

                                // Builds the info line as sex symbol, age and region joined by
                                // "·".
                                StringBuilder stringBuilder = new StringBuilder();

                                // A non-empty avatar is loaded as a circle and also saved under
                                // "avatar" in preferences; an empty one keeps the current image.
                                if (!TextUtils.isEmpty(resultBean.getAvatar())) {
                                    ImageLoaderUtils.loadCircleImage(getFragmentActivity(), head, avatar);
                                    SPreferencesUtils.putPreference(getFragmentActivity(), "avatar", avatar);
                                }

                                if (!TextUtils.isEmpty(background)) {
                                    ImageLoaderUtils.loadCenterCropImage(getFragmentActivity(), ivBg, background, 0);
                                }
                                // authorId and wbid are written to preferences on every successful
                                // load, even when empty.
                                SPreferencesUtils.putPreference(getFragmentActivity(), "authorId", authorId);
                                SPreferencesUtils.putPreference(getFragmentActivity(), "wbid", wbid);
                                mText_id.setText("WID：" + wbid);
                                // A name of exactly 11 characters is masked to its first 3 and
                                // last 4 with "****" between, so "abcdefghijk" shows as
                                // "abc****hijk"; names of other lengths are shown whole. An empty
                                // name leaves both the label and the toolbar title unchanged.
                                if (!TextUtils.isEmpty(authorName)) {
                                    if (resultBean.getAuthorName().length() == 11) {
                                        String authorName = resultBean.getAuthorName().substring(0, 3) + "****" + resultBean.getAuthorName().substring(7, 11);
                                        mUserName.setText(authorName);
                                        collapsingToolbarLayout.setTitle(authorName);
                                    } else {
                                        mUserName.setText("" + authorName);
                                        collapsingToolbarLayout.setTitle("" + resultBean.getAuthorName());
                                    }
                                }

                                // The member flag sets the global MyConstants.isVip, the name
                                // color, the badge icon, the "isMember" preference ("1" or "0"),
                                // the VIP ring and the share card flag together, so all five stay
                                // in step.
                                if (resultBean.isMember()) {//是否是vip
                                    MyConstants.isVip = true;
                                    mUserName.setTextColor(getFragmentActivity().getResources().getColor(R.color.auther_name_blue));
                                    mImage_vip.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.icon_vip_yes));
                                    SPreferencesUtils.putPreference(getFragmentActivity(), "isMember", "1");
                                    rl_vip_round.setVisibility(View.VISIBLE);//显示用户vip
                                    shareCardUserInfo.setMemberFlag(true);
                                } else {
                                    MyConstants.isVip = false;
                                    mImage_vip.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.icon_vip_no));
                                    mUserName.setTextColor(getFragmentActivity().getResources().getColor(R.color.auther_name));
                                    SPreferencesUtils.putPreference(getFragmentActivity(), "isMember", "0");
                                    rl_vip_round.setVisibility(View.GONE);//隐藏用户vip
                                    shareCardUserInfo.setMemberFlag(false);
                                }

                                // Sex "1" maps to ♂ and "2" to ♀; empty or any other value shows
                                // the unknown label.
                                if (TextUtils.isEmpty((resultBean.getSex()))) {
                                    stringBuilder.append("未知");
                                } else if (resultBean.getSex().equals("1")) {//性别：1为男，2为女
                                    stringBuilder.append("♂");
                                } else if (resultBean.getSex().equals("2")) {
                                    stringBuilder.append("♀");
                                } else {
                                    stringBuilder.append("未知");
                                }
                                // Age is appended as given by the result, with no check for an
                                // empty or zero value.
                                stringBuilder.append("·" + resultBean.getAge());
                                if (!TextUtils.isEmpty(resultBean.getAddress())) {
                                    // When the address contains "·", only the part after the first
                                    // separator is kept, so "A·B·C" gives "B" and "A·" gives an
                                    // empty part; otherwise the whole address is used.
                                    if (resultBean.getAddress().contains("·")) {
                                        stringBuilder.append("·" + resultBean.getAddress().split("·", -1)[1]);
                                    } else {
                                        stringBuilder.append("·" + resultBean.getAddress());
                                    }

                                }
                                mText_info.setText(stringBuilder.toString());

                                // Counts are turned into strings by appending them to an empty
                                // string, since a bare int passed to setText would be read as a
                                // resource id.
                                mText_zan.setText(resultBean.getStar() + "");
                                mText_attention.setText(resultBean.getAttention() + "");
                                mText_fans.setText(resultBean.getFans() + "");
                            } else {
                                // A null body is dropped silently; a non-null body with another
                                // code goes to the base class's token-expiry handling.
                                if (personalBean != null)
                                    handleTokenExpired(personalBean.getCode());
                            }
                        }

                        // Failure only logs the message; the views keep whatever the last
                        // successful load or guest branch put there.
                        @Override
                        public void onFailed(Throwable throwable) {
                            LogU.logError("initPersonalInfo onFailed=" + throwable.getLocalizedMessage());
                        }
                    });
        }
    }

    /**
     * Three fixed titles define the page count; the offscreen limit equal to that count keeps all
     * three pages loaded, so the refresh paths can reach every tab after the first layout.
     */
    public void setupViewPager() {
        tabTitles = new ArrayList<>();
        tabTitles.add("动态");
        tabTitles.add("付费");
        tabTitles.add("我赞过的");
        adapter = new MyAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(tabTitles.size()); // Load all tabs
        viewPager.setAdapter(adapter);
        // The tab strip reads titles from the pager's adapter, so the adapter has to be set first.
        mytab.setViewPager(viewPager);
        // Restores the tab saved in onHiddenChanged; it is 0 on a first creation.
        viewPager.setCurrentItem(currentTabIndex); // Restore last selected tab
    }

    /**
     * Same reload as a pull-to-refresh, but without the refresh animation; it is public for
     * callers outside this fragment.
     */
    public void refreshAll() {
        // 刷新三个WorkFragment
        if (dynamicFragment != null) {
            dynamicFragment.refreshData();
        }
        if (paidFragment != null) {
            paidFragment.refreshData();
        }
        if (likedFragment != null) {
            likedFragment.refreshData();
        }

        // 刷新个人信息
        initPersonalInfo();
    }

    /**
     * Maps page positions to the three held WorkFragment instances, each told its list kind
     * through a "type" argument.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always three, from the titles set in setupViewPager.
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is type "0" and 1 is type "1"; every other position falls to the liked
            // tab with type "2". Each call sets a fresh arguments bundle on the held instance
            // before returning it.
            if (position == 0) {
                if (dynamicFragment == null) {
                    dynamicFragment = new WorkFragment();
                }
                Bundle arguments = new Bundle();
                arguments.putString("type", "0");
                dynamicFragment.setArguments(arguments);
                return dynamicFragment;
            } else if (position == 1) {
                if (paidFragment == null) {
                    paidFragment = new WorkFragment();
                }
                Bundle arguments = new Bundle();
                arguments.putString("type", "1");
                paidFragment.setArguments(arguments);
                return paidFragment;
            } else {
                if (likedFragment == null) {
                    likedFragment = new WorkFragment();
                }
                Bundle arguments = new Bundle();
                arguments.putString("type", "2");
                likedFragment.setArguments(arguments);
                return likedFragment;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Gives the tab strip the label for each page from tabTitles.
            return tabTitles.get(position);
        }
    }

    /**
     * Guests are sent to login before anything else; then fast repeat taps are dropped, the token
     * is checked, and the view id picks the target screen.
     */
    @OnClick({
            R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.mBtn, R.id.iv_open_vip, R.id.head,
            R.id.mText_attention, R.id.word1, R.id.mText_fans, R.id.word2, R.id.menu, R.id.message
    })
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.toLogin(getFragmentActivity());//游客登录
            return;
        }
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }

        checkToken(getFragmentActivity());

        // A blank intent is made up front; some cases replace it with a new one, others only set
        // its target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.head:
            // Tapping the avatar or the edit button both open the profile editor.
            case R.id.mBtn: //编辑个人资料
                intent = new Intent(getFragmentActivity(), BjActivity.class);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            case R.id.iv_1: //我的账户
                intent = new Intent(getFragmentActivity(), MyAccountActivity.class);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            case R.id.iv_2: //充值
                intent.setClass(getFragmentActivity(), RechargeableActivity.class);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            case R.id.iv_3: //任务
                intent.setClass(getFragmentActivity(), TaskActivity.class);
                // Task and settings screens receive shareUrl, authorName and wbid as extras; these
                // are null if no profile response has arrived yet.
                intent.putExtra("shareUrl", shareUrl);
                intent.putExtra("authorName", authorName);
                intent.putExtra("wbid", wbid);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            case R.id.iv_4: //设置
                intent.setClass(getFragmentActivity(), SettingActivity.class);
                intent.putExtra("shareUrl", shareUrl);
                intent.putExtra("authorName", authorName);
                intent.putExtra("wbid", wbid);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            case R.id.mText_attention: //关注
            case R.id.word1:
                intent = new Intent(getFragmentActivity(), AttentionActivity.class);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            case R.id.mText_fans: //粉丝
            case R.id.word2:
                intent = new Intent(getFragmentActivity(), FansActivity.class);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            case R.id.iv_open_vip: //开通 vip
                intent.setClass(getFragmentActivity(), OpenVipActivity.class);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            // The menu icon opens a dialog instead of a new screen.
            case R.id.menu://分享 更多设置
                showMoreDialog();
                break;
            case R.id.message://消息页面
                intent.setClass(getFragmentActivity(), MessageActivity.class);
                startActivityWithAnim(getFragmentActivity(), intent);
                break;
            default:
                break;
        }
    }

    //显示分享和更多设置的菜单
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showMoreDialog() {
        // Titles, colors and icons are parallel lists; index 0 is the id row, 1 the share row and
        // 2 the edit row, and the callback below relies on that order.
        List<String> titles = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        List<Drawable> imges = new ArrayList<>();
        titles.add("Weid：" + wbid);
        colors.add("black");
        titles.add("分享我的主页");
        colors.add("black");
        titles.add("编辑个人资料");
        colors.add("black");
        imges.add(getFragmentActivity().getResources().getDrawable(R.drawable.mian_copy));
        imges.add(getFragmentActivity().getResources().getDrawable(R.drawable.menu_share));
        imges.add(getFragmentActivity().getResources().getDrawable(R.drawable.mian_bijity));
        MainDialog mainDialog = new MainDialog(getFragmentActivity(), titles, imges, colors, new OnDialogListener() {
            @Override
            public void onCancel(Intent intent) {
                // The dialog reports the chosen row in the "position" extra, which defaults to 0;
                // row 1 opens the share popup, row 2 the profile editor, and row 0 and a null
                // intent do nothing here.
                if (intent != null) {
                    int position = intent.getIntExtra("position", 0);
                    if (position == 1) {
                        showSharePopup();
                    } else if (position == 2) {
                        Intent newIntent = new Intent(getFragmentActivity(), BjActivity.class);
                        startActivityWithAnim(getFragmentActivity(), newIntent);
                    }
                }
            }

            @Override
            public void onConfirm(Intent intent) {
            }
        });
        mainDialog.showDialog();
    }

    public final void showSharePopup() {
        // Sets the global share type to 2 before the popup opens; the title shared is the shown
        // introduction text, already cut to 15 characters plus "..." if it was long.
        MyConstants.shareType = 2;
        String title = mText_title.getText().toString();
        PopupWindowUtils.getInstance().showShareMenu(getFragmentActivity(), true, shareUrl, title, authorName, new PopupWindowUtils.OnPopupWindowClickListener() {
            @Override
            public void onOptionClick(String option) {
                // When an option in the share popup is picked, the card is filled from the cached
                // profile fields at that moment and shown as the user card.
                shareCardUserInfo.setShareUrl(shareUrl);
                shareCardUserInfo.setTitle("我的个人卡片");
                shareCardUserInfo.setAuatarUrl(avatar);
                shareCardUserInfo.setAuthorName(authorName);
                shareCardUserInfo.setWbid(wbid);
                PopupWindowUtils.getInstance().showShareUserCard(getFragmentActivity(), shareCardUserInfo);
            }
        });
    }
}
