package com.quabevik.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures picked from the gallery before they are saved and uploaded.
 */
public class ScreenshotUtils {

    /** Longest side of a shrunk picture, in pixels. */
    private static final int MAX_SIDE = 1280;
    /** Largest JPEG size of a shrunk picture, in KB. */
    private static final int MAX_KB = 200;

    /**
     * Reads the picture at the path, scaled down to at most 1280 px a side, and compressed to about
     * 200 KB. Throws IOException when the file is not a picture.
     */
    public static Bitmap getimage(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Halves until the longest side fits, e.g. 4000 px gives sample 4 (1000 px). When the
        // bounds can't be read the side is -1 and the sample stays 1.
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        return compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Drops quality by 10 until the integer KB size is at most 200 or quality reaches 10, so
        // the result may still be larger than 200 KB.
        while (out.size() / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
        // If the recompressed bytes can't be decoded, the scaled but uncompressed bitmap is
        // returned.
        return compressed == null ? image : compressed;
    }

    /** Saves the bitmap as a JPEG file at the path, making its folder when needed. */
    public static void saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            // A failed write is only logged; the caller isn't told and may find no file or a
            // partial one.
            e.printStackTrace();
        }
    }
}
