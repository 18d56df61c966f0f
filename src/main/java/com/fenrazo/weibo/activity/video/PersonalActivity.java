/*
 * Shows another user's (or the viewer's own) public profile with two pager tabs of that author's
 * content, and lets the viewer follow, subscribe, share, block or report. onCreate binds the
 * views, wires the collapsing header and pull-to-refresh, then reads the token and ids and builds
 * the tabs before requesting the profile. Each profile response rewrites the shared state fields
 * (attention, subscribed, self, targetWbid and others) and the header views, and passes the
 * author's wbid on to both tab fragments. Follow, unfollow and subscribe calls re-request the
 * profile or refresh the tabs when they succeed, while the menu, report and pay dialogs report the
 * user's choice back through OnDialogListener callbacks.
 */
package com.fenrazo.weibo.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.setting.BjActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.BlackListDataBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.bean.ReportBean;
import com.fenrazo.weibo.bean.ShareCardUserInfoBean;
import com.fenrazo.weibo.fragment.second.Work4Fragment;
import com.fenrazo.weibo.fragment.second.Work5Fragment;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.dialog.MainDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;
import com.fenrazo.weibo.view.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mImage_head)
    ImageView mImageHead;
    @BindView(R.id.mText_id)
    TextView mText_id;
    @BindView(R.id.mText_title)
    TextView mText_title;
    @BindView(R.id.mText_subscribe)
    TextView mText_subscribe;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.bg1)
    TextView bg1;
    @BindView(R.id.bg2)
    TextView bg2;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.mUser_person)
    TextView mUserPerson;
    @BindView(R.id.mUser_name)
    TextView mUserName;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its measured height is subtracted from cl_top's to find the collapse point, and its icon is
     * swapped between dark and light versions as the header collapses or expands.
     */
    @BindView(R.id.menu)
    ImageView menu;
    /**
     * The header container whose measured height, minus the menu icon's, is the full scroll range
     * of the app bar.
     */
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    private MyAdapter pagerAdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    private List<String> titles;
    /**
     * Both fragments are created with the activity. The adapter reassigns them to the instances
     * the pager actually shows, so the refresh handler and the profile callback reach those.
     */
    private Work4Fragment postsFragment = new Work4Fragment();
    private Work5Fragment albumFragment = new Work5Fragment();
    /**
     * token gates every click, and authorId comes from the launching intent. myWbid is the
     * logged-in user's stored wbid, compared with targetWbid from the profile to decide whether
     * this page is the viewer's own.
     */
    private String token, loginAccount, authorId, authorName, myWbid, targetWbid, sex, shareUrl;
    /**
     * collapsed stops the offset listener from reloading icons on every scroll step, while
     * attention, subscribed and self are reset by each profile response and decide what the
     * button, subscribe text and menu do.
     */
    private boolean collapsed, attention, subscribed, self;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_vip_round)
    RelativeLayout rl_vip_round;
    /**
     * Filled in two stages: avatar and member flag when the profile loads, then share url, title,
     * name and wbid when a share option is picked.
     */
    private ShareCardUserInfoBean shareCardInfo;
    private BlackListDataBean blackListBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initViews, which touches the bound views, and initViews
        // runs before initData so the listeners exist before any data arrives.
        super.onCreate(savedInstanceState);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        ButterKnife.bind(this);
        setPageCode("3");
        initViews();
        initData();
    }

    /**
     * 关注用户
     */
    private void followUser() {
        // On a 200 code, posts a MessageRefresh carrying authorId with loading set to true to
        // EventBus subscribers, then reloads the profile so that attention and the button text
        // come from the server. The response code is passed to checkResponseCode in every case.
        RetrofitUtils.getService().addWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable errorMsg) {
                        LogU.logDebug("onFailed=" + errorMsg.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean response) {
                        TToast.show(PersonalActivity.this, response.getMessage());
                        if (response.getCode() == 200) {
                            MessageRefresh refresh = new MessageRefresh();
                            refresh.setCount(1);
                            refresh.setLoading(true);
                            refresh.setMessage(authorId);
                            EventBus.getDefault().post(refresh);
                            loadPersonalInfo();
                        }
                        checkResponseCode(PersonalActivity.this, response.getCode());
                    }
                });
    }

    /**
     * 取消关注用户
     */
    private void unfollowUser() {
        // Mirrors followUser but posts loading false. Here checkResponseCode runs only for codes
        // other than 200.
        RetrofitUtils.getService().removeWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable errorMsg) {
                        LogU.logDebug("onFailed=" + errorMsg.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean response) {
                        TToast.show(PersonalActivity.this, response.getMessage());
                        if (response.getCode() == 200) {
                            MessageRefresh refresh = new MessageRefresh();
                            refresh.setCount(1);
                            refresh.setMessage(authorId);
                            refresh.setLoading(false);
                            EventBus.getDefault().post(refresh);
                            loadPersonalInfo();
                        } else {
                            checkResponseCode(PersonalActivity.this, response.getCode());
                        }
                    }
                });
    }

    /*添加黑名单*/
    private void addToBlacklist() {
        // The request body names the author by both name and id, with the validflag value "1";
        // authorName is only set once a profile has loaded.
        blackListBean = new BlackListDataBean();
        blackListBean.setUserName(authorName);
        blackListBean.setAuthorId(authorId);
        blackListBean.setValidflag("1");
        RetrofitUtils.getService().addBlackList(token, blackListBean).compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<NoDataBean>() {
            @Override
            public void onSuccess(NoDataBean response) {
                // Success and server errors are both reported, but a network failure in onFailed
                // is silently dropped.
                if (response.getCode() == 200) {
                    TToast.show(PersonalActivity.this, response.getMessage());
                } else {
                    checkResponseCode(PersonalActivity.this, response.getCode());
                }
            }

            @Override
            public void onFailed(Throwable errorMsg) {
            }
        });
    }


    private void initData() {
        // The token may be empty for a logged-out user, and onViewClicked then blocks every
        // action.
        token = SPreferencesUtils.getToken(this);
        loginAccount = SPreferencesUtils.getDeviceId(this).toString();
        myWbid = SPreferencesUtils.getPreference(this, "wbid", "").toString();
        // Read before initTabs so the adapter can put it into each fragment's arguments.
        authorId = getIntent().getStringExtra("authorId");
        shareCardInfo = new ShareCardUserInfoBean();
        // Tabs are built first, while targetWbid is still unset; loadPersonalInfo later pushes the
        // wbid into the fragments once the profile arrives.
        initTabs();
        loadPersonalInfo();

    }

    private void loadPersonalInfo() {
        // Called at startup, on pull-to-refresh and after a successful follow or unfollow, so
        // every state field and header view must be fully reset from each response.
        RetrofitUtils.getUserService().getOpenPersonal(token, authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<PersonalBean>() {

                    @Override
                    public void onSuccess(PersonalBean response) {
                        // Only a 200 response with a result updates the page; any other response
                        // has its code sent to checkResponseCode.
                        if (response != null && response.getCode() == 200 && response.getResult() != null) {
                            PersonalBean.ResultBean bean = response.getResult();
                            targetWbid = bean.getWbid();
                            subscribed = bean.isSubscribe();
                            sex = bean.getSex();
                            authorName = bean.getAuthorName();
                            attention = bean.isAttention();
                            String headImage = bean.getAvatar();
                            shareUrl = bean.getShareUrl();
                            String bgImage = bean.getBackground();
                            // The page is the viewer's own only when the profile wbid is non-empty
                            // and equals the stored one; that hides both follow and subscribe, and
                            // the menu shows the own-profile options.
                            if (!TextUtils.isEmpty(targetWbid) && targetWbid.equals(myWbid)) {
                                self = true;
                                mText_subscribe.setVisibility(View.GONE);
                                btnAttention.setVisibility(View.GONE);
                            } else {
                                self = false;
                                btnAttention.setVisibility(View.VISIBLE);
                                // For other users the follow button is always visible, and the
                                // subscribe prompt appears only while not yet subscribed.
                                if (subscribed) {
                                    mText_subscribe.setVisibility(View.GONE);
                                } else {
                                    mText_subscribe.setVisibility(View.VISIBLE);
                                    mText_subscribe.setText("订阅");
                                }
                            }

                            if (!TextUtils.isEmpty(bean.getBriefIntroduction())) {
                                mText_title.setText(bean.getBriefIntroduction());
                            }

                            // The callback can arrive after the activity is destroyed, so the
                            // avatar is loaded only while it is still alive.
                            if (!TextUtils.isEmpty(headImage) && !BaseActivity.isDestroy(PersonalActivity.this)) {
                                ImageLoaderUtils.loadCircleImage(PersonalActivity.this, mImageHead, headImage);
                            }
                            shareCardInfo.setAuatarUrl(headImage);

                            // The VIP ring and the share card's member flag are kept in step from
                            // the same field.
                            if (bean.isMember()) {
                                rl_vip_round.setVisibility(View.VISIBLE);
                                shareCardInfo.setMemberFlag(true);
                            } else {
                                rl_vip_round.setVisibility(View.GONE);
                                shareCardInfo.setMemberFlag(false);
                            }

                            if (!TextUtils.isEmpty(bgImage)) {
                                ImageLoaderUtils.loadCenterCropImage(PersonalActivity.this, ivBg, bgImage, 0);
                            }

                            if (!TextUtils.isEmpty(bean.getAuthorName())) {
                                // An 11-character name is masked: for example "abcdefghijk"
                                // becomes "abc" + "****" + "hijk", which is substring 0 to 3 plus
                                // substring 7 to 11. Any other length is shown as it is, both in
                                // the header and in the collapsed toolbar title.
                                if (bean.getAuthorName().length() == 11) {
                                    String authorName = bean.getAuthorName().substring(0, 3) + "****" + bean.getAuthorName().substring(7, 11);
                                    mUserName.setText(authorName);
                                    collapsingToolbarLayout.setTitle(authorName);
                                } else {
                                    mUserName.setText("" + bean.getAuthorName());
                                    collapsingToolbarLayout.setTitle("" + bean.getAuthorName());
                                }
                            }


                            StringBuilder sb = new StringBuilder();
                            // Sex "1" gives ♂, "2" gives ♀ and the feminine pronoun in the fan
                            // line; empty or any other value gives 未知 with the masculine pronoun.
                            if (TextUtils.isEmpty(sex)) {
                                sb.append("未知");
                                mText_id.setText(bean.getFans() + "个人关注他");
                            } else {
                                if (sex.equals("1")) {
                                    sb.append("♂");
                                    mText_id.setText(bean.getFans() + "个人关注他");
                                } else if (sex.equals("2")) {
                                    sb.append("♀");
                                    mText_id.setText(bean.getFans() + "个人关注她");
                                } else {
                                    sb.append("未知");
                                    mText_id.setText(bean.getFans() + "个人关注他");
                                }
                            }

                            // The info line reads symbol·age·place, for example "♀·25·B".
                            sb.append("·"+bean.getAge());

                            if (!TextUtils.isEmpty(bean.getAddress()))
                            {
                                // For an address with a separator, only the second segment is
                                // kept: "A·B·C" splits into ["A","B","C"] and appends "·B". The
                                // limit of -1 keeps an empty trailing segment, so "A·" appends
                                // just "·".
                                if (bean.getAddress().contains("·")) {
                                    String[] addressSplits = bean.getAddress().split("·", -1);
                                    sb.append("·"+addressSplits[1]);
                                } else {
                                    sb.append("·"+bean.getAddress());
                                }
                            }
                            mUserPerson.setText(sb.toString());
                            // Followed state gives a grey button with 已关注 (followed); otherwise
                            // the primary style with 关注 (follow). onViewClicked reads the same
                            // flag to pick unfollow or follow.
                            if (attention) {
                                btnAttention.setText("已关注");
                                btnAttention.setBackground(getResources().getDrawable(R.drawable.shape_gray_r));
                            } else {
                                btnAttention.setText("关注");
                                btnAttention.setBackground(getResources().getDrawable(R.drawable.my_btn));
                            }

                            // The fields point at the instances the pager actually shows, so a
                            // refreshed wbid reaches the visible tabs.
                            if (postsFragment != null) {
                                postsFragment.setAuthorWbid(targetWbid);
                            }
                            if (albumFragment != null) {
                                albumFragment.setWbid(targetWbid);
                            }
                        } else {
                            checkResponseCode(PersonalActivity.this, response.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable errorMsg) {
                        // Network errors are only logged, and the header keeps whatever it showed
                        // before.
                        LogU.logError("initPersonalInfo onFailed=" + errorMsg.getLocalizedMessage());
                    }
                });
    }

    private void initViews() {
        // The header starts expanded, so the light icons and the transparent collapsed title match
        // the layout's initial look.
        collapsed = false;
        collapsingToolbarLayout.setScrimAnimationDuration(100);//toolbar出现动画参数，自己体会
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        // Transparent, because the expanded header shows the name in mUserName, not in
        // the toolbar title.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);//展开时字体颜色
        // Starts transparent so the title stays hidden until the bar is fully collapsed.
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);//折叠时字体颜色，初始透明
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is negative while scrolling up, so the bar counts as collapsed only
                // when |i| equals this range exactly.
                int scrollRange = cl_top.getMeasuredHeight() - menu.getMeasuredHeight();

                // For example, with cl_top at 600px and menu at 100px, an offset of -500
                // collapses: the title turns black and the dark icons load. Any other offset
                // restores the expanded look, and the flag makes each switch happen once per
                // transition.
                if (scrollRange == Math.abs(i) && !collapsed) {
                    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);//折叠时的字体颜色
                    collapsed = true;
                    Glide.with(PersonalActivity.this).load(getResources().getDrawable(R.mipmap.nav_icon_more_b)).into(menu);
                    Glide.with(PersonalActivity.this).load(getResources().getDrawable(R.mipmap.nav_icon_back_b)).into(back);
                } else if (scrollRange != Math.abs(i) && collapsed) {
                    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);//展开的字体颜色
                    collapsed = false;
                    Glide.with(PersonalActivity.this).load(getResources().getDrawable(R.mipmap.top_black)).into(menu);
                    Glide.with(PersonalActivity.this).load(getResources().getDrawable(R.mipmap.nav_icon_back)).into(back);
                }
            }
        });
        /**
         * 下拉刷新
         */
        refreshLayout.setNestedScrollingEnabled(true);
        // A pull re-requests the profile and tells both tab fragments to reload their own lists.
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPersonalInfo();
                if (postsFragment != null) {
                    postsFragment.refreshData();
                }
                if (albumFragment != null) {
                    albumFragment.refresh();
                }
                // The spinner is closed after 1500 ms whether or not the requests have finished.
                refreshLayout.finishRefresh(1500);

            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.back, R.id.btn_attention, R.id.bg1, R.id.bg2, R.id.menu, R.id.text_subscribe})
    public void onViewClicked(View view) {
        // Without a token, every click, including back, opens the logout popup and does nothing
        // else.
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.showLogoutPopup(this);
            return;
        }
        // Repeated fast taps are dropped, so a double tap cannot send two follow or pay requests.
        if (ClickHelper.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_attention:
                // The action follows the last profile state: followed means unfollow. Both paths
                // reload the profile on success, which flips the flag.
                if (attention) {
                    unfollowUser();
                } else {
                    followUser();
                }
                break;
            case R.id.bg1:
                if (null != vp) {
                    vp.setCurrentItem(0);
                }
                break;
            case R.id.bg2:
                if (null != vp) {
                    vp.setCurrentItem(1);
                }
                break;
            case R.id.menu:
                // The menu choice depends on self, which is only set after the first profile
                // response; before that it is false and the other-user menu shows.
                if (self) {
                    showOwnMenu(this);
                } else {
                    showOtherUserMenu();
                }
                break;
            case R.id.text_subscribe:
                // Once subscribed, the prompt is hidden and taps on it are ignored.
                if (!subscribed) {
                    showPayDialog();
                }
                break;
            default:
                break;
        }
    }

    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("动态");
        titles.add("相册");

        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        // A limit equal to the tab count (2) keeps both fragments alive, so refreshes and wbid
        // updates reach the page that is off screen too.
        vp.setOffscreenPageLimit(titles.size());
        vp.setAdapter(pagerAdapter);

        // The first tab is highlighted by hand here because setting the current item before the
        // listener is added fires no onPageSelected.
        vp.setCurrentItem(0);
        setTabSelected(bg1, bg2);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                if (position == 0) {
                    setTabSelected(bg1, bg2);
                } else {
                    setTabSelected(bg2, bg1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves the two preallocated fragments by position: 0 is posts, anything else is the album.
     * Its count and titles come from the titles list.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call sets fresh arguments carrying authorId; if authorId is null the
            // concatenation stores the text "null". targetWbid may still be null at this point and
            // is pushed again when the profile loads.
            if (position == 0) {
                Bundle arguments = new Bundle();
                arguments.putString("authorId", "" + authorId);
                postsFragment.setArguments(arguments);
                postsFragment.setAuthorWbid(targetWbid);
                return postsFragment;
            } else {
                Bundle arguments = new Bundle();
                arguments.putString("authorId", "" + authorId);
                albumFragment.setArguments(arguments);
                albumFragment.setWbid(targetWbid);
                return albumFragment;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class may return a fragment the FragmentManager already holds instead of
            // calling getItem, so the field is reassigned to whatever it returns.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                postsFragment = (Work4Fragment) item;
            } else {
                albumFragment = (Work5Fragment) item;
            }
            return item;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * 设置TabSelected状体
     *
     * @param bg1
     */
    private void setTabSelected(TextView bg1, TextView bg2) {
        bg1.setTextColor(getResources().getColor(R.color.color_white));
        bg1.setBackground(getResources().getDrawable(R.drawable.cir_yell23_bg));
        bg2.setTextColor(getResources().getColor(R.color.color_title));
        bg2.setBackground(null);
    }

    /**
     * 打开分享弹框
     *
     * @param activity
     */
    private void showSharePopup(Activity activity) {
        // A global share type is set before the popup opens, for code that reads
        // MyConstants.shareType.
        MyConstants.shareType = 2;
        // Name and intro come from the views, so the shared name is the masked form when the
        // header showed one.
        final String name = mUserName.getText().toString();
        String content = mText_title.getText().toString();
        PopupWindowUtils.getInstance().showShareMenu(activity, true, shareUrl, content, name, new PopupWindowUtils.OnPopupWindowClickListener() {
            @Override
            public void onOptionClick(String tag) {
                // The card info is completed only when an option is clicked, reusing the avatar
                // and member flag stored by the last profile load.
                shareCardInfo.setShareUrl(shareUrl);
                shareCardInfo.setTitle("我的个人卡片");
                shareCardInfo.setAuthorName(name);
                shareCardInfo.setWbid(targetWbid);
                PopupWindowUtils.getInstance().showShareUserCard(activity, shareCardInfo);
            }
        });
    }

    /**=
     * 显示支付弹框
     */
    public void showPayDialog() {
        // The two callbacks are treated differently: onConfirm only shows a 余额不足 (insufficient
        // balance) toast, while onCancel with a null intent triggers subscribeUser.
        new PayDialog(PersonalActivity.this, token, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {
                TToast.show(PersonalActivity.this, "余额不足!");
            }

            @Override
            public void onCancel(Intent intent) {
                if (intent == null) {
                    subscribeUser();
                }
            }
        }).showDialog();
    }
    /**=
     * 显示举报弹框
     */
    public void showReportDialog(String name) {
        // The report targets authorId with type 0, and the dialog shows the name string passed in
        // by the caller.
        ReportBean reportBean = new ReportBean();
        reportBean.setReportId(authorId);
        reportBean.setReportType(0);
        new ReportDialog(PersonalActivity.this, name, reportBean).showDialog();
    }

    private void subscribeUser() {
        // Sends the platform name "ANDROID", the fixed value "11" and the author id as they stand.
        RetrofitUtils.getService().payAuthor(token, "ANDROID", "11", authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean response) {
                        TToast.show(PersonalActivity.this, response.getMessage());

                        // On success the prompt is hidden and both tabs reload; the subscribed
                        // flag itself changes only on the next profile load.
                        if (response.getCode() == 200) {
                            mText_subscribe.setVisibility(View.GONE);
                            if (albumFragment != null) {
                                albumFragment.refresh();
                            }
                            if (postsFragment != null) {
                                postsFragment.refreshData();
                            }
                        } else {
                            checkResponseCode(PersonalActivity.this, response.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable errorMsg) {
                    }
                });
    }

    /**
     * 显示访问其它用户菜单
     */
    private void showOtherUserMenu() {
        // Names, icons and colours are parallel lists: index 0 is the id row, 1 share, 2 block and
        // 3 report, with the last two shown in red.
        List<String> menuNames = new ArrayList<String>();
        List<String> menuColors = new ArrayList<String>();
        menuNames.add("Weid：" + authorId);
        menuColors.add("black");
        menuNames.add("分享ta的主页");
        menuColors.add("black");
        menuNames.add("拉黑");
        menuColors.add("red");
        menuNames.add("举报");
        menuColors.add("red");
        List<Drawable> menuIcons = new ArrayList<Drawable>();
        menuIcons.add(getResources().getDrawable(R.mipmap.home_yonghum));
        menuIcons.add(getResources().getDrawable(R.mipmap.home_fenxiang));
        menuIcons.add(getResources().getDrawable(R.mipmap.home_lahei));
        menuIcons.add(getResources().getDrawable(R.mipmap.home_10));
        MainDialog mainDialog = new MainDialog(PersonalActivity.this, menuNames, menuIcons, menuColors, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                // The dialog returns the tapped index in the "position" extra, defaulting to 0,
                // and index 0 (the id row) does nothing.
                if (intent != null) {
                    int position = intent.getIntExtra("position", 0);
                    if (position == 1) {
                        showSharePopup(PersonalActivity.this);
                    } else if (position == 2) {
                        addToBlacklist();
                    } else if (position == 3) {
                        // The report dialog labels the target as "name:id", using the name from
                        // the last profile load.
                        String text = authorName + ":" + authorId;
                        showReportDialog(text);
                    }
                }
            }
        });
        mainDialog.showDialog();
    }


    /**
     * 显示自己主页的菜单
     */
    private void showOwnMenu(Activity activity) {
        List<String> menuNames = new ArrayList<String>();
        List<String> menuColors = new ArrayList<String>();
        // The own menu shows the stored wbid rather than authorId; index 1 shares and index 2
        // opens profile editing.
        menuNames.add("Weid：" + myWbid);
        menuColors.add("black");
        menuNames.add("分享我的主页");
        menuColors.add("black");
        menuNames.add("编辑个人资料");
        menuColors.add("black");
        List<Drawable> menuIcons = new ArrayList<Drawable>();
        menuIcons.add(getResources().getDrawable(R.mipmap.home_yonghum));
        menuIcons.add(getResources().getDrawable(R.mipmap.home_fenxiang));
        menuIcons.add(getResources().getDrawable(R.mipmap.home_12));
        MainDialog mainDialog = new MainDialog(PersonalActivity.this, menuNames, menuIcons, menuColors, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    int position = intent.getIntExtra("position", 0);
                    if (position == 1) {
                        showSharePopup(activity);
                    } else if (position == 2) {
                        // Profile editing opens in BjActivity; nothing reloads here afterwards, so
                        // the header only updates on the next pull-to-refresh or reload.
                        openActivity(new Intent(activity, BjActivity.class));
                    }
                }
            }
        });
        mainDialog.showDialog();
    }
}
