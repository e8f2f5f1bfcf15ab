/*
 * init must succeed before anything else: until sCacheDir is set, fileFor and listFiles throw
 * IOException, so every read, write and delete fails. The public synchronous methods lock on the
 * class, directly or through the overload they call. That lock serialises them with each other and
 * with the worker thread the async forms share. Writes go through put, which serialises with Gson,
 * writes the whole file and then calls trimToSize; reads go through get and readText.
 */
package com.lanvara.stpapp.utils.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small key-value disk cache. Each value is stored as Gson JSON in its own file under
 * cache/reservoir; when the files pass the size given to init, the least recently written are
 * deleted. The async forms run on one worker thread and report on the main thread.
 */
public class Reservoir {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static File sCacheDir;
    private static long sMaxSize;
    private static final Gson sGson = new Gson();
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    /**
     * Callbacks are posted to the main looper, so they may touch views.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run once before any other call; maxSize is in bytes.
     */
    public static synchronized void init(Context context, long maxSize) throws IOException {
        // The folder lives in the app's internal cache folder, which the system may clear when
        // storage runs low.
        File dir = new File(context.getCacheDir(), "reservoir");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        sCacheDir = dir;
        sMaxSize = maxSize;
    }

    public static synchronized void put(String key, Object object) throws IOException {
        byte[] data = sGson.toJson(object).getBytes(UTF_8);
        // The JSON size is checked before any file is touched, so a value that can never fit
        // leaves the cache as it was. Example: with a 1 MB cap, 1.5 MB of JSON throws here.
        if (data.length > sMaxSize) {
            throw new IOException("object is larger than the cache");
        }
        File file = fileFor(key);
        // An existing file for the key is overwritten, so put replaces the earlier value.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        // Trimming comes after the write, so the new file counts toward the total and is the one
        // file spared.
        trimToSize(file);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static <T> T get(String key, Class<T> classOfT) throws IOException {
        return get(key, (Type) classOfT);
    }

    /**
     * Null when nothing is stored under the key. Use a TypeToken's type for generic values.
     */
    public static synchronized <T> T get(String key, Type typeOfT) throws IOException {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        // The whole file is read into memory and parsed. Text that isn't valid JSON for typeOfT
        // makes Gson throw a runtime exception, not IOException.
        return sGson.fromJson(readText(file), typeOfT);
    }

    public static synchronized boolean contains(String key) throws IOException {
        return fileFor(key).exists();
    }

    public static synchronized void delete(String key) throws IOException {
        File file = fileFor(key);
        // A key with no file is not an error; only a failed delete of an existing file throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + key);
        }
    }

    public static synchronized long bytesUsed() throws IOException {
        long total = 0;
        for (File file : listFiles()) {
            total += file.length();
        }
        return total;
    }

    /**
     * callback may be null; onSuccess receives null.
     */
    public static void putAsync(final String key, final Object object, final ReservoirCallback callback) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception, runtime ones from Gson included, goes to deliverFailure; success
                // is reported only when put returned normally.
                try {
                    put(key, object);
                    deliverSuccess(callback, null);
                } catch (Exception e) {
                    deliverFailure(callback, e);
                }
            }
        });
    }

    /**
     * A key with nothing stored is reported through onFailure.
     */
    public static void getAsync(final String key, final Type typeOfT, final ReservoirCallback callback) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Object value = get(key, typeOfT);
                    // Turning null into a failure means onSuccess here always receives a value.
                    if (value == null) {
                        throw new IOException("no value for key " + key);
                    }
                    deliverSuccess(callback, value);
                } catch (Exception e) {
                    deliverFailure(callback, e);
                }
            }
        });
    }

    /**
     * callback may be null; onSuccess receives null.
     */
    public static void deleteAsync(final String key, final ReservoirCallback callback) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    delete(key);
                    deliverSuccess(callback, null);
                } catch (Exception e) {
                    deliverFailure(callback, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliverSuccess(final ReservoirCallback callback, final Object value) {
        if (callback == null) {
            return;
        }
        // post returns at once, so the callback may run after the worker has already started the
        // next queued task.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static void deliverFailure(final ReservoirCallback callback, final Exception e) {
        if (callback == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /**
     * One file per key; the name is the key's UTF-8 bytes in hex, so any key is a safe name.
     */
    private static File fileFor(String key) throws IOException {
        if (sCacheDir == null) {
            throw new IOException("Reservoir is not initialised");
        }
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(UTF_8)) {
            // Example: key "ab" becomes "6162". Each byte gives exactly two hex digits, so
            // distinct keys never share a file.
            name.append(String.format("%02x", b));
        }
        return new File(sCacheDir, name.toString());
    }

    private static File[] listFiles() throws IOException {
        if (sCacheDir == null) {
            throw new IOException("Reservoir is not initialised");
        }
        File[] files = sCacheDir.listFiles();
        // listFiles gives null when the folder can't be read, and that is treated as an empty
        // cache.
        return files == null ? new File[0] : files;
    }

    /**
     * Deletes the oldest files, never the one just written, until the total fits maxSize.
     */
    private static void trimToSize(File justWritten) throws IOException {
        File[] files = listFiles();
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        if (total <= sMaxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            if (total <= sMaxSize) {
                break;
            }
            // Sparing the new file still lets the total fit, because put already checked that it
            // fits the cap on its own.
            if (file.equals(justWritten)) {
                continue;
            }
            long length = file.length();
            // Length is subtracted only when the delete succeeds, so a file that can't be removed
            // keeps counting and the loop moves on.
            if (file.delete()) {
                total -= length;
            }
        }
    }

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from the length when the file is opened. The loop stops early at
            // end of stream, and only the bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } finally {
            in.close();
        }
    }
}
