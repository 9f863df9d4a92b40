/*
 * Converts between second-based Unix timestamp strings and formatted date text in the default time
 * zone. The three format methods differ only in pattern and in what they return on bad input.
 */
package ss.com.reslib.utils;

import com.library.util.piano.Tools;

import java.text.SimpleDateFormat;

/**
 * <h2>时间的显示格式</h2>
 */

public class TimeFormat {

    //yyyy-MM-dd
    public static String format(String time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        if (Tools.isEmpty(time))return "";
        try{
            // The input is in seconds, so it is scaled to milliseconds; e.g. "86400" becomes
            // 86400000 ms, one day after the epoch.
            return simpleDateFormat.format(Long.parseLong(time)*1000);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    //yyyy-MM-dd HH:mm
    public static String formatII(String time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if(Tools.isEmpty(time))return "";
        try{
            return simpleDateFormat.format(Long.parseLong(time)*1000);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Unlike the other two format methods, unparsable input is returned unchanged rather than
        // as an empty string.
        return time;
    }
    //yyyy-MM-dd HH:mm:ss
    public static String formatIII(String time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(Tools.isEmpty(time))return "";
        try{
            return simpleDateFormat.format(Long.parseLong(time)*1000);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Date 转 时间戳 ,
     */
    public static String date2TimeStamp( String time, String pattern ) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // Integer division drops the milliseconds, giving whole seconds as text; a parse
            // failure yields an empty string.
            return String.valueOf(sdf.parse(time).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
