/*
 * Shows two tabbed pages, a mini-drama video list and a mini photo list, in a ViewPager tied to a
 * SlidingTabLayout, and passes sticky MessageRefresh events to the page the event's count selects.
 * onCreate binds the views first, then registers with EventBus, fills the tab titles and attaches
 * the adapter. The adapter keeps videoFragment and photoFragment pointed at the instances the
 * FragmentManager actually shows. As a result, onGetMessage updates the visible pages. onDestroy
 * unregisters from EventBus.
 */
package com.fenrazo.weibo.activity.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.fenrazo.weibo.fragment.find.MiniPhotoFragment;
import com.fenrazo.weibo.fragment.find.MiniVideoFragment;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.Screen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiniActivity extends BaseActivity {

    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.back)
    public ImageView back;


    /**
     * Tab labels. Their size sets both the page count and the offscreen limit, and their order
     * must match getItem: index 0 is the video page and any other index is the photo page.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * MyAdapter returns these instances, or stores the restored ones here, and onGetMessage updates them.
     */
    public MiniVideoFragment videoFragment = new MiniVideoFragment();
    public MiniPhotoFragment photoFragment = new MiniPhotoFragment();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        // This must run before mytab, vp or back are used. It fills them through
        // MiniActivity_ViewBinding, which throws if a view id is missing from the layout.
        ButterKnife.bind(this);
        // The subscriber is sticky and runs on the main thread, so registering on the main thread
        // delivers a stored MessageRefresh at once. That happens before the adapter exists, so the
        // event goes to the field-initialized fragments.
        EventBus.getDefault().register(this);

        titles.add("MINI剧");
        titles.add("MINI写真");

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        // A limit equal to the tab count (2) keeps the other page alive, so neither fragment's
        // view is torn down when the user swipes between them.
        vp.setOffscreenPageLimit(titles.size());
        vp.setAdapter(adapter);
        // The tab layout builds its tabs from the adapter's page count and getPageTitle, so the
        // adapter must be set on vp before this call.
        mytab.setViewPager(vp);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed activity and would keep
        // calling onGetMessage on it.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageRefresh event) {
        // A count of 4 targets the video page and a count of 6 targets the photo page. Any other
        // count is ignored.
        if (event.getCount() == 4) {
            if (videoFragment!=null){
                // The event's title is passed as the id and its time as the name.
                String id = event.getTitle();
                String name = event.getTime();
                videoFragment.updateVisibility(id,name);
            }
        }
        if (event.getCount() == 6) {
            if (photoFragment!=null){
                String id = event.getTitle();
                String name = event.getTime();
                photoFragment.updateVisibility(id,name);
            }
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mini;
    }


    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return videoFragment;
            } else{
                return photoFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter first looks for a fragment it already holds under this
            // position's tag, for example after the activity is recreated, and calls getItem only
            // if none exists. Storing the result keeps the fields on the fragment actually shown,
            // not on the unattached one created with the activity.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                videoFragment = (MiniVideoFragment) item;
            } else {
                photoFragment = (MiniPhotoFragment) item;
            }
            return item;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes titles directly, so it must stay below titles.size(), which
            // getCount guarantees.
            return titles.get(position);
        }
    }
}
