/*
 * Lists the device's videos from MediaStore's external video table as FindVideoInfo items in a
 * four-column grid and lets the user pick them. onCreateView asks for camera and storage
 * permission on API 23 and above, then clears and refills the videos list. onViewCreated passes
 * that list to a VideoSelListAdapter and installs the click handler. In multi-select mode the
 * handler adds or removes paths in the static MyConstants.selectedPaths, capped at config.maxNum,
 * and reports each change to the host activity when it implements Callback. A permission result
 * with request code 1 that arrives after the adapter exists reloads the list and notifies the
 * adapter.
 */
package com.fenrazo.weibo.fragment.find;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.VideoSelListAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.bean.FindVideoInfo;
import com.fenrazo.weibo.view.imgsel.Callback;
import com.fenrazo.weibo.view.imgsel.DividerGridItemDecoration;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;
import com.fenrazo.weibo.view.imgsel.OnVideoSelItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid picker for device videos from MediaStore. In multi-select mode, chosen videos are tracked
 * by path in MyConstants.selectedPaths.
 */
public class VideoSelFragment extends BaseFragment {

    /**
     * Columns requested from MediaStore; loadVideos reads only seven of them: _ID, DATA, SIZE,
     * DISPLAY_NAME, TITLE, MIME_TYPE and DURATION.
     */
    public static final String[] videoProjection =
            new String[]{
                    BaseColumns._ID,
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns.DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.TITLE,
                    MediaStore.Video.VideoColumns.DATE_ADDED,
                    MediaStore.Video.VideoColumns.DATE_MODIFIED,
                    MediaStore.Video.VideoColumns.MIME_TYPE,
                    MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.VideoColumns.ARTIST,
                    MediaStore.Video.VideoColumns.ALBUM,
                    MediaStore.Video.VideoColumns.RESOLUTION,
                    MediaStore.Video.VideoColumns.DESCRIPTION,
                    MediaStore.Video.VideoColumns.IS_PRIVATE,
                    MediaStore.Video.VideoColumns.TAGS,
                    MediaStore.Video.VideoColumns.CATEGORY,
                    MediaStore.Video.VideoColumns.LANGUAGE,
                    MediaStore.Video.VideoColumns.LATITUDE,
                    MediaStore.Video.VideoColumns.LONGITUDE,
                    MediaStore.Video.VideoColumns.DATE_TAKEN,
                    MediaStore.Video.VideoColumns.MINI_THUMB_MAGIC,
                    MediaStore.Video.VideoColumns.BUCKET_ID,
                    MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.BOOKMARK
            };
    public static final String[] thumbProjection =
            new String[]{
                    MediaStore.Video.Thumbnails.DATA,
                    MediaStore.Video.Thumbnails.VIDEO_ID,
                    MediaStore.Video.Thumbnails.KIND,
                    MediaStore.Video.Thumbnails.WIDTH,
                    MediaStore.Video.Thumbnails.HEIGHT
            };

    public RecyclerView recyclerView;

    /**
     * Filled by loadVideos, which only appends, so each caller clears it first to avoid duplicate
     * rows.
     */
    public List<FindVideoInfo> videos=new ArrayList<>();

    public ImgSelConfig config;
    public Callback callback;
    public VideoSelListAdapter adapter;

