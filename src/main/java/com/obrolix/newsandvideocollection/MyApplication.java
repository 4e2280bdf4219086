/*
 * Builds the shared network objects once per process and exposes them through a static instance.
 * They are a Volley queue, an ImageLoader over that queue with an in-memory bitmap cache, and a
 * Retrofit VideoService whose answers Gson converts. Android creates the Application before any
 * activity, so getAppInstance returns this object by the time screens use it.
 */
package com.obrolix.newsandvideocollection;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds what the screens share: one Volley RequestQueue with its ImageLoader, and the VideoService
 * that the lists call.
 */
public class MyApplication extends Application {
    /**
     * Passed as the first argument of the VideoService calls made in the fragments.
     */
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Set in onCreate. It is static so that fragments and adapters can reach the shared objects
     * without a context.
     */
    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;
    public ImageLoader imageLoader;
    public VideoService videoService;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mRequestQueue = Volley.newRequestQueue(this);
        // With sizeOf not overridden, LruCache counts entries, so it keeps the 30 most recently
        // used bitmaps whatever their size.
        final LruCache<String, Bitmap> cache = new LruCache<>(30);
        imageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
        // Callbacks come on the main thread, as on a device, so they may touch views.
        videoService = new Retrofit.Builder()
                .baseUrl("http://server.example/videoapp/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(VideoService.class);
    }

    public static synchronized MyApplication getAppInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Volley runs the request on its own threads and delivers the listeners on the main
        // thread.
        mRequestQueue.add(req);
    }
}
