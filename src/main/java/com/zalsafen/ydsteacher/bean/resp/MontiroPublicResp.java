/*
 * Holds nine string fields, from device, class and channel identifiers to an auth code, end time
 * and access token, and makes them Parcelable so the object can be passed between Android
 * components. Its only declared constructor takes a Parcel, so there is no no-arg constructor. The
 * getters and setters store and return values unchanged.
 */
package com.zalsafen.ydsteacher.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.http.bean.BaseBean;

public class MontiroPublicResp extends BaseBean implements Parcelable {
    private String device_id;
    private String class_id;
    private String class_name;
    private String serial_number;
    private String channel_number;
    private String auth_code;
    private String end_time;
    private String access_token;
    private String classroom;

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them, device_id first and
     * classroom last; adding, removing or reordering a field on one side without the other shifts
     * every later value into the wrong field.
     */
    protected MontiroPublicResp(Parcel in) {
        device_id = in.readString();
        class_id = in.readString();
        class_name = in.readString();
        serial_number = in.readString();
        channel_number = in.readString();
        auth_code = in.readString();
        end_time = in.readString();
        access_token = in.readString();
        classroom = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes device_id through classroom; a null field is written as a null string and reads
        // back as null.
        dest.writeString(device_id);
        dest.writeString(class_id);
        dest.writeString(class_name);
        dest.writeString(serial_number);
        dest.writeString(channel_number);
        dest.writeString(auth_code);
        dest.writeString(end_time);
        dest.writeString(access_token);
        dest.writeString(classroom);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR; createFromParcel delegates to the Parcel constructor
     * and newArray only allocates an array of nulls.
     */
    public static final Creator<MontiroPublicResp> CREATOR = new Creator<MontiroPublicResp>() {
        @Override
        public MontiroPublicResp createFromParcel(Parcel in) {
            return new MontiroPublicResp(in);
        }

        @Override
        public MontiroPublicResp[] newArray(int size) {
            return new MontiroPublicResp[size];
        }
    };

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getChannel_number() {
        return channel_number;
    }

    public void setChannel_number(String channel_number) {
        this.channel_number = channel_number;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
