/*
 * Static helpers on java.io.File: whole-file UTF-8 read and write, deletion of a file or a folder
 * tree, and extension lookup. Every stream a helper opens is closed before that call returns.
 */
package com.bridetia.wearmusic.bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers behind AppUtil. Text is read and written as UTF-8.
 */
public final class FileUtils {

    /**
     * All bytes are collected before decoding, so a multi-byte UTF-8 character split across two
     * 4096-byte reads still decodes whole. A missing file throws FileNotFoundException.
     */
    public static String readTextOrThrow(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Creates missing parent folders and replaces the file's content.
     */
    public static void writeText(File file, String text) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // A FileOutputStream opened without append truncates the old content. If the parent
        // folders could not be made, its constructor throws.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * True when the file is gone afterwards, including when it was never there.
     */
    public static boolean deleteFile(File file) {
        return !file.exists() || file.delete();
    }

    /**
     * Deletes the folder with everything in it; true when it is gone afterwards.
     */
    public static boolean deleteFolder(File folder) {
        // listFiles returns null for a plain file, so a file passed here is simply deleted by
        // deleteFile below.
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFolder(child);
                } else {
                    child.delete();
                }
            }
        }
        // Results for the children are not checked. The return value tells only whether the top
        // folder is gone.
        return deleteFile(folder);
    }

    /**
     * The name's extension in upper case, e.g. "MP3"; "" when the name has none.
     */
    public static String getFileType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Example: "song.tar.gz" gives "GZ", and "notes." gives "".
        return dot < 0 ? "" : name.substring(dot + 1).toUpperCase();
    }
}
