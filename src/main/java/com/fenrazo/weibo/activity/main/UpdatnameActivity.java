/*
 * Edits the user's display name. The box is filled from the "nickname" extra, and the submit
 * button sends a non-empty name with the stored token through updateAuthor, the same call the
 * introduction screen uses. On any reply checkResponseCode runs before the screen finishes; a
 * failure shows a toast.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

public class UpdatnameActivity extends BaseActivity {

    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.btn_down)
    public TextView mBtnDown;
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatename;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        ButterKnife.bind(this);
        setPageCode("55");

        // Read before any click can happen, since updateName sends it.
        token= SPreferencesUtils.getToken(UpdatnameActivity.this);

        Intent intent=getIntent();
        String nickname=intent.getStringExtra("nickname");
        editName.setText(nickname);
    }


    @OnClick({R.id.back, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_down:
                // An empty box only gets a toast, and no request is sent.
                if(editName.getText().toString().equals("")){
                    TToast.show(UpdatnameActivity.this, "请先输入");
                }else {
                    //上传网络
                    PersonalEditBean personalEditBean=new PersonalEditBean();
                    // Only the author name is filled in; no other field of the bean is set here.
                    personalEditBean.setAuthorName(editName.getText().toString());
                    updateName(personalEditBean);


                }
                break;
        }
    }

    /**
     * Sends the bean through updateAuthor with the token, composed with ioMainTransformer for this
     * activity.
     */
    public final void updateName(PersonalEditBean personalEditBean) {
        RetrofitUtils.getApiService()
                .updateAuthor(token,personalEditBean)
                .compose(RxHelper.<NoDataBean>ioMainTransformer(UpdatnameActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        checkResponseCode(UpdatnameActivity.this,bean.getCode());
                        // Any server reply closes the screen after handleCode. A transport failure
                        // shows a message, and the screen stays open.
                        UpdatnameActivity.this.finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A transport failure leaves the screen open with the typed name, so the
                        // user can submit again.
                        TToast.show(UpdatnameActivity.this, "保存失败，请重试");
                    }
                });
    }
}
