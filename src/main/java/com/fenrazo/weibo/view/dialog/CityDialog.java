/*
 * Shows a full-screen city search dialog. The user filters a caller-supplied city list, either by
 * typing or by tapping the search icon, and picks a result. Each edit or icon tap calls
 * searchCity, which refills searchList in place and refreshes the adapter built on it. Tapping a
 * selectable result sends its province and city name to the OnDialogListener through onCancel,
 * then closes the dialog.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.CityAdapter;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.bean.CityEntity;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends BaseDialog {
    /**
     * Full list that searches run over. The constructor swaps this initial empty list for the
     * caller's list object, so later changes the caller makes to that list show up in later
     * searches.
     */
    public List<CityEntity> dataList = new ArrayList<>();
    private CityAdapter cityAdapter;
    private RecyclerView mRecyc;
    private EditText mEdit;
    private OnDialogListener onDialogListener;
    /**
     * Filtered results. The adapter holds this same list object, so searchCity must clear and
     * refill it rather than reassign it.
     */
    public List<CityEntity> searchList = new ArrayList<>();

    public CityDialog(Context mContext, List<CityEntity> dataList, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.onDialogListener = onDialogListener;
        // createDialog runs initView, which reads mContext and searchList, so the fields above
        // must be assigned before this call.
        dialog = createDialog();
    }

    private void initView(View view) {
        ConstraintLayout cl_search = view.findViewById(R.id.cl_search);
        cl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        mEdit = view.findViewById(R.id.mEdit);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit. When the text becomes empty no search runs, so the
                // previous results stay listed.
                String key = mEdit.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    searchCity(key);
                }
            }
        });
        ImageView image_search = view.findViewById(R.id.image_search);
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = mEdit.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    searchCity(key);
                }
            }
        });
        mRecyc = view.findViewById(R.id.mRecyc);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyc.setLayoutManager(linearLayoutManager);
        cityAdapter = new CityAdapter(mContext, searchList);
        mRecyc.setAdapter(cityAdapter);
        cityAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only entries of type 1 can be picked; taps on other types are ignored.
                if (searchList.get(position).getType() == 1) {
                    String cityName = searchList.get(position).getCityName();
                    String provinces = searchList.get(position).getProvinces();
                    Intent intent = new Intent();
                    intent.putExtra("provinces", provinces);
                    intent.putExtra("cityName", cityName);
                    onDialogListener.onCancel(intent);
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Keeps type-1 entries whose city name contains the key (case-sensitive) or whose key equals
     * it ignoring case. Example: typing "b" skips "Beijing" under contains, but still matches it
     * if its getKey() is "B".
     */
    private void searchCity(String key) {
        searchList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            CityEntity cityEntity = dataList.get(i);
            if (cityEntity.getType() == 1) {
                if (cityEntity.getCityName().contains(key) || cityEntity.getKey().equalsIgnoreCase(key)) {
                    searchList.add(cityEntity);
                }
            }
        }
        // An empty result hides the list entirely rather than showing it with no rows.
        if (searchList.size() == 0) {
            mRecyc.setVisibility(View.GONE);
        } else {
            mRecyc.setVisibility(View.VISIBLE);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public Dialog createDialog() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_city, null);
        // 对话框
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.addContentView(view, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        dialog.setContentView(view);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Runs once the window is shown: it raises the keyboard and focuses the search
                // field. The casts require mContext to be an Activity, or a ClassCastException is
                // thrown.
                showSoftInput((Activity) mContext);
                mEdit.requestFocus();
            }
        });
        // The window is sized to the full display and anchored at the bottom, and dim amount 0
        // leaves the screen behind undarkened.
        int width = getDefaultDisplay((Activity) mContext).getWidth();
        int hight = getDefaultDisplay((Activity) mContext).getHeight();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = width;
        layoutParams.height = hight;
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }
}
