/*
 * Builds the ad dislike dialog in code: the constructor takes the filter words and the
 * personalization prompt from the DislikeInfo, and onCreate lays the word names out as a plain
 * ListView. On a row tap, dismiss runs before the listener receives the FilterWord. The footer
 * prompt row, when present, passes the prompt to a separate listener. Both listeners are optional
 * and can be set after creation, because each is read only at click time.
 */
package com.fenrazo.weibo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的广告"不感兴趣"弹窗: lists the ad's dislike reasons; picking one closes the dialog and
 * reports the reason. A "why this ad" row follows when the ad has one.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> words;
    private final PersonalizationPrompt prompt;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.words = dislikeInfo.getFilterWords();
        this.prompt = dislikeInfo.getPersonalizationPrompt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names are in the same order as words, so a row position indexes straight back into
        // words.
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onDislikeItemClick != null) {
                    // Position maps to words only because the footer comes after every word row; a
                    // header added above would shift the indices.
                    onDislikeItemClick.onItemClick(words.get(position));
                }
            }
        });
        if (prompt != null) {
            TextView promptView = new TextView(getContext());
            promptView.setText("为什么看到此广告");
            promptView.setPadding(40, 30, 40, 30);
            promptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the row path, this does not dismiss, so the dialog stays open.
                    if (onPersonalizationPromptClick != null) {
                        onPersonalizationPromptClick.onClick(prompt);
                    }
                }
            });
            // Added as not selectable, so taps on it do not reach the item click listener and
            // cannot index past the end of words.
            listView.addFooterView(promptView, null, false);
        }
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
