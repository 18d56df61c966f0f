/*
 * Edits the signed-in user's profile. Each resume fetches the profile with the stored token and
 * fills the name, sex, birthday, location, intro and id views. Each edit (sex picker, date picker,
 * location callback, uploaded image) sends a partial PersonalEditBean through updateProfile. Image
 * changes go through the camera or gallery, an optional system crop step, then a multipart upload
 * whose returned path becomes the avatar or the background, depending on the pickBackground flag
 * set by the click handler. Activity results arrive in onActivityResult keyed by request code (1
 * gallery, 2 crop, 101 camera, 301 location settings), and permission results in
 * onRequestPermissionsResult (301 location, 999 camera and storage).
 */
package com.fenrazo.weibo.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.UpdateperActivity;
import com.fenrazo.weibo.activity.main.UpdatnameActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.bean.PersonalEditBean;
import com.fenrazo.weibo.bean.UpLoadBean;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.FileSizeUtil;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.ImageSaveUtil;
import com.fenrazo.weibo.utils.LocationUtil;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnVersionDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.UpUtils;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.MainDialog;
import com.fenrazo.weibo.view.dialog.OpenDialog;
import com.fenrazo.weibo.view.dialog.PermissionsDialog;
import com.fenrazo.weibo.view.dialog.TimeDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BjActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.image_head)
    ImageView imageHead;
    /**
     * Request codes for the gallery pick (1) and the crop step (2), matched in onActivityResult;
     * the camera uses the literal 101 instead.
     */
    static int REQUEST_CODE_PICK = 1;  //相册选择标识符
    static int REQUEST_CODE_CROP = 2;
    @BindView(R.id.edit_name)
    TextView editName;

    @BindView(R.id.text_sex)
    TextView mText_sex;
    @BindView(R.id.text_age)
    TextView mText_age;
    @BindView(R.id.text_local)
    TextView mText_local;

    @BindView(R.id.text_id)
    TextView mText_id;


    @BindView(R.id.text_info)
    TextView mText_info;

    /**
     * Index into the two-entry sex list (0 男, 1 女) that is preselected in the picker; it is
     * updated only after a changed choice is sent.
     */
    private int sexIndex;
    /**
     * Created and shown once by startLocation during onCreate, dismissed by the profile-load and
     * upload callbacks, and shown again with a new message before a cropped upload.
     */
    private LoadingDialog loadingDialog;

    /**
     * Cached from the last profile load so the edit screens can start from the current values.
     */
    private String nickname, briefIntroduction;

    /**
     * Read from preferences in onCreate and passed to every API call in this class.
     */
    String token;
    String userId;

    /**
     * Fixed DCIM/fileImg.jpg target for the camera, and its FileProvider Uri handed to the camera
     * app.
     */
    private File mCameraFile;
    private Uri mUri;

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String filePath = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is projected; the cursor is closed after the first row is read.
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Sends the camera a FileProvider Uri (authority: package name plus ".fileprovider") for the
     * fixed DCIM file, so every shot targets the same path. The result comes back as request code
     * 101.
     */
    private void startCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mCameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), File.separator+"fileImg.jpg");

        mUri = FileProvider.getUriForFile(BjActivity.this, getPackageName() + ".fileprovider", mCameraFile);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(takePictureIntent, 101);
    }


    /**
     * Runs from onResume, so values changed in the name or intro editors show up on return. Any
     * successful response dismisses the dialog and goes through checkResponseCode, but the views
     * are filled only for code 200. A failure only dismisses the dialog.
     */
    private void loadPersonalInfo() {
        RetrofitUtils.getApi().getPersonal(token)
                .compose(RxHelper.ioMainTransformer(BjActivity.this))
                .subscribe(new BaseObserver<PersonalBean>() {
                    @Override
                    public void onSuccess(PersonalBean responseBody) {
                        loadingDialog.dismiss();
                        checkResponseCode(BjActivity.this, responseBody.getCode());
                        if (responseBody.getCode() == 200) {
                            PersonalBean.ResultBean bean = responseBody.getResult();
                            ImageLoaderUtils.loadCircleImage(BjActivity.this, imageHead,bean.getAvatar());
                            nickname = bean.getAuthorName();
                            briefIntroduction = bean.getBriefIntroduction();
                            // 11位的名称按手机号打码显示
                            if (bean.getAuthorName().length() == 11) {
                                // An 11-character name keeps its first three and last four
                                // characters, e.g. 13812345678 becomes 138****5678.
                                editName.setText(bean.getAuthorName().substring(0, 3) + "****" + bean.getAuthorName().substring(7, 11));
                            } else {
                                editName.setText(bean.getAuthorName() + "");
                            }
                            // Sex codes: "1" shows 男, "2" shows 女, and any other value shows 未知.
                            // showGenderPicker sends the same codes.
                            if (bean.getSex().equals("1")) {
                                mText_sex.setText("男");
                            } else if (bean.getSex().equals("2")) {
                                mText_sex.setText("女");
                            } else {
                                mText_sex.setText("未知");
                            }
                            mText_age.setText(bean.getBirthday());

                            if(!TextUtils.isEmpty(bean.getAddress()))
                            {
                                if(bean.getAddress().contains(",")) {
                                    // The -1 limit keeps trailing empty parts, so any comma yields
                                    // at least two elements. "广东,深圳" shows 广东深圳 and "广东," shows
                                    // 广东; parts after the second are dropped.
                                    String[] list=bean.getAddress().split(",", -1);
                                    mText_local.setText(list[0]+list[1]);
                                }else{
                                    mText_local.setText(bean.getAddress());
                                }
                            }
                            if (!TextUtils.isEmpty(bean.getBriefIntroduction()))
                                mText_info.setText(bean.getBriefIntroduction() + "");
                            else
                                mText_info.setHint("这个人很懒,什么都没有留下...");
                            // The id view is filled only when non-empty; the copy button reads it
                            // back from this view.
                            if(!TextUtils.isEmpty(bean.getWbid())) {
                                mText_id.setText(bean.getWbid() + "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loadingDialog.dismiss();
                    }
                });

    }


    private boolean locationPending = true;

    /**
     * Delegates to requestLocation, which handles the permission check and the fallback to the
     * settings dialog.
     */
    private void requestLocationPermission() {
        requestLocation();
    }

    /**
     * Called from onCreate. It creates and shows the shared loading dialog and registers the
     * location callback, but it does not request a location itself; that happens via
     * requestLocation or the permission and settings results.
     */
    private void startLocation() {
        // 显示加载对话框
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("请稍后");
            loadingDialog.show();
            // onLocationResolved saves "province·city" but displays province and city with no separator. A
            // failure leaves the location view unchanged.
            LocationUtil.setLocationCallback(new LocationUtil.OnLocationListener() {
                @Override
                public void onLocationResolved(String province, String city) {
                    LogU.logDebug("onAddress "+province+city);
                    PersonalEditBean bean = new PersonalEditBean();
                    // The saved address uses a dot separator and no comma, so on the next load
                    // loadPersonalInfo shows it unsplit unless province or city contain a comma.
                    bean.setAddress(province + "·" + city);
                    mText_local.setText(province + city);
                    updateProfile(bean);
                }

                @Override
                public void onLocationRefresh() {
                }
            });
    }

    private void openGallery() {
        // Picks from external images; the result returns as REQUEST_CODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }


    /**
     * Code for the combined camera and storage request made by checkCameraPermissions; a full
     * grant reopens the avatar picker.
     */
    private static final int REQUEST_PERMISSION = 999;



    // 显示前往定位设置的对话框
    public void showLocationSettingsDialog() {
        // Shown when location permissions are granted but LocationUtil.requestLocation returns
        // null. Confirming opens the system location settings with request code 301, and
        // onActivityResult then asks LocationUtil again on return. Cancelling does nothing.
        PermissionsDialog errorVersionDailog = new PermissionsDialog(this, "正在请求获取定位信息", new OnVersionDialogListener() {

            @Override
            public void onUpdate() {
                Intent intent = new Intent();
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                startActivityForResult(intent, 301);
            }

            @Override
            public void onCancel() {

            }


        });
        errorVersionDailog.showDialog();
    }
    /**
     * Same value as the settings activity code 301, but it arrives through
     * onRequestPermissionsResult rather than onActivityResult, so the two don't collide.
     */
    private static final int PERMISSION_REQUEST_CODE_LOCATION = 301;

    /**
     * 显示修改头像的弹窗
     */
    private void showAvatarPicker() {
        // Returns early when checkCameraPermissions had to request permissions. A full grant under
        // code 999 calls this method again, so the picker appears then.
        if (!checkCameraPermissions()) {
            return;
        }
        // The label, colour and icon lists are parallel: position 0 is take photo, position 1 is
        // choose from album.
        List<String> filterList = new ArrayList<>();
        List<String> textSizeList = new ArrayList<>();
        filterList.add("拍照");
        textSizeList.add("black");
        filterList.add("从相册中选择");
        textSizeList.add("black");


        List<Drawable> drawableList = new ArrayList<>();
        drawableList.add(getResources().getDrawable(R.drawable.icon_xiangji));
        drawableList.add(getResources().getDrawable(R.drawable.icon_tupian));
        MainDialog logoutDialog = new MainDialog(this, filterList, drawableList, textSizeList, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    // The dialog reports the choice through onCancel with a "position" extra; the
                    // default -1 matches neither branch, so nothing happens.
                    int position = intent.getIntExtra("position", -1);
                    if(position == 0) {
                        if (ContextCompat.checkSelfPermission(BjActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // 请求相机权限
                            ActivityCompat.requestPermissions(BjActivity.this, new String[]{android.Manifest.permission.CAMERA}, 200);
                            LogU.logDebug("CAMERA 200");
                        } else {
                            LogU.logDebug("CAMERA");
                            startCamera(); // 如果已有权限，直接启动相机
                        }
                    }else if (position == 1){
                        if (ContextCompat.checkSelfPermission(BjActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 请求存储权限
                            ActivityCompat.requestPermissions(BjActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                        } else {
                            openGallery(); // 如果已有权限，直接打开相册
                        }
                    }
                }
            }
        });
        logoutDialog.showDialog();
    }

    /**
     * Set by the click handler before the picker opens (true for the background row, false for the
     * avatar); uploadFile reads it to choose setBackground or setAvatar.
     */
    private boolean pickBackground;//点击的是不是背景

    /**
     * 显示选择性别的弹窗
     */
    private void showGenderPicker() {
        // Any label other than 男, including 女 and 未知, preselects index 1.
        if (mText_sex.getText().toString().equals("男")) {
            sexIndex = 0;
        } else {
            sexIndex = 1;
        }
        // Captured before the dialog opens, so the label set in onCancel does not affect it.
        // Example: label 未知, sexIndex 1, user picks 女 (position 1); the positions match but
        // sexKnown is false, so the update is still sent.
        final boolean sexKnown = mText_sex.getText().toString().equals("男") || mText_sex.getText().toString().equals("女");
        List<String> sex = new ArrayList<>();
        sex.add("男");
        sex.add("女");
        OpenDialog openDialog = new OpenDialog(this, "性别", sex, sexIndex,false, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    // A missing extra counts as 男.
                    int position = intent.getIntExtra("position", 0);
                    PersonalEditBean bean = new PersonalEditBean();
                    if (position == 0) {
                        mText_sex.setText("男");
                        bean.setSex("1");
                    } else {
                        mText_sex.setText("女");
                        bean.setSex("2");
                    }
                    // The label always changes, but a request is sent only when the choice differs
                    // from the preselected index or the shown sex was neither 男 nor 女.
                    if (position != sexIndex || !sexKnown) {
                        sexIndex = position;
                        updateProfile(bean);
                    }
                }
            }
        });
        openDialog.showDialog();
    }

    /**
     * Sends only the fields set on the bean. A non-200 code goes to checkResponseCode and a
     * failure is only logged; the view keeps whatever the caller already set.
     */
    private void updateProfile(PersonalEditBean bean) {
        RetrofitUtils.getApi().updateAuthor(token,bean)
                .compose(RxHelper.ioMainTransformer(BjActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean responseBody) {
                        checkResponseCode(BjActivity.this,responseBody.getCode());
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                        LogU.logError("onFailed="+throwable.getLocalizedMessage());
                    }
                });

    }


    private String uploadedPath;
    /**
     * Written by cropImage and read when the crop result returns; it is the crop's output target.
     */
    Uri cropImageUri;
    /**
     * Asks the system crop activity for a 1:1, 300×300 JPEG. On Android 11 and later the output is
     * a newly inserted MediaStore row named tmp.jpg; earlier versions use a file Uri to
     * DCIM/tmp.jpg. The result returns as REQUEST_CODE_CROP.
     */
    private void cropImage(Uri imgUri) {
        // 创建一个Intent请求图片裁剪
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.setDataAndType(imgUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        // 从Android 11开始，使用MediaStore保存裁剪后的图像
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File croppedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/tmp.jpg");
            ContentValues contentValues = new ContentValues();
            // The File here only supplies the DATA path for the inserted row.
            contentValues.put(MediaStore.MediaColumns.DATA, croppedFile.getAbsolutePath());
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "tmp.jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            ContentResolver cr = getContentResolver();
            // If insert returns null, getFilePathFromUri later returns null and the crop branch
            // just dismisses the dialog.
            cropImageUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            // Android 11以前仍使用传统方式保存裁剪后的文件
            File croppedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/tmp.jpg");
            cropImageUri = Uri.parse("file:///" + croppedFile.getAbsolutePath());
        }

        cropIntent.putExtra("output", cropImageUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(cropIntent, REQUEST_CODE_CROP);
    }

    /**
     * Posts the file as a multipart part named "file" plus a fixed text part. On code 200 the
     * response message is taken as the uploaded path and saved via updateProfile as the background
     * or avatar; only the avatar is redrawn here. The dialog is dismissed on every outcome, and a
     * non-200 code shows 上传失败.
     */
    public void uploadFile(File file) {
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "123");
            RetrofitUtils.getApi().uploadFile(token, requestBody, part).compose(RxHelper.ioMainTransformer(BjActivity.this))
                    .subscribe(new BaseObserver<UpLoadBean>() {
                        @Override
                        public void onSuccess(UpLoadBean responseBody) {
                            // 处理成功响应
                            loadingDialog.dismiss();
                            checkResponseCode(BjActivity.this, responseBody.getCode());
                            if (responseBody.getCode() == 200) {
                                TToast.show(BjActivity.this, "上传成功");
                                uploadedPath = responseBody.getMessage();
                                PersonalEditBean bean = new PersonalEditBean();
                                if (pickBackground) {
                                    bean.setBackground(uploadedPath);
                                } else {
                                    bean.setAvatar(uploadedPath);
                                    // 显示头像
                                    ImageLoaderUtils.loadCircleImage(BjActivity.this, imageHead, uploadedPath);
                                }
                                updateProfile(bean);
                            } else {
                                TToast.show(BjActivity.this, "上传失败");
                            }
                        }
                        @Override
                        public void onFailed(Throwable throwable) {
                            // 处理失败响应
                            loadingDialog.dismiss();
                        }
                    });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        LogU.logDebug("requestCode="+requestCode+",resultCode="+resultCode);
        // Gallery branch: requires RESULT_OK and non-null data; the path is resolved with the same
        // DATA-column query as getFilePathFromUri.
        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK && data != null) {
            // 相册返回的URI，图片过大时先裁剪
            Uri imageUri = data.getData();

            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(imageUri, filePathColumns, null, null, null);
            String imagePath = null;
            if (c != null) {
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    if (columnIndex > -1) {
                        imagePath = c.getString(columnIndex);
                    }
                }
                c.close();
            }
            // Without a readable path, the pick is dropped silently.
            if (imagePath == null) {
                return;
            }
            long size = FileSizeUtil.getFolderSize(new File(imagePath));
            // Integer division decides between cropping and direct upload: 11,000,000 gives 10742
            // > 10240, so it crops; 5,000,000 gives 4882, so it uploads directly.
            if (size / 1024 > 10 * 1024) {
                cropImage(imageUri);
            } else {
                uploadFile(new File(imagePath));
            }

        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK && data != null) {
            // 裁剪后的图片URI，上传该URI
            try {
                // The crop branch reuses the shared dialog created in startLocation, with a new
                // message.
                loadingDialog.setMessage("上传中");
                loadingDialog.show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and later, the MediaStore row is resolved back to a path. A
                    // null path dismisses the dialog so it does not stay up.
                    String imagePath = getFilePathFromUri(this, cropImageUri);
                    if (imagePath != null) {
                        uploadFile(new File(imagePath));
                    } else {
                        loadingDialog.dismiss();
                    }
                } else {
                    // Before Android 11, cropImageUri is a file Uri, converted through
                    // java.net.URI to a File; a parse error is caught and logged.
                    uploadFile(new File(new URI(cropImageUri.toString())));
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                LogU.logError("URISyntaxException="+e.getLocalizedMessage());
            }
        }   else if (requestCode == 101 && resultCode == RESULT_OK) {
            // 处理从相机拍摄返回的图片
            if (mCameraFile == null) {
                // Rebuilds the same DCIM/fileImg.jpg path startCamera uses, so the photo is still
                // found when the field is null.
                mCameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), File.separator+"fileImg.jpg");
            }
            // The photo is compressed into a copy first; any exception while building the File or
            // starting the upload is logged.
            String imagePath= ImageSaveUtil.saveCompressedImage(mCameraFile.getAbsolutePath());
                try {
                    uploadFile(new File(imagePath));
                }catch (Exception e){
                    LogU.logError("uploadFile err="+e.getLocalizedMessage());
                }

        }else if (requestCode == 301){
            // Returning from the location settings screen retries the location request whatever
            // the resultCode; the answer arrives through the callback registered in startLocation.
            LocationUtil.requestLocation(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        setPageCode("34");
        // Must run before onResume, whose profile request uses this token.
        token=SPreferencesUtils.getToken(this);
        userId=SPreferencesUtils.getUserId(this).toString();

        // Creating loadingDialog here guarantees it exists before onResume's loadPersonalInfo
        // dismisses it.
        startLocation();
    }


    /**
     * Returns true when nothing is missing or the device is below Android 6.0. Otherwise it
     * requests the missing camera and storage permissions under code 999 and returns false, so the
     * caller stops and waits for onRequestPermissionsResult.
     */
    public boolean checkCameraPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0 及以上
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if(permissions.size() ==0 ){
            LogU.logDebug("不需要申请权限");
            return true;
        }

        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);

        // 请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(permissionArray, REQUEST_PERMISSION);
            LogU.logDebug("申请权限");
            return false; // 对于 Android 6.0 及以上，权限未授予前返回 false
        }else{
            return true;

        }

    }


    // 在权限授予后处理逻辑
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Location results: an empty grantResults array is ignored. A full grant calls
        // LocationUtil directly, and unlike requestLocation, a null return here does not open the
        // settings dialog.
        if(requestCode == PERMISSION_REQUEST_CODE_LOCATION){
            if (grantResults.length > 0) {
                if (UpUtils.isAllGranted(grantResults)) {
                    // 定位权限已授予
                    LocationUtil.requestLocation(this);
                } else {
                    // 定位权限被拒绝
                    UpUtils.onPermissionDenied(this, permissions);
                }
            }
        }
        // After a full grant the picker reopens; pickBackground still holds the value set by the
        // click that started this.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0) {
                if (UpUtils.isAllGranted(grantResults)) {
                    // 所有权限都已授予，进行相应操作
                    showAvatarPicker();
                } else {
                    // 处理权限被拒绝的情况
                    UpUtils.onPermissionDenied(this, permissions);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which also dismisses the dialog that startLocation showed on
        // first launch.
        loadPersonalInfo();
    }

    @OnClick({R.id.back, R.id.image_head, R.id.mCl_nickname, R.id.edit_name, R.id.mCl_sex, R.id.mCl_info, R.id.mText_info, R.id.mCl_age, R.id.mCl_bg, R.id.mCl_local, R.id.mText_local, R.id.mText_copy})
    public void onViewClicked(View view) {
        // Intro, avatar, name, sex and background are guarded against fast double clicks; back,
        // age, location and copy are not.
        switch (view.getId()) {
            case R.id.mText_info:
            case R.id.mCl_info:
                if(ClickHelper.isFastDoubleClick())
                    return;
                Intent intent=new Intent(BjActivity.this, UpdateperActivity.class);
                // The intro editor receives the current brief introduction under the extra key
                // "nickname".
                intent.putExtra("nickname",briefIntroduction);
                openActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.image_head:
                if(!ClickHelper.isFastDoubleClick()) {
                    pickBackground=false;
                    showAvatarPicker();
                }
                break;
            case R.id.edit_name:
            case R.id.mCl_nickname:
                if(!ClickHelper.isFastDoubleClick()) {
                    Intent intentName = new Intent(BjActivity.this, UpdatnameActivity.class);
                    intentName.putExtra("nickname", nickname);
                    openActivity(intentName);
                }
                break;
            case R.id.mCl_sex:
                if(ClickHelper.isFastDoubleClick())
                    return;
                showGenderPicker();
                break;
            case R.id.mCl_age:
            case R.id.text_age:
                // Today, formatted as yyyy-MM-dd, is the latest selectable date; 1960-01-01 is the
                // earliest.
                String curDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                TimeDialog timeDialog = new TimeDialog(BjActivity.this, "1960-01-01", curDate, new OnDialogListener() {
                    @Override
                    public void onConfirm(Intent intent) {

                    }

                    @Override
                    public void onCancel(Intent intent) {
                        // The chosen date from the "Time" extra is shown and saved directly, with
                        // no comparison against the old value.
                        String time = intent.getStringExtra("Time");
                        PersonalEditBean bean = new PersonalEditBean();
                        bean.setBirthday(time);
                        mText_age.setText(time);
                        updateProfile(bean);
                    }
                });
                timeDialog.showSpecificTime(false);
                timeDialog.setIsLoop(true);
                // curDate contains no space, so the split always gives back curDate.
                timeDialog.show(curDate.split(" ")[0]);
                break;
            case R.id.mCl_local:
            case R.id.mText_local:
                requestLocationPermission();
                // The hint is visible only while the location view has no text.
                mText_local.setHint("正在定位当前城市...");
                break;
            case R.id.mCl_bg:
                if(!ClickHelper.isFastDoubleClick()) {
                    pickBackground=true;
                    showAvatarPicker();
                }
                break;
            case R.id.mText_copy:
                // Copies exactly what the id view shows, under the clip label "Name"; an empty id
                // copies nothing and shows no toast.
                String id= mText_id.getText().toString();
                if (!TextUtils.isEmpty(id)) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Name", id);
                    clipboardManager.setPrimaryClip(clipData);
                    TToast.show(this, "复制成功");
                }
                break;
        }
    }

    /**
     * On Android 6.0 and later, if either fine or coarse location is missing, both are requested
     * under code 301. With both granted, a null result from LocationUtil opens the settings
     * dialog. Below 6.0 the request goes straight through and its result is ignored.
     */
    private void requestLocation() {
        // 检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    ||ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                // 请求定位权限
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,  android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSION_REQUEST_CODE_LOCATION);
                LogU.logDebug("请求权限");
            } else {
                LogU.logDebug("不请求权限");
                if(LocationUtil.requestLocation(this) == null){
                    showLocationSettingsDialog();
                }
            }
        } else {
            // 对于 Android 6.0 以下版本，直接请求定位
            LocationUtil.requestLocation(this);
        }
    }


}
