/*
 * Manages marker files in the app's files directory whose last-modified time serves as a
 * timestamp, and keeps an in-process registry of exclusive file locks on them. createTimedFile and
 * touchFile set the timestamp. tryLock refuses while that timestamp is within touch milliseconds
 * of now, and otherwise takes a java.nio FileLock stored in the locks map by file name. touchFile
 * and tryLock are synchronized on the single holder-created instance.
 */
package com.obtaren.track;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

public class FileLockManager {

    /**
     * Maps a file name to its held lock, channel and RandomAccessFile, which stay open while the
     * entry exists.
     */
    private Map<String, LockHolder> locks = new HashMap<String, LockHolder>();

    public static FileLockManager getInstance() {
        return FileLockManagerHolder.instance;
    }

    /**
     * Creates the named file if it is absent, then sets its modification time to stamp.
     */
    public synchronized boolean touchFile(Context c, String name, long stamp) {
        try {
            c = ContextHolder.resolveContext(c);
            if (c == null) {
                return false;
            }
            File file = new File(c.getFilesDir(), name);
            if (!file.exists()) {
                //文件不存在就创建新的
                file.createNewFile();
                file.setExecutable(true);
                file.setWritable(true);
                file.setReadable(true);
            }
            //设置最后修改时间
            file.setLastModified(stamp);
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Bundles the lock with its channel and file so all three stay reachable while the lock is
     * held.
     */
    private class LockHolder {

        private FileChannel channel;
        private FileLock lock;
        private RandomAccessFile file;

        public LockHolder(FileLock fileLock, RandomAccessFile f, FileChannel channel) {
            lock = fileLock;
            file = f;
            this.channel = channel;
        }
    }

    private FileLockManager() {
    }

    /**
     * Creates the named file if needed and backdates its modification time by touch plus one
     * second. A tryLock with the same window right after therefore sees it as expired: with touch
     * 60000 the mtime is now minus 61000, and 61000 > 60000 passes the check.
     */
    public boolean createTimedFile(Context c, String name, long touch) {
        try {
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            c = ContextHolder.resolveContext(c);
            if (c == null) {
                return false;
            }
            File folder = c.getFilesDir();
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, name);
            if (!file.exists()) {
                //文件不存在就创建新的
                if (file.createNewFile()) {
                    file.setExecutable(true);
                    file.setWritable(true);
                    file.setReadable(true);
                    file.setLastModified(System.currentTimeMillis() - (touch + 1000l));
                }
            }

            if (file.exists()) {
                // 创建 touch 记录时间
                file.setExecutable(true);
                file.setWritable(true);
                file.setReadable(true);
                //设置最后修改时间
                file.setLastModified(System.currentTimeMillis() - (touch + 1000l));
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns the file's mtime, first creating the file backdated by one second if it is missing,
     * or -1 when no context is available. The passed context is replaced by
     * ContextHolder.getContext().
     */
    private long getLastModified(Context c, String name) {
        try {
            c = ContextHolder.getContext();
            if (c != null) {
                File file = new File(c.getFilesDir(), name);
                if (!file.exists()) {
                    createTimedFile(c, name, 0l);
                }
                return file.lastModified();
            }
        } catch (Throwable e) {
        }
        return -1;
    }

    public synchronized boolean tryLock(Context c, String name, long touch, long now) {
        try {
            c = ContextHolder.resolveContext(c);
            if (c == null) {
                return false;
            }

            // A timestamp within touch ms of now in either direction counts as too recent. For
            // example, with touch 5000 and an mtime 1000 ms ago, 1000 <= 5000 gives false.
            if (Math.abs(getLastModified(c, name) - now) <= touch) {
                return false;
            }
            File file = new File(c.getFilesDir(), name);
            if (!file.exists()) {
                //文件不存在就创建新的
                file.createNewFile();
            }

            // A name already locked in this process reports success without locking again, because
            // a second FileChannel lock on an overlapping region in the same JVM throws
            // OverlappingFileLockException.
            if (locks.containsKey(name)) {
                return true;
            }

            RandomAccessFile tmpFile = new RandomAccessFile(file, StringDecoder.decode(""));
            FileChannel fileChannel = tmpFile.getChannel();
            // tryLock returns null when another process holds the lock, and the method then
            // returns false.
            FileLock lock = fileChannel.tryLock();
            if (lock != null) {
                locks.put(name, new LockHolder(lock, tmpFile, fileChannel));
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    private static class FileLockManagerHolder {

        private static FileLockManager instance = new FileLockManager();
    }
}
