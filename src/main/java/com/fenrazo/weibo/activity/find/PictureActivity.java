/*
 * Shows a list of image URLs from the launching Intent as a horizontal gallery that pages one
 * image at a time, with an index counter, and offers to save the current image to the album on a
 * long press. onCreate binds the views and builds the RecyclerView and its adapter over an empty
 * photoList, then fills that list from the Intent extras. The adapter, the counter and the save
 * action share photoList and currentPosition. When scrolling settles, currentPosition is updated.
 * A tap on an image or on the left button closes the screen, and a long press opens a SaveDialog
 * whose cancel callback downloads the image at currentPosition through Glide and writes it to the
 * album.
 */
package com.fenrazo.weibo.activity.find;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.ChildPhotoAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.ImageSaveUtil;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.SaveDialog;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PictureActivity extends BaseActivity {
    @BindView(R.id.text_count)
    public TextView mText_count;
    @BindView(R.id.bg)
    public View bg;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyc;

    public ChildPhotoAdapter adapter;

    public ArrayList<String> photoList;

    /**
     * Read from the "requireFlag" extra, defaulting to 0; it picks which message and tag the
     * long-press dialog gets.
     */
    public int requireFlag;

    /**
     * Zero-based index of the page on screen; the counter shows it plus one, and the save action
     * takes its URL from photoList at this index.
     */
    public int currentPosition = 0;

    public boolean enabled = true;

    // Static accessors used by the anonymous listeners below.
    public static int requireFlagOf(PictureActivity activity) {
        return activity.requireFlag;
    }

    public static void showSaveDialogFor(PictureActivity activity, Activity context, String msg, int tag) {
        activity.showSaveDialog(context, msg, tag);
    }

    public static void setCurrentPositionFor(PictureActivity activity, int position) {
        activity.setCurrentPosition(position);
    }

    public static int currentPositionOf(PictureActivity activity) {
        return activity.currentPosition;
    }

    public static ArrayList photoListOf(PictureActivity activity) {
        return activity.photoList;
    }

    public static void downloadAndSaveImageFor(PictureActivity activity, Activity context, String imgUrl) {
        activity.downloadAndSaveImage(context, imgUrl);
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        LogU.logDebug("picture");
        // Called after super.finish so this pair of animations replaces the default exit
        // transition.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_zoom_hide);
    }

    @Override // com.fenrazo.weibo.base.BaseActivity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initRecyclerView touches mRecyc, and initRecyclerView must
        // run before loadPhotoList because it creates photoList and the adapter that loadPhotoList
        // fills and refreshes.
        ButterKnife.bind(this);
        new Screen().setFullScreen(this, true);
        initRecyclerView();
        loadPhotoList();
        setPageCode("");
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Full screen is applied again on each resume, not only at creation.
        new Screen().setFullScreen(this, true);
    }

    public final void loadPhotoList() {
        this.requireFlag = getIntent().getIntExtra("requireFlag", 0);
        ArrayList<String> arrayList = getIntent().getStringArrayListExtra("photoList");
        for (int i = 0; i < this.photoList.size(); i++) {
            LogU.logDebug("photoList=" + this.photoList.get(i));
        }
        // Adding into the same list object keeps the adapter, which was built over photoList, in
        // step; the notify call then redraws it, and setCurrentPosition(0) sets the counter, e.g.
        // "1 / 4" for four URLs.
        this.photoList.addAll(arrayList);
        this.adapter.notifyDataSetChanged();
        setCurrentPosition(0);
    }

    public final void initRecyclerView() {
        this.photoList = new ArrayList<>();
        // The snap helper settles each fling on exactly one item, so each page shows a single
        // image.
        new PagerSnapHelper().attachToRecyclerView(this.mRecyc);
        // Orientation 0 is horizontal, and the layout is not reversed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        this.mRecyc.setLayoutManager(layoutManager);
        this.mRecyc.setNestedScrollingEnabled(false);
        this.mRecyc.setHasFixedSize(true);
        this.adapter = new ChildPhotoAdapter(this, this.photoList);
        this.mRecyc.setAdapter(this.adapter);
        this.adapter.setLongClickListener(new OnRvItemClickListener() {
            @Override // com.fenrazo.weibo.utils.OnRvItemClickListener
            public void onItemClick(int position) {
                // The long press ignores the item position, since the save acts on
                // currentPosition; a flag of 0 passes tag 0 and the first message, and any other
                // value passes tag 1 and the second.
                if (PictureActivity.requireFlagOf(PictureActivity.this) == 0) {
                    PictureActivity pictureActivity = PictureActivity.this;
                    PictureActivity.showSaveDialogFor(pictureActivity, pictureActivity, "\u4fdd\u5b58\u56fe\u7247", 0);
                    return;
                }
                PictureActivity pictureActivity = PictureActivity.this;
                PictureActivity.showSaveDialogFor(pictureActivity, pictureActivity, "\u79c1\u5bc6\u4f5c\u54c1\u4e0d\u53ef\u4fdd\u5b58\u672c\u5730", 1);
            }
        });
        this.adapter.setClickListener(new OnRvItemClickListener() {
            @Override // com.fenrazo.weibo.utils.OnRvItemClickListener
            public void onItemClick(int position) {
                PictureActivity.this.finish();
            }
        });
        this.mRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                // State 0 is the idle state, so the position is read only after scrolling and
                // snapping have stopped; with one item per page, the first visible item is the
                // page shown.
                if (newState == 0) {
                    int currentPosition = layoutManager.findFirstVisibleItemPosition();
                    PictureActivity.setCurrentPositionFor(PictureActivity.this, currentPosition);
                }
            }
        });
    }

    @OnClick({R.id.left_btn_layout})
    public void onViewClick(View v) {
        // Only the left button is bound to this method, so clicks with any other id do nothing.
        if (v.getId() == R.id.left_btn_layout) {
            finish();
        }
    }

    public final void downloadAndSaveImage(final Activity activity, String imgUrl) {
        // asFile makes Glide fetch the URL into a local file and hand that file back, and submit
        // runs the request without a view target, so the result arrives only through this
        // listener.
        Glide.with(activity).asFile().load(imgUrl).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                LogU.logError("\u4e0b\u8f7d\u5931\u8d25");
                // Returning false in both callbacks lets Glide carry on with its own handling; a
                // failure is only logged and the user sees no message.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // The downloaded file is decoded to a bitmap and saved as a JPEG at quality 100.
                Bitmap image = BitmapFactory.decodeFile(resource.getAbsolutePath());
                ImageSaveUtil.saveBitmapToAlbum(activity, image, Bitmap.CompressFormat.JPEG, 100, true);
                // Glide calls a submitted request's listener on its own worker thread: the toast goes to the main thread
                activity.runOnUiThread(() -> TToast.show(activity, "\u4fdd\u5b58\u6210\u529f"));
                return false;
            }
        }).submit();
    }

    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
        // The count comes from photoList's current size; with position 2 of five photos the label
        // reads "3 / 5".
        this.mText_count.setText((position + 1) + " / " + this.photoList.size());
    }

    public final void showSaveDialog(final Activity activity, String msg, int tag) {
        new SaveDialog(activity, msg, tag, new OnDialogListener() {
            @Override // com.fenrazo.weibo.utils.OnDialogListener
            public void onConfirm(Intent data) {
            }

            @Override // com.fenrazo.weibo.utils.OnDialogListener
            public void onCancel(Intent data) {
                PictureActivity pictureActivity = PictureActivity.this;
                // The URL is picked with currentPosition as it stands when the callback runs, not
                // as it stood when the dialog opened.
                PictureActivity.downloadAndSaveImageFor(pictureActivity, activity, (String) PictureActivity.photoListOf(pictureActivity).get(PictureActivity.currentPositionOf(PictureActivity.this)));
            }
        }).showDialog();
    }

    @Override // com.fenrazo.weibo.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_picture;
    }
}
