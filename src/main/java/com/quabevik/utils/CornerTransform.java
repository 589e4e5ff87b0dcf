package com.quabevik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to the view's size and rounds its corners, except the
 * corners flagged true (those stay square).
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.quabevik.utils.CornerTransform";

    private final float radius;
    private final boolean exceptLeftTop;
    private final boolean exceptRightTop;
    private final boolean exceptLeftBottom;
    private final boolean exceptRightBottom;

    /**
     * @param radius corner radius in dp
     * @param exceptLeftTop true keeps the left top corner square; likewise the other three
     */
    public CornerTransform(Context context, float radius, boolean exceptLeftTop, boolean exceptRightTop,
                           boolean exceptLeftBottom, boolean exceptRightBottom) {
        // Converted to pixels once; the key holds the pixel value, so the same dp at another
        // density keys differently.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
        this.exceptLeftTop = exceptLeftTop;
        this.exceptRightTop = exceptRightTop;
        this.exceptLeftBottom = exceptLeftBottom;
        this.exceptRightBottom = exceptRightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropped first, so the corners are cut at the view's proportions and result has the
        // cropped size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The cut-away corners must stay transparent, even when the pool hands back a bitmap
        // without alpha.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader has the same size as the canvas, so every shape drawn with this paint shows
        // the picture's own pixels there.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners: paint the picture over the rounded corner again.
        if (exceptLeftTop) {
            // Drawn with the same shader, the square puts the picture back over the rounded cut.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // Every field that changes the drawing is in the key, so equals, hashCode and the disk
        // cache key tell apart transforms that draw differently; Glide's caches rely on all three.
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
