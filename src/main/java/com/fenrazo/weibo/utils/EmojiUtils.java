/*
 * Keeps a fixed table of face drawables and their text names, and turns "[name]" tokens typed or
 * shown in text views into inline image spans. initEmojis fills emojiNames and then builds the
 * other three collections from it. It must run before any lookup; until then every getter returns
 * an empty collection and no token resolves. insertEmoji writes a token at the cursor and then
 * calls spanEmojisInEditText, while spanEmojis does the same work for a TextView. Both scan with
 * emojiPattern, look up the text between the brackets in nameToEmojiId, and draw a 40dp bitmap
 * from getEmojiBitmap over the token's range.
 */
package com.fenrazo.weibo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.TextView;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.view.CenteredImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情工具类
 */

public class EmojiUtils {
    /**
     * Maps each position, in insertion order, to a drawable id. After initEmojis, 0 maps to face1
     * and 166 to face167. It is empty until then.
     */
    public static final LinkedHashMap<Integer, Integer> indexToEmojiId = new LinkedHashMap<>();
    /**
     * Maps each drawable id to its display name and is filled by initEmojis. The LinkedHashMap
     * keeps insertion order, and the derived collections take their positions from that order.
     */
    public static final LinkedHashMap<Integer, String> emojiNames = new LinkedHashMap<>();
    /**
     * Reverse lookup used when rendering. The text between a token's brackets must equal one of
     * the emojiNames values exactly, or the token stays plain text. If two ids shared a name, the
     * one added later would win.
     */
    public static final HashMap<String, Integer> nameToEmojiId = new HashMap<>();
    /**
     * Holds drawable ids in the same order as indexToEmojiId. initEmojis appends to this list
     * rather than replacing it.
     */
    public static final ArrayList<Integer> emojiIds = new ArrayList<>();
    //[龇牙][龇牙][龇牙]
    public static Pattern emojiPattern = Pattern.compile("\\[[^\\[\\]]{1,10}\\]");

    /**
     * Replaces the current selection with "[name]", or inserts it at the cursor when nothing is
     * selected, and then re-renders every token in the field. Example: with text "ab", the cursor
     * at 1 and name "x", the text becomes "a[x]b" and the image span covers positions 1 to 4.
     */
    public static void insertEmoji(Context context, String name, EditText et_reply) {
        Editable editable = et_reply.getText();
        int start = et_reply.getSelectionStart();//获取光标所在位置
        int end = et_reply.getSelectionEnd();

        // Selection offsets are -1 when the field has no selection. Clamping both to 0 puts the
        // token at the start of the text.
        if (start < 0)
            start = 0;
        if (end < 0)
            end = 0;
        String entityReplace = "[" + name + "]";
        // A backward selection has start greater than end. min and max hand Editable.replace the
        // range in ascending order either way.
        editable.replace(Math.min(start, end), Math.max(start, end), entityReplace);

        //对edittext中的表情实现展示
        spanEmojisInEditText(context, et_reply.getText().toString(), et_reply);
    }

    public static Bitmap getEmojiBitmap(Context context, Integer emojiId){
        // Decodes the drawable resource at its full size, then rescales it to a square 40dp on
        // each side, converted to pixels by DensityUtils.dp2px. Every call decodes the resource
        // again.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), emojiId);
        return scaleBitmap(bitmap, DensityUtils.dp2px(context, 40.0F), DensityUtils.dp2px(context, 40.0F));
    }

    /**
     * 表情id
     * @return
     */
    public static ArrayList<Integer> getEmojiIds() {
        // Returns the static list itself rather than a copy. A change made by one caller is seen
        // by every other user.
        return emojiIds;
    }

    /**
     * 位置和表情id的映射
     * @return
     */
    public static LinkedHashMap<Integer, Integer> getIndexToEmojiIdMap() {
        // Returns the same live map that initEmojis fills. Its keys run from 0 upward with no
        // gaps.
        return indexToEmojiId;
    }

    /**
     * Returns the live map of drawable id to name, which iterates in the order initEmojis added
     * the entries.
     */
    public static LinkedHashMap<Integer, String> getEmojiNames() {
        return emojiNames;
    }

