/*
 * Account settings page. onCreate binds the views, registers with the default EventBus, reads the
 * phone and token from preferences, fills the fixed texts and requests the user's personal info.
 * The response sets the shown wbid, the bind state and whether a password exists. Those two flags
 * decide which extras the click handler passes to the bind-account and password pages.
 * MessageRefresh events with count 0 or 10 repeat the request, and the registration is undone in
 * onDestroy.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherActivity extends BaseActivity {
    /**
     * Read once from preferences in onCreate and shown as it is; an empty string when unset.
     */
    private String phone;

    /**
     * Both flags stay false until a 200 response arrives, so a click made before that sends isBind
     * false and resettype 0.
     */
    private boolean hasPassword;

    private boolean bound;

    private LoadingDialog loadingDialog;

    /**
     * Read once in onCreate; reloads triggered by events reuse this value rather than reading
     * preferences again.
     */
    private String token;

    @BindView(R.id.mine_phone)
    public TextView mText_phone;

    @BindView(R.id.uid_number)
    public TextView mText_id;

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.text_center)
    public TextView mText_center;

    @BindView(R.id.change_password)
    public TextView mText_pass;

    @BindView(R.id.bind_other_account)
    public TextView mText_bind;

    @BindView(R.id.cancellation)
    public TextView mText_reset;

    @BindView(R.id.text7)
    public TextView mText;

    @BindView(R.id.cl_set)
    public ConstraintLayout cl_set;

    @Override
    public int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        // Paired with the unregister call in onDestroy; MessageRefresh events reach this page only
        // while it is registered.
        EventBus.getDefault().register(this);
        phone = SPreferencesUtils.getPreference(this, "phone", "").toString();
        SPreferencesUtils.getPreference(this, "authorId", "").toString();

        token = SPreferencesUtils.getToken(this);
        // initViews writes to the bound fields and uses phone, and loadPersonalInfo needs token,
        // so both calls must stay after ButterKnife.bind and the preference reads.
        initViews();
        loadPersonalInfo();
        setPageCode("44");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread; counts other than 0
     * and 10 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageRefresh messageRefresh) {
        if (messageRefresh.getCount() == 0) {
            loadPersonalInfo();
        }
        if (messageRefresh.getCount() == 10) {
            loadPersonalInfo();
        }
    }

    @OnClick({R.id.back, R.id.bind_other_account, R.id.change_password, R.id.cancellation})
    public void onViewClick(View view) {
        // The whole switch, including back, is skipped for a click that ClickHelper treats as a
        // fast repeat.
        if (!ClickHelper.isFastDoubleClick()) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.back:
                    VoucherActivity.this.finish();
                    break;
                case R.id.bind_other_account:
                    intent.setClass(VoucherActivity.this, OtherAccountActivity.class);
                    intent.putExtra("isBind", bound);
                    openActivity(intent);
                    break;
                case R.id.change_password:
                    intent.setClass(VoucherActivity.this, ResetPasswordActivity.class);
                    // hasPassword true sends resettype 1, and false sends 0.
                    if (hasPassword) {
                        intent.putExtra("resettype", 1);
                    } else {
                        intent.putExtra("resettype", 0);
                    }
                    openActivity(intent);
                    break;
                case R.id.cancellation:
                    intent.setClass(VoucherActivity.this, CancellationActivity.class);
                    openActivity(intent);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Failures are ignored and leave the current texts in place.
     */
    private void loadPersonalInfo() {
        RetrofitUtils.getApi().getPersonal(token)
                .compose(RxHelper.ioMainTransformer(VoucherActivity.this))
                .subscribe(new BaseObserver<PersonalBean>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(PersonalBean personalBean) {
                        // checkResponseCode from BaseActivity sees every code, including non-200
                        // ones, before the branch below.
                        checkResponseCode(VoucherActivity.this, personalBean.getCode());
                        int code = personalBean.getCode();
                        if (code == 200) {
                            String wbid = personalBean.getResult().getWbid();
                            // An empty wbid keeps whatever the id text already shows.
                            if(!TextUtils.isEmpty(wbid)) {
                                mText_id.setText(wbid);
                            }
                            bound = personalBean.getResult().isBind();
                            if (bound) {
                                mText_bind.setText("已绑定");
                            } else {
                                mText_bind.setText("未绑定");
                            }

                            hasPassword = personalBean.getResult().isPSD();
                            if (hasPassword) {
                                mText.setText("修改密码");
                                mText_pass.setText("去修改");
                            } else {
                                mText.setText("设置密码");
                                mText_pass.setText("去设置");
                            }
                        }
                    }
                });
    }

    private void initViews() {
        // Runs after ButterKnife.bind, since it writes to bound fields.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("请稍后");

        mText_phone.setText(phone);
        mText_center.setText("账号设置");

    }
}
