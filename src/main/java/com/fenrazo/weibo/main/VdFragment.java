/*
 * Hosts two video pages in a swipeable tab pager and runs a reward loop on top of them. A
 * draggable ring timer counts down over and over; each full turn grants one step of a round, and
 * the last step shows a reward bubble. Tapping the bubble starts a chain of Retrofit calls (save
 * progress, then convert the reward), then a popup, an optional award ad and a re-fetch of the
 * round data. Round state is shared between the timer listener, the tap handler, the network
 * callbacks and a Handler: adNumber, adQuantity, numberTimes, adRandom and userGoldList. The
 * static flags let other classes read whether the reward is waiting, whether the timer should stay
 * paused and whether this fragment is hidden.
 */
package com.fenrazo.weibo.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.RedPacketBean;
import com.fenrazo.weibo.bean.RedToGoldBean;
import com.fenrazo.weibo.bean.ShareSwitchBean;
import com.fenrazo.weibo.dialog.AwardDialog;
import com.fenrazo.weibo.find.VdsFragment;
import com.fenrazo.weibo.fragment.VideoFragment;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.net.VideoApiService;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.user.video.MyVideoPlay;
import com.fenrazo.weibo.user.video.MyVideoPlayers;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.fenrazo.weibo.util.ad.OnYlhADListener;
import com.fenrazo.weibo.util.ad.TTYlhAdUtils;
import com.fenrazo.weibo.util.view.CircleProgressbar;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Also acts as the touch listener for the draggable reward widget `rl`. While that widget is
 * dragged, its bounds are kept in the four int fields and written to shared preferences when the
 * drag ends.
 */
public class VdFragment extends Fragment implements View.OnTouchListener {

