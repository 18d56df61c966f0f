/*
 * Shows one combined list of message records. The three message queries run one after another, and
 * the records from each successful response are appended to a single list that the RecyclerView
 * adapter displays. initdata is the last step of onCreate, so the token has already been read when
 * the requests are built. Tapping a row opens PersonalActivity for that row's author.
 */
package com.fenrazo.weibo.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.MessageChildAdapter;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.MessageChildBean;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class MessageActivity extends AppCompatActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.mImage_guan)
    ImageView mImageGuan;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.linear_c)
    LinearLayout linearC;
    @BindView(R.id.rela_all)
    RelativeLayout relaAll;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private String token;
    /**
     * The network callback appends to this list and the click listener reads rows from it by
     * adapter position. It is handed to the adapter at creation, and its order follows the order
     * of the three queries.
     */
    private List<MessageChildBean.ResultBean.RecordsBean> records = new ArrayList<>();
    private MessageChildAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        ButterKnife.bind(this);
        // Holds an empty string when no token is stored, and the requests are still sent with it.
        token = SharedPreferencesUtils.getParam(this, "token", "").toString();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageChildAdapter(this, records);
        recycle.setAdapter(adapter);
        //关注、点赞、收藏、评论消息：进入对方主页
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int id, int position) {
                Intent intent = new Intent(MessageActivity.this, PersonalActivity.class);
                // The position is looked up in records, so it only matches while the adapter shows
                // this same list in the same order.
                intent.putExtra("authorId", records.get(position).getAuthorId());
                startActivity(intent);
            }
        });
        initdata();
    }

    //系统通知、新增关注、赞和收藏评论，依次加载
    private void initdata() {
        // concatArrayDelayError subscribes to each query only after the previous one completes, so
        // records arrive in this order. An error from one query is held back until the others have
        // run, so it does not cancel them.
        Observable.concatArrayDelayError(RetrofitUtils.getApiService().querySysMessages(token, 1, 20),
                RetrofitUtils.getApiService().queryFocus(token, 1, 20),
                RetrofitUtils.getApiService().queryStarCollectComments(token, 0, 1, 20))
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<MessageChildBean>() {
                    @Override
                    public void onSuccess(MessageChildBean bean) {
                        // A response with another code, or without a result or records, adds
                        // nothing and leaves the list unchanged.
                        if (bean.getCode() == 200 && bean.getResult() != null && bean.getResult().getRecords() != null) {
                            records.addAll(bean.getResult().getRecords());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Toast.makeText(MessageActivity.this, "消息加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
