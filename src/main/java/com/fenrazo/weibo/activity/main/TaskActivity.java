/*
 * Task-center screen: it shows a daily sign-in button and two task lists fetched from the task
 * API, and turns a tap on a row into either navigation to the place where the task is done or a
 * reward claim. onCreate reads the token and profile values, builds both lists and adapters in
 * initViews, then fetches sign-in state, prepares the rewarded video ad and loads the lists. A row
 * with status 0 goes to handleTaskCode and status 1 to doTask, and a successful claim or ad report
 * reloads both lists through refreshTasks. The video task (code 10) is gated by a countdown that
 * loadTaskRecords seeds in MyConstants.taskTime while starting TaskTimeService, and sticky
 * MessageTime events passed to onGetMessage update the row that shows it.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.setting.BjActivity;
import com.fenrazo.weibo.activity.video.MiniActivity;
import com.fenrazo.weibo.adapter.TaskAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AdvertisementAddBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ShareCardUserInfoBean;
import com.fenrazo.weibo.bean.SignBean;
import com.fenrazo.weibo.bean.TaskBean;
import com.fenrazo.weibo.bean.TaskRecordListBean;
import com.fenrazo.weibo.message.MessageTime;
import com.fenrazo.weibo.service.TaskTimeService;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.UpUtils;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PublishTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity extends BaseActivity {
    @BindView(R.id.rv)
    public RecyclerView mRecyc;
    @BindView(R.id.rv_child)
    public RecyclerView mRecyc_child;
    @BindView(R.id.text_center)
    public TextView mText_center;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.img)
    public ImageView mImage;
    /**
     * Main-list rows, handed by reference to taskAdapter, so clearing or filling this list and
     * then notifying the adapter is how the main list on screen changes.
     */
    public List<TaskRecordListBean.ResultBean> taskList;
    /**
     * Child-list rows, shared by reference with childTaskAdapter in the same way; the code-10
     * video task is looked up here.
     */
    public List<TaskRecordListBean.ResultBean> childTaskList;
    public TaskAdapter taskAdapter;
    public TaskAdapter childTaskAdapter;
    public String token;
    /**
     * Last sign-in state from the server; onViewClick sends a sign-in request only while it is 0.
     */
    public int signState;
    public String avatar;                    //头像
    public String authorId;                 //作者id  《取id值》
    public String authorName;              //作者昵称
    public String shareUrl;                 //分享链接
    /**
     * Set in onCreate from the stored "wbid" preference, or from authorId when that preference is
     * empty; only used on the shared user card.
     */
    public String wbid;                 //作者id  《取wbid值》

    public LoadingDialog loadingDialog;
    // 激励视频广告实例
    public ATRewardVideoAd rewardVideoAd;
    public String placementId = "YOUR_PLACEMENT_ID";      // 广告位id
    /**
     * Set true when an ad finishes playing and reset to false whenever loadTaskRecords starts a
     * new countdown.
     */
    public boolean isPlayAdEd = false;     // 记录激励视频广告是否播放完毕


    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        // Read before loadRewardVideo because every task and ad request passes this token.
        token = SPreferencesUtils.getToken(this);
        String u_wbid = SPreferencesUtils.getPreference(this, "wbid", "").toString();
        avatar = SPreferencesUtils.getPreference(this, "avatar", "").toString();
        // authorId must be read here, before loadRewardVideo puts it in the ad's custom map and
        // before doTask or the play-end callback mixes it into a signature.
        authorId = SPreferencesUtils.getPreference(this, "authorId", "").toString();
        shareUrl = getIntent().getStringExtra("shareUrl");
        authorName = getIntent().getStringExtra("authorName");
        // Example: an empty stored wbid with authorId "123" gives wbid "123".
        if (TextUtils.isEmpty(u_wbid)) {
            wbid = authorId;
        } else {
            wbid = u_wbid;
        }

        EventBus.getDefault().register(this);                 // 注册EventBus
        setPageCode("39");
        // initViews has to run before refreshTasks, since refreshTasks clears taskList and
        // childTaskList, which stay null until initViews creates them.
        initViews();
        // Argument 0 only fetches the current sign-in state to draw the button; it does not sign
        // in.
        loadSignIn(0);
        // Creating the ad object here means rewardVideoAd is no longer null by the time a code-10
        // row can be tapped.
        loadRewardVideo(placementId);       // 初始化激励视频广告
        refreshTasks();     //获取任务列表
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the adapters makes the null checks in loadTaskRecords and onGetMessage skip
        // any response or event that still arrives.
        taskAdapter = null;
        childTaskAdapter = null;
        // 停止记录时间的服务
        Intent intent = new Intent(this, TaskTimeService.class);
        // Stops the countdown service that loadTaskRecords may have started for the video task.
        stopService(intent);
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sticky delivery hands over the most recent MessageTime at registration, so the countdown
     * appears even if the event was posted before this screen existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageTime messageTime) {          //定时器数据更新监听器
        // Only the row at MyConstants.taskVideoPosition is redrawn; that index is recorded when a
        // code-10 child row is tapped.
        if (null != childTaskAdapter && childTaskList != null && childTaskList.size() > 0) {
            childTaskAdapter.setCountdown(messageTime.seconds);
            childTaskAdapter.notifyItemChanged(MyConstants.taskVideoPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.back,R.id.img})
    public void onViewClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.img:
                // Once signState is 1 the button tap does nothing.
                if (signState == 0) {               // 签到状态: 0-未签到  1-已签到
                    // A second tap in quick succession returns early, so one tap burst sends one
                    // sign-in request.
                    if (ClickHelper.isFastDoubleClick()) {          //快速点击只走一次签到请求
                        return;
                    }
                    // Argument 1 performs the sign-in; the response redraws the button and shows
                    // the success popup.
                    loadSignIn(1);
                }
                break;
        }
    }

    /**
     * @param taskName 任务名称
     * @param taskCode 任务码
     * @param asset    金额
     */
    public final void doTask(final String taskName, final String taskCode, final int asset) {
        // Claims the reward of a task whose status is 1. The signature is md5(rd + taskKey +
        // authorId) with a fresh random rd for every request.
        TaskBean bean = new TaskBean();
        // A new random rd each call makes every request's signature differ even for the same task
        // and author.
        final String rd = UpUtils.getRandom();
        String signx = rd + UpUtils.taskKey + authorId;
        String sign = UpUtils.md5(signx);
        bean.setId(placementId);
        bean.setRd(rd);
        bean.setSign(sign);
        bean.setTask(taskName);
        bean.setTaskCode(taskCode);
        RetrofitUtils.getTaskApiService().gainTaskAward(token,bean)
                .compose(RxHelper.ioMainTransformer(TaskActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        int mCode = bean.getCode();
                        // On 200 the coin popup shows the asset value taken from the tapped row,
                        // and both lists are reloaded so the row's status changes.
                        if (mCode == 200) {
                            // 显示金额弹窗
                            PopupWindowUtils.getInstance().showCoinPopup(TaskActivity.this, taskName, asset);
                            refreshTasks();         // 刷新界面
                        } else {
                            // Any other code shows the server's message and then passes the code
                            // to checkResponseCode.
                            TToast.show(TaskActivity.this, bean.getMessage());
                            checkResponseCode(TaskActivity.this,bean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * 初始化激励视频广告
     *
     * @param adUnitId 广告位Id
     */
    public final void loadRewardVideo(String adUnitId) {
        // 1.创建广告实例，传入广告位Id
        rewardVideoAd = new ATRewardVideoAd(this, adUnitId);
        // 2.设置用户识别
        String userInfo = authorId;
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("user_id", userInfo);      // 将 user_id 设置为自定义字段
        rewardVideoAd.setLocalExtra(customMap);
        // 3.设置广告监听器
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogU.logWarn("onRewardedVideoAdFailed error:" + adError.getFullErrorInfo());
                dismissLoading();
                TToast.show(TaskActivity.this, "广告加载失败,请稍后再试");
            }
            @Override
            public void onRewardedVideoAdLoaded() {
                LogU.logWarn("onRewardedVideoAdLoaded");
                // 加载成功后，显示广告
                rewardVideoAd.show(TaskActivity.this);         // 显示广告
                // The start report is sent with empty sign and rd, unlike the signed completion
                // report.
                reportAdvertisement("", "", 0);             //0-开始观看视频激励广告
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {      // 广告播放完成回调
                // Dismisses the loading dialog opened in handleTaskCode, then reports completion
                // signed as md5(rd + adKey + authorId) with a fresh rd.
                dismissLoading();
                // Also marks the ad as finished before the completion report goes out.
                isPlayAdEd = true;

                String rd = UpUtils.getRandom();
                String signx = rd + UpUtils.adKey + authorId;
                String sign = UpUtils.md5(signx);
                // Type 1 marks the ad as completed; reportAdvertisement then reloads the task
                // lists.
                reportAdvertisement(sign, rd, 1);             //1-激励视频广告播放完成
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                LogU.logWarn("onRewardedVideoAdPlayFailed error:" + adError.getFullErrorInfo());
                dismissLoading();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Closing the ad also ends the loading state, whatever happened earlier.
                dismissLoading();
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }
        });
    }

    public final void initChildRecycler() {
        mRecyc_child.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter keeps the childTaskList reference, so later list changes show after a notify
        // call.
        childTaskAdapter = new TaskAdapter(this, childTaskList);
        mRecyc_child.setAdapter(childTaskAdapter);
        childTaskAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The size check guards against taps that arrive while the lists are empty between
                // refreshTasks and the responses.
                if (null != childTaskList && childTaskList.size() > 0) {
                    String taskCode = childTaskList.get(position).getTaskCode();
                    String taskName = childTaskList.get(position).getTask();
                    int status = childTaskList.get(position).getStatus();
                    int asset = childTaskList.get(position).getWb();
                    // Only the code-10 row's index is stored, for later countdown redraws in
                    // onGetMessage.
                    if (taskCode.equals("10")) {          //记录位置，用于刷新倒计时
                        MyConstants.taskVideoPosition = position;
                    }
                    LogU.logDebug("status=" + status);
                    // Statuses other than 0 and 1 make the tap do nothing.
                    if (status == 0) {                                          //0-去完成
                        handleTaskCode(taskCode);
                    } else if (status == 1) {                                   //1-待领取
                        doTask(taskName, taskCode, asset);
                    }
                }
            }
        });
    }

    public final void initMainRecycler() {
        mRecyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Built on taskList, the same list that loadTaskRecords(0) refills.
        taskAdapter = new TaskAdapter(this, taskList);
        mRecyc.setAdapter(taskAdapter);
        taskAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (null != taskList && taskList.size() > 0) {
                    String taskCode = taskList.get(position).getTaskCode();
                    String taskName = taskList.get(position).getTask();
                    int status = taskList.get(position).getStatus();
                    int asset = taskList.get(position).getWb();
                    // Main rows go through the same status rule as child rows but never record a
                    // countdown position.
                    if (status == 0) {                                          //0-去完成
                        handleTaskCode(taskCode);
                    } else if (status == 1) {                                   //1-待领取
                        doTask(taskName, taskCode, asset);
                    }
                }
            }
        });
    }

    public final void initViews() {
        // One dialog is reused; handleTaskCode shows it and dismissLoading hides it.
        loadingDialog = new LoadingDialog(TaskActivity.this);
        loadingDialog.setMessage("请稍后");
        // Both lists must exist before the recycler setup methods, since their adapters take these
        // lists.
        taskList = new ArrayList<>();
        childTaskList = new ArrayList<>();
        initMainRecycler();
        initChildRecycler();
        mText_center.setText("任务");
    }

    /**
     * 刷新任务数据
     */
    public final void refreshTasks() {
        // Both lists are emptied at once, while the two requests below answer independently, so
        // each list is refilled only when its own response returns rows.
        taskList.clear();
        childTaskList.clear();
        loadTaskRecords(0);                 //主任务列表
        loadTaskRecords(1);                 //子任务列表
    }

    /**
     * 加载签到记录
     *
     * @param isSign 是否签到   1-点击签到  0 -刷新页面
     */
    public final void loadSignIn(int isSign) {
        // isSign selects the action: 1 signs in, 0 only reads state; both answer with the same
        // SignBean.
        RetrofitUtils.getTaskApiService().getSignInfo(token,isSign)
                .compose(RxHelper.ioMainTransformer(TaskActivity.this))
                .subscribe(new BaseObserver<SignBean>() {
                    @Override
                    public void onSuccess(SignBean bean) {
                        int code = bean.getCode();
                        if (code == 200) {
                            SignBean.ResultBean result = bean.getResult();
                            int day = result.getDays();                 //连续签到天数
                            signState = result.getIsSign();             //签到状态 0-未签到  1-已签到
                            // Example: days 5 shows "已连续签到5天".
                            tv2.setText("已连续签到" + day + "天");
                            if (signState == 0) {                         // 0-未签到  1-已签到
                                // A not-yet-signed button is fully opaque; a signed one is dimmed
                                // to 30% with a different drawable.
                                mImage.setAlpha(1f);
                                mImage.setImageDrawable(getResources().getDrawable(R.drawable.sign_btn));
                            } else {
                                mImage.setAlpha(0.3f);
                                mImage.setImageDrawable(getResources().getDrawable(R.drawable.uncheck_btn));
                            }

                            // The popup shows only after a real sign-in, with amount 1, never on
                            // the plain refresh from onCreate.
                            if (isSign == 1) {          //显示签到成功弹窗
                                PopupWindowUtils.getInstance().showCoinPopup(TaskActivity.this, "签到成功", 1);
                            }
                        } else {
                            checkResponseCode(TaskActivity.this,bean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * 获取任务
     *
     * @param type 任务类别 0: 主任务列表   1: 子任务列表
     */
    public final void loadTaskRecords(int type) {
        // The "11" here is the same value reportAdvertisement sends as channel; type picks the
        // main (0) or child (1) list.
        RetrofitUtils.getTaskApiService().getTaskRecordList(token,"ANDROID","11",type)
                .compose(RxHelper.ioMainTransformer(TaskActivity.this))
                .subscribe(new BaseObserver<TaskRecordListBean>() {
                    @Override
                    public void onSuccess(TaskRecordListBean bean) {
                        int code = bean.getCode();
                        if (code == 200) {
                            List<TaskRecordListBean.ResultBean> result = bean.getResult();
                            // A missing or empty result leaves the list as refreshTasks cleared
                            // it, and no adapter is notified.
                            if (null != result && result.size() > 0) {
                                if (type == 0) {            //主任务列表
                                    // The list is cleared again before appending, so a later
                                    // response replaces rather than adds to an earlier one.
                                    taskList.clear();
                                    // Rows are copied into the existing list rather than replacing
                                    // it, because the adapter holds this list object.
                                    for (int i = 0; i < result.size(); i++) {
                                        taskList.add(result.get(i));
                                    }
                                    if (taskAdapter != null) {
                                        taskAdapter.notifyDataSetChanged();
                                    }
                                } else {                   //子任务列表
                                    // Same refill rule for the child list.
                                    childTaskList.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        childTaskList.add(result.get(i));
                                        Long second = result.get(i).getSecond();
                                        // Only task code 10 with a non-null, non-zero second value
                                        // starts a countdown. Its seconds go into
                                        // MyConstants.taskTime, which handleTaskCode checks
                                        // before playing the ad.
                                        if (result.get(i).getTaskCode().equals("10")) {
                                            // Example: second 30 sets taskTime to 30, so tapping
                                            // the video task before it reaches 0 shows the toast
                                            // "请30秒后再试".
                                            if (null != second && second != 0) {
                                                MyConstants.taskTime = new Long(second).intValue();
                                                //启动记录时间的服务
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    // From API 26 the service has to be started as a
                                                    // foreground service; older versions use
                                                    // startService.
                                                    TaskActivity.this.startForegroundService(new Intent(TaskActivity.this, TaskTimeService.class));
                                                } else {
                                                    TaskActivity.this.startService(new Intent(TaskActivity.this, TaskTimeService.class));
                                                }
                                                isPlayAdEd = false; //标记广告完成与否: true-完成
                                            }
                                        }
                                    }
                                    if (childTaskAdapter != null) {
                                        // Applied even when no code-10 row was found, so the child
                                        // adapter shows whatever MyConstants.taskTime
                                        // currently holds.
                                        childTaskAdapter.setCountdown(MyConstants.taskTime);
                                        // A full redraw also makes the stored code-10 position
                                        // match the new rows.
                                        childTaskAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            checkResponseCode(TaskActivity.this,bean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * @param taskCode 任务码
     */
    public final void handleTaskCode(String taskCode) {
        Intent intent = new Intent();
        // Task codes not listed here make the tap do nothing.
        switch (taskCode) {
            case "0":
            case "1":
            case "2":
            case "3":
                // Each navigation case opens its screen and finishes this one, so the task lists
                // are fetched again when the user comes back.
                intent.setClass(this, BjActivity.class);
                openActivity(intent);
                finish();
                break;
            case "4":
                intent.setClass(this, UpdateperActivity.class);
                openActivity(intent);
                finish();
                break;
            case "5":
            case "6":
            case "7":
            case "11":
            case "12":
                intent.setClass(TaskActivity.this, MainActivity.class);
                // showTab 1 is passed to MainActivity, the same screen that codes 13 to 15 open
                // with showTab 0.
                intent.putExtra("showTab", 1);
                openActivity(intent);
                finish();
                break;
            case "8":
                // Codes 8 and 9 keep this screen open and show a dialog or popup on top.
                showPublishDialog();
                break;
            case "9":           // 分享个人名片
                showShareCard();
                break;
            case "10":          // 观看激励视频
                // Returns quietly if the ad object was never created.
                if (null == rewardVideoAd) {
                    return;
                }
                // The ad may only be played once the countdown in MyConstants.taskTime reaches 0;
                // any other value shows the remaining seconds instead.
                if (MyConstants.taskTime == 0) {
                    if (loadingDialog != null) {
                        // The dialog stays up until an ad callback calls dismissLoading.
                        loadingDialog.show();
                    }
                    if (rewardVideoAd.isAdReady()) {               // 检查广告是否准备就绪
                        rewardVideoAd.show(this);  // 显示广告
                        reportAdvertisement("", "", 0);             //0-开始观看视频激励广告
                    } else {
                        // After a successful load, onRewardedVideoAdLoaded shows the ad and sends
                        // the start report.
                        rewardVideoAd.load();          // 加载广告
                    }
                } else {
                    TToast.show(TaskActivity.this, "时间未到,请" + MyConstants.taskTime + "秒后再试");
                }
                break;
            case "13":
            case "14":
            case "15":
                intent.setClass(TaskActivity.this, MainActivity.class);
                intent.putExtra("showTab", 0);
                openActivity(intent);
                finish();
                break;
            case "16":
            case "17":
                intent.setClass(TaskActivity.this, MiniActivity.class);
                openActivity(intent);
                finish();
                break;
        }
    }


    /**
     * 显示发布类型选择弹窗
     */
    public final void showPublishDialog() {
        // Both dialog callbacks are empty, so choosing or cancelling in the dialog has no effect
        // here.
        new PublishTypeDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {
            }

            @Override
            public void onCancel(Intent intent) {
            }
        }).showDialog();
    }

    /**
     * 显示分享菜单
     */
    public final void showShareCard() {
        // shareType 2 is set before the menu opens.
        MyConstants.shareType = 2;
        PopupWindowUtils.getInstance().showShareMenu(this, true, shareUrl,
                "微播", "海量高清美女", new PopupWindowUtils.OnPopupWindowClickListener() {
                    @Override
                    public void onOptionClick(String option) {
                        ShareCardUserInfoBean userInfoBean = new ShareCardUserInfoBean();
                        String isMemberFlag = SPreferencesUtils.getPreference(TaskActivity.this, "isMember", "0").toString();
                        // Only the exact value "0" (also the default when unset) means not a
                        // member; any other stored value counts as member.
                        if (isMemberFlag.equals("0")) {
                            userInfoBean.setMemberFlag(false);
                        } else {
                            userInfoBean.setMemberFlag(true);
                        }
                        userInfoBean.setAuatarUrl(avatar);
                        userInfoBean.setShareUrl(shareUrl);
                        userInfoBean.setTitle("我的个人卡片");
                        userInfoBean.setAuthorName(authorName);
                        userInfoBean.setWbid(wbid);
                        PopupWindowUtils.getInstance().showShareUserCard(TaskActivity.this, userInfoBean);
                    }
                });
    }


    public final void reportAdvertisement(String sign, String rd, int type) {
        // type 0 is sent with empty sign and rd when an ad starts; type 1 is sent with a signed rd
        // when it finishes.
        AdvertisementAddBean mBean = new AdvertisementAddBean();
        mBean.setChannel("11");
        mBean.setId(placementId);
        mBean.setRd(rd);
        mBean.setSign(sign);
        mBean.setType(type);            //0-开始观看视频激励广告  1-播放完成

        RetrofitUtils.getTaskApiService().addAdvertisementOrSign(token,mBean)
                .compose(RxHelper.ioMainTransformer(TaskActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        LogU.logDebug("" + bean.getMessage());
                        // Both lists reload on any response body, whatever its code, before the
                        // code goes to checkResponseCode.
                        refreshTasks();
                        checkResponseCode(TaskActivity.this,bean.getCode());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    public final void dismissLoading() {
        // The null check lets ad callbacks call this at any time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
