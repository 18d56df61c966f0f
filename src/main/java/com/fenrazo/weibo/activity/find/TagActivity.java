/*
 * Shows one tag: a header with its name and counts, and a gallery of the works under it, fetched
 * page by page for the tagId passed in the intent. onCreate reads the token from preferences and
 * closes at once without a tagId; otherwise it builds the grid, then starts the tag-info and
 * first-page requests. On the first page the first two works go to two top images and the rest to
 * a three-column grid. Later pages start when the scroll view reaches the bottom and are appended
 * to the grid. The top images open a photo, video or dynamic detail screen by work type, and the
 * add button opens a publish dialog bound to this tag.
 */
package com.fenrazo.weibo.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.adapter.TagPhotoAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.LabelBean;
import com.fenrazo.weibo.bean.LabelIconBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.SystemUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.PublishTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class TagActivity extends BaseActivity {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.text_tag)
    public TextView mText_tag;
    @BindView(R.id.text_host)
    public TextView mText_host;
    @BindView(R.id.text_find)
    public TextView mText_find;
    @BindView(R.id.text_count)
    public TextView mText_count;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.iv_top1)
    public ImageView ivTop1;
    @BindView(R.id.iv_top2)
    public ImageView ivTop2;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.scroll)
    public ScrollBottomScrollView scroll;
    public String userToken;
    public TagPhotoAdapter photoAdapter;
    public List<String> tagNames = new ArrayList<>();
    /**
     * 1-based page number sent with each request; only a first-page response fills the top images.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public String tagId;
    /**
     * Works shown in the grid; never includes the two top works.
     */
    public List<LabelIconBean.ResultBean.RecordsBean> photoRecords;
    /**
     * Set only from a first-page response that has at least one work (two for topRecord2).
     */
    public LabelIconBean.ResultBean.RecordsBean topRecord1;
    public LabelIconBean.ResultBean.RecordsBean topRecord2;

    //总数
    public int totalCount;
    // True while a scroll-triggered page request is running.
    private boolean isLoadingPage;



    @Override
    public int getLayoutId() {
        return R.layout.activity_tag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setFullScreen(this, true);
        // A missing token falls back to an empty string.
        userToken = SPreferencesUtils.getPreference(this, "token", "").toString();
        tagId = getIntent().getStringExtra("tagId");

        // Without a tag id there is nothing to load, so the screen closes and returns before any
        // setup or request.
        if (TextUtils.isEmpty(tagId)) {
            finish();
            return;
        }else {
            setPageCode("12");
        }
        // setupRecycler must run before loadData, since responses add to photoRecords, which it
        // creates.
        setupRecycler();

        loadData();
    }

    @OnClick({R.id.back, R.id.ivAdd, R.id.ivTop1, R.id.ivTop2})

    public void onViewClick(View view) {
        // One intent serves both top-image cases; back and add never use it.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivAdd:
                showPublishDialog();
                break;
            case R.id.ivTop1:
                // Type 1 opens photo detail, 2 video, any other the dynamic detail; the target
                // gets the work's id and tableName. requestPhotos makes this image visible only in
                // branches that have set topRecord1.
                if(topRecord1.getType()==1){
                    intent.setClass(TagActivity.this, PhotoDetailsTestActivity.class);
                }else if(topRecord1.getType()==2){
                    intent.setClass(TagActivity.this, VideosActivity.class);
                }else {
                    intent.setClass(TagActivity.this, DynamicDetailActivity.class);
                }
                intent.putExtra("id",topRecord1.getId());
                intent.putExtra("tableName", topRecord1.getTableName());
                openActivity(intent);
                break;
            case R.id.ivTop2:
                if(topRecord2.getType()==1){
                    intent.setClass(TagActivity.this, PhotoDetailsTestActivity.class);
                }else if(topRecord2.getType()==2){
                    intent.setClass(TagActivity.this, VideosActivity.class);
                }else {
                    intent.setClass(TagActivity.this, DynamicDetailActivity.class);
                }
                intent.putExtra("id",topRecord2.getId());
                intent.putExtra("tableName",topRecord2.getTableName());
                openActivity(intent);
                break;
        }
    }

    public final void requestPhotos() {
        RetrofitUtils.getFindService().listLabelDetailsWorks(userToken, tagId, pageIndex, pageSize)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<LabelIconBean>() {
                    @Override
                    public void onSuccess(LabelIconBean labelIconBean) {
                        // Cleared on any response, even a non-200 code, so a later bottom scroll
                        // can request again.
                        isLoadingPage = false;
                        // Every code, including 200, is passed to checkResponseCode.
                        checkResponseCode(TagActivity.this, labelIconBean.getCode());
                        if (labelIconBean.getCode() == 200 && labelIconBean.getResult() != null) {
                            List<LabelIconBean.ResultBean.RecordsBean> recordsBeans;

                            totalCount = labelIconBean.getResult().getTotal();

                            recordsBeans = labelIconBean.getResult().getRecords();
                            if (pageIndex == 1) {
                                // First page: the record count picks the layout. 0 hides both top
                                // images and the grid; 1 fills the first top image; 2 fills both;
                                // 3 or more fills both and puts the rest in the grid, so 10
                                // records give 2 top images and 8 grid cells.
                                if (recordsBeans == null || recordsBeans.size() == 0) {
                                    ivTop1.setVisibility(View.GONE);
                                    ivTop2.setVisibility(View.GONE);
                                    mRecycler.setVisibility(View.GONE);
                                } else if (recordsBeans.size() == 1) {
                                    topRecord1 = recordsBeans.get(0);
                                    ivTop1.setVisibility(View.VISIBLE);
                                    ivTop2.setVisibility(View.GONE);
                                    mRecycler.setVisibility(View.GONE);

                                    ImageLoaderUtils.loadImageWithListener(TagActivity.this, ivTop1, recordsBeans.get(0).getImg(), 10);

                                } else if (recordsBeans.size() == 2) {
                                    topRecord1 = recordsBeans.get(0);
                                    topRecord2 = recordsBeans.get(1);
                                    ivTop1.setVisibility(View.VISIBLE);
                                    ivTop2.setVisibility(View.VISIBLE);
                                    mRecycler.setVisibility(View.GONE);

                                    ImageLoaderUtils.loadImageWithListener(TagActivity.this, ivTop1, recordsBeans.get(0).getImg(), 10);
                                    ImageLoaderUtils.loadImageWithListener(TagActivity.this, ivTop2, recordsBeans.get(1).getImg(), 10);

                                } else {
                                    topRecord1 = recordsBeans.get(0);
                                    topRecord2 = recordsBeans.get(1);
                                    ivTop1.setVisibility(View.VISIBLE);
                                    ivTop2.setVisibility(View.VISIBLE);
                                    mRecycler.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < recordsBeans.size(); i++) {
                                        if (i == 0) {
                                            ImageLoaderUtils.loadImageWithListener(TagActivity.this, ivTop1, recordsBeans.get(i).getImg(), 10);
                                        } else if (i == 1) {
                                            ImageLoaderUtils.loadImageWithListener(TagActivity.this, ivTop2, recordsBeans.get(i).getImg(), 10);
                                        } else {
                                            photoRecords.add(recordsBeans.get(i));
                                        }

                                    }
                                    photoAdapter.notifyDataSetChanged();
                                }
                                // Each caption takes its image's visibility, so a hidden slot also
                                // hides its caption.
                                findViewById(R.id.mText_top1).setVisibility(ivTop1.getVisibility());
                                findViewById(R.id.mText_top2).setVisibility(ivTop2.getVisibility());

                            }else if (recordsBeans != null && recordsBeans.size() != 0) {
                                photoRecords.addAll(recordsBeans);
                                photoAdapter.notifyDataSetChanged();
                            }


                        }

                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        isLoadingPage = false;
                        // Rolls the page number back so the next bottom scroll asks for the same
                        // page again; page 1 stays 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        TToast.show(TagActivity.this, "加载失败，请稍后重试");
                    }
                });
    }

    /**
     * Both requests start at once and neither waits for the other.
     */
    public final void loadData() {
        loadTagInfo();
        requestPhotos();
    }

    public final void loadTagInfo() {
        RetrofitUtils.getFindService().getLabelById(userToken, tagId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<LabelBean>() {
                    @Override
                    public void onSuccess(LabelBean labelBean) {
                        // On success fills the header with the label and formatted counts; each
                        // count is turned into a string for formatCount. Other codes go to
                        // checkResponseCode and leave the header as laid out.
                        if (labelBean.getCode() == 200 && labelBean.getResult() != null) {
                            LabelBean.ResultBean result = labelBean.getResult();
                            mText_tag.setText(result.getLabel());
                            mText_host.setText(SystemUtils.formatCount(result.getPageView() + ""));
                            mText_find.setText(SystemUtils.formatCount(result.getAuthorNum() + ""));
                            mText_count.setText(SystemUtils.formatCount(result.getWorksNum() + "") + "条动态");
                        } else {
                            checkResponseCode(TagActivity.this, labelBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    public final void setupRecycler() {
        photoRecords = new ArrayList<>();
        // Three columns per row in the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecycler.setLayoutManager(gridLayoutManager);
        photoAdapter = new TagPhotoAdapter(this, photoRecords);
        mRecycler.setAdapter(photoAdapter);

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // The two top works never enter photoRecords, so the grid is complete at
                // totalCount minus 2. Example: a total of 25 with pages of 10 gives grid sizes 8,
                // 18, 23; then 23 > 23 fails and loading stops. The flag is set before the request
                // so that repeated bottom events start no second one.
                if (!isLoadingPage && totalCount - 2 > photoRecords.size()) {
                    isLoadingPage = true;
                    pageIndex += 1;
                    requestPhotos();
                }
            }
        });
    }


    public final void showPublishDialog() {
        PublishTypeDialog publishTypeDialog = new PublishTypeDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                finish();
            }
        });
        // The dialog receives the tag text currently shown and the tag id; cancelling it closes
        // this screen as well.
        publishTypeDialog.setTag(mText_tag.getText().toString());
        publishTypeDialog.setLabelId(tagId);
        publishTypeDialog.showDialog();
    }
}
