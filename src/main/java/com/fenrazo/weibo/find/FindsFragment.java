/*
 * Hosts two pages in a ViewPager tied to a SlidingTabLayout: a FindFragment page and an
 * AdDynamicFragment page. The titles in listss set both the page count and the tab labels, and
 * MyAdapter hands out the two fragment instances created with this fragment. onCreateView binds
 * the views and keeps the Unbinder, so onDestroyView can release the bindings.
 */
package com.fenrazo.weibo.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.fuli.FindFragment;

import java.util.ArrayList;
import java.util.List;

public class FindsFragment extends Fragment {
    @BindView(R.id.mytab)
    SlidingTabLayout mytab;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> listss;
    private MyAdapter myAdapter;
    private Unbinder unbinder;
    /**
     * Both page fragments are created once with this fragment and returned on every getItem call,
     * so the pager never receives a fresh instance.
     */
    private  FindFragment findFragment=new FindFragment();
    private  AdDynamicFragment adDynamicFragment=new AdDynamicFragment();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.finds_frag,container,false);
        unbinder = ButterKnife.bind(this, view);
        listss=new ArrayList<>();
        listss.add("频道");
        listss.add("动态");
        myAdapter=new MyAdapter(getChildFragmentManager());
        //设置缓存
        vp.setOffscreenPageLimit(listss.size());
        vp.setAdapter(myAdapter);
        mytab.setViewPager(vp);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // The Unbinder is nulled so a later onDestroyView does not call unbind again, which
            // would throw.
            unbinder = null;
        }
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
            // Position 0 gives FindFragment and every other position gives AdDynamicFragment; with
            // getCount at 2, the only other position is 1.
            if (position == 0){
                Fragment fragment=findFragment;
                return fragment;
            } else {
                Fragment adDynamicFragment1 = adDynamicFragment;
                return adDynamicFragment1;
            }
        }
        //返回图层的集合数
        @Override
        public int getCount() {
            return listss.size();
        }
    }

}
