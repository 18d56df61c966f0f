/*
 * Lets the user write and post a dynamic made of up to nine pictures, a song chosen from a paged
 * list, and text. Picking photos opens a picker, and each returned file is uploaded at once. The
 * text each upload returns is appended to iamge, and a counter keeps the loading dialog up until
 * every upload has answered. The music popup pages through songs and stores the chosen ID in
 * vudio. Submitting needs vudio, iamge and the text to be non-empty; it then sends all three
 * together and closes the screen on a 200 reply.
 */
package com.fenrazo.weibo.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.MusicListAdapter;
import com.fenrazo.weibo.adapter.NinePicturesAdapter;
import com.fenrazo.weibo.bean.DynameBean;
import com.fenrazo.weibo.bean.LoginBean;
import com.fenrazo.weibo.bean.MusicBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.ApiService;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.EndlessRecyclerOnScrollListener;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.view.NoScrollGridView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DynameActivity extends AppCompatActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    private RecyclerView mRecyc_list;
    private LinearLayoutManager mLinearLayoutManager;
    private MusicListAdapter musicListAdapter;
    private PopupWindow popupWindow;
    /**
     * Each successful upload adds its response message followed by a comma, in the order the
     * uploads complete; two successes give "m1,m2,". The field stays empty until the first upload
     * succeeds.
     */
    private String iamge = "";
    /**
     * ID of the chosen song. An empty string means no song and blocks submitting.
     */
    private String vudio = "";
    private String token;
    /**
     * Links the picker started in choosePhoto to the result handled in onActivityResult.
     */
    private int REQUEST_CODE = 120;
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.choice)
    ImageView choice;
    @BindView(R.id.mText_music)
    TextView mTextMusic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.mRela_choice)
    RelativeLayout mRelaChoice;
    private List<MusicBean.ResultBean.RecordsBean> tempList;
    /**
     * Total song count reported by the server. Loading more stops once tempList holds this many.
     */
    private int toal;
    private int pageNo = 1;
    private DynameBean dynameBean;
    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Number of image uploads still waiting for a callback. The loading dialog stays visible while
     * this is above zero.
     */
    private int pendingUploads = 0;


    /**
     * Lets the picker library draw its thumbnails through ImageLoaderUtils.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.loadImageSimple(context,imageView,path);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyname);
        new Screen().setStatusBar(DynameActivity.this,true);
        ButterKnife.bind(this);
        // The token is read once here and sent with every upload, music and post request. It is an
        // empty string when nothing is saved.
        token = SharedPreferencesUtils.getParam(DynameActivity.this, "token", "").toString();
        tempList = new ArrayList<>();
        mLoadingDialog = new LoadingDialog(DynameActivity.this);
        mLoadingDialog.setMessage("提交中");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The grid adapter holds at most 9 items and calls choosePhoto when its add slot is
        // tapped.
        ninePicturesAdapter = new NinePicturesAdapter(this, 9, "photo", new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onAddClick(int MaxSize) {
                choosePhoto();
            }
        });
        // an empty entry is the adapter's add slot
        ninePicturesAdapter.showPlaceholder = true;
        ninePicturesAdapter.addItems(Collections.singletonList(""));
        gridview.setAdapter(ninePicturesAdapter);

        mRelaChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_top();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and only the first missing part is reported, so
                // with nothing filled in the user is told about the music first.
                if (vudio.equals("")) {
                    TToast.show(DynameActivity.this, "请先添加音乐");
                } else if (iamge.equals("")) {
                    TToast.show(DynameActivity.this, "请先添加图片");
                } else if (etContent.getText().toString().equals("")) {
                    TToast.show(DynameActivity.this, "请先添加内容");
                } else {
                    // initadd posts whatever iamge holds at this moment, so uploads still in
                    // flight are not included.
                    initadd();
                    Log.d("sssss", vudio);
                }


            }
        });


    }


    //相册
    private void choosePhoto() {
        // maxNum limits the picker to the room left in the grid. For example, if the adapter
        // reports 3 items, the picker allows 6 more.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                // 是否多选
                .btnBgColor(Color.parseColor("#FF6781"))
                // "确定"按钮背景色
                .title("")
                // 图片选择标题
                .needCamera(true)
                // 第一个是否显示相机
                .maxNum(9 - ninePicturesAdapter.getCount())
                // 最大选择图片数量
                .build();
        ImgSelActivity.startActivity(DynameActivity.this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, a cancelled picker, or a null intent are ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调
            List<String> pathList = data.getStringArrayListExtra("result");
            if (ninePicturesAdapter != null) {
                // Paths appear in the grid right away, whether or not their uploads later succeed.
                ninePicturesAdapter.addItems(pathList);
            }
            for (int i = 0; i < pathList.size(); i++) {
                //上传图片
                final File file = new File(pathList.get(i));
                // Each file raises the counter before its request is queued. With three files the
                // counter reaches 3, and the dialog closes only after the third callback.
                pendingUploads++;
                mLoadingDialog.show();
                // A new Retrofit client is built for each file. Every request is asynchronous, and
                // its callback runs independently of the others.
                Retrofit retrofit = new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())

                        .baseUrl("https://www.server.example/api/")
                        .build();

                ApiService service = retrofit.create(ApiService.class);
                // Each file is sent as a multipart part named "file" with an image/png media type,
                // together with a fixed text part.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                RequestBody path = RequestBody.create(MediaType.parse("multipart/form-data"), "123");
                Call<LoginBean> call = service.upLoadImage("api/v1/taskReceive/upload", token, path, body);
                call.enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // Only a 200 code adds the response message to iamge. Any other reply just
                        // ends that upload.
                        if (response.body() != null && response.body().getCode() == 200) {
                            Log.i("tag", response.body().getMessage());
                            iamge += response.body().getMessage() + ",";
                            Log.i("tags", iamge);
                        }
                        // This is called here and in onFailure, so every finished request lowers
                        // the counter.
                        onUploadFinished();
                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        LogU.e("upLoadImage  onFailure=" + t.getLocalizedMessage());
                        TToast.show(DynameActivity.this, "图片上传失败");
                        onUploadFinished();
                    }
                });
            }
        }
    }







    private void pop_top() {
        // Each time the popup opens it starts from page 1 with an empty list, so songs loaded by
        // an earlier popup are discarded.
        tempList.clear();
        pageNo = 1;
        View topView = LayoutInflater.from(DynameActivity.this).inflate(R.layout.pop_dyname, null);
        // The popup fills the screen and takes focus, so touches go to it until it is dismissed.
        popupWindow = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(topView);
        mRecyc_list = topView.findViewById(R.id.mRecyc_list);
        RelativeLayout mRela_music = topView.findViewById(R.id.mRela_music);
        ScrollBottomScrollView scroll = topView.findViewById(R.id.scroll);

        mLinearLayoutManager = new LinearLayoutManager(DynameActivity.this, RecyclerView.VERTICAL, false);
        mRecyc_list.setLayoutManager(mLinearLayoutManager);
        mRecyc_list.setNestedScrollingEnabled(false);
        mRecyc_list.setHasFixedSize(true);
        musicListAdapter = new MusicListAdapter(DynameActivity.this, tempList);
        mRecyc_list.setAdapter(musicListAdapter);

        musicListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                popupWindow.dismiss();
                mTextMusic.setTextColor(getResources().getColor(R.color.bluee));
                mTextMusic.setText(tempList.get(position).getName());
                // The adapter shares tempList, so position indexes the same records the list
                // shows.
                vudio = tempList.get(position).getId();
            }
        });


        mRecyc_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogU.d("srollToBottom");
                // More songs are requested only while fewer records than the total are held. With
                // a total of 25 and pages of 10, pages 1 to 3 give 10, 20 and 25 items, and
                // scrolling further requests nothing.
                if (tempList.size() < toal) {
                    pageNo++;
                    initmusic();
                }
            }
        });

        // Loads the first page right away. The adapter is already attached, so the callback's
        // notifyDataSetChanged shows the songs.
        initmusic();
        //无音乐
        mRela_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mTextMusic.setTextColor(getResources().getColor(R.color.text_color));
                mTextMusic.setText("无音乐");
                // Choosing no music clears the song, and submit then refuses with the add-music
                // message.
                vudio = "";
            }
        });
        View view = LayoutInflater.from(DynameActivity.this).inflate(R.layout.activity_dyname, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        // The popup is centred on the screen with no offset, using the freshly inflated layout as
        // the anchor view.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    //音乐
    public void initmusic() {

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())

                .baseUrl("https://www.server.example/api/")
                .build();

        MmMoneyApiService service = retrofit.create(MmMoneyApiService.class);
        // Requests page pageNo with 10 songs per page. The caller must set pageNo before calling.
        Call<MusicBean> call = service.musicservice(token, pageNo, 10);
        call.enqueue(new Callback<MusicBean>() {
            @Override
            public void onResponse(Call<MusicBean> call, Response<MusicBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    // The total is refreshed with each page, and new records are appended after
                    // the earlier pages rather than replacing them.
                    toal = response.body().getResult().getTotal();
                    List<MusicBean.ResultBean.RecordsBean> mlist = response.body().getResult().getRecords();
                    tempList.addAll(mlist);
                    musicListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MusicBean> call, Throwable t) {
                // Failures are only logged, and the list keeps the songs it already had.
                LogU.e("initmusic  onFailure=" + t.getLocalizedMessage());
            }
        });

    }

    //提交发布
    public void initadd() {
        // The bean carries the comma-separated upload messages, the song ID and the text as typed.
        dynameBean = new DynameBean();
        dynameBean.setPhoto(iamge);
        dynameBean.setSong(vudio);
        dynameBean.setDynamicContent(etContent.getText().toString());
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())

                .baseUrl("https://www.server.example/api/")
                .build();

        MainApiService service = retrofit.create(MainApiService.class);
        Call<NoDataBean> call = service.adddynameservice(token, dynameBean);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                // The screen closes only on a 200 reply. Other replies and failures leave it open
                // with the draft intact, and failures are only logged.
                if (response.body() != null && response.body().getCode() == 200) {
                    TToast.show(DynameActivity.this, response.body().getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                LogU.e("initadd  onFailure=" + t.getLocalizedMessage());
            }
        });

    }



    /**
     * Decrements the counter and, at zero or below, resets it to 0 and hides the dialog, so an
     * extra call cannot push the counter negative.
     */
    private void onUploadFinished() {
        if (--pendingUploads <= 0) {
            pendingUploads = 0;
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Joins the grid's non-empty items with ";" and drops the final separator, so items "", "a"
     * and "b" give "a;b". It returns "" when no item has text. Items are cast to CharSequence and
     * String, so the adapter must hold strings.
     */
    private String getPictureString() {
        List<?> data = ninePicturesAdapter.getItems();
        if (data != null && data.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.isEmpty((CharSequence) data.get(i))) {
                    sb.append((String) data.get(i)).append(";");
                }
            }
            if (!TextUtils.isEmpty(sb)) {
                String pictureString = sb.toString();
                return pictureString.substring(0, pictureString.lastIndexOf(";"));
            }
        }
        return "";
    }

}
