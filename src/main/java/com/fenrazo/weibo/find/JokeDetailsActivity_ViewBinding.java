/*
 * Connects twenty-one annotated view fields of JokeDetailsActivity to the views with matching IDs,
 * and nulls them all on unbind; the fields include a video player, two lists and a refresh layout.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * accepts any root view that holds these IDs. All lookups happen once, in the constructor, so the
 * target's fields are ready as soon as it returns.
 */
package com.fenrazo.weibo.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class JokeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and cleared by unbind, which marks the bindings as
   * released.
   */
  private JokeDetailsActivity target;

  public JokeDetailsActivity_ViewBinding(JokeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup resolves an ID under source and casts the view to the field's declared type. The
   * layout must therefore contain every ID with a matching view class, or construction throws an
   * IllegalStateException naming the field.
   */
  public JokeDetailsActivity_ViewBinding(JokeDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.mTextAuthor = Utils.findRequiredViewAsType(source, R.id.mText_Author, "field 'mTextAuthor'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.mText_time, "field 'mTextTime'", TextView.class);
    target.mTextSee = Utils.findRequiredViewAsType(source, R.id.mText_see, "field 'mTextSee'", TextView.class);
    target.mRecycAttention = Utils.findRequiredViewAsType(source, R.id.mRecyc_attention, "field 'mRecycAttention'", RecyclerView.class);
    target.mImageVideo = Utils.findRequiredViewAsType(source, R.id.mImage_video, "field 'mImageVideo'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.mText_title, "field 'mTextTitle'", TextView.class);
    target.mTextPing = Utils.findRequiredViewAsType(source, R.id.mText_ping, "field 'mTextPing'", TextView.class);
    target.mRecycPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyc_photo, "field 'mRecycPhoto'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a TextView, so the view behind this ID only has to be a TextView or a subclass of
    // it.
    target.mEditCommet = Utils.findRequiredViewAsType(source, R.id.mEdit_commet, "field 'mEditCommet'", TextView.class);
    target.mRelaPing = Utils.findRequiredViewAsType(source, R.id.mRela_ping, "field 'mRelaPing'", RelativeLayout.class);
    target.mImageGift = Utils.findRequiredViewAsType(source, R.id.mImage_gift, "field 'mImageGift'", ImageView.class);
    target.mImageLike = Utils.findRequiredViewAsType(source, R.id.mImage_like, "field 'mImageLike'", ImageView.class);
    target.mTextLikenum = Utils.findRequiredViewAsType(source, R.id.mText_likenum, "field 'mTextLikenum'", TextView.class);
    target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'btnAttention'", Button.class);
    target.mNoteLogin = Utils.findRequiredViewAsType(source, R.id.mNote_login, "field 'mNoteLogin'", LinearLayout.class);
    // The imported VideoPlayer class is bound the same way as the plain widgets, so the layout
    // must declare that exact type or a subclass under this ID.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoPlayer.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JokeDetailsActivity target = this.target;
    // Guards against a second unbind; the target reference is nulled before the fields, so a
    // repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the activity keeps no view
    // references after unbinding.
    target.back = null;
    target.imageHead = null;
    target.mTextAuthor = null;
    target.mTextTime = null;
    target.mTextSee = null;
    target.mRecycAttention = null;
    target.mImageVideo = null;
    target.mTextTitle = null;
    target.mTextPing = null;
    target.mRecycPhoto = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.mEditCommet = null;
    target.mRelaPing = null;
    target.mImageGift = null;
    target.mImageLike = null;
    target.mTextLikenum = null;
    target.btnAttention = null;
    target.mNoteLogin = null;
    target.video = null;
    target.share = null;
  }
}
