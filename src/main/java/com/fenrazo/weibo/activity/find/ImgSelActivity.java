/*
 * Lets the user pick images from the media store or the camera, or pick videos through
 * VideoSelFragment, and returns the chosen paths. The static start methods must run first, because
 * onCreate reads its config and type from static state rather than from the launching intent. In
 * multi-select mode the grid adds and removes paths in MyConstants.selectedPaths, and the
 * adapter's callbacks refresh the counter on the confirm button. In single mode the first tap
 * finishes the selection. Every exit that carries a result goes through deliver, which either sets
 * the activity result or starts the publisher, and then finishes.
 */
package com.fenrazo.weibo.activity.find;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.fragment.find.VideoSelFragment;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.imgsel.Callback;
import com.fenrazo.weibo.view.imgsel.DividerGridItemDecoration;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Media picker: the device's images (selType "photo", camera first when the config asks for it)
 * or videos (any other selType, through VideoSelFragment), up to config.maxNum. The chosen paths
 * go back as "result" to callerActivity when a live screen waits for them; otherwise (a new
 * dynamic from PublishTypeDialog, or a publisher that closed itself to pick again) they open
 * PublishDynamicPlusActivity with result, selType, label and labelId.
 */
public class ImgSelActivity extends BaseActivity implements Callback {

    /**
     * The screen waiting for the result. Cleared when the picker closes, so a later picker opened
     * for publishing does not send its result to an old screen.
     */
    public static Activity callerActivity;
    /**
     * Neither prepare nor any other code here assigns label or labelId, so both keep the last
     * values written to them elsewhere.
     */
    public static String label;
    public static String labelId;
    /**
     * Set by prepare. "photo" chooses the image grid; any other value, null included, chooses the
     * video fragment.
     */
    public static String selType;

    /**
     * Tags the capture intent sent from openCamera; onActivityResult matches replies against this
     * code.
     */
    public static final int REQUEST_CAMERA = 5;
    /**
     * Tags the storage permission request; onRequestPermissionsResult matches replies against this
     * code.
     */
    public static final int REQUEST_PERMISSION = 6;

    /**
     * Copied from MyConstants.imgSelConfig in onCreate. Every later read of maxNum, multiSelect,
     * needCamera and loader goes through this field.
     */
    public ImgSelConfig config;
    /**
     * The paths shown in the grid. Only loadImages fills it, and the adapter indexes it after
     * subtracting the camera cell.
     */
    public List<String> images = new ArrayList<>();
    public ImageAdapter adapter;
    public RecyclerView rvImageList;
    public Button btnConfirm;
    /**
     * The target file of the most recent capture. The camera result is handled by request code and
     * uses this file, not the intent that comes back.
     */
    public File cameraFile;

