package com.fenrazo.weibo.activity.find;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.fragment.find.ElementPhotoFragment;
import com.fenrazo.weibo.fragment.find.ElementVideoFragment;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.dialog.OpenDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :元素喜欢的列表
 */


public class ElementLikeActivity extends BaseActivity {


    @BindView(R.id.fragmen)
    public FrameLayout fragmen;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.mTextTiyle)
    public TextView mTextTiyle;
    @BindView(R.id.mText_more)
    public TextView mText_more;
    public ElementVideoFragment videoFragment;
    public ElementPhotoFragment photoFragment;
    /**
     * styleType "3" is the only photo case in which a sort choice reloads the list.
     */
    public String styleType;
    // 喜欢的内容 1 照片  2 视频
    public int likeType;

    public String categoryName;
    public String uid;
    public int sortIndex = 0;
    public OpenDialog sortDialog;

    public List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_word_game;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Screen screen = new Screen();
        screen.setStatusBar(ElementLikeActivity.this,true);
        // Registered here and unregistered in onDestroy. Because the subscriber is sticky, the
        // most recent MessageRefresh is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
         styleType = getIntent().getStringExtra("styleType");
        // If the extra is missing, the default is 1 (photos). Only 2 selects the video list.
        likeType = getIntent().getIntExtra("liketype", 1);
         uid = getIntent().getStringExtra("uid");
         categoryName = getIntent().getStringExtra("categoryName");
        mTextTiyle.setText(categoryName);
        if(likeType ==2){
            videoFragment = new ElementVideoFragment();
            addFragment(videoFragment);
        }else{
            photoFragment = new ElementPhotoFragment();
            addFragment(photoFragment);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 11 refreshes whichever fragment exists. Type 4 updates a video item and type 3 updates
     * a photo item. Only one fragment is ever created, so the null checks choose the target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageRefresh messageEvent) {
        if (messageEvent.getCount() == 11 ) {
            if(videoFragment != null){
                videoFragment.refresh(false);
            }
            if(photoFragment != null){
                photoFragment.reloadData(false);
            }

        }
        if (messageEvent.getCount() == 4 && videoFragment != null) {
            String data = messageEvent.getTitle();
            String msg = messageEvent.getTime();
            videoFragment.unlockPhoto(data, msg);
        }
        if (messageEvent.getCount() == 3 && photoFragment != null) {
            String data = messageEvent.getTitle();
            String msg = messageEvent.getTime();
            photoFragment.markUnlocked(data, msg);
        }

    }

    @OnClick({R.id.back, R.id.mText_more})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mText_more:
                showSortDialog();
                break;
        }
    }


    /**
     * commit() runs the transaction later on the main thread, so the arguments set below are
     * already in place when the fragment first reads them.
     */
    public final void addFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmen, fragment)
                .commit();
        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        bundle.putString("styleType",styleType);
        bundle.putString("categoryName",categoryName);
        fragment.setArguments(bundle);
    }

    /**
     * The dialog is built once and reused, and it reopens with the current sortIndex selected.
     */
    public final void showSortDialog() {
        if (sortDialog != null) {
            sortDialog.showUpDialog(sortIndex);
        } else {
            List<String> sortItems = new ArrayList<>();
            // A list position is passed on as the sort value in text form, so "0" to "3".
            sortItems.add("默认排序");
            sortItems.add("从旧到新");
            sortItems.add("喜欢人数");
            sortItems.add("观看人数");
            sortDialog = new OpenDialog(this, "排序规则", sortItems, sortIndex, true, new OnDialogListener() {
                @Override
                public void onConfirm(Intent intent) {

                }

                @Override
                public void onCancel(Intent intent) {
                    if (intent != null) {
                        sortIndex = intent.getIntExtra("position", 0);
                        if (sortIndex >= 0 && sortIndex < sortItems.size()) {
                            mText_more.setText(sortItems.get(sortIndex));
                        }
                        if(likeType ==2){
                            videoFragment.setSortOrder(""+sortIndex);
                            videoFragment.resetAndLoad();
                        }else if(styleType.equals("3")){
                            photoFragment.setSortType(""+sortIndex);
                            photoFragment.refreshList();
                        }
                    }
                }
            });
            sortDialog.showDialog();
        }
    }
}
