/*
 * Shows a card screen whose layout depends on a count passed in the launching intent. A nonzero
 * count shows the card image and the count label; zero shows the empty card, the add button and a
 * tip. Tapping add while the count is zero shows a loading dialog and requests a rewarded ad
 * through TTYlhAdUtils. When that ad closes, the screen opens MainActivity with an extra, finishes
 * itself and calls TTAdUtils.initGuang. Views are bound by ButterKnife in onCreate, before any
 * visibility change touches them.
 */
package com.fenrazo.weibo.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.comm.util.AdError;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.util.ad.OnYlhADListener;
import com.fenrazo.weibo.util.ad.TTAdUtils;
import com.fenrazo.weibo.util.ad.TTYlhAdUtils;

public class CardBagActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.ivcard)
    ImageView ivcard;
    @BindView(R.id.ivcard_n)
    ImageView ivcard_n;
    @BindView(R.id.tipTextView)
    TextView tipTextView;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * Created fresh on every ad request in getAwardAd and dismissed by both the close and the
     * error callbacks.
     */
    private LoadingDialog dialog;
    /**
     * Read from the "withdrawalCard" intent extra; 0 chooses the empty-card layout and is the only
     * value for which the add button requests an ad.
     */
    private int count;

    private boolean mIsLoaded;
    private boolean mIsCached;

    /**
     * Message code 777 triggers TTAdUtils.initGuang; other codes are ignored. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 777:
                    TTAdUtils.initGuang(CardBagActivity.this);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardbag);
        Screen screen = new Screen();
        screen.setStatusBar(CardBagActivity.this, true);

        // Must come before initView, showCard and hideCard, which all dereference bound views.
        ButterKnife.bind(this);

        initView();

        // A missing extra yields the default 0, which selects hideCard below.
        count = getIntent().getIntExtra("withdrawalCard", 0);

        if (count == 0) {
            hideCard();
        } else {
            showCard();

            // The count is followed by a unit character; for example, count 3 shows "3张".
            tv2.setText(count + "张");
        }

    }


    private void initView() {

    }

    /**
     * Shows a blocking loading dialog, then asks the TTYlhAdUtils singleton for a rewarded ad. The
     * listener resolves the request either by leaving for MainActivity or by dismissing the
     * dialog.
     */
    private void getAwardAd() {//激励广告
        dialog = new LoadingDialog(CardBagActivity.this).setMessage("请稍后...");
        dialog.show();
        TTYlhAdUtils.getInstance().initAward(CardBagActivity.this, "YOUR_AWARD_AD_ID", new OnYlhADListener() {
            @Override
            public void onADClose() {//广告关闭
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Passes AwardAd = 1 to MainActivity. finish() removes this screen from the back
                // stack, so Back from MainActivity does not return here.
                Intent intent = new Intent();
                intent.setClass(CardBagActivity.this, MainActivity.class);
                intent.putExtra("AwardAd", 1);
                startActivity(intent);
                finish();

                TTAdUtils.initGuang(CardBagActivity.this);
            }

            @Override
            public void onError(AdError adError) {//广告加载失败
                // On a load error only the dialog goes away; the user stays on this screen and can
                // tap add again.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * showCard and hideCard flip the same five views to opposite states. INVISIBLE, not GONE,
     * keeps each view's space, so the layout does not shift.
     */
    private void showCard() {
        ivcard.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        ivcard_n.setVisibility(View.INVISIBLE);
        tvAdd.setVisibility(View.INVISIBLE);
        tipTextView.setVisibility(View.INVISIBLE);
    }

    private void hideCard() {
        ivcard.setVisibility(View.INVISIBLE);
        tv2.setVisibility(View.INVISIBLE);
        ivcard_n.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.VISIBLE);
        tipTextView.setVisibility(View.VISIBLE);
    }


    /**
     * Back always closes the screen. tvAdd does something only when count is 0; otherwise showCard
     * has already made it invisible, and an invisible view receives no clicks.
     */
    @OnClick({R.id.back, R.id.tvAdd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvAdd:
                if (count == 0) {
                    getAwardAd();
                }
                break;
        }
    }
}
