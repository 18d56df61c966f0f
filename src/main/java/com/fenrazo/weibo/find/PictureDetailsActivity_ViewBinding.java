/*
 * Binds twenty views of PictureDetailsActivity's layout to the activity's fields and releases them
 * on unbind. The views are texts, images, a photo list, a refresh layout, a scroll view, a button,
 * a banner and several rows. The one-argument constructor searches from the window's decor view,
 * so the activity's content must already be set; the two-argument form takes any root view. Each
 * lookup must find a view of the named type, and unbind may run only once per binding.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.zhouwei.mzbanner.MZBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class PictureDetailsActivity_ViewBinding implements Unbinder {
  private PictureDetailsActivity target;

  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target) {
    // The decor view is the search root, so setContentView has to run before this binding is
    // built; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target, View source) {
    // target is kept so that unbind can reach the same activity, and its null value is what tells
    // unbind it has already run.
    this.target = target;

    // Each lookup is required: a missing id or a view of another class ends binding with an
    // exception. A layout change that drops or retypes any of these twenty views therefore breaks
    // the screen as soon as it is bound.
    target.mImageGift = Utils.findRequiredViewAsType(source, R.id.mImage_gift, "field 'mImageGift'", ImageView.class);
    target.mRecycPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyc_photo, "field 'mRecycPhoto'", RecyclerView.class);
    target.mRelaPing = Utils.findRequiredViewAsType(source, R.id.mRela_ping, "field 'mRelaPing'", RelativeLayout.class);
    target.mTextLikenum = Utils.findRequiredViewAsType(source, R.id.mText_likenum, "field 'mTextLikenum'", TextView.class);
    target.mImageLike = Utils.findRequiredViewAsType(source, R.id.mImage_like, "field 'mImageLike'", ImageView.class);
    // mEditCommet is bound as a TextView, so the view under mEdit_commet may be a TextView or any
    // subclass of it.
    target.mEditCommet = Utils.findRequiredViewAsType(source, R.id.mEdit_commet, "field 'mEditCommet'", TextView.class);
    target.mNoteLogin = Utils.findRequiredViewAsType(source, R.id.mNote_login, "field 'mNoteLogin'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'imgNum'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.mText_title, "field 'mTextTitle'", TextView.class);
    target.mTextSee = Utils.findRequiredViewAsType(source, R.id.mText_see, "field 'mTextSee'", TextView.class);
    target.mTextAuthor = Utils.findRequiredViewAsType(source, R.id.mText_Author, "field 'mTextAuthor'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.mText_time, "field 'mTextTime'", TextView.class);
    target.mTextPing = Utils.findRequiredViewAsType(source, R.id.mText_ping, "field 'mTextPing'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'btnAttention'", Button.class);
    // banner_normal has to be an MZBannerView from the mzbanner library, or the typed lookup
    // fails.
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureDetailsActivity target = this.target;
    // The field is copied to a local first, so the view fields can still be cleared after
    // this.target is nulled. A repeated call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once binding ends.
    target.mImageGift = null;
    target.mRecycPhoto = null;
    target.mRelaPing = null;
    target.mTextLikenum = null;
    target.mImageLike = null;
    target.mEditCommet = null;
    target.mNoteLogin = null;
    target.back = null;
    target.imageHead = null;
    target.imgNum = null;
    target.mTextTitle = null;
    target.mTextSee = null;
    target.mTextAuthor = null;
    target.mTextTime = null;
    target.mTextPing = null;
    target.refreshLayout = null;
    target.scroll = null;
    target.btnAttention = null;
    target.bannerNormal = null;
    target.share = null;
  }
}
