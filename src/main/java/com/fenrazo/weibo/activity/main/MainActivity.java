/*
 * Runs the app's main screen: three fragments stacked in one container and switched by a bottom
 * tab bar, plus startup work that waits for the privacy prompt. onCreate shows the privacy dialog
 * on first launch; otherwise it goes straight to initData, checkVersion and setupFragments, and
 * the dialog's cancel callback runs the same three. initData reads the token and local IP, then on
 * a background thread gets device identifiers and passes them through prepareLogin to login, which
 * reports device details to the server. EventBus messages refresh the fragments, and exiting takes
 * two back presses within two seconds.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.VersionBean;
import com.fenrazo.weibo.fragment.main.FindsFragment;
import com.fenrazo.weibo.fragment.main.MainsFragment;
import com.fenrazo.weibo.fragment.main.VdFragment;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.message.MessageVip;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnVersionDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.UpUtils;
import com.fenrazo.weibo.view.dialog.PrivateDialog;
import com.fenrazo.weibo.view.dialog.UpVersionDialog;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Assigned the newly created activity in onCreate, so it refers to the most recent instance.
     */
    public static MainActivity instance = null;
    private int resultCode;
    /**
     * Static, so every instance shares it. It is true from the first back press until MyHandler
     * clears it 2000 ms later, and a second press in that window exits.
     */
    private static boolean exitPending = false;
    /**
     * Only assigned inside getLocalIp, which fetches the service again on each call.
     */
    private ConnectivityManager mConnectivityManager;
    private MainsFragment mainsFragment;
    private FindsFragment findsFragment;
    private VdFragment vdFragment;
    /**
     * Tab order used by selectTab: index 0 VdFragment, 1 FindsFragment, 2 MainsFragment, filled in
     * setupFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays -1 until the first selectTab. onActivityResult forwards results only while it is 0.
     */
    private int currentTab = -1;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts at 0 and becomes 1 once the update dialog has been shown; from then on onKeyDown
     * consumes the back key.
     */
    private int updateState;
    private Screen screen;
    /**
     * Read in initData. checkVersion and login both send it, so initData must run before them, as
     * both startup paths do.
     */
    private String token;
    private String localIp;
    /**
     * Built during activity construction on the main thread, so the delayed exit-reset message is
     * handled there.
     */
    private MyHandler handler = new MyHandler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void initViews() {

    }

    @BindView(R.id.fragmen)
    FrameLayout fragmen;
    @BindView(R.id.img_tab_1)
    ImageView imgTab1;
    @BindView(R.id.text_tab_1)
    TextView textTab1;
    @BindView(R.id.linear_1)
    LinearLayout linear1;
    @BindView(R.id.img_tab_2)
    ImageView imgTab2;
    @BindView(R.id.text_tab_2)
    TextView textTab2;
    @BindView(R.id.linear_2)
    LinearLayout linear2;
    @BindView(R.id.img_tab_3)
    ImageView imgTab3;
    @BindView(R.id.text_tab_3)
    TextView textTab3;
    @BindView(R.id.linear_3)
    LinearLayout linear3;
    @BindView(R.id.linear_tab)
    LinearLayout linearTab;
    @BindView(R.id.img_tab_4)
    ImageView imgTab4;
    @BindView(R.id.text_tab_4)
    TextView textTab4;
    @BindView(R.id.linear_4)
    LinearLayout linear4;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // From Lollipop on, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        // A sticky MessageRefresh posted earlier is delivered on registration, before
        // setupFragments has created the fragments, which is why the handlers null-check them.
        EventBus.getDefault().register(this);

        screen = new Screen();
        instance = this;
        // Defaults to true, so the first launch stops here. Startup work is deferred to the
        // privacy dialog's cancel callback.
        boolean appFirst = (boolean) SPreferencesUtils.getPreference(this,"appFirst",true);
        if (appFirst){
            showPrivateDialog();
            return;
        }

        initData();
        checkVersion();
        setupFragments();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MainActivity.this);
    }

    /**
     * Dispatches on the count code. 7, 8 and 9 refresh FindsFragment; 1 and 4 pass the message
     * text and loading flag to VdFragment; 2 refreshes MainsFragment; 11 refreshes both Finds and
     * Mains. Any other code does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageRefresh bean) {
        if (bean.getCount() == 7 || bean.getCount() == 9 || bean.getCount() == 8) {
            if (findsFragment != null) findsFragment.refreshFragments();
        }
        if (bean.getCount() == 1 || bean.getCount() == 4) {
            if (vdFragment != null) {
                String msg = bean.getMessage();
                boolean isLoading = bean.isLoading();
                vdFragment.notifyFragments(msg, isLoading);
            }
        }
        if (bean.getCount() == 2) {
            if (mainsFragment != null) {
                mainsFragment.refreshAll();
            }
        }
        if (bean.getCount() == 11) {
            if (findsFragment != null) findsFragment.refreshFragments();
            if (mainsFragment != null) mainsFragment.refreshAll();
        }


    }

    /**
     * Only a message with vip set to true refreshes Finds and Mains; false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVip bean) {
        if (bean.vip) {
            if (findsFragment != null) findsFragment.refreshFragments();
            if (mainsFragment != null) mainsFragment.refreshAll();
        }
    }


    /**
     * Sends the token with the fixed argument "0". A response whose code is not 200 is dropped
     * without logging, and failures are only logged.
     */
    private void checkVersion() {
        RetrofitUtils.getApi().getAndroidVersion(token, "0")
                .compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                if (bean.getCode() == 200) {
                    LogU.logDebug("initVersion=" + bean.getMessage());//获取新版本
                    String apkUrl = bean.getResult().getApkUrl();
                    // The file is named after the result id, so id 42 becomes 42.apk in the app's
                    // external Download directory.
                    File saveFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), bean.getResult().getId() + ".apk");
                    String path = saveFile.getAbsolutePath();
                    UpUtils update = new UpUtils(MainActivity.this);
                    update.setApkUrl(apkUrl);
                    update.setApkPath(path);
                    update.setApkFile(saveFile);
                    boolean is = UpUtils.needUpdate(MainActivity.this, bean.getResult().getVersion());
                    // The dialog appears only when the server version is newer and the flag is
                    // "0". clearState runs for every 200 response either way.
                    if (is && bean.getResult().getTodayAlreadyFlag().equals("0")) {
                        showUpdateDialog(update);
                        // This is the only place that sets updateState, which switches onKeyDown
                        // to consuming the back key.
                        updateState = 1;
                    }
                    UpUtils.clearState();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                LogU.logError("initVersion =" + e.getLocalizedMessage());
            }
        });
    }

    /**
     * onConfirm finishes the activity and ends the process. onCancel runs the deferred startup and
     * stores appFirst as false so later launches skip the dialog.
     */
    public void showPrivateDialog() {

        PrivateDialog privateDialog = new PrivateDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {
                MainActivity.this.finish();
                System.exit(0);
            }

            @Override
            public void onCancel(Intent intent) {
                initData();
                checkVersion();
                setupFragments();
                SPreferencesUtils.putPreference(MainActivity.this,"appFirst",false);
                UpUtils.onPrivacyAccepted(MainActivity.this);
            }
        });
        privateDialog.showDialog();
    }

    /**
     * Creates the three fragments and records them in tab order. Then, in one transaction, it
     * removes anything the manager already holds in the container, such as fragments restored
     * after recreation, and adds the new three. It finally selects the tab given by the "showTab"
     * extra, defaulting to 0. Each call appends three more entries to fragments, so it should run
     * once per activity.
     */
    private void setupFragments() {
        //添加3个fragment
        mainsFragment = new MainsFragment();
        findsFragment = new FindsFragment();
        vdFragment = new VdFragment();
        fragments.add(vdFragment);
        fragments.add(findsFragment);
        fragments.add(mainsFragment);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (vdFragment == null) {
            vdFragment = new VdFragment();
            transaction.add(R.id.fragmen, vdFragment).commit();
        }
        FragmentTransaction addTransaction = fragmentManager.beginTransaction();
        // Clearing the container first keeps restored copies from stacking under the new
        // fragments.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fragmen) {
                addTransaction.remove(restored);
            }
        }
        addTransaction.add(R.id.fragmen, vdFragment)
                .add(R.id.fragmen, findsFragment)
                .add(R.id.fragmen, mainsFragment)
                .commit();
        // When showTab is above the last index, for example 3 with three fragments, selectTab
        // returns before hiding anything and all three added fragments stay visible.
        selectTab(getIntent().getIntExtra("showTab", 0));
    }

    //恢复，焦点切换等等 onPause方法则与此相反
    @Override
    protected void onResume() {
        super.onResume();
    }

    //停止
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The rows linear_1, linear_2 and linear_4 select fragment indexes 0, 1 and 2.
     */
    @OnClick({R.id.linear_4, R.id.linear_3, R.id.linear_2, R.id.linear_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_1: {
                selectTab(0);
                break;
            }
            case R.id.linear_2: {
                selectTab(1);
                break;
            }
            case R.id.linear_4: {
                selectTab(2);
                break;
            }
        }
    }

    /**
     * Records the position first and then checks the range. For an in-range position it hides all
     * three fragments and shows the chosen one in one transaction. It then resets the icons and
     * grey text for tabs 1, 2 and 4 before highlighting the chosen one: position 0 highlights tab
     * 1, 1 highlights tab 2 and 2 highlights tab 4.
     */
    private void selectTab(int position) {
        currentTab = position;
        // Only positions above the last index are rejected, and currentTab already holds the
        // rejected value when this returns.
        if (position > fragments.size() - 1) {
            return;
        }
        currentFragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(vdFragment).hide(findsFragment).hide(mainsFragment).show(currentFragment).commit();
        Glide.with(this).load(R.drawable.im_nav_home_n).into(imgTab1);
        Glide.with(this).load(R.drawable.im_nav_discover_n).into(imgTab2);
        Glide.with(this).load(R.drawable.im_nav_mine_n).into(imgTab4);
        textTab1.setTextColor(getResources().getColor(R.color.text_black999));
        textTab2.setTextColor(getResources().getColor(R.color.text_black999));
        textTab4.setTextColor(getResources().getColor(R.color.text_black999));
        switch (position) {
            case 0: {
                Glide.with(this).load(R.drawable.im_nav_home_p).into(imgTab1);
                textTab1.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case 1: {
                // Only tabs 1 and 2 call setStatusBar. Tab 0 leaves whatever mode an earlier
                // tab set.
                screen.setStatusBar(this, true);
                Glide.with(this).load(R.drawable.im_nav_discover_p).into(imgTab2);
                textTab2.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case 2: {
                screen.setStatusBar(this, true);
                Glide.with(this).load(R.drawable.im_nav_mine_p).into(imgTab4);
                textTab4.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case 3: {
                screen.setStatusBar(this, true);
                Glide.with(this).load(R.drawable.im_nav_mine_p).into(imgTab3);
                textTab3.setTextColor(getResources().getColor(R.color.white_ffe100));
                break;
            }
        }

    }

    /**
     * Returns the last requested position: -1 before any selection, and possibly an index with no
     * fragment.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the first tab (the video feed).
     */
    public void setTab() {
        selectTab(0);
    }

    /**
     * The update button starts the download through the UpUtils that checkVersion prepared. Cancel
     * runs no code here, so updateState stays 1.
     */
    private void showUpdateDialog(UpUtils update) {
        //显示对话框
        UpVersionDialog dialog = new UpVersionDialog(this, "", new OnVersionDialogListener() {
            @Override
            public void onUpdate() {
                update.startDownload(MainActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showDialog();
    }

    @Override
    public void finish() {
        super.finish();
    }

    //点击键盘按键会回调onKeyDown方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            if (updateState == 0) {
                handleBackPress();
                return false;
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //按返回键退出app
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            TToast.show(getApplicationContext(), "再按一次退出程序");
            // Message code 3 is the one MyHandler treats as the end of the exit window.
            handler.sendEmptyMessageDelayed(3, 2000);
        } else {
            this.finish();
            System.exit(0);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns null when no network is connected, when the active one is neither mobile nor Wi-Fi,
     * or when a SocketException occurs. Otherwise it returns the first non-loopback IPv4 address
     * found while scanning every interface, which need not be on the active network. The local
     * variable shadows the field; initData stores the result.
     */
    public String getLocalIp() {
        String localIp = null;
        mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            localIp = null;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE || networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) { //判断是否是ipv4地址
                            localIp = inetAddress.getHostAddress();
                            return localIp;
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
        }
        return localIp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only request 120 with RESULT_OK and non-null data, and only while tab 0 is
        // current.
        if (requestCode == 120 && resultCode == RESULT_OK && data != null && currentTab == 0 && vdFragment != null) {
            vdFragment.onActivityResult(requestCode, resultCode, data);

        }

    }


    //权限申请相关
    private boolean isAllPermissionsGranted(int[] grantResults) {
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 1024 it only warns if something was denied. For any other code, whatever the
        // grant results, it shows a toast, opens this app's system details page and finishes the
        // activity.
        if (requestCode == 1024) {
            if (!isAllPermissionsGranted(grantResults)) {
                Toast.makeText(MainActivity.this, "应用缺少必要的权限！请打开所需要的权限。", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(MainActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            MainActivity.this.finish();
        }
    }

    /**
     * Handles only what == 3, which closes the exit window opened by handleBackPress.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 退出提示超时后重置
            if (msg.what == 3) {
                exitPending = false;
            }
        }
    }

    /**
     * Registers DeviceID with the application, then reads the "result" extra (default 0), the
     * local IP and the token. A new thread gets the client id and requests the OAID
     * asynchronously; both callbacks continue to prepareLogin, and the error callback passes a
     * null OAID.
     */
    private void initData() {

        DeviceID.register(MyApplication.getInstance());
        Intent intent = getIntent();
        if (intent != null) {
            resultCode = intent.getIntExtra("result", 0);
        }
        localIp = getLocalIp();
        token = SPreferencesUtils.getToken(this);

        new Thread() {
            @Override
            public void run() {
                String udId = DeviceID.getClientId();
                DeviceID.getOAID(MainActivity.this, new IGetter() {
                    @Override
                    public void onOAIDGetComplete(@NonNull String oaid) {
                        prepareLogin(oaid, udId);
                    }

                    @Override
                    public void onOAIDGetError(@NonNull Throwable error) {
                        prepareLogin(null, udId);
                    }
                });//异步获取方式
            }
        }.start();


    }

    /**
     * Chooses the device id and stamps the current time using the yyyy-MM-dd HH:mm:ss pattern in
     * the default time zone, then calls login.
     */
    private void prepareLogin(String oaid, String udId) {
        String md5IMEI = UpUtils.md5(UpUtils.getImei(this).trim().toUpperCase());
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(date);
        //取得ID
        String mId = UpUtils.md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        String md5OaId = UpUtils.md5(udId);
        // A non-empty OAID takes priority, and its MD5 replaces the one derived from ANDROID_ID.
        if (!TextUtils.isEmpty(oaid)) {
            mId = UpUtils.md5(oaid);
        }
        // If the id is empty, a saved id is reused or a new one is generated and saved. A
        // non-empty id overwrites the saved one.
        if (TextUtils.isEmpty(mId)) {//安卓id也取不到，就自己按规则生产
            if (TextUtils.isEmpty(SPreferencesUtils.getDeviceId(this))) {
                mId = UpUtils.generateId();
                SPreferencesUtils.saveDeviceId(this, mId);
            } else {
                mId = SPreferencesUtils.getDeviceId(this);
            }
        } else {
            SPreferencesUtils.saveDeviceId(this, mId);
        }
        login(time, mId);
    }

    /**
     * Sends the token, time and device id, the fixed code "11", the channel, brand plus model,
     * screen size as width*height pixels (for example 1080*2340) and the Android release. A
     * success needs no action, and a failure is only logged.
     */
    private void login(String time, String mId) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        String model = android.os.Build.BRAND + " " + android.os.Build.MODEL;
        String size = dm.widthPixels + "*" + dm.heightPixels;
        String systemVersion = Build.VERSION.RELEASE;
        String channelcodes = UpUtils.getChannel(this);
        RetrofitUtils.getApi().addFirstStatistics(token, time, mId, "11", channelcodes, model, size, systemVersion).compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<NoDataBean>() {
            @Override
            public void onFailed(Throwable e) {
                LogU.logError("login =" + e.getLocalizedMessage());
            }

            @Override
            public void onSuccess(NoDataBean test) {

            }
        });
    }
}
