package com.fenrazo.weibo.view;

import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names each cached video by the MD5 of its url without the query string, so the same video
 * behind changing tokens or signatures is cached once. The file extension is kept.
 */
public class MyFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
        String name = md5(path);
        String lastSegment = uri.getLastPathSegment();
        if (lastSegment != null && lastSegment.lastIndexOf('.') > 0) {
            name = name + lastSegment.substring(lastSegment.lastIndexOf('.'));
        }
        return name;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }
}
