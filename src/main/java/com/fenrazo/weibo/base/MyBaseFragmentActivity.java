/*
 * Sends every activity result to all attached fragments and their descendants, not only to the
 * fragment that started the request. After the superclass handles the result, onActivityResult
 * walks the top-level fragments in list order. callActivityResult then recurses depth-first, so
 * each fragment gets the call before its own children do.
 */
package com.fenrazo.weibo.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class MyBaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // The fragment list is fetched again on each pass, and null entries are skipped.
        for (int i = 0; i < supportFragmentManager.getFragments().size(); i++) {
            Fragment fragment = supportFragmentManager.getFragments().get(i);
            if (fragment != null) {
                callActivityResult(fragment,requestCode, resultCode, data);
            }
        }
    }

    private void callActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        //转发调用 Fragment 自身的 onActivityResult
        fragment.onActivityResult(requestCode, resultCode, data);

        //依次调用 子 Fragment 的 onActivityResult
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        // A null child list ends the walk for this branch only; the remaining siblings are still
        // visited.
        if (fragments == null) {
            return;
        }

        for (Fragment fragment_child : fragments) {
            if (fragment_child != null) {
                callActivityResult(fragment_child, requestCode, resultCode, data);
            }
        }
    }
}
