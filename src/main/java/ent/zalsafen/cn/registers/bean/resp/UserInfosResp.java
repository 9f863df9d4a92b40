/*
 * Holds a user profile parsed from a response and offers read helpers that turn stored fields into
 * display-ready values. Most getters return an empty string when Tools.isEmpty reports a field
 * empty. getBirthdayTxt and getSubImg also reshape the stored text and catch any parse failure.
 */
package ent.zalsafen.cn.registers.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import java.text.SimpleDateFormat;

public class UserInfosResp extends BaseBean {
    public String create_at;
    public String description;
    public int id;
    public String user_id;
    public String phone = "";
    public String nickname = "";
    public String realname = "";
    public String head_img = "";
    public String birthday = "";
    public String vip_time = "";
    public String is_vip = "";
    public String token = "";

    public String getPhone() {
        return Tools.isEmpty(this.phone) ? "" : this.phone;
    }

    public String getBirthday() {
        return Tools.isEmpty(this.birthday) ? "" : this.birthday;
    }

    /**
     * Returns an empty string for an empty value or "0". Otherwise the value times 1000 is
     * formatted as a date: "86400" becomes 1970-01-02 in a UTC zone. Non-numeric text throws
     * inside the try and yields an empty string.
     */
    public String getBirthdayTxt() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (!Tools.isEmpty(this.birthday) && !this.birthday.equals("0")) {
            try {
                // birthday is stored in seconds
                return simpleDateFormat.format(Long.valueOf(Long.parseLong(this.birthday) * 1000L));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public String getHeadImg() {
        return Tools.isEmpty(this.head_img) ? "" : this.head_img;
    }

    public String getSubImg() {
        try {
            return Tools.isEmpty(this.head_img) ? "" : this.head_img.substring(this.head_img.lastIndexOf("/image"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getRealname() {
        return Tools.isEmpty(this.realname) ? "" : this.realname;
    }

    public String getUserId() {
        // An empty user_id falls back to a fixed placeholder label instead of an empty string.
        return Tools.isEmpty(this.user_id) ? "游客" : this.user_id;
    }

    public String getNickname() {
        return Tools.isEmpty(this.nickname) ? "" : this.nickname;
    }

    public static final int STUDENT = 3;
    public static final int TEACH = 2;

    /**
     * 2=老师，3=学生
     */
    public int type;

    public boolean isStudent() {
        return STUDENT == this.type;
    }

    public boolean isTeacher() {
        return TEACH == this.type;
    }



    public String getCitys() {
        return province + "-" + city + "-" + county;
    }

    /**
     * Maps the passed argument, not the sex field. 1 and 2 give the two labels, and any other
     * value gives the undisclosed label.
     */
    public String getSex(int sex) {
        switch (sex) {
            case 1:
                return "男";

            case 2:
                return "女";
            default:
                return "保密";
        }
    }

    public String province;
    public String city;
    public String county;
    public int sex;
    public String platform;
    public int status;
    public String school_id;

    public int getScore() {
        return 0;
    }
}