    /**
     * Stretches the bitmap to exactly newW by newH using separate x and y factors, so the aspect
     * ratio is not kept. Example: scaling 80×40 to 40×40 gives sw 0.5 and sh 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newW, int newH) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The float cast matters because integer division would give 0 for any downscale, for
        // example 40/80.
        float sw = (float) newW / w;
        float sh = (float) newH / h;
        Matrix m = new Matrix();
        m.postScale(sw, sh);
        // Builds a new bitmap through the matrix with filtering switched on. The input bitmap
        // object is not modified.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        return bitmap;
    }

    /**
     * Fills 167 entries, face1 through face167, and then derives the lookup, index and id
     * collections from them. It must run before any token is inserted or rendered.
     */
    public static void initEmojis() {
        // Each name is the text a user writes between brackets. emojiPattern only matches 1 to 10
        // characters with no brackets inside, so a name outside that range would never render.
        emojiNames.put(R.drawable.face1, "\u54a7\u5634\u7b11");
        emojiNames.put(R.drawable.face2, "\u7b11\u8138\u54a7\u5634\u7b11");
        emojiNames.put(R.drawable.face3, "\u7b11\u5bb9\u707f\u70c2");
        emojiNames.put(R.drawable.face4, "\u772f\u773c\u7b11");
        emojiNames.put(R.drawable.face5, "\u5c34\u5c2c\u7b11");
        emojiNames.put(R.drawable.face6, "\u72c2\u7b11");
        emojiNames.put(R.drawable.face7, "\u5927\u7b11");
        emojiNames.put(R.drawable.face8, "\u5fae\u7b11");
        emojiNames.put(R.drawable.face9, "\u5012\u7acb\u7b11\u8138");
        emojiNames.put(R.drawable.face10, "\u7728\u773c");
        emojiNames.put(R.drawable.face11, "\u7b11\u8138\u7b11\u773c");
        emojiNames.put(R.drawable.face12, "\u5149\u73af\u7b11\u8138");
        emojiNames.put(R.drawable.face13, "\u7231\u7684\u7b11\u8138");
        emojiNames.put(R.drawable.face14, "\u5fc3\u773c\u7b11\u8138");
        emojiNames.put(R.drawable.face15, "\u661f\u5149\u71a0\u71a0");
        emojiNames.put(R.drawable.face16, "\u98de\u543b");
        emojiNames.put(R.drawable.face17, "\u561f\u5634");
        emojiNames.put(R.drawable.face18, "\u548c\u853c");
        emojiNames.put(R.drawable.face19, "\u95ed\u773c\u561f\u5634");
        emojiNames.put(R.drawable.face20, "\u7b11\u8138\u561f\u5634");
        emojiNames.put(R.drawable.face21, "\u611f\u52a8");
        emojiNames.put(R.drawable.face22, "\u998b");
        emojiNames.put(R.drawable.face23, "\u5410\u820c\u5934");
        emojiNames.put(R.drawable.face24, "\u7728\u773c\u5410\u820c");
        emojiNames.put(R.drawable.face25, "\u641e\u602a");
        emojiNames.put(R.drawable.face26, "\u772f\u773c\u5410\u820c");
        emojiNames.put(R.drawable.face27, "\u94b1\u5634\u8138");
        emojiNames.put(R.drawable.face28, "\u62e5\u62b1\u8138");
        emojiNames.put(R.drawable.face29, "\u6342\u5634\u7b11");
        emojiNames.put(R.drawable.face30, "\u5618");
        emojiNames.put(R.drawable.face31, "\u601d\u8003");
        emojiNames.put(R.drawable.face32, "\u95ed\u5634");
        emojiNames.put(R.drawable.face33, "\u6311\u7709");
        emojiNames.put(R.drawable.face34, "\u4e2d\u6027\u8138");
        emojiNames.put(R.drawable.face35, "\u9762\u65e0\u8868\u60c5");
        emojiNames.put(R.drawable.face36, "\u65e0\u5634\u8138");
        emojiNames.put(R.drawable.face37, "\u6697\u4e2d\u89c2\u5bdf");
        emojiNames.put(R.drawable.face38, "\u7b11\u8138");
        emojiNames.put(R.drawable.face39, "\u4e0d\u6ee1");
        emojiNames.put(R.drawable.face40, "\u7ffb\u767d\u773c");
        emojiNames.put(R.drawable.face41, "\u7d27\u5f20");
        emojiNames.put(R.drawable.face42, "\u53f9\u6c14");
        emojiNames.put(R.drawable.face43, "\u5339\u8bfa\u66f9");
        emojiNames.put(R.drawable.face44, "\u8212\u7f13");
        emojiNames.put(R.drawable.face45, "\u6c89\u601d");
        emojiNames.put(R.drawable.face46, "\u56f0");
        emojiNames.put(R.drawable.face47, "\u6d41\u53e3\u6c34");
        emojiNames.put(R.drawable.face48, "\u7761\u89c9");
        emojiNames.put(R.drawable.face49, "\u6234\u533b\u836f\u53e3\u7f69");
        emojiNames.put(R.drawable.face50, "\u6e29\u5ea6\u8ba1");
        emojiNames.put(R.drawable.face51, "\u5934\u6234\u7ef7\u5e26");
        emojiNames.put(R.drawable.face52, "\u6076\u5fc3");
        emojiNames.put(R.drawable.face53, "\u5455\u5410");
        emojiNames.put(R.drawable.face54, "\u6253\u55b7\u568f");
        emojiNames.put(R.drawable.face55, "\u70ed");
        emojiNames.put(R.drawable.face56, "\u51b7");
        emojiNames.put(R.drawable.face57, "\u660f\u660f\u6b32\u7761");
        emojiNames.put(R.drawable.face58, "\u5934\u6655");
        emojiNames.put(R.drawable.face59, "\u6655\u5934\u8f6c\u5411");
        emojiNames.put(R.drawable.face60, "\u7206\u70b8\u8138");
        emojiNames.put(R.drawable.face61, "\u725b\u4ed4");
        emojiNames.put(R.drawable.face62, "\u6392\u961f\u8138");
        emojiNames.put(R.drawable.face63, "\u4f2a\u88c5");
        emojiNames.put(R.drawable.face64, "\u9177");
        emojiNames.put(R.drawable.face65, "\u4e66\u5446\u5b50");
        emojiNames.put(R.drawable.face66, "\u5355\u773c\u955c");
        emojiNames.put(R.drawable.face67, "\u4e0d\u5c51");
        emojiNames.put(R.drawable.face68, "\u62c5\u5fc3");
        emojiNames.put(R.drawable.face69, "\u4e0d\u5f00\u5fc3");
        emojiNames.put(R.drawable.face70, "\u767d\u54ed\u8138");
        emojiNames.put(R.drawable.face71, "\u5f20\u5927\u5634");
        emojiNames.put(R.drawable.face72, "\u60ca\u559c");
        emojiNames.put(R.drawable.face73, "\u60ca\u8bb6");
        emojiNames.put(R.drawable.face74, "\u7741\u5927\u773c\u955c");
        emojiNames.put(R.drawable.face75, "\u6073\u6c42");
        emojiNames.put(R.drawable.face76, "\u5f20\u5927\u5634\u76b1\u7709");
        emojiNames.put(R.drawable.face77, "\u75db\u82e6");
        emojiNames.put(R.drawable.face78, "\u53ef\u6015");
        emojiNames.put(R.drawable.face79, "\u6c57\u6d41\u6d43\u80cc\u7126\u6025\u8138");
        emojiNames.put(R.drawable.face80, "\u60b2\u4f24\u91ca\u7136\u8138");
        emojiNames.put(R.drawable.face81, "\u54ed\u8138");
        emojiNames.put(R.drawable.face82, "\u5927\u58f0\u54ed\u8138");
        emojiNames.put(R.drawable.face83, "\u5c16\u53eb");
        emojiNames.put(R.drawable.face84, "\u98a4\u6296");
        emojiNames.put(R.drawable.face85, "\u65e0\u52a9");
        emojiNames.put(R.drawable.face86, "\u5931\u671b\u7684\u8138");
        emojiNames.put(R.drawable.face87, "\u51b7\u6c57\u7684\u8138");
        emojiNames.put(R.drawable.face88, "\u54c0\u568e");
        emojiNames.put(R.drawable.face89, "\u53d7\u591f\u4e86");
        emojiNames.put(R.drawable.face90, "\u6253\u54c8\u6b20");
        emojiNames.put(R.drawable.face91, "\u84b8\u6c7d\u8138");
        emojiNames.put(R.drawable.face92, "\u6124\u6012");
        emojiNames.put(R.drawable.face93, "\u4e0d\u723d");
        emojiNames.put(R.drawable.face94, "\u9a82\u4eba");
        emojiNames.put(R.drawable.face95, "\u6076\u9b54");
        emojiNames.put(R.drawable.face96, "\u60b2\u4f24\u7684\u6076\u9b54");
        emojiNames.put(R.drawable.face97, "\u5934\u9aa8");
        emojiNames.put(R.drawable.face98, "\u6d77\u76d7");
        emojiNames.put(R.drawable.face99, "\u5c4e");
        emojiNames.put(R.drawable.face100, "\u5c0f\u4e11");
        emojiNames.put(R.drawable.face101, "\u602a\u7269");
        emojiNames.put(R.drawable.face102, "\u9b3c");
        emojiNames.put(R.drawable.face103, "\u5916\u661f\u4eba");
        emojiNames.put(R.drawable.face104, "\u5916\u661f\u602a\u7269");
        emojiNames.put(R.drawable.face105, "\u673a\u5668\u4eba");
        emojiNames.put(R.drawable.face106, "\u54a7\u5634\u7b11\u7684\u732b");
        emojiNames.put(R.drawable.face107, "\u7b11\u772f\u772f\u7684\u732b");
        emojiNames.put(R.drawable.face108, "\u559c\u6781\u800c\u6ce3\u7684\u732b");
        emojiNames.put(R.drawable.face109, "\u5fc3\u773c\u5fae\u7b11\u7684\u732b");
        emojiNames.put(R.drawable.face110, "\u50bb\u7b11\u732b\u8138");
        emojiNames.put(R.drawable.face111, "\u63a5\u543b\u732b");
        emojiNames.put(R.drawable.face112, "\u5c16\u53eb\u7684\u732b");
        emojiNames.put(R.drawable.face113, "\u54ed\u6ce3\u7684\u732b\u8138");
        emojiNames.put(R.drawable.face114, "\u5658\u5634\u7684\u732b");
        emojiNames.put(R.drawable.face115, "\u6342\u773c\u775b");
        emojiNames.put(R.drawable.face116, "\u6342\u8033\u6735");
        emojiNames.put(R.drawable.face117, "\u6342\u5634\u5df4");
        emojiNames.put(R.drawable.face118, "\u53e3\u7ea2\u5370");
        emojiNames.put(R.drawable.face119, "\u60c5\u4e66");
        emojiNames.put(R.drawable.face120, "\u4e00\u7bad\u7a7f\u5fc3");
        emojiNames.put(R.drawable.face121, "\u793c\u7269\u5fc3");
        emojiNames.put(R.drawable.face122, "\u95ea\u4eae\u7684\u5fc3");
        emojiNames.put(R.drawable.face123, "\u6210\u957f\u7684\u5fc3");
        emojiNames.put(R.drawable.face124, "\u8df3\u52a8\u7684\u5fc3");
        emojiNames.put(R.drawable.face125, "\u4e24\u9897\u5fc3");
        emojiNames.put(R.drawable.face126, "\u5fc3\u4e2d\u611f\u53f9");
        emojiNames.put(R.drawable.face127, "\u7834\u788e\u7684\u5fc3");
        emojiNames.put(R.drawable.face128, "\u71c3\u70e7\u7684\u5fc3");
        emojiNames.put(R.drawable.face129, "\u7ea2\u8272\u7684\u5fc3");
        emojiNames.put(R.drawable.face130, "\u7eff\u8272\u7684\u5fc3");
        emojiNames.put(R.drawable.face131, "\u7d2b\u8272\u7684\u5fc3");
        emojiNames.put(R.drawable.face132, "\u4e00\u767e\u5206");
        emojiNames.put(R.drawable.face133, "\u6124\u6012\u7684\u8c61\u5f81");
        emojiNames.put(R.drawable.face134, "\u78b0\u649e");
        emojiNames.put(R.drawable.face135, "\u7729\u6655\u7b26\u53f7");
        emojiNames.put(R.drawable.face136, "\u6c34\u6ef4");
        emojiNames.put(R.drawable.face137, "\u98de\u5954\u800c\u53bb");
        emojiNames.put(R.drawable.face138, "\u70b8\u5f39");
        emojiNames.put(R.drawable.face139, "\u6d1e");
        emojiNames.put(R.drawable.face140, "\u547c\u565c\u6808");
        emojiNames.put(R.drawable.face141, "OK");
        emojiNames.put(R.drawable.face142, "\u634f\u624b\u6307");
        emojiNames.put(R.drawable.face143, "\u62ff\u634f");
        emojiNames.put(R.drawable.face144, "\u8036");
        emojiNames.put(R.drawable.face145, "\u4ea4\u53c9\u624b\u6307");
        emojiNames.put(R.drawable.face146, "\u516d\u516d\u516d");
        emojiNames.put(R.drawable.face147, "\u8d5e");
        emojiNames.put(R.drawable.face148, "low");
        emojiNames.put(R.drawable.face149, "\u62f3\u5934");
        emojiNames.put(R.drawable.face150, "\u91cd\u62f3\u51fa\u51fb");
        emojiNames.put(R.drawable.face151, "\u9f13\u638c");
        emojiNames.put(R.drawable.face152, "\u644a\u624b");
        emojiNames.put(R.drawable.face153, "\u7948\u7977");
        emojiNames.put(R.drawable.face154, "\u808c\u8089");
        emojiNames.put(R.drawable.face155, "\u773c\u775b");
        emojiNames.put(R.drawable.face156, "\u8fbe\u54a9\u5973");
        emojiNames.put(R.drawable.face157, "\u8fbe\u54a9\u7537");
        emojiNames.put(R.drawable.face158, "\u4e3e\u624b\u5973");
        emojiNames.put(R.drawable.face159, "\u4e3e\u624b\u7537");
        emojiNames.put(R.drawable.face160, "\u62dc\u6258\u5973");
        emojiNames.put(R.drawable.face161, "\u62dc\u6258\u7537");
        emojiNames.put(R.drawable.face162, "\u6342\u8138\u5973");
        emojiNames.put(R.drawable.face163, "\u6342\u8138\u7537");
        emojiNames.put(R.drawable.face164, "\u644a\u624b\u5973");
        emojiNames.put(R.drawable.face165, "\u644a\u624b\u7537");
        emojiNames.put(R.drawable.face166, "\u5973\u5438\u8840\u9b3c");
        emojiNames.put(R.drawable.face167, "\u7537\u5438\u8840\u9b3c");
        // Walks emojiNames in insertion order, so index n in indexToEmojiId and position n in
        // emojiIds name the same drawable.
        int index = 0;
        for (Integer emojiId: emojiNames.keySet()) {
            nameToEmojiId.put(emojiNames.get(emojiId), emojiId);
            indexToEmojiId.put(index, emojiId);
            emojiIds.add(emojiId);
            index++;
        }
    }

