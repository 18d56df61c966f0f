/*
 * Fills the activity's player, icon, text and container fields from its layout and releases them
 * on unbind. Each field is looked up by id and cast to its declared type. A missing id or a wrong
 * view type makes the constructor throw and names the field in the message. Construction has to
 * happen once the views exist, and unbind may run only once.
 */
package com.fenrazo.weibo.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.user.video.MyVideoPlayer;

public class VideActivity_ViewBinding implements Unbinder {
  private VideActivity target;

  /**
   * The one-argument form searches from the window's decor view. That means the content view must
   * already be set, or the required lookups throw.
   */
  public VideActivity_ViewBinding(VideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideActivity_ViewBinding(VideActivity target, View source) {
    this.target = target;

    // mpVideo is cast to MyVideoPlayer, so the layout's mp_video view must be that class or a
    // subclass.
    target.mpVideo = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'mpVideo'", MyVideoPlayer.class);
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.mImage_head, "field 'mImageHead'", ImageView.class);
    target.mImageHeart = Utils.findRequiredViewAsType(source, R.id.mImage_heart, "field 'mImageHeart'", ImageView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.mImagePing = Utils.findRequiredViewAsType(source, R.id.mImage_ping, "field 'mImagePing'", ImageView.class);
    target.pingText = Utils.findRequiredViewAsType(source, R.id.ping_text, "field 'pingText'", TextView.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.mImage_share, "field 'mImageShare'", ImageView.class);
    target.mImageGift = Utils.findRequiredViewAsType(source, R.id.mImage_gift, "field 'mImageGift'", ImageView.class);
    target.mTextAuthor = Utils.findRequiredViewAsType(source, R.id.mText_Author, "field 'mTextAuthor'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.mText_title, "field 'mTextTitle'", TextView.class);
    target.mImageGuan = Utils.findRequiredViewAsType(source, R.id.mImage_guan, "field 'mImageGuan'", ImageView.class);
    // The field back is filled from the id backs, not an id called back.
    target.back = Utils.findRequiredViewAsType(source, R.id.backs, "field 'back'", RelativeLayout.class);
    target.cl_share = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'cl_share'", ConstraintLayout.class);
    target.cl_gift = Utils.findRequiredViewAsType(source, R.id.cl_gift, "field 'cl_gift'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VideActivity target = this.target;
    // A repeated unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpVideo = null;
    target.mImageHead = null;
    target.mImageHeart = null;
    target.likeText = null;
    target.mImagePing = null;
    target.pingText = null;
    target.mImageShare = null;
    target.mImageGift = null;
    target.mTextAuthor = null;
    target.mTextTitle = null;
    target.mImageGuan = null;
    target.back = null;
    target.cl_share = null;
    target.cl_gift = null;
  }
}