    /**
     * Static, so it is shared with other classes. While true, adStartProgress does not start the
     * timer; a page change resets it to false.
     */
    public static boolean isAutoCompletion;
    private Activity activity;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.mytab)
    SlidingTabLayout mytab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Both pages are created once and kept for the fragment's lifetime. MyAdapter hands out these
     * same instances, and the fragment calls their resume and scroll-lock methods directly.
     */
    private VdsFragment vdsFragment = new VdsFragment();
    private VideoFragment videFragment = new VideoFragment();
    /**
     * Tab titles, and also the page count MyAdapter returns, so this list must be filled before
     * the adapter is set.
     */
    private List<String> listss;
    /**
     * Finger offset from the widget's top-left corner, recorded on ACTION_DOWN so the widget does
     * not jump under the finger while it moves.
     */
    private float mDistanceX;
    private float mDistanceY;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Raw press point, compared on ACTION_UP to tell a tap from a drag.
     */
    private float mOriginalX;
    private float mOriginalY;
    /**
     * Current widget bounds in screen pixels, updated on every move and restored from preferences
     * in onCreateView; setMoveLayout applies them.
     */
    private int left, top, right, bottom;
    private String token;
    @BindView(R.id.mText_money)
    TextView mText_money;
    @BindView(R.id.mCl_money)
    ConstraintLayout mCl_money;
    @BindView(R.id.mCl_time)
    ConstraintLayout mCl_time;
    private AwardDialog awardDialog;
    /**
     * Reward amount of the step that just finished, taken from userGoldList; it is shown as "+n"
     * and passed on to the gold popup.
     */
    private int adRandom;
    private int adNumber = 1;//每局第几次
    private int adQuantity = 3;//每局总次数
    @BindView(R.id.mText_adnum)
    TextView mText_adnum;
    @BindView(R.id.tv_red_progress)
    CircleProgressbar circleProgressbar;
    private NativeExpressADView nativeExpressADView;
    /**
     * Read from preferences once in onCreateView and sent with each red-packet and save-gold
     * request.
     */
    private String identification;
    /**
     * Static copy of isHidden(), refreshed in onHiddenChanged so other classes can check it
     * without a reference to this fragment.
     */
    public static boolean isHidden = false;
    /**
     * Both set by getRedPacketToGold and joined as "gold≈ratio元" in the popup; they stay null
     * until that call succeeds.
     */
    private String userGold;
    private String conversionRatio;
    @BindView(R.id.mFrame_ad)
    FrameLayout mFrame_ad;
    @BindView(R.id.mFrame_ad2)
    FrameLayout mFrame_ad2;

    /**
     * Main-thread message codes: 1 shows the "+n" bubble, 2 hides it (sent 2000 ms after 1), 4
     * handles the end of the award ad. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    visibleRandomMoney();
                    break;
                case 2:
                    invisibleRandomMoney();
                    break;
                // Posted 150 ms after the award ad closes. It pauses the video and saves the round
                // with isLast 2, which on success shows the second popup.
                case 4:
                    stopVideo();
                    postGold(adQuantity, (numberTimes + 1), 2);
                    break;
            }
            return false;
        }
    });
    /**
     * Round counter sent as circleNumPosition. initRedPacket sets it to 3 or 1 on first load and
     * adds one on each later reload.
     */
    private int numberTimes;
    private MyAdapter myAdapter;

    /**
     * Shows a waiting dialog, then loads the award ad. Closing the ad goes on to the
     * save-and-popup chain through message 4. An error only dismisses the dialog and unlocks the
     * pages through afterClick, so no second popup follows.
     */
    private void initAwardAd() {
        awardDialog = new AwardDialog(getActivity(), "请稍后...");
        awardDialog.showDialog();
        TTYlhAdUtils.getInstance().initAward(getFragmentContext(), "YOUR_AWARD_AD_POS_ID", new OnYlhADListener() {
            @Override
            public void onADClose() {
                if (awardDialog != null) {
                    awardDialog.dismissDialog();
                }
                // The short delay lets the ad's own UI go away before the next request and popup.
                handler.sendEmptyMessageDelayed(4, 150);
            }

            @Override
            public void onError(AdError adError) {
                // On error the chain stops here; the pages become scrollable again and playback
                // resumes.
                afterClick();
                if (awardDialog != null) {
                    awardDialog.dismissDialog();
                }
            }
        });
    }

    /**
     * Shows the video ad inside mFrame_ad2, after clearing what the frame held before. Closing it
     * and failing are handled the same way: unlock the pages and reload the round data, adding one
     * to numberTimes.
     */
    private void initStreamerAd() {
        if (mFrame_ad2 != null) {
            mFrame_ad2.removeAllViews();
            TTYlhAdUtils.getInstance().initVideoAd((Activity) getFragmentContext(), "YOUR_VIDEO_AD_POS_ID", mFrame_ad2, new OnYlhADListener() {
                @Override
                public void onADClose() {
                    afterClick();
                    initRedPacket(identification, false);
                }

                @Override
                public void onError(AdError adError) {
                    afterClick();
                    initRedPacket(identification, false);
                }
            });
        }
    }

    /**
     * Returns a context even after detachment. When both framework getters return null, it falls
     * back to the activity kept in onAttach. Otherwise it tries getContext and then getActivity,
     * and returns null when nothing is available.
     */
    private Context getFragmentContext() {
        if (getContext() == null && getActivity() == null && activity != null) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen before initView, which uses circleProgressbar, vp and mytab.
        View inflate = inflater.inflate(R.layout.frag_vd, container, false);
        ButterKnife.bind(this, inflate);
        token = SharedPreferencesUtils.getParam(getFragmentContext(), "token", "").toString();
        identification = SharedPreferencesUtils.getParam(getFragmentContext(), "identification", "").toString();

        // Fire-and-forget; its result only sets static flags in Constants and is not needed for
        // the rest of setup.
        initSwitch();

        initView();
        // With no token, only the pager and the timer are set up, and the label shows "1 / 3".
        // There is no round data, ad or drag handling, and a finished timer turn shows the login
        // popup.
        if (TextUtils.isEmpty(token)) {
            adQuantity = 3;
            mText_adnum.setText(adNumber + " / " + adQuantity);
            return inflate;
        }
        // Passes true so numberTimes is seeded from the server's circle count instead of
        // incremented.
        initRedPacket(identification, true);
        initBannerAd();
        rl.setOnTouchListener(this);

        // The saved bounds are only stored here. They are put on screen by setMoveLayout(rl) once
        // initRedPacket succeeds; until then the widget stays where the layout puts it. The
        // current field values (0 at first) are the defaults when nothing is saved.
        left = (int) SharedPreferencesUtils.getParam(getFragmentContext(), "lastLeft", left);
        top = (int) SharedPreferencesUtils.getParam(getFragmentContext(), "lastTop", top);
        right = (int) SharedPreferencesUtils.getParam(getFragmentContext(), "lastRight", right);
        bottom = (int) SharedPreferencesUtils.getParam(getFragmentContext(), "lastBottom", bottom);


        return inflate;
    }

    /**
     * Asks the server for the share and gift switches. A value of 0 turns the matching Constants
     * flag on, and any other value turns it off. If the body is missing or not successful, both
     * flags keep their earlier values.
     */
    private void initSwitch() {
        new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/")
                .build()
                .create(VideoApiService.class)
                .shareSwitch(token)
                .enqueue(new Callback<ShareSwitchBean>() {
                    @Override
                    public void onResponse(Call<ShareSwitchBean> call, Response<ShareSwitchBean> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            int giftSwitch = response.body().getResult().getGiftSwitch();
                            int shareSwitch = response.body().getResult().getShareSwitch();
                            if (shareSwitch == 0) {
                                Constants.hasShare = true;
                            } else {
                                Constants.hasShare = false;
                            }
                            if (giftSwitch == 0) {
                                Constants.hasGift = true;
                            } else {
                                Constants.hasGift = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ShareSwitchBean> call, Throwable throwable) {
                        LogU.e("initSwitch  onFailure=" + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Keeps the activity so getFragmentContext still has a context in callbacks that arrive after
     * getContext() returns null. This assumes the host context is an Activity; the cast throws
     * otherwise.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the player of whichever page is showing, so video does not keep playing while the
        // fragment is paused.
        super.onPause();
        stopVideo();
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen size is read again on each press, so the clamp in ACTION_MOVE follows
                // rotation or size changes.
                mScreenWidth = v.getResources().getDisplayMetrics().widthPixels;
                mScreenHeight = v.getResources().getDisplayMetrics().heightPixels;
                mOriginalX = e.getRawX();
                mOriginalY = e.getRawY();
                mDistanceX = e.getRawX() - v.getLeft();
                mDistanceY = e.getRawY() - v.getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                // New top-left is the finger position minus the grab offset. Each edge is then
                // clamped, and the opposite edge is moved with it so the size stays the same.
                // Example: screen 1080 px wide, view 200 px, finger puts left at 950; right
                // becomes 1150, which is over 1080, so right = 1080 and left = 880.
                left = (int) (e.getRawX() - mDistanceX);
                top = (int) (e.getRawY() - mDistanceY);

                right = left + v.getWidth();
                bottom = top + v.getHeight();
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (right > mScreenWidth) {
                    right = mScreenWidth;
                    left = right - v.getWidth();
                }
                if (bottom > mScreenHeight) {
                    bottom = mScreenHeight;
                    top = bottom - v.getHeight();
                }
                // layout() moves the view right away for smooth dragging. The next layout pass
                // would undo it, which is why ACTION_UP calls setMoveLayout.
                v.layout(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_UP:
                // A release less than 5 dp from the press point on both axes counts as a tap;
                // anything further counts as a drag.
                if (Math.abs(e.getRawX() - mOriginalX) < DensityUtils.dp2px(getFragmentContext(), 5f) && Math.abs(e.getRawY() - mOriginalY) < DensityUtils.dp2px(getFragmentContext(), 5f)) {
                    // A tap does something only while the reward bubble is waiting. It pauses
                    // video, resets and stops the timer, switches back to the timer view and
                    // clears the flag so a second tap does nothing.
                    if (isVisibleMoney) {
                        stopVideo();
                        circleProgressbar.setTempProgress(0);
                        adStopProgress();
                        mCl_money.setVisibility(View.GONE);
                        mCl_time.setVisibility(View.VISIBLE);
                        // isLast 1 means that on success the reward is converted and the popup
                        // with the award option is shown.
                        postGold(adQuantity, (numberTimes + 1), 1);
                        isVisibleMoney = false;
                    }
                } else {
                    // Puts the final position into the margins and saves it, so it survives
                    // relayout and the next launch.
                    setMoveLayout(v);
                    SharedPreferencesUtils.setParam(getFragmentContext(), "lastLeft", left);
                    SharedPreferencesUtils.setParam(getFragmentContext(), "lastTop", top);
                    SharedPreferencesUtils.setParam(getFragmentContext(), "lastRight", right);
                    SharedPreferencesUtils.setParam(getFragmentContext(), "lastBottom", bottom);
                }
                break;
        }

        return true;
    }

    //通过修改布局边框属性的形式，实现随拖拽移动位置
    private void setMoveLayout(View v) {
        // The margin values make the parent keep the dragged position on later layout passes,
        // while layout() shows it at once. The cast needs a parent whose LayoutParams extend
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        v.layout(left, top, right, bottom);
        layoutParams.setMargins(left, top, 0, 0);
        v.setLayoutParams(layoutParams);
    }


    /**
     * Sets up the pager and the ring timer. Each timer turn lasts 30 s, and the listener runs the
     * round logic when progress reaches 100.
     */
    private void initView() {
        setTabLayout();
        circleProgressbar.setProgressColor(Color.WHITE);
        circleProgressbar.setProgressType(CircleProgressbar.ProgressType.COUNT);
        circleProgressbar.setTempTimeMillis(30000);
        circleProgressbar.setCountdownProgressListener(0, new CircleProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                if (progress == 100) {
                    if (TextUtils.isEmpty(token)) {
                        circleProgressbar.setTempProgress(0);
                        adStopProgress();
                        stopVideo();
                        PopupWindowUtils.getInstance().showLoginPopup(getFragmentContext());
                    } else {
                        // Takes this step's reward from the server list by 1-based step number:
                        // with adNumber 2 this reads index 1. When the list is empty, adRandom
                        // keeps its previous value.
                        if (userGoldList.size() > 0) {
                            adRandom = userGoldList.get(adNumber - 1);
                        }
                        // Last step of the round: the server list is cleared so the next
                        // initRedPacket fills it again, the counter goes back to 1, and the timer
                        // stops until the bubble is tapped. No save call is made for this step
                        // here; the tap makes it.
                        if (adNumber == adQuantity) {
                            userGoldList.clear();
                            adNumber = 1;
                            isVisibleMoney = true;
                            mText_money.setVisibility(View.INVISIBLE);
                            circleProgressbar.setTempProgress(0);
                            adStopProgress();
                            mCl_money.setVisibility(View.VISIBLE);
                            mCl_time.setVisibility(View.GONE);
                        } else {
                            // Middle step: save it with isLast 0 (no popup), start the next turn,
                            // advance the counter, then show "+n" and hide it 2 s later. With
                            // adQuantity 3 the label reads 2 / 3, then 3 / 3, then after the last
                            // turn 1 / 3.
                            postGold(adNumber, numberTimes, 0);
                            adReStartProgress();
                            adNumber++;
                            handler.sendEmptyMessage(1);
                            handler.sendEmptyMessageDelayed(2, 2000);
                        }
                        mText_adnum.setText(adNumber + " / " + adQuantity);
                    }
                }
            }
        });
    }

    //暂停视频播放
    private void stopVideo() {
        // Pauses the player class that belongs to the selected page: index 0 uses MyVideoPlay and
        // index 1 uses MyVideoPlayers. Nothing happens before the pager is bound.
        if (vp != null) {
            int item = vp.getCurrentItem();
            if (item == 0) {
                if (vdsFragment != null) {
                    MyVideoPlay.goOnPlayOnPause();
                }
            } else if (item == 1) {
                if (videFragment != null) {
                    MyVideoPlayers.goOnPlayOnPause();
                }
            }
        }
    }

    /**
     * Fades "+adRandom" in from 0.1 to full alpha while sliding it up from 30% of its own height
     * below into place, both over 500 ms.
     */
    private void visibleRandomMoney() {
        mText_money.setText("+" + adRandom);
        mText_money.setVisibility(View.VISIBLE);

        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(500);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.3f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        // fillAfter keeps the end state after the animation instead of snapping back to the start.
        translateAnimation.setFillAfter(true);

        // false means each child keeps its own interpolator; only the slide accelerates.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(animation);
        mText_money.startAnimation(animationSet);
    }

    /**
     * Mirror of visibleRandomMoney: fades out and slides up 30% of its height. The view is set
     * INVISIBLE only when the slide ends, so it can be seen during the animation.
     */
    private void invisibleRandomMoney() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, .1f);
        animation.setDuration(500);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.3f);
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                mText_money.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(animation);
        mText_money.startAnimation(animationSet);
    }

    /**
     * Static, and true only from the last timer turn of a round until the bubble is tapped. While
     * true, taps grant the reward and adStartProgress does not restart the timer.
     */
    public static boolean isVisibleMoney = false;

    //重新开始进度条
    private void adReStartProgress() {
        // The null check covers calls made before ButterKnife binding or after the view is gone,
        // as do the checks in the two methods below.
        if (circleProgressbar != null) {
            circleProgressbar.reStartProgress();
        }
    }

    /**
     * 进度条暂停
     */
    public void adStopProgress() {
        if (circleProgressbar != null) {
            circleProgressbar.stopProgress();
        }
    }

    /**
     * Makes sure the timer view is revealed only once, on the first start of the first step.
     */
    private boolean isFirst = true;

    /**
     * 进度条开始
     */
    public void adStartProgress() {
        if (adNumber == 1 && isFirst) {
            if (mCl_time != null) {
                isFirst = false;
                mCl_time.setVisibility(View.VISIBLE);
            }
        }
        // The timer runs only when it is not paused from outside and no reward is waiting to be
        // tapped.
        if (!isAutoCompletion && !isVisibleMoney) {
            if (circleProgressbar != null) {
                circleProgressbar.startProgress();
            }
        }
    }

    /**
     * Links the tab strip to the pager and opens on the second tab (index 1).
     */
    private void setTabLayout() {
        listss = new ArrayList<>();
        listss.add("关注");
        listss.add("推荐");
        myAdapter = new MyAdapter(getChildFragmentManager());
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(myAdapter);//给ViewPager设置适配器
        mytab.setViewPager(vp);//将TabLayout和ViewPager关联起来
        mytab.setCurrentTab(1);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Any page change stops the timer and clears isAutoCompletion. MyVideoPlayers.isResume
            // records the page: 0 for the second page and 1 for the first. It then pauses the page
            // being left and resumes the page being shown. onHiddenChanged and afterClick read
            // that value to pick which page to resume.
            public void onPageSelected(int item) {
                isAutoCompletion = false;
                adStopProgress();
                removeBannerAd();
                if (vdsFragment != null && videFragment != null) {
                    if (item == 1) {
                        MyVideoPlayers.isResume = 0;
                        MyVideoPlay.goOnPlayOnPause();
                        videFragment.goOnResume();
                    } else {
                        MyVideoPlayers.isResume = 1;
                        MyVideoPlayers.goOnPlayOnPause();
                        vdsFragment.goOnResume();
                    }
                }
            }
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    public void initBannerAd() {
    }


    public void removeBannerAd() {
    }

    /**
     * Serves the two fragments kept in this class, in order: index 0 is vdsFragment and every
     * other index is videFragment.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listss.get(position);//页卡标题
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return vdsFragment;
            }
            return videFragment;
        }

        //返回一共有几个页卡
        @Override
        public int getCount() {
            return listss.size();
        }
    }


    /**
     * Hiding pauses video. Showing resumes a page based on MyVideoPlayers.isResume: 0 or -1
     * resumes videFragment and any other value resumes vdsFragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = isHidden();
        if (isHidden()) {
            stopVideo();
        } else {
            if (MyVideoPlayers.isResume == 0 || MyVideoPlayers.isResume == -1) {
                if (videFragment != null) {
                    videFragment.goOnResume();
                }
            } else {
                if (vdsFragment != null) {
                    vdsFragment.goOnResume();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ads created through TTYlhAdUtils so they do not outlive this fragment.
        TTYlhAdUtils.getInstance().removeAllAd();
    }

    /**
     * Reward amounts of the current round, indexed by step; it is filled only when empty and
     * cleared after the last step.
     */
    private List<Integer> userGoldList = new ArrayList<>();

    /**
     * Saves round progress; circleNum and circleNumPosition are passed to videoSaveGold unchanged.
     * isLast picks what follows success: 0 nothing, 1 convert and offer the award ad, 2 convert
     * and offer the plain collect popup. Failures are only logged, so the chain stops.
     */
    private void postGold(int circleNum, int circleNumPosition, int isLast) {
        new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/")
                .build()
                .create(StatisticsApiService.class)
                .videoSaveGold(token, circleNum, identification, circleNumPosition)
                .enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        if (response.body() != null && response.body().getCode() == 200) {
                            if (isLast == 1) {
                                getRedPacketToGold(true);
                            } else if (isLast == 2) {
                                getRedPacketToGold(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable throwable) {
                        LogU.d("postGold error=" + throwable.getLocalizedMessage());
                    }
                });

    }

    /**
     * Loads the round setup: the number of steps and the reward list. isTimeEvent true (first
     * load) sets numberTimes to 3 when the server reports 5 steps and to 1 otherwise; any reload
     * adds one instead.
     */
    private void initRedPacket(String identification, boolean isTimeEvent) {
        new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())

                .baseUrl("https://api.example/app/")

                .build()
                .create(StatisticsApiService.class)
                .videoRedPacket(token, identification)
                .enqueue(new Callback<RedPacketBean>() {
                    @Override
                    public void onResponse(Call<RedPacketBean> call, Response<RedPacketBean> response) {
                        if (response.body() != null && response.body().getCode() == 200) {
                            RedPacketBean.ResultBean resultBean = response.body().getResult();
                            if (isTimeEvent) {
                                if (resultBean.getCircleNum() == 5) {
                                    numberTimes = 3;
                                } else {
                                    numberTimes = 1;
                                }
                            } else {
                                numberTimes++;
                            }
                            // The step count comes from the server on every successful load, so
                            // the "n / m" label and the last-step check follow it.
                            adQuantity = resultBean.getCircleNum();
                            // The list is replaced only when empty, so a reload during a round
                            // keeps the rewards that round already uses.
                            if (userGoldList.size() == 0) {
                                for (int index = 0; index < resultBean.getUserGold().size(); index++) {
                                    userGoldList.add(resultBean.getUserGold().get(index).getGold());
                                }
                            }
                            mText_adnum.setText(adNumber + " / " + adQuantity);
                            // Applies the saved or dragged bounds of the reward widget now that
                            // the round data is in.
                            setMoveLayout(rl);
                        } else if (response.body() != null) {
                            LogUtils.d("initRedPacket error=" + response.body().getMessage());

                        } else {
                            LogUtils.d("(initRedPacket   response.body() != null)=" + (response.body() != null));
                        }
                    }

                    @Override
                    public void onFailure(Call<RedPacketBean> call, Throwable throwable) {
                        LogUtils.d("initRedPacket error=" + throwable.getLocalizedMessage());
                    }
                });

    }

    /**
     * Turns the round's reward into gold and stores the totals shown in the popup. isAd true gives
     * the popup that offers the award ad; false gives the plain collect popup. A non-200 body
     * shows a toast with the HTTP message.
     */
    private void getRedPacketToGold(boolean isAd) {
        new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/")
                .build()
                .create(StatisticsApiService.class)
                .videoRedPacketToGold(token)
                .enqueue(new Callback<RedToGoldBean>() {
                    @Override
                    public void onResponse(Call<RedToGoldBean> call, Response<RedToGoldBean> response) {
                        if (response.body() != null && response.body().getCode() == 200) {
                            RedToGoldBean.ResultBean body = response.body().getResult();
                            userGold = body.getUserGold();
                            conversionRatio = body.getConversionRatio();
                            if (isAd) {
                                showGoldPopup("金币翻倍", true);
                            } else {
                                showGoldPopup("收入囊中", false);
                            }
                        } else {
                            TToast.show(getFragmentContext(), "error:" + response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<RedToGoldBean> call, Throwable throwable) {
                        LogUtils.d("getRedPacketToGold  onFailure=" + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * The popup shows adRandom and the converted total. The button either starts the award ad
     * (isAward) or reloads the round and resumes playback. The back action shows the video ad
     * instead and locks swiping on both pages until afterClick unlocks them.
     */
    private void showGoldPopup(String title, boolean isAward) {

        PopupWindowUtils.getInstance().showGoldPopup(getFragmentContext(),
                adRandom + "",
                userGold + "≈" + conversionRatio + "元", title,
                new PopupWindowUtils.OnPopupWindowListener() {
                    @Override
                    public void onButtonClick(int type) {
                        if (isAward) {
                            initAwardAd();
                        } else {
                            initRedPacket(identification, false);
                            afterClick();
                        }
                    }

                    @Override
                    public void onBackClick(int type) {
                        showVideoAd();
                        if (vdsFragment != null && videFragment != null) {
                            vdsFragment.setCanScroll(false);
                            videFragment.setCanScroll(false);
                        }
                    }
                });
    }

    /**
     * Single entry point for the video ad shown when the gold popup is closed with the back
     * action.
     */
    private void showVideoAd() {
        initStreamerAd();
    }

    /**
     * Restores the pages after a popup or ad: unlocks swiping, then resumes the page that
     * MyVideoPlayers.isResume points to. The second page is resumed only when its type is 0.
     */
    private void afterClick() {
        try {
            if (videFragment != null && vdsFragment != null) {
                videFragment.setCanScroll(true);
                vdsFragment.setCanScroll(true);
            }
            if (MyVideoPlayers.isResume != 0 && MyVideoPlayers.isResume != -1) {
                if (vdsFragment != null) {
                    vdsFragment.goOnResume();
                }
            } else {
                if (videFragment != null && videFragment.getType() == 0) {
                    videFragment.goOnResume();
                }
            }
        } catch (Exception e) {
            LogU.e("afterClick_error=" + e.getLocalizedMessage());
        }
    }
}
