// Stand-in for Glide's asset path fetcher under its R8 name: kind 0 opens the asset as an
// AssetFileDescriptor, other kinds as an InputStream.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.Closeable;

public class j_2 implements DataFetcher<Object> {
    private final AssetManager manager;
    private final String path;
    private final int kind;
    private Object data;

    public j_2(AssetManager manager, String path, int kind) {
        this.manager = manager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
        try {
            data = kind == 0 ? manager.openFd(path) : manager.open(path);
            callback.onDataReady(data);
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        try {
            if (data != null) ((Closeable) data).close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<Object> getDataClass() {
        return (Class<Object>) (Class<?>) (kind == 0 ? android.content.res.AssetFileDescriptor.class : java.io.InputStream.class);
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