    /**
     * Scans the TextView's text for tokens and attaches an image span to each one whose name is
     * known. It then puts the spanned copy back into the view. Unknown names such as "[abc]" stay
     * as plain text. The returned SpannableString carries whatever spans were added, including
     * none.
     */
    public static SpannableString spanEmojis(Context context, TextView textView) {

        Matcher m = emojiPattern.matcher(textView.getText());
        // The copy is built from toString(), so any spans already on the view's text are left out
        // of it.
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        while (m.find()) {
            Integer emojiId=null;
            int start = m.start();
            int end = m.end();
            Bitmap bitmap = null;
            String str=textView.getText().toString();
            if(0<=str.length() && start+1<str.length() && end-1<str.length()) {
                // Strips the brackets from the match. For "hi[x]" the match runs from 2 to 5, and
                // substring(3, 4) gives "x".
                emojiId = nameToEmojiId.get(str.substring(start + 1, end - 1));
                LogU.logDebug("integer=" + emojiId);
            }
            if (emojiId != null) {
                bitmap = getEmojiBitmap(context, emojiId);
                if (bitmap != null) {
                    // With EXCLUSIVE_EXCLUSIVE, characters inserted right before or after the
                    // token do not become part of the image span.
                    spannableString.setSpan(new CenteredImageSpan(bitmap, CenteredImageSpan.ALIGN_BOTTOM), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Runs inside the loop after each added span, and only when a known token is
                    // found. If no token matches, the view keeps its original text.
                    textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
            }
        }

        return spannableString;
    }

    /**
     * Adds image spans directly onto the EditText's Editable, so the existing text, cursor
     * position and earlier spans stay in place. Only the first strTarget.length() characters are
     * scanned; insertEmoji passes the field's whole text.
     */
    public static void spanEmojisInEditText(Context context, String strTarget, EditText editText) {
        // strTarget must not be longer than the field's current text. Otherwise subSequence throws
        // IndexOutOfBoundsException.
        CharSequence sequence = editText.getText().subSequence(0, strTarget.length());
        Matcher m = emojiPattern.matcher(sequence);
        while (m.find()) {
            Integer emojiId = null;
            int start = m.start();
            int end = m.end();
            Bitmap bitmap = null;

            // Offsets found in the prefix are identical in the full text, so the name can be read
            // from the whole string.
            String str=editText.getText().toString();
            if(0<=str.length() && start+1<str.length() && end-1<str.length()) {
                emojiId = nameToEmojiId.get(str.substring(start + 1, end - 1));
            }
            if (emojiId != null) {
                bitmap = getEmojiBitmap(context, emojiId);
                if (bitmap != null) {
                    CenteredImageSpan centeredImageSpan = new CenteredImageSpan(bitmap, CenteredImageSpan.ALIGN_BOTTOM);
                    // A span set on the Editable shifts along with later edits made elsewhere in
                    // the text.
                    editText.getText().setSpan(centeredImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
