/*
 * Edits the user's brief introduction. onCreate fills the text box from the "nickname" extra and
 * shows a character counter out of 30, and a TextWatcher keeps that counter current. The submit
 * button sends the text to the server with the stored token. The screen closes on any server reply
 * and stays open on a transport failure.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PersonalEditBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

public class UpdateperActivity extends BaseActivity {

    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.btn_down)
    public TextView mBtnDown;
    @BindView(R.id.edit_input)
    public EditText editText;
    public String token;
    @Override
    public int getLayoutId() {
        return R.layout.activity_updateperdata;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        ButterKnife.bind(this);
        token= SPreferencesUtils.getToken(UpdateperActivity.this);
        Intent intent=getIntent();
        String desc=intent.getStringExtra("nickname");
        // The counter is set by hand here because the watcher is attached only afterwards and does
        // not see this first setText; "hello" gives "5 / 30".
        if (TextUtils.isEmpty(desc)){
            editText.setText("");
            tv1.setText("0 / 30");
        }else {
            editText.setText(desc);
            tv1.setText(desc.length()+" / 30");
        }
        setPageCode("56");
        addTextWatcher();
    }
    /**
     * Only afterTextChanged does work: after each edit it reads the whole box again and writes its
     * length in UTF-16 chars to tv1.
     */
    public final void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string=editText.getText().toString();
                tv1.setText(string.length()+" / 30");

            }
        });
    }
    @OnClick({R.id.back, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_down:
                // An empty box only gets a toast, and no request is sent.
                if(editText.getText().toString().equals("")){
                    TToast.show(UpdateperActivity.this, "请先输入");
                }else {
                    // The bean carries only the introduction, taken from the box text.
                    PersonalEditBean personalEditBean=new PersonalEditBean();
                    personalEditBean.setBriefIntroduction(editText.getText().toString());
                    updateIntroduction(personalEditBean);
                }
                break;
        }
    }
    /**
     * Posts the bean through updateAuthor, the same call the name screen uses with a different
     * field set. After any reply checkResponseCode runs and the activity finishes, whatever the
     * code; a failure is only logged.
     */
    public final void updateIntroduction(PersonalEditBean personalEditBean) {
        RetrofitUtils.getApiService()
                .updateAuthor(token,personalEditBean)
                .compose(RxHelper.<NoDataBean>ioMainTransformer(UpdateperActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        checkResponseCode(UpdateperActivity.this,bean.getCode());
                        UpdateperActivity.this.finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed="+e.getLocalizedMessage());

                    }
                });

    }
}
