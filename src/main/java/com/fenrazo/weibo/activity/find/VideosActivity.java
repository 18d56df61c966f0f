/*
 * Shows one video post. onCreate reads the post id and table name from the launching intent, shows
 * a loading dialog and requests the post details. A successful response fills the author, share
 * and report fields, starts playback, hands the result to the intro and comment fragments and
 * builds the two tabs. The menu dialog and EventBus messages later read and update that state.
 * Playback is paused in onPause and resumed in onResume; the separate MediaPlayer is released in
 * onStop and the video player in onDestroy.
 */
package com.fenrazo.weibo.activity.find;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DetailsBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ReportBean;
import com.fenrazo.weibo.bean.ShareCardBean;
import com.fenrazo.weibo.fragment.find.VideoCommentFragment;
import com.fenrazo.weibo.fragment.find.VideoListFragment;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.message.MessageVidos;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ShareUtils;
import com.fenrazo.weibo.utils.SystemUtils;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.MainDialog;
import com.fenrazo.weibo.view.dialog.ReportDialog;
import com.fenrazo.weibo.view.myvideo.VideoMyPlayer;
import com.yc.video.player.OnVideoStateListener;
import com.yc.video.ui.view.BasisVideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 视频详情界面
 */

public class VideosActivity extends BaseActivity {

