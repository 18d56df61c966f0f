// Stand-in for the Umeng SDK (com.umeng), not the SDK itself: a plain stand-in, nothing remote.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public Map<String, String> extra = new HashMap<>();
    public int builder_id;
}
