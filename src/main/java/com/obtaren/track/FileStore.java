/*
 * Reads and deletes files under a context and decodes XOR-scrambled byte payloads, using a
 * holder-backed single instance. The context is set by the first getInstance call that passes a
 * non-null context. decrypt XORs the bytes with a decoded key, builds a string with a decoded
 * charset name, and hands it with an id to DeviceUtils.optJsonString.
 */
package com.obtaren.track;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONException;

public class FileStore {

    private Context context = null;

    public static FileStore getInstance(Context c) {
        return FileStoreHolder.instance.init(c);
    }

    /**
     * XORs each byte with the key's characters in a repeating cycle: with key length 3, bytes 0 to
     * 5 use key indexes 0,1,2,0,1,2, keeping the low 8 bits of each result. It writes in place, so
     * the input array itself is changed and returned. An empty key throws from charAt.
     */
    private byte[] xorBytes(byte[] data, String key) {
        byte[] out = data;
        int len = data.length;
        int keyLen = key.length();
        for (int i = 0, j = 0; i < len; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            out[i] = (byte) (data[i] ^ key.charAt(j));
        }
        return out;
    }

    private FileStore init(Context c) {
        if (this.context == null && c != null) {
            this.context = ContextHolder.resolveContext(c);
        }
        return FileStoreHolder.instance;
    }

    private FileStore() {
    }

    /**
     * Returns the file's lines each followed by a newline, so content that lacks a final newline
     * gains one. A missing file gives an empty string, and a read error gives whatever was read so
     * far. Uses the platform default charset.
     */
    public String readFile(File file) {
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
            }
        } catch (Throwable e) {
        } finally {
            StreamCloser.close(isr, br, fis);
        }
        return sb.toString();
    }

    /**
     * Deletes a file directly, or a directory depth-first with children before the directory,
     * since File.delete fails on a non-empty directory. A null listFiles result throws here and is
     * absorbed, leaving the directory in place.
     */
    public void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory == null || !fileOrDirectory.exists()) {
                return;
            } else if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
                return;
            }
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
            fileOrDirectory.delete();
        } catch (Throwable e) {
        }
    }

    public String decrypt(String id, byte[] bytes) throws UnsupportedEncodingException, JSONException {
        // Copies first because xorBytes overwrites its input, which keeps the caller's array
        // unchanged.
        bytes = Arrays.copyOf(bytes, bytes.length);
        String key = StringDecoder.decode("");
        bytes = xorBytes(bytes, key);
        String result = new String(bytes, StringDecoder.decode(""));
        return DeviceUtils.optJsonString(id, result);
    }

    /**
     * Resolves name under the files directory. It needs a prior getInstance call with a context;
     * otherwise context is null and the call silently does nothing.
     */
    public void deleteFile(String name) {
        try {
            if (!TextUtils.isEmpty(name)) {
                deleteRecursive(new File(context.getFilesDir(), name));
            }
        } catch (Throwable e) {
        }
    }

    private static class FileStoreHolder {
        private static final FileStore instance = new FileStore();
    }

}
