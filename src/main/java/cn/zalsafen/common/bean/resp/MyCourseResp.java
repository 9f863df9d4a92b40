/*
 * Holds one course entry as a plain bean that can also travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must move the eleven fields in the same
 * order, with directory_type as the only int among ten strings. CREATOR rebuilds instances from
 * that stream, and the getters and setters read and write the same fields.
 */
package cn.zalsafen.common.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.http.bean.BaseBean;

public class MyCourseResp extends BaseBean implements Parcelable {
    private String class_lesson_id;
    // 课程名称
    private String class_name;
    private String name;
    private String type;
    /**
     * Public as well as wrapped by a getter and setter, so code can change it without calling
     * setDirectory_type; it defaults to 0.
     */
    public int directory_type;

    // 封面
    private String cover_url;
    private String introduce_url;

    private String chapter_id1;
    private String chapter_id1_name;

    private String chapter_id2;

    private String chapter_id3;
    /**
     * Leaves every string null and directory_type at 0; the setters fill the fields afterwards.
     */
    public MyCourseResp() {

    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A parcel carries no
     * field names, so swapping two reads would silently put, say, name into class_name, and moving
     * the int would shift every later value.
     */
    protected MyCourseResp(Parcel in) {
        class_lesson_id = in.readString();
        class_name = in.readString();
        name = in.readString();
        type = in.readString();
        directory_type = in.readInt();
        cover_url = in.readString();
        introduce_url = in.readString();
        chapter_id1 = in.readString();
        chapter_id1_name = in.readString();
        chapter_id2 = in.readString();
        chapter_id3 = in.readString();
    }


    /**
     * Android finds this static field by name to unparcel the class, so reading a MyCourseResp
     * from an Intent or Bundle fails without it.
     */
    public static final Creator<MyCourseResp> CREATOR = new Creator<MyCourseResp>() {
        @Override
        public MyCourseResp createFromParcel(Parcel in) {
            return new MyCourseResp(in);
        }

        @Override
        public MyCourseResp[] newArray(int size) {
            return new MyCourseResp[size];
        }
    };

    public String getClass_lesson_id() {
        return class_lesson_id;
    }

    public void setClass_lesson_id(String class_lesson_id) {
        this.class_lesson_id = class_lesson_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDirectory_type() {
        return directory_type;
    }

    public void setDirectory_type(int directory_type) {
        this.directory_type = directory_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public void setIntroduce_url(String introduce_url) {
        this.introduce_url = introduce_url;
    }

    public String getChapter_id1() {
        return chapter_id1;
    }

    public void setChapter_id1(String chapter_id1) {
        this.chapter_id1 = chapter_id1;
    }

    public String getChapter_id1_name() {
        return chapter_id1_name;
    }

    public void setChapter_id1_name(String chapter_id1_name) {
        this.chapter_id1_name = chapter_id1_name;
    }

    public String getChapter_id2() {
        return chapter_id2;
    }

    public void setChapter_id2(String chapter_id2) {
        this.chapter_id2 = chapter_id2;
    }

    public String getChapter_id3() {
        return chapter_id3;
    }

    public void setChapter_id3(String chapter_id3) {
        this.chapter_id3 = chapter_id3;
    }

    @Override
    public int describeContents() {
        // Zero because the class writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract with the Parcel constructor, so a new field must go at
        // the same position in both places. The flags argument is not used.
        parcel.writeString(class_lesson_id);
        parcel.writeString(class_name);
        parcel.writeString(name);
        parcel.writeString(type);
        parcel.writeInt(directory_type);
        parcel.writeString(cover_url);
        parcel.writeString(introduce_url);
        parcel.writeString(chapter_id1);
        parcel.writeString(chapter_id1_name);
        parcel.writeString(chapter_id2);
        parcel.writeString(chapter_id3);
    }
}