    /**
     * Builds rows into a local list and appends them to videos only when the cursor has at least
     * one row. A null cursor or an empty result leaves videos unchanged. The query passes a null
     * selection and sort order, so it returns every external video in the provider's default
     * order.
     */
    public final void loadVideos(){
        List<FindVideoInfo> dest = new ArrayList<FindVideoInfo>();
        ContentResolver contentResolver = getFragmentActivity().getContentResolver();
        Cursor myCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, null);
        if (myCursor == null) {
            return;
        }
        // The finally block closes the cursor even if reading a column throws partway through.
        try {
            if (myCursor.moveToFirst()) {
            do {
                FindVideoInfo videoInfo = new FindVideoInfo();
                // The row _ID is read as an int into videoInfo.id.
                int id = myCursor.getInt(myCursor.getColumnIndex(BaseColumns._ID));
                String data = myCursor.getString(myCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                String displayName = myCursor.getString(myCursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                String title = myCursor.getString(myCursor.getColumnIndex(MediaStore.Video.VideoColumns.TITLE));
                long size = myCursor.getLong(myCursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                String mimeType = myCursor.getString(myCursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE));
                // MediaStore reports DURATION in milliseconds, so a 90-second clip is stored as
                // 90000.
                long duration = myCursor.getLong(myCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                videoInfo.id = id;
                videoInfo.path = data;
                videoInfo.size = size;
                videoInfo.displayName = displayName;
                videoInfo.title = title;
                videoInfo.mimeType = mimeType;
                videoInfo.duration = duration;
                dest.add(videoInfo);
            } while (myCursor.moveToNext());

            // This runs inside the moveToFirst branch, so an empty table adds nothing.
            videos.addAll(dest);

            }
        } finally {
            myCursor.close();
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public VideoSelFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_video_list, container, false);

        // 申请相机和存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission request is asynchronous, and loadVideos below runs without waiting
            // for its result; onRequestPermissionsResult loads the list again.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        recyclerView = root.findViewById(R.id.recycler_view_video);

        // The same fragment instance can create its view more than once, and loadVideos appends,
        // so clearing here stops entries from doubling.
        videos.clear();
        loadVideos();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings come from the static MyConstants.imgSelConfig, not from the fragment arguments.
        // It must be set before taps arrive, because the click handler reads config.multiSelect
        // and config.maxNum.
        config = MyConstants.imgSelConfig;

        try {
            // If the activity does not implement Callback, the cast throws, the exception is
            // caught and callback stays null; every use below checks for null.
            callback = (Callback) getActivity();
        } catch (Exception e) {}

        // Four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(recyclerView.getContext()));

        adapter = new VideoSelListAdapter(getActivity(), videos, config);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnVideoSelItemClickListener() {
            @Override
            public void onClick(int position, FindVideoInfo findVideoInfo) {
                if(findVideoInfo != null) {
                    // Multi-select toggles the path in MyConstants.selectedPaths. Single-select only reports
                    // the path and stores nothing.
                    if(config.multiSelect) {
                        // A path already in the set is deselected, and deselecting is never
                        // blocked by the cap.
                        if(MyConstants.selectedPaths.contains(findVideoInfo.path)) { // 反选
                            MyConstants.selectedPaths.remove(findVideoInfo.path);
                            if(callback != null) {
                                callback.onImageUnselected(findVideoInfo.path);
                            }
                        } else { // 选中
                            // Counts everything in MyConstants.selectedPaths. For example, with
                            // maxNum 9 and 9 paths stored, a tenth tap shows the toast and returns
                            // before toggleSelection, so the grid's marks stay unchanged.
                            if(config.maxNum <= MyConstants.selectedPaths.size()){
                                Toast.makeText(getActivity(), "最多选择" + config.maxNum + "个视频", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                MyConstants.selectedPaths.add(findVideoInfo.path);
                                if(callback != null) {
                                    callback.onImageSelected(findVideoInfo.path);
                                }
                            }
                        }
                        // Runs only after MyConstants.selectedPaths has been changed, keeping the adapter's
                        // marks in step with it.
                        adapter.toggleSelection(findVideoInfo, position);
                    } else {
                        // Single-select mode hands the path straight to the activity without
                        // touching the adapter's marks.
                        if(callback != null) {
                            callback.onSingleImageSelected(findVideoInfo.path);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in onCreateView. The list reloads whether or not the
        // permission was granted. If the result arrives before the adapter exists, the reload is
        // skipped.
        if (requestCode == 1 && adapter != null) {
            videos.clear();
            loadVideos();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a fragment with an empty argument bundle; its settings are read from
     * MyConstants.imgSelConfig in onViewCreated.
     */
    public static Fragment newInstance(ImgSelConfig config) {
        Fragment fragment = new VideoSelFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

}