    @BindView(R.id.menu)
    public ImageView menu;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.mText_tag)
    public TextView mText_tag;

    public MyAdapter pagerAdapter;
    /**
     * Stays null until setupTabsWithComments creates it after the first successful details load;
     * onGetMessage rewrites this same list in place, so it relies on that load having completed.
     */
    public ArrayList<String> tabTitles;

    /**
     * Shown in onCreate before the request; both callbacks of loadDetails dismiss it without a
     * null check, so it must exist before loadDetails runs.
     */
    public LoadingDialog progressDialog;

    public String userId;
    public String token;
    public String username;
    /**
     * Both fragments are created once in initViews and reused: loadDetails sets their arguments,
     * and MyAdapter returns these same instances.
     */
    public VideoListFragment videoListFragment;
    public VideoCommentFragment videoCommentFragment;
    /**
     * Created only when the owner picks delete; deleteItem dismisses it if present.
     */
    public LoadingDialog loadingDialog;

    /**
     * Copied from the details result; showSharePopup opens the save dialog instead of the share
     * menu when it equals 1.
     */
    public int requireFlag;
    public String itemId;
    public String itemTableName;
    /**
     * Created in onResume only when audioUrl is set and none exists; onStop releases and nulls it,
     * so each return to the foreground gets a new one.
     */
    public MediaPlayer mediaPlayer;
    public String audioUrl;
    public String videoUrl;
    public String shareUrl;
    public String imgUrl;

    public String authorUsername;
    public String authorName;
    public ShareCardBean shareCardBean;
    /**
     * reportId and tableName feed showReportDialog, and authorName and videoTitle label the menu's
     * first row.
     */
    public String reportId;
    public String tableName;
    public String videoTitle;
    @BindView(R.id.mVideoPlayer)
    public VideoMyPlayer mVideoPlayer;
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            }
            return false;
        }
    });
    public String resultTableName;


    /**
     * Sends the delete request with the stored token. On code 200 it posts MessageRefresh(2) and
     * finishes the activity, on any other code it passes the code to checkResponseCode, and if the
     * request fails it shows a toast. The menu's loading dialog is dismissed in every outcome.
     */
    public final void deleteItem(String id, String itemTableName) {
        RetrofitUtils.getFindService().deleteDynamic(token, id, itemTableName)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {

                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (noDataBean.getCode() == 200) {
                            EventBus.getDefault().post(new MessageRefresh(2));
                            finish();
                        } else {
                            checkResponseCode(VideosActivity.this, noDataBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(VideosActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The request carries the stored token, the id and table name from the intent (or from
     * reloadWithIds), and two fixed values.
     */
    public final void loadDetails() {
        RetrofitUtils.getFindService().getDynamicDetails(token, "ANDROID", "11",
                itemId, itemTableName).compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<DetailsBean>() {

                    @Override
                    public void onSuccess(DetailsBean detailsBean) {
                        progressDialog.dismiss();
                        // A 200 response whose result has no video url still stores the urls,
                        // table name and flag, but starts no playback, sets no fragment arguments
                        // and builds no tabs.
                        if (detailsBean.getCode() == 200 && detailsBean.getResult() != null) {
                            videoUrl = detailsBean.getResult().getVideoUrl();
                            resultTableName = detailsBean.getResult().getTableName();
                            audioUrl = detailsBean.getResult().getAudioUrl();
                            imgUrl = detailsBean.getResult().getImg();
                            requireFlag = detailsBean.getResult().getRequireFlag();
                            if (!TextUtils.isEmpty(videoUrl)) {
                                // The share card exists before startPlayer, so the state listener
                                // finds it when it fills in the duration.
                                shareCardBean = new ShareCardBean(detailsBean.getResult());
                                startPlayer(videoUrl, imgUrl, mVideoPlayer);
                                HashMap<String, String> headers = new HashMap<>();
                                headers.put("Referer", "https://www.bilibili.com/");
                                headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; " +
                                        "x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Safari/537.36");
                                /**传递数据给每个fragment*/
                                DetailsBean.ResultBean bean = detailsBean.getResult();
                                authorUsername = bean.getAuthorUsername();
                                authorName = bean.getAuthorName();
                                videoTitle = bean.getTitle();
                                tableName = bean.getTableName();
                                reportId = bean.getId();
                                shareUrl = bean.getShareUrl();
                                Bundle bundle = new Bundle();
                                // The same bundle goes to both fragments under the key resultBean.
                                // It is set before setupTabsWithComments gives the pager its
                                // adapter, so the fragments already have their arguments when the
                                // pager first creates them.
                                bundle.putParcelable("resultBean", bean);
                                videoListFragment.setArguments(bundle);
                                videoCommentFragment.setArguments(bundle);
                                int commentCount = detailsBean.getResult().getCommentNum();
                                mText_tag.setText(detailsBean.getResult().getLabel());
                                setupTabsWithComments(commentCount);
                            }
                        } else {
                            checkResponseCode(VideosActivity.this, detailsBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(VideosActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sets scale type 0, the url and a new controller with an empty title, starts playback, and
     * loads the thumbnail into the controller only when imgUrl is non-empty.
     */
    public final void startPlayer(String videoUrl, String imgUrl, VideoMyPlayer player) {
        //设置视频是如何适配屏幕的显示类型
        player.setScreenScaleType(0);
        //设置视频链接网址
        player.setUrl(videoUrl);
        //设置控制器
        BasisVideoController controller = new BasisVideoController(this);
        controller.setTitle("");
        player.setController(controller);
        //进行播放
        player.start();
        // A second start is posted 300 ms later on the player's queue, so the player receives
        // start twice.
        player.postDelayed(new Runnable() {
            @Override
            public void run() {
                player.start();
            }
        }, 300);
        if (!TextUtils.isEmpty(imgUrl)) {
            //加载缩略图
            Glide.with(this)
                    .load(imgUrl)
                    .into(controller.getThumb());
        }
        player.setOnStateChangeListener(new OnVideoStateListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Only play state 2 is handled. It logs the video size, formats the player's
                // duration into the share card when one exists, and then passes the card to the
                // intro fragment, even when the card is null.
                if (playState == 2) {
                    int[] widthAndHeight = player.getVideoSize();
                    LogU.logDebug("width=" + widthAndHeight[0] + ",height=" + widthAndHeight[1]);
                    if (shareCardBean != null) {
                        shareCardBean.setDuration(SystemUtils.formatDuration(player.getDuration()));
                    }
                    if (videoListFragment != null) {
                        videoListFragment.setShareCard(shareCardBean);
                    }
                }
            }
        });
    }

    /**
     * Must run before loadDetails, because the response handler sets arguments on the fragments
     * created here.
     */
    public final void initViews() {
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });
        videoListFragment = new VideoListFragment();
        videoCommentFragment = new VideoCommentFragment();

    }

    /**
     * 设置标题
     */
    public final void setupTabsWithComments(int tabTitle) {
        // With a count of 5, the titles become 简介 and 评论（5）. Each call builds a new adapter, and
        // the offscreen limit equals the title count, so both pages stay alive once they are
        // created.
        tabTitles = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("评论（" + tabTitle + "）");
        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        vp.setOffscreenPageLimit(tabTitles.size());
        vp.setAdapter(pagerAdapter);
        mytab.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_videos;
    }

    /**
     * The page count comes from titles, so setTitles must be called before the adapter reaches the
     * ViewPager.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public List<String> titles;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the intro fragment and 1 the comment fragment; any other position
            // returns null, so titles must not hold more than two entries.
            Fragment fragment = null;
            if (position == 0) {
                fragment = videoListFragment;
            }
            if (position == 1) {
                fragment = videoCommentFragment;
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage("请稍后");
        progressDialog.show();
        // toString is called on each stored value, so username is non-null after this line; when
        // no username is stored it defaults to an empty string.
        token = SPreferencesUtils.getToken(this).toString();
        userId = SPreferencesUtils.getDeviceId(this).toString();
        username = SPreferencesUtils.getPreference(this, "username", "").toString();
        Intent intent = getIntent();
        itemId = intent.getStringExtra("id");
        itemTableName = intent.getStringExtra("tableName");
        initViews();
        setPageCode("6");
        loadDetails();
        // Pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Sends other subscribers a MessageRefresh with code 4, carrying the post id in its title
        // field and the table name in its time field.
        MessageRefresh resetMessage = new MessageRefresh(4);
        resetMessage.setTitle(itemId);
        resetMessage.setTime(itemTableName);
        EventBus.getDefault().post(resetMessage);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogU.logDebug("onDestroy");
        releasePlayer();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Replaces the second title with the value of videoId (12 gives 评论（12）), then reattaches the
     * tab layout so it shows the new list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVidos messageVidos) {
        tabTitles.clear();
        tabTitles.add("简介");
        tabTitles.add("评论（" + messageVidos.videoId + "）");
        vp.setOffscreenPageLimit(tabTitles.size());
        mytab.setViewPager(vp);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMedia();
        LogU.logDebug("onPause");
    }

    /**
     * The video resumes only after a url has loaded and only when it is not already playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogU.logDebug("onResume");
        if (!TextUtils.isEmpty(audioUrl) && mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mVideoPlayer != null && !TextUtils.isEmpty(videoUrl)) {
            if (!mVideoPlayer.isPlaying()) {
                mVideoPlayer.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        LogU.logDebug("onStop");
    }


    /**
     * When requireFlag is 1, only the save dialog appears. Otherwise playback pauses and the share
     * menu opens, and any option picked there opens the share card popup with the thumbnail as its
     * single image.
     */
    public final void showSharePopup() {
        if (requireFlag == 1) {
            PopupWindowUtils.getInstance().showSaveDialog(this);
        } else {
            pauseMedia();
            PopupWindowUtils.getInstance().showShareMenu(VideosActivity.this, true, shareUrl,
                    videoTitle, authorName, new PopupWindowUtils.OnPopupWindowClickListener() {
                        @Override
                        public void onOptionClick(String option) {
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(imgUrl);
                            PopupWindowUtils.getInstance().showShareCardPopup(VideosActivity.this,
                                    shareUrl, "动态详情", shareCardBean, imgList);
                        }
                    });
        }
    }

    /**
     * The dialog takes three lists that match index by index: labels, text colours and icons. Row
     * 0 shows the author and title, row 1 shares, and row 2 deletes for the owner or reports for
     * anyone else.
     */
    public void showMoreDialog() {
        List<String> names = new ArrayList<>();
        List<String> textColors = new ArrayList<>();
        names.add(authorName + " ：" + videoTitle);
        textColors.add("black");
        names.add("分享动态");
        textColors.add("black");
        // username is non-null after onCreate, so this equals does not throw even while
        // authorUsername is still null before details arrive.
        if (username.equals(authorUsername)) {
            names.add("删除");
        } else {
            names.add("举报");
        }
        textColors.add("red");

        List<Drawable> drawables = new ArrayList<>();
        drawables.add(getResources().getDrawable(R.mipmap.icon_report));
        drawables.add(getResources().getDrawable(R.mipmap.icon_share));
        if (username.equals(authorUsername)) {
            drawables.add(getResources().getDrawable(R.mipmap.icon_delete));
        } else {
            drawables.add(getResources().getDrawable(R.mipmap.weibo_icon_no));
        }
        // These static values are overwritten every time the menu opens.
        ShareUtils.pendingShareId = itemId;
        ShareUtils.pendingShareContent = itemTableName;
        MyConstants.shareType = 0;
        MainDialog dialog = new MainDialog(this, names, drawables,textColors, new OnDialogListener() {
            @Override
            public void onConfirm(Intent data) {

            }

            // The dialog reports the tapped row through onCancel.
            @Override
            public void onCancel(Intent data) {
                // A missing position defaults to 0, which, like row 0, does nothing. Row 2 repeats
                // the ownership check to choose delete or report.
                if (data != null) {
                    int position = data.getIntExtra("position", 0);
                    if (position == 1) {
                        showSharePopup();
                    } else if (position == 2) {
                        if (username.equals(authorUsername)) {
                            loadingDialog = new LoadingDialog(VideosActivity.this);
                            loadingDialog.setMessage("删除中");
                            loadingDialog.show();
                            deleteItem(itemId, itemTableName);
                        } else {
                            showReportDialog(authorName + " ：" + videoTitle);
                        }
                    }
                }
            }
        });
        dialog.showDialog();
    }

    /**
     * The parameter only supplies the dialog text and shadows the videoTitle field; the report
     * itself uses reportId and tableName from the last details load, with type 1.
     */
    public void showReportDialog(String videoTitle) {
        ReportBean reportBean = new ReportBean();
        reportBean.setReportId(reportId);
        reportBean.setReportType(1);
        reportBean.setTableName(tableName);
        ReportDialog dialog = new ReportDialog(this, videoTitle, reportBean);
        dialog.showDialog();
    }

    /**
     * Replaces the stored ids, releases the current video and requests the new post's details; the
     * intro fragment reloads its content as well.
     */
    public void reloadWithIds(String id, String tableName) {
        itemId = id;
        itemTableName = tableName;
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        loadDetails();
        if (videoListFragment != null) {
            videoListFragment.reloadContent();
        }
    }

    /**
     * IllegalStateException from either player is caught; if the video player throws, the
     * MediaPlayer is not paused.
     */
    public void pauseMedia() {
        try {
            if (mVideoPlayer != null) {
                mVideoPlayer.pause();
            }
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.getStackTrace();
        }
    }

    public final void releasePlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity closes only when the player is
        // missing or does not consume it.
        if (mVideoPlayer == null || !mVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
