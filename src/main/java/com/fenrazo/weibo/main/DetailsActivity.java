/*
 * Shows a screen with a back button and a two-tab pager whose pages are two detail fragments.
 * onCreate sets the layout and status bar, binds the views, wires the back button to close the
 * screen, and then builds the tabs. The titles list decides how many pages there are, and the
 * adapter maps page 0 to one fragment and every other page to the second.
 */
package com.fenrazo.weibo.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.Screen;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity  extends AppCompatActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.mytab)
    SlidingTabLayout mytab;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> listss;
    private MyAdapter myAdapter;
    /**
     * Both fragments are created together with the activity, and the adapter hands back these same
     * instances on every getItem call.
     */
    private DetailFragment detailFragment = new DetailFragment();
    private Detail2Fragment detail2Fragment=new Detail2Fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        new Screen().setStatusBar(DetailsActivity.this,true);
        // Binding has to come before the listener and setTabLayout, because both use back, vp and
        // mytab.
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTabLayout();

    }

    private void setTabLayout(){
        listss = new ArrayList<>();
        listss.add("MM币收益");
        listss.add("金币收益");
        myAdapter = new MyAdapter(getSupportFragmentManager());
        // With two titles the limit is 2, so both pages stay loaded while the user swipes between
        // them.
        vp.setOffscreenPageLimit(listss.size());
        vp.setAdapter(myAdapter);
        // The tab strip is attached only after the pager has its adapter, because it builds its
        // tabs from that adapter.
        mytab.setViewPager(vp);
    }


    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return listss.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Position 0 matches the first title. Any other position returns the second fragment.
            if (position==0){
                return detailFragment;
            }else {
                return detail2Fragment;
            }

        }

        @Override
        public int getCount() {
            return listss.size();
        }
    }


}
