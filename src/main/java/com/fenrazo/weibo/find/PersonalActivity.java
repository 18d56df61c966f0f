/*
 * Shows one author's profile page. onCreate reads the stored token, device id and identification,
 * sends a statistics request, then loads the profile for the authorId taken from the intent. A
 * successful profile response fills the header, stores username and the follow state in types,
 * wires the follow button and starts two track requests in sequence. Each request stores one
 * total, and the second builds the two tabs, so the pager appears only after the profile and both
 * counts have arrived. Results of the Tencent SDK share flow return through onActivityResult to
 * the listener that was created in onCreate.
 */
package com.fenrazo.weibo.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.bean.TrackBean;
import com.fenrazo.weibo.main.Work4Fragment;
import com.fenrazo.weibo.main.Work5Fragment;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.PersonalApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.net.VideoApiService;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.tencent.tauth.Tencent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PersonalActivity extends AppCompatActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.mImage_head)
    ImageView mImageHead;
    @BindView(R.id.mUser_name)
    TextView mUserName;
    @BindView(R.id.mUser_person)
    TextView mUserPerson;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.linear_all)
    RelativeLayout linearAll;
    @BindView(R.id.text_success)
    TextView textSuccess;
    @BindView(R.id.linear_finish)
    RelativeLayout linearFinish;
    @BindView(R.id.text_bi)
    TextView textBi;
    @BindView(R.id.linear_filed)
    RelativeLayout linearFiled;
    @BindView(R.id.mLinear_task)
    LinearLayout mLinearTask;
    @BindView(R.id.mytab)
    SlidingTabLayout mytab;
    @BindView(R.id.vp)
    ViewPager vp;
    //Tab标题
    private List<String> listss;
    private MyAdapter myAdapter;
    /**
     * token and device come from shared preferences and authorId from the launching intent.
     * username and types are set by the profile response; types holds the follow state, and its
     * value decides what the button's next tap sends.
     */
    private String token, types, device, authorId, username;
    //分页变量
    private int pageNo = 1;//页码
    /**
     * pageNo stays 1 and pageSize stays 10, so both track requests ask for the first page and only
     * the reported total is read.
     */
    private int pageSize = 10;//每页条数
    /**
     * Totals from the two track requests. toal1 is written before initTrack2 starts and toal2
     * before setTabLayout, which puts both into the tab titles.
     */
    private int toal1, toal2;
    /**
     * Created in onCreate and passed to the share popup and to both Tencent result calls, so it
     * must exist before either can run.
     */
    private MyBaseUIlistener mIUiListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        // These must be read before initStart and initPersonal run, since those requests read the
        // fields rather than parameters.
        token = SharedPreferencesUtils.getParam(PersonalActivity.this, "token", "").toString();
        device = SharedPreferencesUtils.getParam(PersonalActivity.this, "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(PersonalActivity.this, "identification", "").toString();
        //获取当前的系统时间  yyyy-MM-dd HH:mm:ss
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(date);
        // The statistics call runs alongside the profile load, and its result does not affect the
        // screen.
        initStart(time, identification);
        // authorId must be set before initPersonal sends it; a missing extra leaves it null.
        authorId = getIntent().getStringExtra("authorId");
        initPersonal();
        mIUiListener = new MyBaseUIlistener(PersonalActivity.this);
        // Constants.hasShare is checked once, at creation; GONE also removes the icon's space from
        // the layout.
        if (Constants.hasShare) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
    }

    /**
     * 统计接口
     */
    private void initStart(String time, String identification) {
        // A new Retrofit instance with a Gson converter is built for each request, and enqueue
        // delivers the callback later. Success and failure are both ignored here. This screen
        // sends "2" as the last argument, while PhotopActivity sends "5" to the same service.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.backend.example/app/")
                .build();
        StatisticsApiService statisticsService = retrofit.create(StatisticsApiService.class);
        Call<NoDataBean> call = statisticsService.Tzservice(token, time, device, identification, "2");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    NoDataBean categoryBean = response.body();
                }

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Type "1" asks to follow authorId and "0" asks to unfollow. Only a body with code 200 updates
     * the button's text, border, colour and types. Otherwise the button and types keep their
     * state, and the next tap repeats the same request.
     */
    private void initattention(String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.backend.example/app/")
                .build();
        VideoApiService attentionService = retrofit.create(VideoApiService.class);
        Call<NoDataBean> call = attentionService.attentionservice(token, authorId, type);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null) {
                    //请求成功
                    if (response.body().getCode() == 200) {
                        // type is the value this call sent, not a server field. For example,
                        // tapping while types is "0" sends "1"; success then sets types to "1", so
                        // the next tap unfollows.
                        if (type.equals("1")) {
                            TToast.show(PersonalActivity.this, "关注成功");
                            btnAttention.setText("已关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                            types = "1";
                        } else {
                            TToast.show(PersonalActivity.this, "取消关注");
                            btnAttention.setText("关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.white));
                            types = "0";
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * 发布列表
     */
    public void initTrack1() {
        // Requests the list of kind "0" using the username set by the profile response, and keeps
        // only its total. initTrack2 starts only from this success path, so a failure or another
        // code leaves both the second count and the tabs unloaded.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.backend.example/app/")
                .build();
        PersonalApiService personalService = retrofit.create(PersonalApiService.class);
        Call<TrackBean> call = personalService.trackservice(token, authorId, pageNo, pageSize, "0", username);
        call.enqueue(new Callback<TrackBean>() {
            @Override
            public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                if (response.body() != null) {
                    //请求成功
                    if (response.body().getCode() == 200) {
                        // getResult() is read without a check, so a code-200 body must carry a
                        // result.
                        toal1 = response.body().getResult().getTotal();
                        initTrack2();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrackBean> call, Throwable t) {

            }
        });
    }

    /**
     * 点赞列表
     */
    public void initTrack2() {
        // Same request as initTrack1 with kind "1". It runs only after toal1 is set, which lets
        // setTabLayout use both totals.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.backend.example/app/")
                .build();
        PersonalApiService personalService = retrofit.create(PersonalApiService.class);
        Call<TrackBean> call = personalService.trackservice(token, authorId, pageNo, pageSize, "1", username);
        call.enqueue(new Callback<TrackBean>() {
            @Override
            public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                if (response.body() != null) {
                    //请求成功
                    if (response.body().getCode() == 200) {
                        toal2 = response.body().getResult().getTotal();
                        setTabLayout();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrackBean> call, Throwable t) {

            }
        });
    }

    //设置TAB
    private void setTabLayout() {
        //Tab的布局
        listss = new ArrayList<>();
        // Titles embed the counts; for example, toal1 = 12 and toal2 = 3 give "动态（12）" and
        // "喜欢（3）". getPageTitle and getCount both read this list, so it must be filled before the
        // adapter exists.
        listss.add("动态（" + toal1 + "）");
        listss.add("喜欢（" + toal2 + "）");
        //连接适配器
        myAdapter = new MyAdapter(getSupportFragmentManager());
        //设置ViewPager的缓存界面数
        vp.setOffscreenPageLimit(listss.size());
        // With the offscreen limit set to the two titles, both fragments stay alive while the
        // other tab is shown. The adapter is attached before mytab.setViewPager because the tab
        // strip takes its titles and count from the pager's adapter.
        vp.setAdapter(myAdapter);
        //TabLayout加载viewpager
        mytab.setViewPager(vp);
    }

    //适配器内部类
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listss.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 yields a Work4Fragment and every other position a Work5Fragment; getCount
            // returns 2, so only positions 0 and 1 occur. Both fragments receive authorId and
            // username as strings, and concatenating with "" turns a null into the text "null".
            if (position == 0) {
                //发布
                Work4Fragment fragment = new Work4Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("authorId", "" + authorId);
                bundle.putString("username", "" + username);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                //喜欢
                Work5Fragment fragment = new Work5Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("authorId", "" + authorId);
                bundle.putString("username", "" + username);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return listss.size();
        }
    }

    /**
     * 判断Activity是否为空、正在结束或已销毁
     */
    public static boolean isDestroy(Activity activity) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check only null
        // and isFinishing. The callbacks call this before Glide.with or a toast, because Glide
        // will not start a load for a destroyed activity.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * 个人主页
     */
    private void initPersonal() {
        // Only the success branch below sets username, types and the follow listener, and it is
        // the only caller of initTrack1, so everything beneath the header depends on it. A null
        // body or a result that is not successful leaves the layout as inflated.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.backend.example/app/")
                .build();
        PersonalApiService personalService = retrofit.create(PersonalApiService.class);
        Call<PersonalBean> call = personalService.personalservice(token, authorId);
        call.enqueue(new Callback<PersonalBean>() {
            @Override
            public void onResponse(Call<PersonalBean> call, Response<PersonalBean> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // The placeholder shows while the avatar loads. CenterCrop fills the view
                        // first, then RoundedCorners rounds the corners with a radius of 500
                        // pixels.
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.ic_launcher_background); // 资源文件
                        RequestOptions.circleCropTransform();
                        options.transforms(new CenterCrop(), new RoundedCorners(500));
                        //加载头像
                        if (response.body().getResult().getAvatar() != null && response.body().getResult().getAvatar().length() != 0) {
                            if (response.body().getResult().getAvatar().startsWith("http")) {
                                if (!PersonalActivity.isDestroy(PersonalActivity.this)) {
                                    Glide.with(PersonalActivity.this).load(response.body().getResult().getAvatar()).apply(options).into(mImageHead);
                                }
                            } else if (!PersonalActivity.isDestroy(PersonalActivity.this)) {
                                Glide.with(PersonalActivity.this).load("http://www.backend.example/app/sys/common/static/" + response.body().getResult().getAvatar()).apply(options).into(mImageHead);
                            }
                        }
                        // Appending "" turns each value into text, so a null shows as "null".
                        textAll.setText(response.body().getResult().getGiveLikeNum() + "");
                        textSuccess.setText(response.body().getResult().getAttention() + "");
                        textBi.setText(response.body().getResult().getFollowers() + "");
                        mUserName.setText(response.body().getResult().getAuthorName() + "");
                        mUserPerson.setText(response.body().getResult().getBriefIntroduction() + "");
                        // username is stored before initTrack1 runs below, because both track
                        // requests and the fragment arguments send it.
                        username = response.body().getResult().getUsername() + "";
                        // attentionType must be non-null, since equals is called on it; any value
                        // other than "0" shows the followed style.
                        if (response.body().getResult().getAttentionType().equals("0")) {
                            btnAttention.setText("关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btnAttention.setText("已关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                        }
                        types = response.body().getResult().getAttentionType();
                        //关注
                        btnAttention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickHelper.isFastDoubleClick()) {
                                    return;
                                }
                                if (types.equals("0")) {
                                    //说明未关注
                                    initattention("1");
                                } else {
                                    //已关注
                                    initattention("0");
                                }
                            }
                        });
                        initTrack1();

                    }
                }
            }

            @Override
            public void onFailure(Call<PersonalBean> call, Throwable t) {
                // Only network or conversion failures reach here; with Retrofit, HTTP error codes
                // arrive in onResponse with a null body.
                if (!PersonalActivity.isDestroy(PersonalActivity.this)) {
                    TToast.show(PersonalActivity.this, "网络请求失败，请稍后重试");
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // The popup receives mIUiListener, so the share outcome reaches the same listener
                // that onActivityResult passes results to.
                PopupWindowUtils.getInstance().showShare(this, "http://www.backend.example/mm/homeVideo.html?id=11495&tableName=mm_mk", null, "微播视频", "海量高清美女", mIUiListener);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Tencent类是SDK的主要实现类，开发者可通过Tencent类访问腾讯开放的OpenAPI。
        //所有的OpenAPI调用（包括登录、分享等）都应该调用Tencent类中的方法
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // 腾讯SDK回调的请求码与结果码
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            // This runs in addition to onActivityResultData above, and only for request code 10100
            // with result code 10103, 10104 or 11103; every other pair is handled by the first
            // call alone.
            Tencent.handleResultData(data, mIUiListener);
        }
    }
}
