/*
 * Reads a text file from the app's assets into one string. Whatever was read before an IOException
 * is returned, so a missing asset gives an empty string.
 */
package com.fenrazo.weibo.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonReadUtil {
public static String readAssetText(Context context, String path) {
    StringBuilder stringBuilder=new StringBuilder();
    AssetManager assetManager=context.getAssets();
    BufferedReader bf= null;
    try {
        InputStream inputStream=assetManager.open(path);
        bf=new BufferedReader(new InputStreamReader(inputStream));
        String line;
        // readLine strips line ends and nothing is added between lines, so the text comes back as
        // a single line.
        while ((line=bf.readLine())!=null){
            stringBuilder.append(line);
        }
    } catch (IOException e) {
        e.printStackTrace();
    } finally {
        if (bf != null) {
            try {
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    return stringBuilder.toString();
}
}
