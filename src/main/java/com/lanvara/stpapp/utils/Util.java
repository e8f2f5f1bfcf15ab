/*
 * Static helpers used across the app, mostly independent of one another: dp-to-pixel conversion,
 * zero-padded date and time text, phone and password checks, file copy and asset reading, APK
 * install and SMS intents, button enabling, and switching the current master through AccountUtil
 * and IntentUtil. Several helpers catch exceptions, then print or ignore them and return a default
 * such as false, an empty string or empty metrics instead of throwing. checkPhoneValid tells the
 * user about a rejected number through Toaster as well as returning false.
 */
package com.lanvara.stpapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivityHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {


    /**
     * A null activity counts as finishing, so callers can guard UI work with one check.
     */
    public static boolean isActivityFinishing(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing();
    }

    private final static List<String> homePackages = new ArrayList<String>();

    public static void installFile(Context context, String fileName) {
        try {
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            // From Android 7.0 a file URI may not be shared, so the app's FileProvider serves it.
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context, IntentUtil.FILE_PROVIDER_AUTHORITY, new File(fileName))
                    : Uri.fromFile(new File(fileName));
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; the
            // grant lets the installer read a content URI. Any failure is only printed.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the soft keyboard through the system input method service; a missing service or any
     * exception leaves the keyboard as it is.
     */
    public static void toggleInputMethod(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * If reading the application's metrics throws, a freshly constructed DisplayMetrics with
     * density 0 is returned, and dip2px then gives 0.5 for any input.
     */
    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        try {
            Context context = MyApplication.getApp();
            Resources resources = context.getResources();
            dm = resources.getDisplayMetrics();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dm;
    }


    /**
     * Adds 0.5 so that the int cast in dip2pxInt rounds to nearest: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0, cast to 28.
     */
    public static float dip2px(float dp) {
        DisplayMetrics dm = getDisplayMetrics();
        float scale = dm.density;
        return dp * scale + 0.5f;
    }

    public static int dip2pxInt(float dp) {
        float result = dip2px(dp);
        return (int) result;
    }

    /**
     * Removes duplicates in place through a HashSet, so equality follows equals and hashCode, and
     * the list afterwards holds the set's iteration order rather than the original order; the same
     * list object is returned.
     */
    public static <T> List<T> removeDuplicate(List<T> list) {
        Set<T> set = new HashSet<T>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public static String getFileDirPath(Context context) {
        String ret = "";
        File fileDir = context.getFilesDir();
        if (fileDir != null) {
            ret = fileDir.getPath();
        }
        return ret;
    }


    /**
     * 年龄处理
     *
     * @param birthYear
     * @param yearNumber 例： 16
     */
    public static String processYearNumer(int birthYear, int yearNumber) {
        // Plain subtraction with no range check: birthYear 2 and yearNumber 16 give "14".
        return String.valueOf(yearNumber - birthYear);
    }

    /**
     * 月份处理
     *
     * @param number
     */
    public static String processMonthNumer(int number) {
        // The input is treated as zero-based: 0 becomes "01", 8 becomes "09", and 11 becomes "12"
        // without padding.
        String monthStr = String.valueOf(number + 1);
        if (number < 9) {
            monthStr = "0" + monthStr;
        }
        return monthStr;
    }

    /**
     * 日期处理
     *
     * @param number
     */
    public static String processDayNumer(int number) {
        // Same zero-based shift as for months: 0 gives "01", 30 gives "31".
        String dayStr = String.valueOf(number + 1);
        if (number < 9) {
            dayStr = "0" + dayStr;
        }
        return dayStr;
    }

    public static String processTimeNumer(int hours) {
        // Pads single digits only: 7 gives "07", 14 stays "14"; processMinNumer applies the same
        // rule to minutes.
        if (hours < 10) {
            return "0" + hours;
        } else {
            return hours + "";
        }
    }

    public static String processMinNumer(int min) {
        if (min < 10) {
            return "0" + min;
        } else {
            return min + "";
        }
    }

    /**
     * 给文本加上下划线
     *
     * @param tv
     */
    public static void textUnderLine(TextView tv) {
        if (tv == null) {
            return;
        }
        // setFlags replaces every paint flag with the underline flag, so flags set earlier on that
        // paint are cleared.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * 获取并处理手机号（去除空格）
     *
     * @return
     */
    public static String getPhone(String phone) {
        // Null for null or empty input; otherwise only ordinary spaces are removed, so "12 34 5"
        // becomes "12345" while tabs or other whitespace stay.
        if (TextUtils.isEmpty(phone))
            return null;
        return phone.replaceAll(" ", "");
    }


    /**
     * 向上取整（例如：11/10=2）
     *
     * @param sum
     * @param space
     * @return
     */
    public static int getCeilNum(int sum, int space) {
        // Divides as double so the fraction survives until the ceiling: 11 and 10 give 1.1,
        // rounded up to 2. With space 0 the cast turns infinity into Integer.MAX_VALUE for a
        // positive sum and NaN into 0 for a zero sum.
        double temp = Math.ceil(sum / (double) space);
        return (int) temp;
    }

    /**
     * 判断是否包含汉子
     */
    public static boolean isContainChinese(String str) {
        // Matches one character in the CJK range U+4E00 to U+9FA5; find() returns true at the
        // first hit anywhere in the string.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 密码不包含空格，密码不包含汉子
     *
     * @param pwd
     * @return
     */
    public static boolean isValidPassword(String pwd) {
        // Rejects a password holding an ASCII space or any character from that CJK range; a null
        // pwd throws.
        return !pwd.contains(" ") && !isContainChinese(pwd);
    }

    /**
     * 调用系统发送短信
     *
     * @param phoneNumber
     * @param messageBodyReID
     */
    public static final void openSms(String phoneNumber, int messageBodyReID, Activity mActivity) {
        try {
            // Resolves the string resource and delegates; any exception, including a failed
            // startActivity in the delegate, is only printed.
            openSms(phoneNumber, mActivity.getString(messageBodyReID), mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用系统发送短信
     *
     * @param phoneNumber
     */
    public static final void openSms(String phoneNumber, String body, Activity mActivity) {
        Intent intent;

        // From KitKat on, the smsto: intent is pinned to the default SMS app when one is set,
        // otherwise the system picks a handler; older releases use a VIEW intent with the MMS/SMS
        // type and the number in the address extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(mActivity);
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phoneNumber)));
            intent.putExtra("sms_body", body);
            if (defaultSmsPackageName != null) {
                intent.setPackage(defaultSmsPackageName);
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", phoneNumber);
            intent.putExtra("sms_body", body);
        }
        // This overload does not catch a missing handler; the resource overload is the one that
        // prints it.
        mActivity.startActivity(intent);
    }


    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Same rounding as dip2px(float), but through the given context's metrics and cast to int.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void disableBtn(View btn) {
        // Only the background and clickability change; listeners and the enabled state are left as
        // they are, and enableBtn reverses it.
        btn.setBackgroundResource(R.drawable.bg_radius_solid_btn_disable);
        btn.setClickable(false);
    }

    public static void disableBtn(View btn, int drawable) {
        btn.setBackgroundResource(drawable);
        btn.setClickable(false);
    }

    public static void enableBtn(View btn, int drawable) {
        btn.setBackgroundResource(drawable);
        btn.setClickable(true);
    }

    public static void enableBtn(View btn, Drawable drawable) {
        btn.setBackgroundDrawable(drawable);
        btn.setClickable(true);
    }

    /**
     * 复制文件
     *
     * @param oldPath 原文件路径
     * @param newPath 复制后路径
     * @return
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // True only when the whole source was copied; a missing source, or a path that is not a
        // regular file, returns false without touching the target.
        boolean result = false;
        try {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            if (oldFile.exists() && oldFile.isFile()) { // 文件存在时
                if (newFile.exists() && newFile.isFile()) { // 复制后路径文件存在
                    // An existing target file is removed before writing; a delete failure is
                    // ignored and FileOutputStream then overwrites the file.
                    newFile.delete();// 删除复制后路径文件
                }
                FileInputStream  fis = null; // 读入原文件
                FileOutputStream fos = null;
                try {
                    fis = new FileInputStream(oldFile);
                    fos = new FileOutputStream(newFile);
                    // Copies in 4 KB chunks until read returns -1.
                    byte[] buffer = new byte[1024 * 4];
                    int length;
                    while ((length = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed even after a failure; close errors are only printed.
                    secureClose(fis);
                    secureClose(fos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void secureClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 星期按位表示
     * 0x01 周一 0000 0001
     * 0x02 周二 0000 0010
     * 0x04
     * 0x08 0 0000 1000
     * 0x10 0001 0000
     * 0x20 0 0010 0000
     * 0x40 周日 0100 0000
     *
     * @param intWeeks
     * @return
     */
    public static List<Integer> getWeekArrayFromInteger(int intWeeks) {
        // Walks the binary digits from the lowest bit, numbering bit 0 as day 1: 0x41 (binary
        // 1000001) gives [1, 7] and 0 gives an empty list. Bits above 0x40 would produce day
        // numbers from 8 up.
        List<Integer> list = new ArrayList<>();
        char[] binaryCode = Integer.toBinaryString(intWeeks).toCharArray();//将int转化成binary，转成char数组，从低位开始遍历
        int day = 1;
        for (int i = binaryCode.length - 1; i >= 0; i--) {
            if (binaryCode[i] == '1') {
                list.add(day);
            }
            day++;
        }
        return list;
    }

    public static boolean activity(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing();
    }

    public static String getFromAssets(Context context, String fileName) {
        // Reads the whole asset into one buffer sized by available() and decodes it with the app's
        // UTF-8 charset constant; any failure returns the empty string.
        String result = "";
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            //获取文件的字节数
            int lenght = in.available();
            //创建byte数组
            byte[] buffer = new byte[lenght];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            result = new String(buffer, AppConfig.CHARSET_UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            secureClose(in);
        }
        return result;
    }

    //返回activity类名
    public static String getRunningActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the class name of the top activity in the most recent task, which
        // getRunningTasks(1) limits to one entry.
        ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
        return topActivity.getClassName();
    }

    //检测手机号是否合法
    public static boolean checkPhoneValid(String userPhone) {
        // Spaces are removed first, so "1 2" counts as two digits. Empty and wrong-length numbers
        // (for example ten digits) share one message; an 11-digit number not starting with 1 gets
        // the invalid-phone message instead.
        String phone = getPhone(userPhone);
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(R.string.login_check_phone_empty);
            return false;
        } else if (11 != phone.length()) {
            Toaster.show(R.string.login_check_phone_empty);
            return false;
        } else if (!phone.startsWith("1")) {
            Toaster.show(R.string.invalid_phone_tips);
            return false;
        }
        return true;
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    public static String getHumanSize(long fileS) {
        // Uses 1024-based units with integer division, so 1536 gives "1 K" and 5000000 gives "4
        // M"; zero and negative sizes give "0 M".
        if (fileS <= 0) {
            return "0 M";
        } else if (fileS > 0 && fileS < 1024) {
            return fileS + " B";
        } else if (fileS >= 1024 && fileS < 1024 * 1024) {
            return fileS / 1024 + " K";
        } else if (fileS >= 1024 * 1024 && fileS < 1024 * 1024 * 1024) {
            return fileS / (1024 * 1024) + " M";
        } else {
            return fileS / (1024 * 1024 * 1024) + " G";
        }
    }

    /**
     * 当前app是否是debug版本
     *
     * @param context
     * @return
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the debuggable flag of the installed application info; any exception counts as
            // not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 返回是否是5G频率
     *
     * @param frequency
     * @return
     */
    public static boolean is5GHz(int frequency) {
        // Both bounds are open: 5180 gives true, 2412 gives false, and 4900 and 5900 themselves
        // give false.
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * 根据宝宝月龄获取育儿建议
     *
     * @param month age in months; under 12, under 36, under 72 and older each get their own advice
     */
    public static String getBabyAdvice(Context context, int month) {
        int resId;
        // Each boundary falls into the older group: 12 months get the 1_3 text, 36 the 3_6 text,
        // and negative months the first text.
        if (month < 12) {
            resId = R.string.baby_advice_0_1;
        } else if (month < 36) {
            resId = R.string.baby_advice_1_3;
        } else if (month < 72) {
            resId = R.string.baby_advice_3_6;
        } else {
            resId = R.string.baby_advice_6_plus;
        }
        return context.getString(resId);
    }

    /**
     * Makes the master with this id the current one and tells the home page. Unknown ids and the
     * master already current change nothing.
     */
    public static void changeCurrMaster(String masterId) {
        if (AccountUtil.getMasterById(masterId) == null || masterId.equals(AccountUtil.getCurrentMasterId())) {
            return;
        }
        // The id is stored before the broadcast is sent, so a receiver that reads
        // AccountUtil.getCurrentMasterId() gets the new value.
        AccountUtil.setCurrentMasterId(masterId);
        IntentUtil.sendReceiverChangeCurrentMaster();
    }

    /**
     * Whether the app has a screen alive, so in-app broadcasts have someone to show them.
     */
    public static boolean isOpen() {
        List<Activity> activities = new PlusBaseActivityHelper().getRunningActivities();
        return activities != null && !activities.isEmpty();
    }
}
