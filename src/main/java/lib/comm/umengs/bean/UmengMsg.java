/*
 * Serializable data holder for a push message, filled from JSON by Gson. The outer object carries
 * display settings and a message id, Body carries the notification texts, and TextBean carries the
 * payload the app acts on. The objects hold no logic; Gson maps each JSON key to the field of the
 * same name, except jump_type.
 */
package lib.comm.umengs.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 友盟的推送实体
 *
 */

public class UmengMsg implements Serializable{

    public String display_type;
    public Body body;
    public String msg_id;
    public String random_min;

    public static class Body implements Serializable{
        public String after_open;//go_app: 打开应用,go_url: 跳转到URL,go_activity: 打开特定的activity,go_custom: 用户自定义内容。
        public String ticker ;   //通知栏上的提示
        public String title;     //通知标题
        public TextBean text;    //通知内容
    }

    public static class TextBean implements Serializable{

        public String platform;
        public String create_at;
        public String title;
        public String work_time;
        public String desc;
        public int source_id;
        public String is_delete;
        public String id;
        public String status;
        public String update_at;
        /**
         * Gson fills this from the JSON key jump_type, so the field can be renamed without
         * changing the wire format.
         */
        public  @SerializedName("jump_type")
        int type ;  //跳转类型
        public String url;    //   对应的URL


    }
}
