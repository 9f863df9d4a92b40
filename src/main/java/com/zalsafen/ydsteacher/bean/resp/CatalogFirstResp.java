/*
 * Carries one catalog entry as chapter id, name, lock and click flags held as strings, a boolean
 * isAdd and an int directory_type, and can travel between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the six fields in the same order, because a
 * Parcel carries no field names.
 */
package com.zalsafen.ydsteacher.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.http.bean.BaseBean;

public class CatalogFirstResp extends BaseBean implements Parcelable {
    private String chapter_id;
    private String name;
    private String is_lock;
    private String is_click;

    /**
     * Sets all six fields at once; the no-arg constructor below instead leaves the strings null,
     * isAdd false and directory_type 0.
     */
    public CatalogFirstResp(String chapter_id, String name, String is_lock, String is_click, boolean isAdd, int directory_type) {
        this.chapter_id = chapter_id;
        this.name = name;
        this.is_lock = is_lock;
        this.is_click = is_click;
        this.isAdd = isAdd;
        this.directory_type = directory_type;
    }

    /**
     * Public as well as reachable through getDirectory_type and setDirectory_type, so callers can
     * write it without the setter.
     */
    public int  directory_type;
    private boolean isAdd;

    public String getIs_click() {
        return is_click;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public int getDirectory_type() {
        return directory_type;
    }

    public void setDirectory_type(int directory_type) {
        this.directory_type = directory_type;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public CatalogFirstResp(){}

    protected CatalogFirstResp(Parcel in) {
        chapter_id = in.readString();
        name = in.readString();
        is_lock = in.readString();
        is_click = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isAdd = in.readByte() != 0;
        directory_type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapter_id);
        dest.writeString(name);
        dest.writeString(is_lock);
        dest.writeString(is_click);
        dest.writeByte((byte) (isAdd ? 1 : 0));
        dest.writeInt(directory_type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<CatalogFirstResp> CREATOR = new Creator<CatalogFirstResp>() {
        @Override
        public CatalogFirstResp createFromParcel(Parcel in) {
            return new CatalogFirstResp(in);
        }

        @Override
        public CatalogFirstResp[] newArray(int size) {
            return new CatalogFirstResp[size];
        }
    };
}
