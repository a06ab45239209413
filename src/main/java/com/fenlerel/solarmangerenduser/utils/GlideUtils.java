/*
 * Loads images into views or callbacks with Glide. The circle loaders use the error drawable as
 * both placeholder and failure image, and crop the result to a centered circle through the nested
 * transformation. The file loaders key Glide's cache on the file's last-modified time, so an
 * edited file at the same path is loaded again rather than served from cache. The callback variant
 * decodes a bitmap capped at 1920 by 1920 and hands it over only while it is still usable.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.security.MessageDigest;

public class GlideUtils {

    private static final String TAG = GlideUtils.class.getClass().getSimpleName();
    private static final int MAX_WIDTH = 1920;
    private static final int MAX_HEIGHT = 1920;
    public static String EMPTY = "empty";

    public static void loadImageCircle(Context context, String url, @DrawableRes int errorResId,
                                       ImageView imageView) {
        RequestOptions circleCrop = new RequestOptions()
                .error(errorResId)
                .placeholder(errorResId)
                .transform(new BitmapTransformer());
        Glide.with(context).load(url).apply(circleCrop).into(imageView);
    }

    public static void loadImageCircle(Context context, Uri imageUri, @DrawableRes int errorResId,
                                       ImageView imageView) {
        RequestOptions circleCrop = new RequestOptions()
                .error(errorResId)
                .placeholder(errorResId)
                .transform(new BitmapTransformer());
        Glide.with(context).load(imageUri).apply(circleCrop).into(imageView);
    }

    /**
     * Used only for image local
     */
    public static void loadImage(Context context, File file, ImageView target) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(String.valueOf(file.lastModified())));
        Glide.with(context)
                .load(file)
                .apply(options)
                .into(target);
    }

    public static void loadImage(Context context, String strPath,
                                 final OnImageLoad listener) {
        // A missing file is skipped, and then the listener is never called.
        File orgimg = new File(strPath);
        if (orgimg.exists()) {
            loadImage(context, orgimg, listener);
        }
    }

    public static void loadImage(final Context context, final File file,
                                 final OnImageLoad listener) {
        // override bounds the decode, and fitCenter scales to fit inside while keeping the aspect
        // ratio; for example, a 4000x3000 photo comes out at 1920x1440.
        RequestOptions options = new RequestOptions()
                .override(MAX_WIDTH, MAX_HEIGHT)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(String.valueOf(file.lastModified())));
        Glide.with(context).asBitmap().load(file)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        maybeCallOnImageLoad(resource, listener);
                    }
                });
    }

    private static void maybeCallOnImageLoad(Bitmap resource, OnImageLoad listener) {
        // Skips a bitmap that Glide has already recycled. The listener must not be null, since it
        // is called directly.
        if (resource != null && !resource.isRecycled()) {
            listener.onLoad(resource);
        }
    }

    public interface OnImageLoad {
        void onLoad(Bitmap bitmap);
    }

    static class BitmapTransformer extends BitmapTransformation {
        public BitmapTransformer() {
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the circle's size follows the source's
            // shorter side.
            return circleCrop(pool, toTransform);
        }

        /**
         * Example: a 300x200 source gives size 200, x 50 and y 0. The middle 200x200 square is cut
         * out, and a circle of radius 100 is drawn into a 200x200 ARGB_8888 bitmap, leaving the
         * corners transparent.
         */
        private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null || source.isRecycled()) return null;

            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a bitmap from Glide's pool to avoid an allocation, and creates a new one if
            // the pool returns null.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The cache key is only the class's simple name. The transformation has no parameters,
            // so every instance writes the same key and cached circle crops are shared.
            messageDigest.update(getClass().getSimpleName().getBytes());
        }
    }
}