    /**
     * Writes the shared state and then launches the picker. Launching ImgSelActivity any other way
     * leaves the config and type from the previous call.
     */
    public static void start(Activity activity, ImgSelConfig config, int requestCode, String type) {
        prepare(config, type);
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    /**
     * Works like the Activity overload, but the result goes to the fragment's onActivityResult
     * with requestCode.
     */
    public static void start(Fragment fragment, ImgSelConfig config, int requestCode, String type) {
        prepare(config, type);
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImgSelActivity.class), requestCode);
    }

    /**
     * The config goes through MyConstants.imgSelConfig (VideoSelFragment reads it there), and the selection
     * starts empty in MyConstants.selectedPaths.
     */
    private static void prepare(ImgSelConfig config, String type) {
        MyConstants.imgSelConfig = config;
        // Because the selection is cleared here, a reopened picker never shows check marks left
        // over from an earlier session.
        MyConstants.selectedPaths.clear();
        selType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_sel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config comes from static state, not from an intent extra, so prepare must have run
        // before this screen is created.
        config = MyConstants.imgSelConfig;
        boolean photo = "photo".equals(selType);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        // An empty or null config title falls back to a default that depends on whether images or
        // videos are being picked.
        if (!TextUtils.isEmpty(config.title)) {
            tvTitle.setText(config.title);
        } else {
            tvTitle.setText(photo ? "选择图片" : "选择视频");
        }
        btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setBackgroundColor(config.btnBgColor);
        // The confirm button appears only in multi-select mode; in single mode the first tap
        // delivers the path.
        btnConfirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing confirm with nothing selected shows a prompt and keeps the picker open.
                if (MyConstants.selectedPaths.isEmpty()) {
                    TToast.show(ImgSelActivity.this, photo ? "请先选择图片" : "请先选择视频");
                    return;
                }
                // deliver takes an ArrayList, so the shared List is copied into a new one. Later
                // changes to selectedPaths do not affect the delivered list.
                deliver(new ArrayList<>(MyConstants.selectedPaths));
            }
        });
        // Sets the initial label. With maxNum 9 and the selection just cleared, the button reads
        // 确定(0/9).
        updateConfirm();

        rvImageList = findViewById(R.id.rvImageList);
        if (photo) {
            rvImageList.setLayoutManager(new GridLayoutManager(this, 4));
            rvImageList.addItemDecoration(new DividerGridItemDecoration(this));
            adapter = new ImageAdapter();
            rvImageList.setAdapter(adapter);
            // With read permission the grid fills at once. Without it the grid shows only the
            // camera cell (when needCamera is set) until the grant arrives.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }
        } else {
            // In video mode the grid is hidden and VideoSelFragment fills fmImageList with the
            // same config.
            rvImageList.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fmImageList, VideoSelFragment.newInstance(config)).commit();
        }
    }

    /**
     * Newest first.
     */
    public final void loadImages() {
        // The list is cleared first so that a second call, for example after the permission grant,
        // does not add duplicate rows.
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, but the adapter is still refreshed.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with an empty DATA path, or whose file no longer exists on disk, are
                // skipped.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is denied, or the result array is empty, the grid stays empty and no
        // message is shown.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    public final void updateConfirm() {
        // The label reads count over cap; with 3 selected and maxNum 9 it shows 确定(3/9).
        btnConfirm.setText("确定(" + MyConstants.selectedPaths.size() + "/" + config.maxNum + ")");
    }

    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, a message is shown and cameraFile is left
        // unchanged.
        if (intent.resolveActivity(getPackageManager()) == null) {
            TToast.show(this, "没有可用的相机");
            return;
        }
        // Inside DCIM, the folder the app's FileProvider shares (as BjActivity's capture).
        cameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for this package, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Allows the camera app to write the photo through the content URI into cameraFile.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that did not return RESULT_OK, delivers nothing, and the
        // picker stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            onCameraShot(cameraFile);
        }
    }

    /**
     * Hands the paths on (see the class comment) and closes the picker.
     */
    public final void deliver(ArrayList<String> result) {
        // A live caller receives the paths through setResult. If the caller is gone or finishing,
        // nothing is waiting for a result, so the publisher is started instead. Only that second
        // branch passes selType and labelId.
        if (callerActivity != null && !callerActivity.isFinishing()) {
            Intent data = new Intent();
            data.putStringArrayListExtra("result", result);
            data.putExtra("label", label);
            setResult(RESULT_OK, data);
        } else {
            Intent intent = new Intent(this, PublishDynamicPlusActivity.class);
            intent.putStringArrayListExtra("result", result);
            intent.putExtra("selType", selType);
            intent.putExtra("label", label);
            intent.putExtra("labelId", labelId);
            startActivity(intent);
        }
        // Both branches close the picker, and onDestroy then clears callerActivity.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // callerActivity is cleared only on a real finish. A destroy caused by a configuration
        // change keeps it, so the recreated picker still returns to the same screen.
        if (isFinishing()) {
            callerActivity = null;
        }
    }

    @Override
    public void onImageSelected(String image) {
        // The adapter has already changed selectedPaths by the time this runs; these two callbacks
        // only refresh the counter.
        updateConfirm();
    }

    @Override
    public void onImageUnselected(String image) {
        updateConfirm();
    }

    @Override
    public void onSingleImageSelected(String image) {
        // In single mode the tapped path alone becomes the result.
        ArrayList<String> result = new ArrayList<>();
        result.add(image);
        deliver(result);
    }

    @Override
    public void onCameraShot(File imageFile) {
        ArrayList<String> result = new ArrayList<>();
        // In multi-select mode the photo is added after the paths already checked: with 2 checked,
        // 3 paths are delivered. The camera cell refuses to open at maxNum, so the total never
        // goes above the cap.
        if (config.multiSelect) {
            result.addAll(MyConstants.selectedPaths);
        }
        result.add(imageFile.getAbsolutePath());
        deliver(result);
    }

    /**
     * The image grid; with config.needCamera the first cell opens the camera.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        /**
         * Returns 1 when the first cell is the camera, which shifts every image back by one:
         * position 5 shows images[4].
         */
        private int offset() {
            return config.needCamera ? 1 : 0;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ImgSelActivity.this).inflate(R.layout.item_img_sel, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // The camera cell shows a centred icon with no check mark and opens the camera when
            // tapped.
            if (position < offset()) {
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
                holder.ivImage.setImageResource(R.drawable.ic_take_photo);
                holder.ivPhotoCheaked.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In multi-select mode the camera is refused once the cap is reached,
                        // because the shot would add one more path.
                        if (config.multiSelect && MyConstants.selectedPaths.size() >= config.maxNum) {
                            TToast.show(ImgSelActivity.this, "最多选择" + config.maxNum + "张图片");
                            return;
                        }
                        openCamera();
                    }
                });
                return;
            }
            // The position is converted back to a list index by removing the camera cell.
            final String path = images.get(position - offset());
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            config.loader.displayImage(ImgSelActivity.this, path, holder.ivImage);
            // Check marks show only in multi-select mode; the icon reflects whether the path is in
            // the shared selection.
            holder.ivPhotoCheaked.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
            holder.ivPhotoCheaked.setImageResource(MyConstants.selectedPaths.contains(path) ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!config.multiSelect) {
                        onSingleImageSelected(path);
                        return;
                    }
                    // A second tap on a checked path removes it, even when the cap has been
                    // reached.
                    if (MyConstants.selectedPaths.contains(path)) {
                        MyConstants.selectedPaths.remove(path);
                        onImageUnselected(path);
                    } else {
                        // The cap applies only to adding.
                        if (MyConstants.selectedPaths.size() >= config.maxNum) {
                            TToast.show(ImgSelActivity.this, "最多选择" + config.maxNum + "张图片");
                            return;
                        }
                        MyConstants.selectedPaths.add(path);
                        onImageSelected(path);
                    }
                    // Redraws only this cell to switch its check icon, using the position captured
                    // when the cell was bound.
                    notifyItemChanged(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The camera cell adds one to the item count.
            return images.size() + offset();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivImage;
            public ImageView ivPhotoCheaked;

            public ViewHolder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                ivPhotoCheaked = itemView.findViewById(R.id.ivPhotoCheaked);
            }
        }
    }
}
