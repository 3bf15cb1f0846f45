/*
 * Keeps values on disk, one file per key in a folder, with one shared instance per absolute folder
 * path. A timed put also writes a companion key, the key plus "#expiry", holding a deadline in
 * milliseconds. A plain write deletes that companion, and a read past the deadline deletes both
 * files. Strings are stored as UTF-8 bytes, other values through Java serialization; write and
 * read are synchronized on the instance.
 */
package com.dalvitro.data.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key-value store on disk: one file per key in a folder ("ACache" in the app's cache folder
 * unless another folder is given). Strings are kept as UTF-8 text, other values as serialized
 * objects. A missing or expired key reads as null.
 */
public class ACache {
    /**
     * Instances keyed by absolute folder path, so two paths to one folder share an instance;
     * guarded by the synchronized get.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private static final String EXPIRY = "#expiry";

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File dir) {
        String key = dir.getAbsolutePath();
        ACache cache = instances.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(key, cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file is named by the key's decimal hashCode, e.g. key "a" gives file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // A null value is stored as an empty file, which getAsString reads back as "" rather than
        // null.
        write(key, value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
    }

    /** Keeps the value for saveTime seconds; after that it reads as null. */
    public void put(String key, String value, int saveTime) {
        // Order matters: put deletes any old deadline first, then the new one is written, e.g.
        // saveTime 60 at time T stores T + 60000.
        put(key, value);
        write(key + EXPIRY, String.valueOf(System.currentTimeMillis() + saveTime * 1000L).getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // On serialization failure nothing is written, so any earlier value under the key
            // stays.
            return;
        }
        write(key, bytes.toByteArray());
    }

    public String getAsString(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Bytes that are not a serialized object, such as a stored string, read as null.
            return null;
        }
    }

    public boolean remove(String key) {
        file(key + EXPIRY).delete();
        return file(key).delete();
    }

    private synchronized void write(String key, byte[] bytes) {
        // A plain write clears an earlier deadline so the new value does not expire; writing the
        // companion itself skips this.
        if (!key.endsWith(EXPIRY)) {
            file(key + EXPIRY).delete();
        }
        // Recreates the folder in case it no longer exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        File expiry = file(key + EXPIRY);
        // Reads the deadline recursively; the endsWith check ends the recursion, and the reentrant
        // lock allows the nested call.
        if (!key.endsWith(EXPIRY) && expiry.exists()) {
            byte[] until = read(key + EXPIRY);
            if (until != null && Long.parseLong(new String(until, StandardCharsets.UTF_8).trim()) < System.currentTimeMillis()) {
                remove(key);
                return null;
            }
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            // Loops because one read may return fewer bytes than asked.
            while (offset < bytes.length) {
                int n = in.read(bytes, offset, bytes.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
