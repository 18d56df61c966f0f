// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.bytedance.sdk.openadsdk;

/** A reason the user can pick in a dislike dialog. */
public class FilterWord {
    private String name;

    public String getName() {
        return name;
    }
}
