/*
 * Static helpers for the player: bounded random integers, the installed version code,
 * SharedPreferences reads and writes, m:ss and date formatting, ripple backgrounds for a
 * ViewWidget, battery-optimization checks and requests, asset copying, and file and folder
 * operations, with deletes handed to FileUtils. Every preference helper goes through the shared
 * prefs and prefsEditor fields, so those must be set before the first call. An instance is also an
 * InitListener bound to one BoflbActivity. When it is ready, it starts that activity's scanTask,
 * but only if the playlist is empty.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppUtil implements InitListener {

    /**
     * Activity whose playlist, views and scanTask onReady works on.
     */
    private BoflbActivity activity;

    public static AppContext appContext;
    public static MediaPlayer mediaPlayer;

    static boolean musicFlag;

    /**
     * @param a 最小值
     * @param b 最大值
     *
     * @return 在a 与 b 之间的随机值
     */
    public static int randomInt(int a, int b) {
        // Scales Math.random(), which lies in [0,1), to b-a+1 slots and truncates: a=1, b=6 gives
        // 6*r+1 in [1,7), so 1 to 6 with both ends included.
        int num = (int) (Math.random() * (b + 1 - a) + a);
        return num;
    }

    public static int getVersionCode(Context ctx) {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    AppUtil(BoflbActivity activity) {
        this.activity = activity;
    }


    /**
     * Backing store for every get helper here; it must be assigned before any of them runs, or
     * they throw NullPointerException.
     */
    static SharedPreferences prefs;
    /**
     * Shared editor; each put helper writes through it and commits at once.
     */
    static SharedPreferences.Editor prefsEditor;


    /**
     * 获取指定Key的Int值
     *
     * @return 如果未存储该key，默认返回0
     */
    public static int getIntPref(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * Reports the byte count that FileInputStream.available() gives for an existing file; a
     * missing file is created empty and reports 0, so size queries can leave new empty files
     * behind.
     */
    private static long getFileLength(File file) throws IOException {
        //要计算大小的文件
        long size = 0;
        if (file.exists()) {
            // 利用流来读取文件
            FileInputStream fis = new FileInputStream(file);
            //计算文件大小
            size = fis.available();
            fis.close();
        } else {
            // 文件不存在时创建空文件
            file.createNewFile();
        }

        return size;
    }

    /**
     * 格式化毫秒单位的时间
     *
     * @param time 毫秒为单位的时间
     */

    public static String formatTime(int time) {
        // Works on whole seconds: 65000 ms gives 65 s, so minute 1 and second 5, padded to "1:05";
        // 600000 ms gives "10:00". Minutes are never folded into hours.
        if (time / 1000 % 60 < 10) { //秒钟数小于10时补零
            return time / 1000 / 60 + ":0" + time / 1000 % 60;
        }
        return time / 1000 / 60 + ":" + time / 1000 % 60;
    }

    /**
     * 转换为可显示的字符串
     */
    public static String toDisplayString(Object value) {
        String message;
        if (value instanceof String) {
            message = (String) value;
        } else if (value instanceof Throwable) {
            // The full stack trace, causes included, exactly as printStackTrace writes it.
            Throwable cause = (Throwable) value;
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            cause.printStackTrace(pw);
            message = sw.toString();
        } else if (value.getClass().isArray()) {
            // Wrapped once, so primitive arrays print too; the outer brackets are cut off again.
            message = Arrays.deepToString(new Object[]{value});
            // For an int[]{1, 2} the wrapped text is "[[1, 2]]", which this trims to "[1, 2]".
            message = message.substring(1, message.length() - 1);
        } else {
            // Every other type uses its own toString through String.valueOf.
            message = String.valueOf(value);
        }
        return message;
    }

    /**
     * Returns s when the key is absent.
     */
    public static String getStringPref(String key, String s) {
        return prefs.getString(key, s);
    }

    /**
     * 设置媒体音量
     *
     * @param a      context
     * @param volume 音量
     */
    public static void setMusicVolume(Activity a, int volume) {
        AudioManager audioManager = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Flags of 0 set the music stream volume without showing the system volume UI; volume is
        // an index on that stream's own scale.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public static void applyRippleBackground(ViewWidget c, String color) {
        // color uses Color.parseColor syntax such as "#RRGGBB"; an unparsable string throws
        // IllegalArgumentException.
        int viewColor = Color.parseColor(color);//这里不用控件自己拥有背景色

        //对应不同状态的颜色集合
        int[][] state = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},//焦点
                new int[]{android.R.attr.state_activated},//激活
                new int[]{}
        };

        //创建四个相应的颜色值
        int[] colors = new int[]{
                //按下效果
                viewColor,
                //选中效果
                viewColor,
                //激活效果
                viewColor,
                //默认状态效果
                viewColor
        };

        // Every state maps to the same color, so the ripple is drawn in the fill color itself.
        ColorStateList colorStateList = new ColorStateList(state, colors);

        // The same 360 px radius on all four corners gives fully rounded ends on small views.
        float[] outerRadii = new float[]{360, 360,// 左上角
                360, 360,// 右上角
                360, 360,// 右下角
                360, 360// 左下角
        };

        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(viewColor);
        //填充样式
        paint.setStyle(Paint.Style.FILL);

        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, null, shapeDrawable);

        // Replaces any background the view already had.
        c.getView().setBackground(rippleDrawable);
    }

    /**
     * Like applyRippleBackground, but the pressed, focused and activated states ripple in color2
     * over a fill in color, on a 15 px corner radius.
     */
    public static void applyRippleBackgroundTwoColors(ViewWidget c, String color, String color2) {
        int viewColor = Color.parseColor(color);//这里不用控件自己拥有背景色
        int drawableColor = Color.parseColor(color2);

        //对应不同状态的颜色集合
        ColorStateList colorStateList;
        int[][] state;
        // ColorStateList takes the first state set that matches, so the empty default set must
        // stay last; placed earlier, it would match every state.
        state = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_activated},
                new int[]{}
        };
        int[] colors;
        //创建四个相应的颜色值
        colors = new int[]{
                //按下效果
                drawableColor,
                //选中效果
                drawableColor,
                //激活效果
                drawableColor,
                //默认状态效果
                viewColor
        };

        colorStateList = new ColorStateList(state, colors);

        float[] outerRadii = new float[]{15, 15,// 左上角
                15, 15,// 右上角
                15, 15,// 右下角
                15, 15// 左下角
        };

        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(viewColor);
        //填充样式
        paint.setStyle(Paint.Style.FILL);

        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        shapeDrawable2.setShape(roundRectShape);
        Paint paint2 = shapeDrawable2.getPaint();
        paint2.setColor(viewColor);
        //填充样式
        paint2.setStyle(Paint.Style.FILL);

        // Argument order is colors, content, mask: shapeDrawable2 is what gets drawn, while
        // shapeDrawable only confines the ripple to the rounded rectangle, because a mask
        // contributes its alpha and not its color.
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, shapeDrawable2, shapeDrawable);

        c.getView().setBackground(rippleDrawable);
    }
    /**
     * 检查忽略电池优化状态
     */

    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        // Returns false when no PowerManager service is available.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
        }
        return isIgnoring;
    }


    /**
     * 复制 Asset 内文件到指定路径
     */
    public static boolean copyAssetToFile(Context ctx, String srcFileName,
                                          String dstFilePathName) {
        AssetManager assetManager = ctx.getAssets();
        InputStream inputStream = null;
        try {
            // 创建文件夹对象 如果没有则新建
            inputStream = assetManager.open(srcFileName);
            File file = new File(dstFilePathName);
            // Creates missing parent folders; a destination with no parent folder throws inside
            // the try and ends up as the RuntimeException below.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (inputStream != null) {
                return copyStream(inputStream, file);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing asset or a write error, becomes an unchecked
            // RuntimeException whose message holds both names; false comes back only for a null
            // stream.
            throw new RuntimeException("写出资源文件( " + srcFileName + "或" + dstFilePathName);
        }
    }

    private static boolean copyStream(InputStream is, File file)
            throws IOException {
        // Both streams are closed here, the caller's input included, even when a read or a write
        // throws.
        try (InputStream in = is; OutputStream fos = new FileOutputStream(file)) {
            // Copies in 1024-byte chunks until read returns -1; an existing destination file is
            // overwritten from the start.
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = in.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
        }
        return true;
    }


    /**
     * 存储int键值
     */
    public static boolean putIntPref(String key, int value) {
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded.
        prefsEditor.putInt(key, value);
        return prefsEditor.commit();
    }

    /**
     * 存储 boolean若干
     */
    public static boolean putBooleanPref(String key, boolean value) {
        prefsEditor.putBoolean(key, value);
        return prefsEditor.commit();
    }

    /**
     * 获取指定Key的Int值
     *
     */
    public static int getStoredInt(String key) {
        // A missing key reads as 0, the same lookup getIntPref makes.
        return prefs.getInt(key, 0);
    }

    /**
     * 取得文件夹大小
     */
    private static long getDirectorySize(File f) throws IOException {

        //递归遍历文件夹中文件大小
        long size = 0;
        // Nested folders are summed recursively: a 10-byte file plus a subfolder holding a 5-byte
        // file totals 15.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                //如果遍历到一个文件夹里面还有文件夹，则递归调用方法计算大小累加给size
                size = size + getDirectorySize(flist[i]);
            } else {
                //如果文件夹中就是文件了，直接累加大小
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    /**
     * 请求忽略电池优化
     */
    public static void requestIgnoreBatteryOptimization(Activity activity) {
        // Opens the system dialog that asks to exempt this package; a failure, such as no activity
        // handling the intent, is only logged.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取指定Key的Boolean值
     */
    public static boolean getBooleanPref(String key, boolean bool) {
        // Returns bool when the key is absent.
        return prefs.getBoolean(key, bool);
    }


    /**
     * 取得文件名（不含路径）
     */

    public static String getFileName(String fileName) {
        File f = new File(fileName);
        // Gives the last path segment only, so "/a/b/song.mp3" gives "song.mp3"; the file system
        // is not touched.
        return f.getName();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePathAndName) {
        boolean flag;
        File f = new File(filePathAndName);
        flag = FileUtils.deleteFile(f);
        return flag;
    }

    /**
     * 删除文件夹
     */
    public static boolean deleteFolder(String filePathAndName) {
        boolean flag;
        File f = new File(filePathAndName);
        flag = FileUtils.deleteFolder(f);
        return flag;
    }

    /**
     * 创建文件夹（连同不存在的上级文件夹）
     */
    public static boolean createFolder(String filePathAndName) {
        File f = new File(filePathAndName);
        // True if the folder already exists or was created along with its parents; false if the
        // path is an existing plain file or creation fails.
        return f.isDirectory() || f.mkdirs();
    }

    /**
     * 是否为文件夹
     */
    public static boolean isDirectory(String filePathAndName) {
        boolean flag = false;
        File f = new File(filePathAndName);
        if (f.exists() && f.isDirectory()) {
            flag = true;
        }
        return flag;
    }


    /**
     * 判断文件是否存在
     *
     *
     * @return 传入的地址对应的文件是否存在
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * 读取 txt 文本，出错时返回空字符串
     */
    public static String readFileSafe(String fileName) {
        File f = new File(fileName);
        String r = "";
        try {
            // Only an IOException is caught and logged; any other exception reaches the caller.
            r = FileUtils.readTextOrThrow(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * 取得文件或者文件夹大小
     */
    public static long getPathSize(String path) {
        long size = 0;
        File f = new File(path);
        // A missing path is not a directory, so it goes to getFileLength, which creates an empty
        // file there and returns 0.
        try {
            //判断如果是一个文件夹就递归计算该文件夹下总大小
            if (f.isDirectory()) {
                size = getDirectorySize(f);
            } else {
                //如果是文件则直接返回其大小
                size = getFileLength(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the size walk surfaces as an unchecked RuntimeException.
            throw new RuntimeException("取文件大小( " + "错误");
        }
        return size;
    }

    /**
     * 取得当前路径下文件列表
     */
    public static String[] listFilePaths(String path) {
        List<String> fileList = new ArrayList<String>();
        File f = new File(path);
        File[] files = f.listFiles();
        // Absolute paths come in whatever order listFiles returns; a missing path or a plain file
        // (listFiles gives null) lists nothing.
        for (int i = 0; files != null && i < files.length; i++) {
            fileList.add(files[i].getAbsolutePath());
        }
        return fileList.toArray(new String[fileList.size()]);
    }


    /**
     * 格式化日期
     *
     * @param pattern 日期的格式
     *                @see {@link SimpleDateFormat#applyPattern(String)}
     *
     * @return 按照给定的格式返回当前日期
     */
    public static String formatDate(String pattern) {
        // Builds a new formatter on each call, in the default locale and time zone; an invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(System.currentTimeMillis());
    }

    /**
     * A non-empty playlist leaves every view as it is.
     */
    @Override
    public void onReady() {
        // With an empty playlist, the list and control row are hidden, the spinner shows and the
        // scan starts.
        if (activity.playlist.isEmpty()) {
            activity.songList.setVisible(false);
            activity.loadingSpinner.setVisible(true);
            activity.controlRow.setVisible(false);
            activity.scanTask.execute();
        }
    }
}
