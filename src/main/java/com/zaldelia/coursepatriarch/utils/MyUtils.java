/*
 * Collects standalone static helpers for an Android screen: notch detection, clipboard copy, date
 * and countdown formatting, and saving a bitmap to a file. Notch detection picks a path by API
 * level: on 28 and above it reads the window's display cutout, and below that it sends four
 * manufacturer names to reflection or package-feature probes. getTime supplies the millisecond
 * string that getFile uses as the temp file prefix. The methods keep no shared state.
 */
package com.zaldelia.coursepatriarch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MyUtils {
    //判断是否是是否是刘海屏
    public static boolean hasNotchInScreen(Activity activity){
        // Stays false when no branch below sets it, including an empty manufacturer string below
        // API 28.
        boolean ret = false;
        //android P以上可以使用
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            try {
                // getRootWindowInsets returns null until the decor view is attached, so calling
                // this too early throws, and the catch reports false.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    ret = true;
                }
            } catch (Exception e) {
                Log.i("fei", e.toString());
                ret = false;
            }
        }else {
            // Compared case-insensitively; any other manufacturer counts as having no notch.
            String manufacture = android.os.Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacture)) {
                if (manufacture.equalsIgnoreCase("HUAWEI")) {
                    ret = hasNotchHw(activity);
                } else if (manufacture.equalsIgnoreCase("xiaomi")){
                    ret = hasNotchXiaoMi(activity);
                }else if (manufacture.equalsIgnoreCase("oppo")){
                    ret = hasNotchOPPO(activity);
                }else if (manufacture.equalsIgnoreCase("vivo")){
                    ret = hasNotchVIVO(activity);
                }else{
                    ret = false;
                }
            }
        }
        return ret;
    }

    private static boolean hasNotchVIVO(Activity activity) {
        boolean ret = false;
        try {
            // Looked up by reflection, so on devices without this class the exception is caught
            // and the result stays false.
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport",int.class);
            // The method is static, so the receiver passed to invoke is ignored; a non-boolean or
            // null result also lands in the catch.
            ret = (boolean) get.invoke(FtFeature,0x00000020);
        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    private static boolean hasNotchOPPO(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasNotchXiaoMi(Activity activity) {
        try {
            Class mClass = Class.forName("android.os.SystemProperties");
            Method get = mClass.getMethod("getInt",String.class,int.class);
            // Reads an integer system property with default 0, so only a stored value of exactly 1
            // yields true.
            int result = (int) get.invoke(mClass,"ro.miui.notch", 0);
            return result == 1 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private static boolean hasNotchHw(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            // Loaded through the activity's class loader; any failure is swallowed and the finally
            // block returns the current value of ret.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        } finally {
            return ret;
        }
    }
    /**
     * 实现文本复制功能
     */
    public static void putCopy(Context context, String s){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the android.text ClipboardManager, which stores plain text only, then confirms with
        // a long toast.
        cmb.setText(s);
        Toast.makeText(context, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }
    /**
     * 记录时间  时间戳MillisDate
     * @return
     */
    public static String getTime(){
        return String.valueOf(System.currentTimeMillis());
    }
    /**
     * 获取中文日期
     */
    public static String getStringDay(){
        // Fixed to GMT+8 rather than the device zone, so the date can differ from local time
        // elsewhere.
        TimeZone tz = TimeZone.getTimeZone("GMT+8:00");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(tz);
        String y = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, so January gives 0 and prints as 1.
        String m = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String d = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String w = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs 1 for Sunday through 7 for Saturday, and each value is mapped to its
        // weekday character.
        if("1".equals(w)){
            w = "天";
        }else if("2".equals(w)){
            w = "一";
        }else if("3".equals(w)){
            w = "二";
        }else if("4".equals(w)){
            w = "三";
        }else if("5".equals(w)){
            w = "四";
        }else if("6".equals(w)){
            w = "五";
        }else if("7".equals(w)){
            w = "六";
        }
        return y + "年" + m + "月" + d + "日 " + " 星期" + w;
    }

    /**
     * 计算分钟
     */
    public static String countDownTime(String str){
        // Accepts plain milliseconds, or "a:b", which is read as a minutes and b seconds. A single
        // "0" returns "未支付". An empty or non-numeric part throws NumberFormatException.
        String time;
        String[] space = str.split(":");
        Long time1 = null;
        if (1 == space.length) {
            if ("0".equals(space[0])) {
                time = "未支付";
                return time;
            }
            time1 = Long.valueOf(str);
        } else {
            // With "2:5", this gives (2*60+5)*1000 = 125000 ms; a part with only one colon split
            // is required, and any parts after the second are ignored.
            time1 = (Long.valueOf(space[0])*60 + Long.valueOf(space[1])) * 1000;
        }
        // 倒计时 分钟
        long hour = time1/(24*60*60*1000);
        // Removes whole days; dividing the remainder by one hour then drops whole hours too. For
        // 125000 ms, hour is 0 and the next lines give 125000/60000 = 2 minutes.
        long minute = time1 -hour*(24*60*60*1000);
        long second = minute - minute/(60*60*1000)* (60*60*1000);
        second = second/60000 ;//分钟余数
        //60进制的分钟
        long s = minute - minute/(60l * 1000 * (60))* (60l * 1000 * (60));//分钟的余数
        // Subtracts the whole minutes to leave seconds: (125000 - 120000)/1000 = 5, so the result
        // is "2:5" with no zero padding. An input of 3725000 ms also gives "2:5" because the hour
        // is dropped.
        s = (s - second * 60 * 1000)/1000;//剩余 秒s  /1000  让为单位
        time = second+":" + s ;
        return time;
    }

    /**
     * 判断时间戳是哪一天
     * @param time 此时间为毫秒
     * @return
     */
    public static boolean handleDate(long time) throws  ParseException{
        boolean flg = true;//默认返回的是今天的时间
        SimpleDateFormat dm = new SimpleDateFormat("yyyy-MM-dd");
        String dayString = dm.format(new Date(time));
        // Formatting and re-parsing cuts both dates to midnight in the default zone, so the
        // division counts calendar days.
        Date dayDate = dm.parse(dayString);
        String currentDateString = dm.format(new Date());
        Date currentDate = dm.parse(currentDateString);
        long daysBetween = (currentDate.getTime() - dayDate.getTime()) / 86400000;
        SimpleDateFormat sdf = null;
        // A future timestamp gives a negative count and is treated as today; only this branch
        // leaves the result true.
        if (daysBetween < 1) { // 今天
            sdf = new SimpleDateFormat("HH:mm");
        }else if (daysBetween == 1) { // 昨天
            sdf = new SimpleDateFormat("HH:mm");
            flg = false;
        } else { // 至少是前天
            sdf = new SimpleDateFormat("yyyy/MM/dd");
            flg = false;
        }

        return flg;
    }

    /**
     * 在手机上创建一个文件
     * @param bm
     * @return
     */
    public static File getFile(Bitmap bm) {
        //得到这个Bitmap图片的二进制字节流并保存到baos中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将这个位图image以JPEG的压缩格式，质量50
        //将压缩后的图片存储到baos字节流中
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // Written to the external storage root, named with the current millisecond string, so two
        // calls in the same millisecond share a path.
        File tempFile = new File(Environment.getExternalStorageDirectory() + "/"+getTime()+"temp.jpg");
        FileOutputStream fos = null;
        try {
            tempFile.createNewFile();
            fos = new FileOutputStream(tempFile);
            //复制到ByteArrayInputSteam中
            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            // Copies the in-memory JPEG (quality 50) in 100 KB chunks.
            byte[] buffer = new byte[100 * 1024];
            int len = 0;
            while((len = isBm.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            fos.close();
            return tempFile;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Reached after an exception, returning the File even if it was never created or is only
        // partly written.
        return tempFile;
    }
}
