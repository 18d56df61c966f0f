/*
 * Shows a rewards page: the user's balances, a daily check-in strip and a list of tasks whose
 * rewards are claimed after a task is done or an ad is watched. Creating the view binds the
 * widgets, reads the stored token, builds both adapters, then fetches the header data (initTop)
 * and the task list (initTask2), which are fetched again on pull-to-refresh, resume and unhide. A
 * task tap either leaves to do the task or claims the reward through initSign; some claims first
 * play an ad via getADAward. Fields such as isWelfareTask and adapterClickType carry state from a
 * tap to the ad-close callback.
 */
package com.fenrazo.weibo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.EnvelopesTasksListAdapter;
import com.fenrazo.weibo.adapter.WelfareTasksListAdapter;
import com.fenrazo.weibo.bean.ADCardBean;
import com.fenrazo.weibo.bean.CardTopBean;
import com.fenrazo.weibo.bean.MmMoney;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ObtainAwardBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.activity.setting.BjActivity;
import com.fenrazo.weibo.main.CardBagActivity;
import com.fenrazo.weibo.main.WithdrawAdActivity;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.fenrazo.weibo.util.ad.OnYlhADListener;
import com.fenrazo.weibo.util.ad.TTAdUtils;
import com.fenrazo.weibo.util.ad.TTYlhAdUtils;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CardFragment extends Fragment {

    @BindView(R.id.cl)
    ConstraintLayout constraintLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_mm)
    TextView textMm;
    @BindView(R.id.text_acceleration)
    TextView textAcceleration;
    @BindView(R.id.mText_detail)
    TextView mTextDetail;
    @BindView(R.id.ivright)
    ImageView ivright;
    @BindView(R.id.mRecyc_welfaretask)
    RecyclerView mRecyc_welfaretask;
    @BindView(R.id.mRecyc_envelopes)
    RecyclerView mRecyc_envelopes;
    @BindView(R.id.mText_mm)
    TextView mText_mm;
    @BindView(R.id.mText_goldcost)
    TextView mText_goldcost;
    @BindView(R.id.mText_golded)
    TextView mText_golded;
    @BindView(R.id.mBtn)
    Button mBtn;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;

    /**
     * Backing list of the welfare task adapter; it is cleared and refilled in place by initTask2,
     * so the adapter built in initview keeps seeing the current rows and the field must not be
     * reassigned.
     */
    private ArrayList<ADCardBean.ResultBean> welfareTasksList = new ArrayList<>();
    /**
     * Backing list of the seven-column check-in grid, refilled in place by initTop for the same
     * reason as welfareTasksList.
     */
    private ArrayList<CardTopBean.ResultBean.NoviceSignVOBean.NoviceSignListBean> envelopesTasksList = new ArrayList<>();

    private WelfareTasksListAdapter welfareTasksListAdapter;
    private EnvelopesTasksListAdapter envelopesTasksListAdapter;
    private boolean adLoaded, videoCached;
    private boolean mIsLoaded;
    private static final String TAG = CardFragment.class.getSimpleName();
    private ExpressRewardVideoAD rewardVideoAD;
    private String token;
    private boolean advertising = true;
    private double cash;
    private String device;
    /**
     * Countdown used only by the timer in load(): it drops by one per tick and goes back to 60
     * once it passes below zero.
     */
    private int time = 60;
    /**
     * Taken from the check-in block's finish state in initTop; onViewClicked acts on the check-in
     * button only while it equals 1.
     */
    private int qiandaoBtn;//签到按钮状态  1:可签到
    private Timer timer;
    private MyBaseUIlistener mIUiListener;
    /**
     * Latest card and fragment counts, first filled by initTop and then overwritten by each
     * successful initSign; they read 0 until a response arrives.
     */
    private int withdrawalCard, needWithdrawalCardFragments, withdrawalCardFragments;
    /**
     * Chooses the branch in getADAward's close callback: true resets the ad countdown and reloads
     * tasks, false tries to claim the reward named by adapterClickType.
     */
    private boolean isWelfareTask;//true:福利任务(广告领取筹码),false:领取任务邮箱

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        // Binding must come before any use of the annotated views below, since they stay null
        // until then.
        ButterKnife.bind(this, view);
        // An empty token is still sent on the requests; onHiddenChanged is the only caller that
        // skips reloading when it is empty.
        token = SharedPreferencesUtils.getParam(getActivity(), "token", "").toString();
        device = SharedPreferencesUtils.getParam(getActivity(), "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(getActivity(), "identification", "").toString();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(date);
        // The statistics request uses the current local time formatted as year-month-day
        // hour:minute:second, for example "2000-01-02 03:04:05".
        initStart(time, identification);//统计
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initTop();
                initTask2();
                // The refresh indicator closes after 1500 ms whether or not the two requests have
                // answered.
                refreshlayout.finishRefresh(1500);
            }
        });
        // initview must run before initData, because initData sets a click listener on the welfare
        // adapter that initview creates.
        initview();
        initTop();
        initData();
        return view;
    }

    /**
     * Fetches balances and the check-in block and writes them into the header, the check-in grid
     * and the check-in button; it also may offer a fragment exchange. A failure is only logged, so
     * the previous values stay on screen.
     */
    private void initTop() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app-server.example/youshi/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        Call<CardTopBean> call = mmMoneyApiService.getTopUserData(token);
        call.enqueue(new Callback<CardTopBean>() {
            @Override
            public void onResponse(Call<CardTopBean> call, Response<CardTopBean> response) {
                // An answer that comes after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null && response.body().getCode() == 200) {
                    CardTopBean.ResultBean result = response.body().getResult();
                    needWithdrawalCardFragments = result.getNeedWithdrawalCardFragments();//多少碎片可兑换
                    withdrawalCard = result.getWithdrawalCard();
                    withdrawalCardFragments = result.getWithdrawalCardFragments();//已有的碎片
                    // The needShowChip preference flips on each response while 30 or more
                    // fragments are held, so the popup shows on every other load: true shows it
                    // and stores false, the next load stores true without showing, the one after
                    // shows again.
                    if (withdrawalCardFragments >= 30) {
                        //有兑换卡片机会
                        boolean needShowChip = (boolean) SharedPreferencesUtils.getParam(getActivity(), "needShowChip", true);
                        if (needShowChip) {
                            PopupWindowUtils.getInstance().showExchangeChipPopup(getActivity(), new PopupWindowUtils.OnPopupWindowListener() {
                                @Override
                                public void onBackClick(int tag) {
                                }

                                @Override
                                public void onButtonClick(int tag) {
                                    if (tag == 2) {
                                        //去兑换卡片机会
                                        initSign("dui_huan_ti_xian_ka", 4);
                                    }
                                }
                            });
                            SharedPreferencesUtils.setParam(getActivity(), "needShowChip", false);
                        } else {
                            SharedPreferencesUtils.setParam(getActivity(), "needShowChip", true);
                        }
                    }
                    mText_mm.setText(result.getMmVirtualCurrency() + "");
                    mText_golded.setText(result.getGold() + "");
                    mText_goldcost.setText("约" + result.getGoldCost() + "元");
                    CardTopBean.ResultBean.NoviceSignVOBean noviceSignVO = result.getNoviceSignVO();
                    // Kept for the check-in button, which sends this type to initSign when the
                    // user claims the day's reward.
                    noviceSignVOType = noviceSignVO.getType();
                    // Running days are set before the list is refilled so the grid is redrawn with
                    // both at once by notifyDataSetChanged.
                    envelopesTasksListAdapter.setRunningDays(noviceSignVO.getRunningDays());
                    envelopesTasksList.clear();
                    envelopesTasksList.addAll(noviceSignVO.getNoviceSignList());
                    envelopesTasksListAdapter.notifyDataSetChanged();
                    boolean noviceSignFlag = noviceSignVO.isNoviceSignFlag();
                    if (noviceSignFlag) {
                        constraintLayout.setVisibility(View.VISIBLE);
                        tvTip.setText(noviceSignVO.getTitle());
                        qiandaoBtn = noviceSignVO.getFinishState();
                        // Finish state 1 shows an active button with today's amount; any other
                        // value shows a completed button with the streak and tomorrow's amount,
                        // for example 3 days and 0.5 giving "已连续签到3天，明日可再领0.5元".
                        if (qiandaoBtn == 1) {//今日签到按钮可点击
                            mBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.gift_btn_border));
                            mBtn.setTextColor(getActivity().getResources().getColor(R.color.white));
                            mBtn.setText("签到");
                            String str = noviceSignVO.getTodaySignMoney() + "元";
                            tv1.setText(Html.fromHtml("立即领取今日福利" + "<font color='#EF4042'>" + str + "</font>"));
                        } else {
                            mBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.gift_btn_border3));
                            mBtn.setTextColor(getActivity().getResources().getColor(R.color.gray));
                            mBtn.setText("已完成");
                            String str = noviceSignVO.getTomorrowSignMoney() + "元";
                            int runningDays = noviceSignVO.getRunningDays();
                            tv1.setText(Html.fromHtml("已连续签到" + runningDays + "天，明日可再领" + "<font color='#EF4042'>" + str + "</font>"));
                        }
                    } else {
                        constraintLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<CardTopBean> call, Throwable t) {
                LogU.e("card top onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogU.d("card onResume");
        // Only the task list reloads on resume; the header is reloaded by initTop on refresh, on
        // unhide or after a check-in claim.
        initTask2();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Loading dialog shown while an ad is fetched; it is replaced on each getADAward call and
     * dismissed on close or error.
     */
    private LoadingDialog dialog;
    /**
     * Type of the task row last tapped, read later when the ad closes; it is cleared after a claim
     * made from the ad-close path.
     */
    private String adapterClickType;
    private String noviceSignVOType;
    /**
     * Reward figures from the last successful initSign, read by showGoldPopup and the MM popup.
     */
    private int addGold, addMmVirtualCurrency;
    private int allGold, allMMVirtualCurrency;
    private String allGoldCost;

    /**
     * Shows a loading dialog and starts a reward ad through TTYlhAdUtils; what follows depends on
     * isWelfareTask, which callers set before calling here. On an ad error the dialog is dismissed
     * and no reward is claimed.
     */
    private void getADAward() {
        LogU.d("card");
        dialog = new LoadingDialog(getActivity()).setMessage("请稍后...");
        dialog.show();
        TTYlhAdUtils.getInstance().initAward(getActivity(), "YLH_AWARD_POS_ID", new OnYlhADListener() {
            @Override
            public void onADClose() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (isWelfareTask) {//福利任务完成就可以重新计算时间了
                    // Setting the adapter time back to 60 restarts the wait that loadingAd checks,
                    // so the next ad task cannot start until the adapter's time reaches 0 again.
                    welfareTasksListAdapter.setTime(60);
                    initTask2();
                    TTAdUtils.initGuang(getActivity());
                } else {
                    if (!isWelfareTask) {
                        if (adapterClickType != null && !TextUtils.isEmpty(adapterClickType)) {
                            // Only these two task types are claimed on close; the type is cleared
                            // afterwards so a later close cannot claim the same reward twice.
                            if (adapterClickType.equals("shou_ci_ti_xian") || adapterClickType.equals("qian_dao")) {
                                initSign(adapterClickType, 1);
                                adapterClickType = null;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(AdError error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Creates the share listener and routes task taps by type and finish state: 0 starts the task
     * (ad, screen change or share), 1 claims the reward with an animation chosen by the initSign
     * clickType. The type must not be null, because a switch on a null String throws
     * NullPointerException; unlisted types do nothing.
     */
    private void initData() {
        mIUiListener = new MyBaseUIlistener(getActivity());
        welfareTasksListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapterClickType = welfareTasksList.get(position).getType();
                int finishState = welfareTasksList.get(position).getFinishState();//0:未完成   1:领取
                switch (adapterClickType) {
                    case "guang_gao":
                        // A finish state of 0 watches an ad through loadingAd, which also sets
                        // isWelfareTask, and 1 claims the chip reward with the chip card
                        // animation.
                        if (finishState == 0) {
                            loadingAd();
                        } else if (finishState == 1) {
                            initSign(adapterClickType, 3);
                        }
                        break;
                    case "qian_dao":
                        if (finishState == 1) {
                            isWelfareTask = false;
                            // This claim goes through an ad: isWelfareTask false makes the close
                            // callback call initSign for "qian_dao" with the gold animation.
                            getADAward();
                        }
                        break;
                    case "shou_ci_ti_xian":
                        if (finishState == 0) {
                            //去看看就跳转
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), WithdrawAdActivity.class);
                            startActivity(intent);
                        } else if (finishState == 1) {
                            isWelfareTask = false;
                            getADAward();
                        }
                        break;
                    case "mei_ri_shi_ping":
                        //去看看就跳转,完成任务需要初始化请求
                        if (finishState == 0) {
                            MainActivity.instance.setTab();
                        } else if (finishState == 1) {
                            initSign(adapterClickType, 1);
                        }
                        break;
                    case "fen_xiang":
                        // 分享  finishState=0，点击就跳转链接，finishState=1，领取就初始化完成任务
                        if (finishState == 0) {
                            // mIUiListener receives the share result through onActivityResult
                            // below.
                            PopupWindowUtils.getInstance().showShare(getActivity(), "http://www.app-server.example/mm/homeVideo.html?id=11495&tableName=mm_mk", null, "微播视频", "海量高清美女", mIUiListener);
                        } else if (finishState == 1) {
                            initSign(adapterClickType, 1);
                        }
                        break;
                    case "wan_shan":
                        if (finishState == 0) {
                            Intent intent = new Intent(getActivity(), BjActivity.class);
                            startActivity(intent);
                        } else if (finishState == 1) {
                            initSign(adapterClickType, 2);
                        }
                        break;
                    case "guan_zhu":
                        //去看看就跳转,完成任务需要初始化请求
                        if (finishState == 0) {
                            MainActivity.instance.setTab();
                        } else if (finishState == 1) {
                            initSign(adapterClickType, 2);
                        }
                        break;
                    case "dian_zan":
                        //去看看就跳转,完成任务需要初始化请求
                        if (finishState == 0) {
                            MainActivity.instance.setTab();
                        } else if (finishState == 1) {
                            initSign(adapterClickType, 2);
                        }
                        break;
                    case "song_li":
                        //去看看就跳转,完成任务需要初始化请求
                        if (finishState == 0) {
                            MainActivity.instance.setTab();
                        } else if (finishState == 1) {
                            initSign(adapterClickType, 2);
                        }
                        break;
                    case "dui_huan_ti_xian_ka":
                        //兑换提现卡
                        if (withdrawalCardFragments >= needWithdrawalCardFragments) {
                            PopupWindowUtils.getInstance().showExchangeChipPopup(getActivity(), new PopupWindowUtils.OnPopupWindowListener() {
                                @Override
                                public void onBackClick(int tag) {
                                }

                                @Override
                                public void onButtonClick(int tag) {
                                    if (tag == 2) {
                                        //去兑换卡片机会
                                        initSign(adapterClickType, 4);
                                    }
                                }
                            });
                        } else {
                            PopupWindowUtils.getInstance().showChipPopup(getActivity(), withdrawalCardFragments, needWithdrawalCardFragments, new PopupWindowUtils.OnPopupWindowListener() {
                                @Override
                                public void onBackClick(int tag) {
                                }

                                @Override
                                public void onButtonClick(int tag) {
                                    if (tag == 0) {
                                        loadingAd();
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Opens the system chooser to send one JPEG file given by path, titled with the given
     * activity's title.
     */
    public void SharePhoto(String filePath, Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        shareIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(shareIntent, activity.getTitle()));
    }

    /**
     * Lets an ad task start only once the adapter's time has reached 0; otherwise a toast asks the
     * user to try again later.
     */
    private void loadingAd() {
        if (welfareTasksListAdapter.getTime() == 0) {
            isWelfareTask = true;
            getADAward();
        } else {
            TToast.show(getContext(), "正在获取更多广告，请稍后再试");
        }
    }

    /**
     * Handles only message 4, whose obj must be a Boolean; true resets the ad countdown to 60 and
     * reloads the tasks. Returning false lets the Handler's own handleMessage run as well.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    Object object = msg.obj;
                    LogU.d((object != null) + ",isWelfareTask=" + isWelfareTask);
                    if (object != null) {
                        boolean isShow = (boolean) object;
                        if (isShow) {
                            welfareTasksListAdapter.setTime(60);
                            initTask2();
                        }
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Fetches the task list, using the single-argument request when Constants.hasShare is set and
     * passing 0 as an extra argument otherwise. A successful answer replaces all rows; any other
     * answer is logged and the old rows stay.
     */
    private void initTask2() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app-server.example/youshi/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        Call<ADCardBean> call;
        if (Constants.hasShare) {
            call = mmMoneyApiService.getTaskList(token);
        } else {
            call = mmMoneyApiService.getTaskList(token, 0);
        }
        call.enqueue(new Callback<ADCardBean>() {
            @Override
            public void onResponse(Call<ADCardBean> call, Response<ADCardBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    welfareTasksList.clear();
                    welfareTasksList.addAll(response.body().getResult());
                    welfareTasksListAdapter.notifyDataSetChanged();
                } else {
                    LogU.d("inittask2 error=" + response.message() + response.code());
                }
            }

            @Override
            public void onFailure(Call<ADCardBean> call, Throwable t) {
                LogU.e("inittask2 onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    private void initview() {
        mRecyc_welfaretask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        welfareTasksListAdapter = new WelfareTasksListAdapter(getActivity(), welfareTasksList);
        mRecyc_welfaretask.setAdapter(welfareTasksListAdapter);

        // The check-in strip is laid out as a grid of seven columns.
        mRecyc_envelopes.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        envelopesTasksListAdapter = new EnvelopesTasksListAdapter(getActivity(), envelopesTasksList);
        mRecyc_envelopes.setAdapter(envelopesTasksListAdapter);
    }

    /**
     * Builds a rewarded video ad that shows itself as soon as it loads and, on reward, calls
     * initset.
     */
    private void load() {
        rewardVideoAD = new ExpressRewardVideoAD(getActivity(), "REWARD_VIDEO_POS_ID", new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                rewardVideoAD.showAD(getActivity());
            }

            @Override
            public void onVideoCached() {
                videoCached = true;
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                Object transId = map.get("transId");
                initset();
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onClose() {
                // The first tick comes after time milliseconds and the rest every second; starting
                // from 60 the timer posts message 1 on 61 ticks, then on the next tick time falls
                // to -1, is reset to 60 and the timer stops.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        time--;
                        if (time < 0) {
                            time = 60;
                            timer.cancel();
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }, time, 1000);
            }


            @Override
            public void onError(AdError adError) {

                Log.i(TAG, "onError: " + "code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
            }
        });
        rewardVideoAD.setVolumeOn(true);
    }

    /**
     * Sends a statistics record with token, time, device id, identification and the fixed code
     * "9"; both success and failure are ignored.
     */
    private void initStart(String time, String identification) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/youshi/")
                .build();
        StatisticsApiService Service = retrofit.create(StatisticsApiService.class);
        Call<NoDataBean> call = Service.Tzservice(token, time, device, identification, "9");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the cash value from a successful balance answer; other answers leave cash unchanged.
     */
    private void initMoney() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/youshi/")
                .build();
        MmMoneyApiService apiService = retrofit.create(MmMoneyApiService.class);
        Call<MmMoney> call = apiService.mmmoneylistservice(token);
        call.enqueue(new Callback<MmMoney>() {
            @Override
            public void onResponse(Call<MmMoney> call, Response<MmMoney> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    cash = response.body().getResult().getCash();
                }
            }

            @Override
            public void onFailure(Call<MmMoney> call, Throwable t) {

            }
        });
    }

    /**
     * Reports a conversion; on success it refreshes cash through initMoney and clears the
     * advertising flag.
     */
    private void initset() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/youshi/")
                .build();
        MmMoneyApiService apiService = retrofit.create(MmMoneyApiService.class);
        Call<NoDataBean> call = apiService.setconversionservice(token);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    initMoney();
                    advertising = false;
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden() has the same value as the hidden argument here; both reloads are skipped
        // while no token is stored.
        if (!isHidden()) {
            if (TextUtils.isEmpty(token)) {
                return;
            }
            initTop();
            initTask2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ads held by TTYlhAdUtils when the fragment is destroyed.
        TTYlhAdUtils.getInstance().removeAllAd();
    }

    /**
     * Claims the reward of the given type and copies the new totals into the header. clickType
     * picks what follows: 0 reloads the header, 1 the gold popup, 2 the MM popup, 3 the chip card
     * popup, 4 nothing. A non-200 answer or a failure changes nothing on screen.
     */
    private void initSign(String type, int clickType) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/youshi/")
                .build();
        MmMoneyApiService apiService = retrofit.create(MmMoneyApiService.class);
        Call<ObtainAwardBean> call = apiService.obtainAward(token, type);
        call.enqueue(new Callback<ObtainAwardBean>() {
            @Override
            public void onResponse(Call<ObtainAwardBean> call, Response<ObtainAwardBean> response) {
                if (response.body() == null || response.body().getCode() != 200) {
                    LogU.d("initSign onFailure=" + response.code() + ",msg=" + response.message());
                    return;
                }
                ObtainAwardBean.ResultBean result = response.body().getResult();
                addGold = result.getAddGold();
                addMmVirtualCurrency = result.getAddMmVirtualCurrency();
                allGold = result.getGold();
                allGoldCost = result.getGoldCost();
                allMMVirtualCurrency = result.getMmVirtualCurrency();
                withdrawalCardFragments = result.getWithdrawalCardFragments();//已有的碎片
                withdrawalCard = result.getWithdrawalCard();
                String type = result.getType();//当前奖励类型
                mText_mm.setText(allMMVirtualCurrency + "");
                mText_golded.setText(allGold + "");
                mText_goldcost.setText("约" + allGoldCost + "元");
                LogU.d("clicktype=" + clickType);
                // The counters are stored before the switch because showGoldPopup and the MM popup
                // read them from the fields.
                switch (clickType) {
                    case 0://签到任务
                        initTop();
                        break;
                    case 1://gold动画
                        showGoldPopup();
                        break;
                    case 2://MM动画
                        PopupWindowUtils.getInstance().showMMPopup(getActivity(), addMmVirtualCurrency);
                        break;
                    case 3://轻卡动画
                        PopupWindowUtils.getInstance().showAddChipCardPopup(getActivity(), new PopupWindowUtils.OnPopupWindowListener() {
                            @Override
                            public void onBackClick(int tag) {
                            }

                            @Override
                            public void onButtonClick(int tag) {
                                if (tag == 1) {
                                    initTask2();
                                }
                            }
                        });
                        break;
                    case 4://兑换卡片机会
                        break;
                }
                // The task list is reloaded after every successful claim, so a claimed row shows
                // its new state; case 3 may reload it a second time from the popup button.
                initTask2();
            }

            @Override
            public void onFailure(Call<ObtainAwardBean> call, Throwable t) {
                LogU.d("initSign onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * 显示金币动画
     */
    private void showGoldPopup() {
        // Uses the fields set by the last initSign: with addGold 50, allGold 1200 and cost "0.12"
        // it shows "50" and "1200≈0.12元".
        PopupWindowUtils.getInstance().showGoldPopup(getActivity(), addGold + "", allGold + "≈" + allGoldCost + "元", "收入囊中", new PopupWindowUtils.OnPopupWindowListener() {
            @Override
            public void onBackClick(int tag) {
            }

            @Override
            public void onButtonClick(int tag) {
            }
        });
    }

    /**
     * Set once the check-in popup is confirmed; nothing in this class sets it back to false, so
     * later check-in taps claim directly.
     */
    private boolean isClickCheck = false;

    @OnClick({R.id.mText_detail, R.id.mText_golded, R.id.text_acceleration, R.id.ivright, R.id.mBtn, R.id
                    .mText_goldcost, R.id.back})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Fast repeated taps are dropped before any branch runs, which keeps one tap from starting
        // two screens or two claims.
        if (ClickHelper.isFastDoubleClick()) {
            LogU.d("onviewclick");
            return;
        }
        switch (view.getId()) {
            case R.id.mText_detail:
                isWelfareTask = true;
                intent.setClass(getActivity(), CardBagActivity.class);
                // withdrawalCard holds the value from the latest initTop or initSign answer, or 0
                // if none has arrived.
                intent.putExtra("withdrawalCard", withdrawalCard);
                startActivity(intent);
                break;
            case R.id.text_acceleration:
            case R.id.ivright:
            case R.id.mText_golded:
            case R.id.mText_goldcost:
                intent.setClass(getActivity(), WithdrawAdActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                // The back icon closes the host only when that host is MainActivity.
                if (getActivity() instanceof MainActivity) {
                    getActivity().finish();
                }
                break;
            case R.id.mBtn:
                LogU.d("qiandaoBtn=" + qiandaoBtn);
                if (qiandaoBtn == 1) {
                    // The first tap shows the check-in popup, whose button plays an ad and
                    // relabels the button; a later tap claims noviceSignVOType with clickType 0,
                    // which reloads the header.
                    if (isClickCheck) {
                        initSign(noviceSignVOType, 0);
                    } else {
                        PopupWindowUtils.getInstance().showCheckInPopup(getActivity(), new PopupWindowUtils.OnPopupWindowListener() {
                            @Override
                            public void onBackClick(int tag) {
                            }

                            @Override
                            public void onButtonClick(int tag) {
                                isClickCheck = true;
                                mBtn.setText("领取");
                                isWelfareTask = false;
                                getADAward();
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Tencent SDK with the listener made in initData, so share
        // results reach mIUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        Tencent.handleResultData(data, mIUiListener);
    }
}
