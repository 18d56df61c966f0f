/*
 * Shows a tabbed, two-page ViewPager on the discovery screen: page 0 is the recommend fragment and
 * page 1 is the channel fragment, with tab titles taken from the titles list. The view ll_find is
 * visible only while page 0 is selected. The add button re-reads the stored token and opens the
 * publish-type dialog when a token exists, or the logout popup when it does not. Views are bound
 * by ButterKnife in onCreateView and released in onDestroy, and refreshFragments lets callers ask
 * both pages to reload.
 */
package com.fenrazo.weibo.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.fragment.find.ChannelFragment;
import com.fenrazo.weibo.fragment.find.RecommendFragment;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.dialog.PublishTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class FindsFragment extends BaseFragment {
    public List<String> titles;
    public String token;
    public Unbinder unbinder;
    public MyAdapter pagerAdapter;

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;

    @BindView(R.id.iv_add_find)
    public ImageView ivAddFind;
    @BindView(R.id.ll_find)
    public ImageView ll_find;

    /**
     * Created once with the host fragment and returned by getItem, so refreshFragments acts on the
     * same instances the pager shows.
     */
    public ChannelFragment channelFragment = new ChannelFragment();
    public RecommendFragment recommendFragment = new RecommendFragment();


    /**
     * Calls lazyLoad on both pages, whichever one is currently visible.
     */
    public void refreshFragments(){
        if (channelFragment!=null){
            channelFragment.lazyLoad();
        }
        if (recommendFragment!=null){
            recommendFragment.lazyLoad();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        // Binding must come before any use of vp, mytab, ivAddFind or ll_find. The returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        titles = new ArrayList<>();

        // The token is read on view creation and read again on every tap of the add button.
        token = SPreferencesUtils.getToken(getFragmentActivity());

        titles.add("推荐");
        titles.add("频道");
        pagerAdapter = new MyAdapter(getChildFragmentManager());
        // With two titles the limit is 2, so both pages stay alive while switching tabs.
        vp.setOffscreenPageLimit(titles.size());
        vp.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab layout can take page titles from the pager's adapter.
        mytab.setViewPager(vp);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position==0){
                    ll_find.setVisibility(View.VISIBLE);
                }else {
                    ll_find.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        ivAddFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A login made after the view was built counts here. TextUtils.isEmpty treats both
                // null and "" as logged out.
                token = SPreferencesUtils.getToken(getFragmentActivity());
                if (!TextUtils.isEmpty(token)){
                    showPublishDialog();
                }else {
                    ToolsUtil.showLogoutPopup(getFragmentActivity());
                }

            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    public final void showPublishDialog(){
        MyConstants.e=0;
        // The confirm and cancel callbacks are empty, so closing the dialog triggers nothing in
        // this fragment.
        PublishTypeDialog publishTypeDialog=new PublishTypeDialog(getFragmentActivity(), new OnDialogListener(){
            @Override
            public void onConfirm(Intent intent) {
            }

            @Override
            public void onCancel(Intent intent) {
            }
        });
        publishTypeDialog.showDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Declared as an inner class so it reads the enclosing fragment's titles and child-fragment
     * fields.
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
            // Any position other than 0 maps to channelFragment; with a count of 2 that is only
            // position 1.
            if(position==0){
                return recommendFragment;
            }else {
                return channelFragment;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Index order matches getItem: title 0 goes with recommendFragment and title 1 with
            // channelFragment.
            return titles.get(position);
        }
    }
}
