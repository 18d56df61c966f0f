/*
 * Shows the user's collection as two swipeable pages, videos then pictures, under a sliding tab
 * strip. The pager adapter hands out the two fragment fields, then repoints them at whichever
 * instances the fragment manager actually shows, so the event handlers reach the visible pages.
 * While the activity exists it listens on EventBus for VIP changes and refresh events, and asks
 * the fragments to reload. It registers in onCreate and unregisters in onDestroy.
 */
package com.fenrazo.weibo.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.fragment.find.ElementPhotoFragment;
import com.fenrazo.weibo.fragment.find.ElementVideoFragment;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.message.MessageVip;
import com.fenrazo.weibo.utils.Screen;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Collection list
 */
public class CollectionActivity extends BaseActivity {

    /**
     * Tab labels. Their order must match getItem, which maps position 0 to video and every other
     * position to photo.
     */
    public ArrayList<String> titles;

    public ElementVideoFragment videoFragment = new ElementVideoFragment();  // video page
    public ElementPhotoFragment photoFragment = new ElementPhotoFragment();  // Image page

    public MyAdapter adapter;

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tab)
    public SlidingTabLayout mytab;

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.text_center)
    public TextView mText_center;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        // Registering makes both onGetMessage handlers live. Because the MessageRefresh handler is
        // sticky, the last posted MessageRefresh is delivered at registration.
        EventBus.getDefault().register(this);
        setPageCode("41");
        initTitleBar();
        initViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Get VIP status
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVip data) {
        // VIP
        if (data.vip) {
            // A VIP change reloads both lists, the same work that refresh counts 2 and 11 do
            // below.
            if (photoFragment != null) {
                photoFragment.refreshList();
            }
            if (videoFragment != null) {
                videoFragment.resetAndLoad();
            }
        }
    }

    /**
     * Initialize title bar
     */
    public final void initTitleBar() {
        mText_center.setText("我的收藏");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initViewPager() {
        titles = new ArrayList<>();
        titles.add("视频");
        titles.add("图片");

        adapter = new MyAdapter(getSupportFragmentManager());
        // The limit equals the page count, 2, so the pager keeps both fragments alive and neither
        // is destroyed while off screen.
        vp.setOffscreenPageLimit(titles.size());
        vp.setAdapter(adapter);
        mytab.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    /**
     * Refresh the lists according to the refresh type
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)// Receive event
    public void onGetMessage(MessageRefresh refresh) {
        // Counts 2 and 11 reload both pages, count 4 reloads only videos, and any other count does
        // nothing. For example, 11 reloads photos and videos, while 4 touches videos alone.
        if (refresh.getCount() == 2 || refresh.getCount() == 11) {
            // Photos
            if (photoFragment != null) {
                photoFragment.refreshList();
            }

            // Video
            if (videoFragment != null) {
                videoFragment.resetAndLoad();
            }
        }

        if (refresh.getCount() == 4) {
            // Video
            if (videoFragment != null) {
                videoFragment.resetAndLoad();
            }
        }
    }

    /**
     * Serves the two fragment fields by position, and getCount follows titles so the tab strip and
     * pager agree.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no saved
            // fragment for the position, which is why instantiateItem below reassigns the fields.
            if (0 == position) {
                return videoFragment;
            } else {
                return photoFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may hand back a fragment restored by the fragment manager, so the fields
            // are pointed at whatever instance is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (0 == position) {
                videoFragment = (ElementVideoFragment) fragment;
            } else {
                photoFragment = (ElementPhotoFragment) fragment;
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
    public int getLayoutId() {
        return R.layout.activity_collection;
    }
}
