/*
 * Shows a two-page pager (following and recommended) with a first-launch tip, and keeps video
 * playback going only on the page in view. onCreateView binds views, reads the saved token,
 * decides whether the tip is visible and builds the tabs. It then fires two requests whose answers
 * set global flags in MyConstants and may open a dialog once. Page changes, hiding, pausing and
 * showVideoTab pause the shared Jzvd player or ask a child to pause, then resume the right child.
 * MyVideoPlayers.isResume records which page last played, so a later show can pick that page
 * again, and results and attention changes are forwarded to the two child fragments.
 */
package com.fenrazo.weibo.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.VipSwitchBean;
import com.fenrazo.weibo.fragment.vd.MainConcernedFragment;
import com.fenrazo.weibo.fragment.vd.MainVideoFragment;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.view.dialog.MiniDialog;
import com.fenrazo.weibo.view.myvideo.MyVideoPlayers;

import java.util.ArrayList;
import java.util.List;

public class VdFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroy. It is null until the view has been created.
     */
    public Unbinder unbinder;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    public List<String> titles;
    /**
     * Both children are built together with this fragment, so the adapter returns these same
     * instances to the pager.
     */
    public MainConcernedFragment concernedFragment = new MainConcernedFragment();
    public MainVideoFragment videoFragment = new MainVideoFragment();
    public MyAdapter adapter;
    /**
     * Read once in onCreateView and sent with both requests. It is not read again if the saved
     * token changes later.
     */
    public String token;
    @BindView(R.id.mFrame_ad)
    public FrameLayout mFrame_ad;
    @BindView(R.id.mFrame_ad2)
    public FrameLayout mFrame_ad2;
    @BindView(R.id.cl_tip)
    public ConstraintLayout cl_tip;

    // 隐藏Fragment标记
    public static boolean fragmentHidden = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vd, container, false);
        // Binding has to come first, because cl_tip, vp and mytab are used just below.
        unbinder = ButterKnife.bind(this, view);

        // Read before the requests further down, which send it.
        token = SPreferencesUtils.getToken(getFragmentActivity());

        // Defaults to true when nothing is stored. This class only reads the key, so the tip shows
        // on every view creation while the stored value stays true.
        boolean appFirst = (boolean) SPreferencesUtils.getPreference(getFragmentActivity(), "appFirst", true);
        // 判断是否是第一次开启应用
        if (appFirst) {
            cl_tip.setVisibility(View.VISIBLE);
            // A tap on the tip hides it for this view only. The stored preference is left
            // unchanged.
            cl_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cl_tip.setVisibility(View.GONE);
                }
            });
        }else{
            cl_tip.setVisibility(View.GONE);
        }

        // The tabs are built before the two requests. The requests finish later and only change
        // global flags or show a dialog, so the pager never waits on them.
        initTabPages();
        initVipState();
        initMiniSwitch();

        return view;
    }


    /**
     * Asks whether the mini card is enabled. Only the exact result "1" turns on
     * MyConstants.showExtraItem and offers the dialog. Any other value, an empty value or a
     * failure leaves the flag as it was.
     */
    public final void initMiniSwitch() {
        RetrofitUtils.getVideoApiService().getMiniCardSwitch(token, "ANDROID", "11").compose(RxHelper.<VipSwitchBean> ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<VipSwitchBean>() {
                    @Override
                    public void onSuccess(VipSwitchBean result) {
                        LogU.logDebug("initMiniSwitch="+result.getResult());
                        String resultCode = result.getResult();
                        if (!TextUtils.isEmpty(resultCode) && resultCode.equals("1")){
                            MyConstants.showExtraItem = true; // 发现推荐第一页的小视频入口条目
                            showMiniDialog();
                        }

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * Any non-empty result other than "0" counts as VIP. For example, "0" gives isVip false and
     * isShowVip true, while "2" gives isVip true and isShowVip false. An empty result or a failure
     * leaves both flags unchanged.
     */
    public final void initVipState() {
        // 是否VIP，未开通为 0
        RetrofitUtils.getVideoApiService().getMemberSwitch(token, "ANDROID", "11").compose(RxHelper.<VipSwitchBean> ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<VipSwitchBean>() {
                    @Override
                    public void onSuccess(VipSwitchBean result) {
                        String resultCode = result.getResult();
                        if (!TextUtils.isEmpty(resultCode)){
                            if (resultCode.equals("0")){ // 不是VIP
                                MyConstants.isVip = false;
                            }else{
                                MyConstants.isVip = true;
                            }
                            MyConstants.isShowVip = !MyConstants.isVip; // 视频卡片的「开通会员」
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    public final void initTabPages() {
        setupViewPager();
    }

    /**
     * The size of the title list drives getCount. Adding a page therefore means adding a title
     * here and a branch in MyAdapter.getItem.
     */
    public final void setupViewPager() {
        titles = new ArrayList<>();
        titles.add("关注");
        titles.add("推荐");
        adapter = new MyAdapter(getChildFragmentManager());
        // ViewPager raises any limit below 1 to 1, so with two pages both children stay created.
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(adapter);

        mytab.setViewPager(vp);

        // The recommended page is selected before the listener below is registered, so this first
        // switch does not run the pause and resume logic.
        mytab.setCurrentTab(1);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 仅在两个fragment都存在时才进行此处逻辑
                if (concernedFragment != null
                        && videoFragment != null) {
                    // isResume records the page that now plays: 0 for recommended, 1 for
                    // following. goOnPlayOnPause stops whatever Jzvd player was running before the
                    // newly selected child resumes its own.
                    if (position == 1) {
                        MyVideoPlayers.isResume = 0;
                        Jzvd.goOnPlayOnPause();
                        videoFragment.resumePlayer();
                    } else {
                        MyVideoPlayers.isResume = 1;
                        Jzvd.goOnPlayOnPause();
                        concernedFragment.resumePlayback();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the host in the inherited activity field. The cast throws if the context is not
        // an Activity.
        activity = (Activity) context;
    }

    /**
     * 从下级页面返回时，将结果转交给当前页的Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 120 with RESULT_OK and non-null data is forwarded, and only to the
        // child on the current page. On page 0 the following page gets it, and on page 1 the
        // recommended page gets it; the other child never sees it.
        if (requestCode == 120
                && resultCode == Activity.RESULT_OK
                && data != null) {
            int position = vp.getCurrentItem();
            if (position == 0
                    && concernedFragment != null)
                concernedFragment.onActivityResult(requestCode, resultCode, data);
            else if (position == 1
                    && videoFragment != null)
                videoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 通知两个子Fragment更新关注状态
     */
    public void notifyFragments(String authorId, boolean isAttention) {
        // Both children are told, whichever page is showing. The recommended page updates its
        // attention state, and the following page gets the same author and flag through
        // removeAuthorVideos.
        if (videoFragment != null)
            videoFragment.updateAttention(authorId, isAttention);

        if (concernedFragment != null)
            concernedFragment.removeAuthorVideos(authorId, isAttention);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy that happens before onCreateView ran.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public void hideTip(){
        // cl_tip is null before the view is bound and after unbind, so callers may invoke this at
        // any time.
        if (cl_tip != null)
            cl_tip.setVisibility(View.GONE);
    }

    /** Fragment即将不可见时回调 */
    @Override
    public void onPause() {
        // This covers leaving the screen. Hiding through a fragment transaction does not call
        // onPause, so onHiddenChanged handles that case.
        super.onPause();

        /** 暂停当前页的播放 */
        pauseCurrentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** 判断Fragment隐藏 */
    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged(hidden);

        // The state is stored in the static flag first, so other code can read it without a
        // reference to this fragment. Being static, the flag is shared by every instance.
        fragmentHidden = isHidden();
        if(isHidden()){
            /** 隐藏时暂停当前页的播放 */
            pauseCurrentFragment();
        }else{
            /** 重新显示时恢复播放 */
            int playingWay = MyVideoPlayers.isResume;
            // Both 0 and -1 resume the recommended page. Any other value, such as the 1 stored
            // when page 0 was selected, resumes the following page.
            if(playingWay == 0 || playingWay == -1){
                if(videoFragment != null){
                    videoFragment.resumePlayer();
                }
            }else{
                if(concernedFragment != null){
                    concernedFragment.resumePlayback();
                }
            }
        }
    }

    public final void pauseCurrentFragment() {
        // Any exception is caught and ignored, so pausing never breaks the lifecycle callback that
        // called it.
        try {
            // vp is null before binding and after unbind.
            if(vp == null)return;
            int position = vp.getCurrentItem();
            if(position == 0){
                if(concernedFragment != null)concernedFragment.pausePlayback();
            }else if(position == 1){
                // The recommended page is only asked to save its progress, while the following
                // page is actually paused.
                if(videoFragment != null)videoFragment.savePlayProgress();
            }


        }catch (Exception ex){

        }
    }

    public void showVideoTab() {
        /** 切换到推荐页并恢复播放 */
        if(videoFragment != null){
            // isResume is set to 0 before the switch. When the pager is on page 0, setCurrentTab
            // fires onPageSelected, which pauses Jzvd and resumes the recommended player a second
            // time.
            MyVideoPlayers.isResume = 0;
            videoFragment.resumePlayer();
            /** 手动切换到第二页 */
            mytab.setCurrentTab(1);
        }

    }

    public final void showMiniDialog() {
        // The flag is set before the dialog is shown. While it stays true, later successful switch
        // responses in this process open no second dialog.
        if(!MyConstants.miniDialogShown){
            MyConstants.miniDialogShown = true;
            MiniDialog miniDialog = new MiniDialog(getFragmentActivity());
            miniDialog.showDialog();
        }
    }

    /**
     * 适配器
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int i) {
            // Any index other than 0 yields the recommended page. With two titles, only 0 and 1
            // occur.
            if (i == 0) {
                return concernedFragment;
            } else {
                return videoFragment;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the list built in setupViewPager, so the adapter can only be used
            // once that list exists.
            return titles.get(position);
        }
    }
}
