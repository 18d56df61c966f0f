// Stand-in for AndroidVideoCache (com.danikula.videocache, the fork with preLoad), which no registry
// serves. No local proxy runs: getProxyUrl gives the cached file (file:// URL) once a video is fully in the
// cache, else the source URL itself. preLoad fetches the first percent of a video in the background into
// the cache folder (resuming a partial fetch with a Range request); a video fetched to its end becomes
// cached, and the oldest cached files go when the cache holds more than its size or file count.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;
    private final FileNameGenerator fileNameGenerator;
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-preload");
        thread.setDaemon(true);
        return thread;
    });

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheSize = builder.maxCacheSize;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        fileNameGenerator = builder.fileNameGenerator;
        cacheRoot.mkdirs();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    /** The URL to play: the cached file when the whole video is cached, else the source URL. */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    /** Fetches the first percent (0..100) of the video in the background. */
    public void preLoad(final String url, final int percent) {
        if (url == null || isCached(url) || !loading.add(url)) {
            return;
        }
        executor.execute(() -> {
            try {
                fetch(url, percent);
            } catch (IOException e) {
                LogUtil.e("preLoad failed: " + url + " ", e);
            } finally {
                loading.remove(url);
            }
        });
    }

    private void fetch(String url, int percent) throws IOException {
        File done = cacheFile(url);
        File part = new File(cacheRoot, done.getName() + ".download");
        long have = part.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416) {
                // The partial file already holds the whole video.
                finish(part, done);
                return;
            }
            if (code != 200 && code != 206) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == 206;
            long total = connection.getContentLengthLong();
            if (total >= 0 && append) {
                total += have;
            } else if (!append) {
                have = 0;
            }
            long wanted = total < 0 ? Long.MAX_VALUE : total * Math.min(Math.max(percent, 0), 100) / 100;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while (have < wanted && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    have += read;
                }
                if (total < 0 || have >= total) {
                    out.close();
                    finish(part, done);
                }
            }
            LogUtil.d("preLoad " + url + ": " + have + " of " + total + " bytes");
        } finally {
            connection.disconnect();
        }
    }

    /** The whole video is in: it becomes the cache file, and the cache is trimmed. */
    private void finish(File part, File done) {
        part.renameTo(done);
        File[] files = cacheRoot.listFiles(file -> !file.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        int count = files.length;
        for (File file : files) {
            if (size <= maxCacheSize && count <= maxCacheFilesCount) {
                break;
            }
            size -= file.length();
            count--;
            file.delete();
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024;
        private int maxCacheFilesCount = Integer.MAX_VALUE;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
