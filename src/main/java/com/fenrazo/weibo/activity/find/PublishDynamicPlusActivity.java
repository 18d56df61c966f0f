/*
 * Lets the user compose a post with text, up to nine photos or one other media file, a tag, a
 * place and a members-only switch, then submits it. Picked files come either from the "result"
 * extra at launch or from the picker activity, and each batch is uploaded at once. The returned
 * server paths are kept in images or video, and the publish click requires them before it sends
 * the post. token, label, labelId, address and requireFlag are shared state that the dialogs,
 * popups and results write and that publishDynamic reads. onCreate must bind views and build the
 * adapter before the launch extras are read.
 */
package com.fenrazo.weibo.activity.find;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.OpenVipActivity;
import com.fenrazo.weibo.adapter.NinePicturesAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DynameBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.UpLoadBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.message.MessageVip;
import com.fenrazo.weibo.utils.FileSizeUtil;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LocationUtil;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.NoScrollGridView;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.SecretDialog;
import com.fenrazo.weibo.view.imgsel.ImageLoader;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishDynamicPlusActivity extends BaseActivity {
    @BindView(R.id.gridview)
    public NoScrollGridView gridview;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_open_vip)
    public Switch ivOpenVip;
    @BindView(R.id.mText_tag)
    public TextView mText_tag;
    @BindView(R.id.mText_local)
    public TextView mText_local;

    /**
     * Built in initViews only when the launch intent carries selType; otherwise it stays null,
     * readIntentExtras skips adding thumbnails and the grid gets a null adapter.
     */
    public NinePicturesAdapter adapter;
    /**
     * Session token read in onCreate and sent with every upload, publish and label request, so it
     * must be set before readIntentExtras starts uploads.
     */
    public String token;
    /**
     * Place text sent with the post; set by the city result or the location callback, and null if
     * neither has run.
     */
    public String address;
    /**
     * Decides between multi-photo upload and single-file upload; readIntentExtras sets it to
     * "photo" when the extra is absent.
     */
    public String selType;
    /**
     * Created only in readIntentExtras when files come with the launch intent; later picker
     * results reuse it, and no dialog appears if it was never created.
     */
    public LoadingDialog loadingDialog;
    /**
     * Request code matched in onActivityResult, next to 101 for city selection and 301 for
     * location permission.
     */
    public int selectRequestCode = 120;
    /**
     * Cleared while a publish request is in flight and set again in both callbacks, so further
     * taps on publish send nothing until the pending request answers.
     */
    public boolean canPublish = true;
    /**
     * Counts successful photo uploads in the current batch; each uploadPhotos call resets it.
     */
    public int uploadedCount = 0;
    public String label;
    public String labelId;
    public ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.loadImageWithListener(context, imageView, path, 20);
        }
    };
    /**
     * Comma-separated server paths of uploaded photos; set only when every photo in a batch
     * succeeds, and the publish check for "photo" relies on it being non-empty.
     */
    public String images = "";
    /**
     * Server path of the uploaded single file; empty until that upload returns code 200, which
     * blocks publishing for type "video".
     */
    public String video = "";
    /**
     * 1 while the members-only switch is on and 0 otherwise; sent unchanged with the post.
     */
    public int requireFlag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pulish_dynamic_plus;
    }

    /**
     * Reads the tag, media type and any launch files. When files are present it adds them to the
     * grid, opens the loading dialog and starts uploading at once. It relies on initViews having
     * run, so adapter and the bound text views already exist.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        List<String> extra = intent.getStringArrayListExtra("result");
        selType = intent.getStringExtra("selType");
        label = getIntent().getStringExtra("label");
        labelId = getIntent().getStringExtra("labelId");

        if (TextUtils.isEmpty(label))
            mText_tag.setText("标签");
        else
            mText_tag.setText(label);

        // Defaulted after the tag text is set, so every later equals call on selType has a
        // non-null receiver.
        if (TextUtils.isEmpty(selType))
            selType = "photo";

        if (extra != null && extra.size() > 0) {
            if (adapter != null) {
                adapter.addItems(extra);
            }

            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("正在上传文件,请稍后...");
            loadingDialog.show();
            if (selType.equals("photo")) {
                uploadPhotos(extra);
            } else {
                // Non-photo types allow one file, so only the first path is uploaded.
                uploadSelectedFile(extra.get(0));
            }
        }
    }

    /**
     * Rejects files larger than 30 MiB (1024*1024*30 = 31,457,280 bytes, which fits in an int) on
     * the calling thread and closes the dialog. Otherwise it starts the upload from a new
     * background thread.
     */
    public final void uploadSelectedFile(final String path) {

        long cacheSize = 1024 * 1024 * 30;
        long folderSize = FileSizeUtil.getFolderSize(new File(path));
        if (cacheSize < folderSize) {
            TToast.show(this, "上传文件过大!");
            if (loadingDialog != null)
                loadingDialog.dismiss();
            return;
        }

        // Any exception thrown inside this thread is caught and only logged.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    // For "/sdcard/DCIM/clip.mp4" this gives "mp4", and filename above gives
                    // "clip.mp4".
                    String lastS = path.substring(path.lastIndexOf(".") + 1);
                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File fileNew = new File(folder, "/tmp." + filename);
                    long cacheSize = 1024 * 1024 * 30;
                    long folderSize = FileSizeUtil.getFolderSize(new File(path));
                    LogU.logDebug(cacheSize + ",cachesize=" + folderSize);
                    uploadVideoFile(path, lastS);
                } catch (Exception e) {
                    LogU.logError("Exception=" + e.getLocalizedMessage());
                }
            }
        }.start();

    }

    /**
     * Sets up the members-only switch and the picture grid. The adapter limit is 9 for "photo" and
     * 1 for any other non-empty type, and tapping its add cell reopens the picker.
     */
    public final void initViews() {
        ivOpenVip.setShowText(false);
        ivOpenVip.setChecked(false);
        // Fires on user toggles and also on setChecked calls from showSecretDialog and
        // onGetMessage, so requireFlag follows the switch state.
        ivOpenVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                if (isChecked) {
                    requireFlag = 1;
                    //打开会员开关时,如果没有VIP 提示开通
                    if (!MyConstants.isVip)
                        showSecretDialog();
                } else {
                    requireFlag = 0;
                }
            }
        });

        // Reads the raw extra rather than selType, which readIntentExtras only defaults after this
        // runs.
        String selTypeExtra = getIntent().getStringExtra("selType");
        if (!TextUtils.isEmpty(selTypeExtra)) {
            if (selTypeExtra.equals("photo")) {
                adapter = new NinePicturesAdapter(this, 9, selTypeExtra, new NinePicturesAdapter.OnClickAddListener() {
                    @Override
                    public void onAddClick(int position) {
                        startImagePicker();
                    }
                });
            } else {
                adapter = new NinePicturesAdapter(this, 1, selTypeExtra, new NinePicturesAdapter.OnClickAddListener() {
                    @Override
                    public void onAddClick(int position) {
                        startImagePicker();
                    }
                });
            }
        }

        gridview.setAdapter(adapter);
    }

    /**
     * Publishing needs an uploaded video for type "video", uploaded images for type "photo", and
     * non-empty text in every case.
     */
    @OnClick({R.id.tv_publish, R.id.tag_layout, R.id.iv_close, R.id.local_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                startImagePicker();
                finish();
                break;
            case R.id.tv_publish:
                if (TextUtils.isEmpty(video) && selType.equals("video")) {
                    TToast.show(this, "请先选择视频,或文件上传完毕后再试");
                    return;
                }
                if (TextUtils.isEmpty(images) && selType.equals("photo")) {
                    TToast.show(this, "请先添加图片");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    TToast.show(this, "请先添加内容");
                    return;
                }
                // A tap while an earlier publish is still pending does nothing and shows no
                // message.
                if (canPublish)
                    publishDynamic(); //发布我的动态
                break;
            case R.id.tag_layout: //选择页签
                showLabelPopup();
                break;
            case R.id.local_layout:

                //Android 在6.0 以后，增加了动态获取权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断安卓版本
                    // Below Android 6.0 this click does nothing. Both fine and coarse location
                    // must be granted to open city selection under 101; otherwise both are
                    // requested under 301, and onRequestPermissionsResult handles the answer.
                    int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    int checkPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    //说明已经获取到定位权限了
                    if ((checkPermission == PackageManager.PERMISSION_GRANTED) && (checkPermission2 == PackageManager.PERMISSION_GRANTED)) {
                        LogU.logDebug("不需要请求权限");
                        //打开Activity选择城市
                        startActivityForResult(new Intent(this, SelectCityActivity.class), 101);
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                301);
                        LogU.logDebug("需要请求权限");
                    }
                }
                break;
        }
    }

    /**
     * Builds the post from the current text, address, images, video, tag, labelId, requireFlag and
     * the uid from MyConstants, and sends it with the token. A 200 code posts MessageRefresh(8) on
     * the event bus and closes the screen; other codes go to checkResponseCode.
     */
    public void publishDynamic() {
        //关闭发布器
        canPublish = false;
        DynameBean dynameBean = new DynameBean();
        String content = etContent.getText().toString();

        dynameBean.setAddress(address);
        dynameBean.setImg(images);
        dynameBean.setVideo(video);
        dynameBean.setLabel(label);
        dynameBean.setLabelId(labelId);
        dynameBean.setTitle(content);
        dynameBean.setUid(MyConstants.typeUid);
        dynameBean.setRequireFlag(requireFlag);

        RetrofitUtils.getFindService().releaseDynamic(token, dynameBean)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        canPublish = true;
                    }

                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        canPublish = true;
                        int code = noDataBean.getCode();

                        if (code == 200) {
                            TToast.show(PublishDynamicPlusActivity.this, "发布成功");
                            EventBus.getDefault().post(new MessageRefresh(8));
                            finish();
                        } else {
                            checkResponseCode(PublishDynamicPlusActivity.this, code);
                        }

                    }
                });
    }

    //显示 开通会员对话框
    public final void showSecretDialog() {
        // Confirm turns the switch back off, which resets requireFlag to 0 through its listener.
        // Cancel opens the membership screen and leaves the switch on.
        new SecretDialog(this, 0, new OnDialogListener() {
            @Override
            public void onConfirm(Intent data) {
                ivOpenVip.setChecked(false);
            }

            @Override
            public void onCancel(Intent data) {
                openActivity(new Intent(PublishDynamicPlusActivity.this, OpenVipActivity.class));
            }
        }).showDialog();
    }

    /**
     * Opens the tag list with the current tag and token. A picked entry replaces label, labelId
     * and the tag text, and a null result keeps them.
     */
    public final void showLabelPopup() {
        PopupWindowUtils.getInstance().showLabelPopup(this, token, label, new PopupWindowUtils.OnLabelPopupWindowClickListener() {
            @Override
            public void onLabelPicked(Intent data) {
                if (data != null) {
                    // Only the label is trimmed; labelId is stored as received.
                    String s = data.getStringExtra("label").trim();
                    mText_tag.setText(s);
                    label = s;
                    labelId = data.getStringExtra("labelId");
                }
            }
        });
    }

    /**
     * Sends one upload request per path at once, without waiting for earlier ones. Each 200
     * response adds to uploadedCount and appends its returned path. When the count reaches the
     * list size, the last path goes in without a comma and images is set. With three responses
     * returning A, B and C, images becomes "A,B,C", in arrival order.
     */
    public void uploadPhotos(final List<String> extra) {
        uploadedCount = 0;
        final StringBuilder strImgs = new StringBuilder();
        for (int index = 0; index < extra.size(); index++) {
            final File file = new File(extra.get(index));
            RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), file);    //1、创建RequestBody对象 mediaType 是媒体类型
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileName); //2、请求体对象通过 MultipartBody.Part封装
            RequestBody business = RequestBody.create(MediaType.parse("multipart/form-data"), "123");   //3、给请求的服务器方提供的参数
            RetrofitUtils.getUploadService().uploadFile(token, business, part).compose(RxHelper.ioMainTransformer(this))
                    .subscribe(new BaseObserver<UpLoadBean>() {
                        @Override
                        public void onSuccess(UpLoadBean upLoadBean) {
                            // checkResponseCode sees every code, including 200, before the branch
                            // below.
                            checkResponseCode(PublishDynamicPlusActivity.this, upLoadBean.getCode());
                            if (upLoadBean.getCode() == 200) {
                                uploadedCount++;
                                if (uploadedCount == extra.size()) {
                                    TToast.show(PublishDynamicPlusActivity.this, "上传成功!");
                                    strImgs.append(upLoadBean.getMessage());
                                    images = strImgs.toString();
                                    if (loadingDialog != null)
                                        loadingDialog.dismiss();
                                } else {
                                    strImgs.append(upLoadBean.getMessage() + ",");
                                }
                            } else if (loadingDialog != null) {
                                // A non-200 response closes the dialog; images keeps its previous
                                // value because this batch can no longer reach the full count.
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            // A transport failure also leaves images as it was.
                            TToast.show(PublishDynamicPlusActivity.this, "上传失败");
                        }
                    });
        }
    }

    /**
     * Uploads one file as the multipart "file" part. A 200 code stores the returned path in video,
     * and the dialog is closed on any response or failure.
     */
    public final void uploadVideoFile(final String path, final String lastS) {
        final File file = new File(path);
        RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), file);    //1、创建RequestBody对象 mediaType 是媒体类型
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileName); //2、请求体对象通过 MultipartBody.Part封装
        RequestBody business = RequestBody.create(MediaType.parse("multipart/form-data"), "123");   //3、给请求的服务器方提供的参数
        RetrofitUtils.getUploadService().uploadFile(token, business, part).compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<UpLoadBean>() {
                    @Override
                    public void onSuccess(UpLoadBean upLoadBean) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        checkResponseCode(PublishDynamicPlusActivity.this, upLoadBean.getCode());
                        if (upLoadBean.getCode() == 200) {
                            video = upLoadBean.getMessage();
                            TToast.show(PublishDynamicPlusActivity.this, "上传成功!");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        LogU.logError("upLoadVideoFile=" + e.getLocalizedMessage());
                        TToast.show(PublishDynamicPlusActivity.this, "上传失败!");
                    }
                });
    }

    /**
     * Opens the picker in multi-select mode with a camera entry, allowing 9 picks for "photo" and
     * 1 otherwise. This activity, the tag, labelId and media type are passed through static fields
     * of ImgSelActivity before start, and the result returns to onActivityResult under
     * selectRequestCode.
     */
    public final void startImagePicker() {
        int maxNum = 1;
        if (!TextUtils.isEmpty(selType) && selType.equals("photo"))
            maxNum = 9;

        ImgSelConfig config = new ImgSelConfig.Builder(imageLoader)
                // 多选 or 单选
                .multiSelect(true)
                //按钮的颜色
                .btnBgColor(Color.parseColor("#FF6781"))
                // 标题
                .title("")
                // 第一个是否显示相机
                .needCamera(true)
                //最多可选数量
                .maxNum(maxNum)
                .build();
        config.maxNum = maxNum;

        ImgSelActivity.callerActivity = this;
        ImgSelActivity.labelId = labelId;
        ImgSelActivity.selType = selType;
        ImgSelActivity.label = label;
        // 启动相册选择Activity
        ImgSelActivity.start(PublishDynamicPlusActivity.this, config, selectRequestCode, selType);
    }

    /**
     * Handles the city result (101), the picker result (selectRequestCode) and code 301. Code 301
     * starts a location lookup whose answer arrives through the callback set in onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && data != null) {
            String provinces = data.getStringExtra("provinces");
            String cityName = data.getStringExtra("cityName");

            // Only the city is shown. When both values exist, address becomes "province·city", so
            // "Zhejiang" and "Hangzhou" give "Zhejiang·Hangzhou". A province without a city
            // matches no branch and changes nothing. An empty pair resets the text but keeps the
            // earlier address.
            if (TextUtils.isEmpty(provinces) && TextUtils.isEmpty(cityName)) {
                mText_local.setText("地点");
            } else if (TextUtils.isEmpty(provinces) && !TextUtils.isEmpty(cityName)) {
                address = cityName;
                mText_local.setText(cityName);
            } else if (!TextUtils.isEmpty(provinces) && !TextUtils.isEmpty(cityName)) {
                address = provinces + "·" + cityName;
                mText_local.setText(cityName);
            }
        }

        if (requestCode == selectRequestCode && resultCode == RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra("result");
            String labelExtra = data.getStringExtra("label");

            // An empty tag from the picker resets the text but keeps the label field.
            if (TextUtils.isEmpty(labelExtra))
                mText_tag.setText("标签");
            else {
                mText_tag.setText(labelExtra);
                label = labelExtra;
            }

            // Shown only if readIntentExtras created it earlier.
            if (loadingDialog != null)
                loadingDialog.show();
            // selType is non-null here because readIntentExtras defaulted it during onCreate.
            if (selType.equals("photo"))
                uploadPhotos(paths);
            else
                uploadSelectedFile(paths.get(0));
        } else if (requestCode == 301)
            //去获取定位信息
            LocationUtil.requestLocation(PublishDynamicPlusActivity.this);

    }

    /**
     * Views are bound before initViews uses them, the token is read before readIntentExtras may
     * start uploads, and initViews builds the adapter that readIntentExtras fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        token = SPreferencesUtils.getToken(this).toString();
        setPageCode("13");
        initViews();
        readIntentExtras();

        // Location results always set address to province, "·" and city, and show the city, or the
        // placeholder when both are empty.
        LocationUtil.setLocationCallback(new LocationUtil.OnLocationListener() {
            @Override
            public void onLocationResolved(String province, String city) {
                address = province + "·" + city;
                if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city))
                    mText_local.setText("地点");
                else
                    mText_local.setText(city);
            }

            @Override
            public void onLocationRefresh() {
            }
        });
    }

    /**
     * Unregisters the event bus subscription made in onCreate, so MessageVip events stop reaching
     * this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mirrors the VIP state into the switch. setChecked fires its listener, so a true message sets
     * requireFlag to 1 and shows the membership dialog while MyConstants.isVip is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVip message) {
        if (message.vip)
            ivOpenVip.setChecked(true);
        else
            ivOpenVip.setChecked(false);
    }

@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


    // Opens city selection only when both location permissions were granted. Otherwise it shows a
    // toast, opens this app's system settings page and closes the screen.
    if (requestCode == 301) {
        // Result indexes follow the request array: fine location first, coarse second.
        if ((grantResults.length > 0) && (grantResults[0] == getPackageManager().PERMISSION_GRANTED)
                && (grantResults[1] == getPackageManager().PERMISSION_GRANTED)) {
            LogU.logDebug("申请权限成功");
            startActivityForResult(new Intent(this, SelectCityActivity.class), 101);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请打开所需要的权限后再试。", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
            finish();
        }
    }
}
}
