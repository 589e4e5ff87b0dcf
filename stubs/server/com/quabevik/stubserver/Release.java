package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app release the exchange offers (api/checkappversion and its download): seeded from
 * seed.json's "app"; publishing a new one is done by hand at the exchange, so only a test calls
 * {@link #publish}.
 */
public final class Release {
    private String versionNumber;
    private String description;
    private int isUpdate;

    Release(JSONObject app) {
        this.versionNumber = app.getString("version_number");
        this.description = app.getString("description");
        this.isUpdate = app.getIntValue("is_update");
    }

    /** Offers a new release (only a test calls this); isUpdate 1 makes it a forced update. */
    public synchronized void publish(String versionNumber, String description, int isUpdate) {
        this.versionNumber = versionNumber;
        this.description = description;
        this.isUpdate = isUpdate;
    }

    public synchronized String versionNumber() {
        return versionNumber;
    }

    public synchronized String description() {
        return description;
    }

    public synchronized int isUpdate() {
        return isUpdate;
    }

    /** The package's file name, as the download URL names it. */
    public synchronized String fileName() {
        return "quabevik-" + versionNumber + ".apk";
    }

    /**
     * The bytes served for the package: a small zip (an APK is one) standing in for the release
     * package, holding a text that names the release.
     */
    public synchronized byte[] packageBytes() throws IOException {
        // This package holds only release.txt, so Android would refuse to install it; a real APK
        // also carries a manifest and code.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            String text = "Quabevik " + versionNumber + "\n" + String.valueOf(description).replace(';', '\n') + "\n";
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
