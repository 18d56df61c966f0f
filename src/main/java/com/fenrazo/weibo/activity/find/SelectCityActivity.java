/*
 * Lets the user pick a city and returns it to the caller with result code 101 and the extras
 * cityName and provinces. The city is either the one found by location or one from a list read
 * from an assets JSON file. loadCities flattens the file into cityEntries, where each letter
 * header (type 0) is followed by its cities (type 1), and collects the letters into cityNames for
 * the side index. Tapping a letter scrolls the main list to that header through scrollToCity and
 * scrollToPosition; when scrolling stops, the listener either finishes aligning that header or
 * highlights the letter of the topmost fully visible entry. Back, the location label and a city
 * tap all end in setResultAndFinish.
 */
package com.fenrazo.weibo.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.CityAdapter;
import com.fenrazo.weibo.adapter.CityItemAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.bean.CityEntity;
import com.fenrazo.weibo.utils.JsonReadUtil;
import com.fenrazo.weibo.utils.LocationUtil;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.CityDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.image_search)
    public ImageView mImage_search;
    @BindView(R.id.edit)
    public TextView mEdit;
    @BindView(R.id.recyc)
    public RecyclerView mRecyc;
    @BindView(R.id.recyc_child)
    public RecyclerView mRecyc_child;
    @BindView(R.id.text_local)
    public TextView mText_local;
    /**
     * City and province sent back on back, home or the location label; set by the location
     * callback or a city tap, and still null if neither has happened.
     */
    public String localProvinces;
    public String localCity;
    //数据集
    public List<CityEntity> cityEntries = new ArrayList<>();
    //数据集缓存
    public List<CityEntity> cityCache = new ArrayList<>();
    //城市A~Z集
    public List<String> cityNames = new ArrayList<>();
    //选择对应的城市
    public CityAdapter cityAdapter;
    public CityItemAdapter itemAdapter;
    /**
     * Position in cityEntries of the header last jumped to from the side index, or -1 when no jump
     * awaits alignment. The scroll-idle check uses it to finish aligning that header.
     */
    public int selectedCityIndex = -1;
    /**
     * Set by scrollToPosition, together with pendingPosition (the requested target), when the
     * target lay below the rows currently laid out.
     */
    public boolean pendingScroll;
    public int pendingPosition;
    /**
     * True after the location request fails; turns a tap on the location label into a retry
     * instead of a return.
     */
    public boolean locationFailed = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen screen = new Screen();
        screen.setFullScreen(this, true);
        // Views must be bound before setupAdapters touches the RecyclerViews, and the adapters
        // must exist before loadInitialData, since loadCities notifies them.
        ButterKnife.bind(this);
        setupAdapters();
        loadInitialData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home both return the current location result instead of closing without one;
        // returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            setResultAndFinish(localCity, localProvinces);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.text_local, R.id.edit, R.id.back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                setResultAndFinish(localCity, localProvinces);
                break;
            case R.id.edit:
                showCityDialog();
                break;
            case R.id.text_local:
                if (locationFailed) {
                    requestLocation();
                } else {
                    setResultAndFinish(localCity, localProvinces);
                }
                break;
        }
    }

    /**
     * Result code 101 and these two extra keys are what the caller reads; either value may be
     * null.
     */
    public final void setResultAndFinish(String cityName, String provinces) {
        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        intent.putExtra("provinces", provinces);
        setResult(101, intent);
        finish();
    }

    public final void requestLocation() {
        // A null return marks failure at once; the callback below is registered in any case and
        // can later replace that state with a success.
        if (LocationUtil.requestLocation(this) == null) {
            locationFailed = true;
            mText_local.setText("定位失败");
            mText_local.setTextColor(getResources().getColor(R.color.orange_gray));
            mText_local.setBackground(getResources().getDrawable(R.drawable.icon_location_failed));
        }
        LocationUtil.setLocationCallback(new LocationUtil.OnLocationListener() {
            @Override
            public void onLocationResolved(String provincesName, String cityName) {
                // Clearing the flag here makes the next label tap return this city instead of
                // retrying.
                locationFailed = false;
                localCity = cityName;
                localProvinces = provincesName;
                mText_local.setText(cityName);
                mText_local.setTextColor(getResources().getColor(R.color.colorPrimary));
                mText_local.setBackground(getResources().getDrawable(R.drawable.icon_location_success));
            }

            @Override
            public void onLocationRefresh() {
                locationFailed = true;
                LogU.logDebug("onLocationNull");
                mText_local.setText("定位失败");
                mText_local.setTextColor(getResources().getColor(R.color.orange_gray));
                mText_local.setBackground(getResources().getDrawable(R.drawable.icon_location_failed));
            }
        });
    }

    public final void setupAdapters() {
        setupCityItemList();
        setupCityList();
    }

    public final void loadInitialData() {
        requestLocation();
        loadCities();
    }
    

    public final void setupCityItemList() {
        mRecyc_child.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        itemAdapter = new CityItemAdapter(this, cityNames);
        mRecyc_child.setAdapter(itemAdapter);
        itemAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps the tapped row back to its letter, scrolls the main list to that letter's
                // header, then highlights the row.
                String cityName = cityNames.get(position);
                if (!TextUtils.isEmpty(cityName)) {
                    scrollToCity(cityName);
                }
                itemAdapter.setSelectedPosition(position);
                itemAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void setupCityList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyc.setLayoutManager(layoutManager);
        cityAdapter = new CityAdapter(this, cityEntries);
        mRecyc.setAdapter(cityAdapter);
        cityAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only city rows (type 1) return a result; taps on letter headers do nothing.
                if (cityEntries.get(position).getType() == 1) {
                    localCity = cityEntries.get(position).getCityName();
                    localProvinces = cityEntries.get(position).getProvinces();
                    setResultAndFinish(cityEntries.get(position).getCityName(), cityEntries.get(position).getProvinces());
                }
            }
        });
        mRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                // Runs each time a scroll comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Matches after a forward jump: smoothScrollToPosition stops with the header
                    // at the bottom edge, so scrollToPosition runs again, now finds it among the
                    // children and moves it to the top. Example: with rows 0–12 laid out, jumping
                    // to header 40 scrolls until 40 is the last complete row; the second call then
                    // scrolls it up by its top offset.
                    if (lastCompletelyVisibleItemPosition == selectedCityIndex) {
                        scrollToPosition(mRecyc, lastCompletelyVisibleItemPosition);
                    } else {
                        // Any other stop, including the end of that alignment scroll, highlights
                        // the letter owning the first fully visible row, since every entry carries
                        // its letter as key.
                        CityEntity cityEntity = cityEntries.get(firstCompletelyVisibleItemPosition);
                        String key = cityEntity.getKey();
                        selectCityItem(key);
                    }
                    // Reset so that later manual scrolls are not treated as a jump.
                    selectedCityIndex = -1;
                }
            }
        });
    }

    public void loadCities() {
        // Expected shape: cities is an array of objects, each with a name letter and a city array
        // whose items hold nickname and provinces.
        String content = JsonReadUtil.readAssetText(this, "content.json");
        try {
            JSONObject root = new JSONObject(content);
            JSONArray citiesArray = root.getJSONArray("cities");
            for (int i = 0; i < citiesArray.length(); i++) {
                JSONObject letterObject = citiesArray.getJSONObject(i);
                String letterName = letterObject.getString("name");
                // Each letter adds one header entry and one index name, so header order in
                // cityEntries matches cityNames. Example: A with two cities and B with one give
                // entries [A, a1, a2, B, b1] and names [A, B].
                CityEntity cityEntity = new CityEntity();
                cityEntity.setType(0);
                cityEntity.setKey(letterName);
                cityEntries.add(cityEntity);
                cityNames.add(letterName);
                JSONArray cityArray = letterObject.getJSONArray("city");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    String nickName = cityObject.getString("nickname");
                    String provinces = cityObject.getString("provinces");
                    CityEntity city = new CityEntity();
                    city.setType(1);
                    city.setKey(letterName);
                    city.setCityName(nickName);
                    city.setProvinces(provinces);
                    cityEntries.add(city);
                }

            }
            itemAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 移动列表到指定位置
     */
    public final void scrollToPosition(RecyclerView recyclerView, int position) {
        // firstItem and lastItem are the adapter positions of the first and last attached
        // children, the rows currently laid out.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Above the laid-out rows: smoothScrollToPosition brings the target into view at the top.
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Inside the laid-out rows: the child index is the position minus firstItem, and
            // scrolling by that child's top offset puts it at the top. Example: rows 10–18 laid
            // out, position 14 gives child 4; a top of 300 scrolls down 300 px.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Below the laid-out rows: smoothScrollToPosition only brings the target to the bottom
            // edge, so the scroll-idle listener finishes the alignment using selectedCityIndex.
            recyclerView.smoothScrollToPosition(position);
            pendingPosition = position;
            pendingScroll = true;
        }
    }


    // 选中对应的首字母索引
    public final void selectCityItem(String key) {

        // Linear scan over the letters; each match is selected in turn, so with a duplicate letter
        // the last one stays selected, and an unknown key leaves the selection unchanged.
        for (int i = 0; i < cityNames.size(); i++) {
            if (cityNames.get(i).equals(key)) {
                itemAdapter.setSelectedPosition(i);
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void scrollToCity(String cityName) {
        for (int i = 0; i < cityEntries.size(); i++) {
            CityEntity entry = cityEntries.get(i);
            // Only headers (type 0) are searched, case-insensitively; the first match is stored in
            // selectedCityIndex before scrolling so the idle listener can align it.
            if (entry.getType() == 0 && entry.getKey().equalsIgnoreCase(cityName)) {
                selectedCityIndex = i;
                scrollToPosition(mRecyc, i);
                LogU.logDebug("scrollCity  0");
                return;
            }
        }
        // No header has that letter: the user gets a toast and the list stays where it is.
        TToast.show(this, "没有找到相应的城市!");
    }

    public void showCityDialog() {
        // The dialog gets the full entry list; on cancel a non-null intent becomes the result with
        // code 101 and the screen closes, while a null intent keeps it open.
        CityDialog cityDialog = new CityDialog(this, cityEntries, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    setResult(101, intent);
                    finish();
                }
            }
        });
        cityDialog.showDialog();
    }
}
