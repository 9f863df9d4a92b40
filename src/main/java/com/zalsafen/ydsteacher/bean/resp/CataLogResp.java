/*
 * Models a catalog chapter and its sub-chapters and lets both cross screens inside a Parcel. Each
 * class writes its fields in writeToParcel and reads them back, in the same order, in its Parcel
 * constructor, which its CREATOR calls. The chapter writes its children with writeTypedList, and
 * each child is then rebuilt through ChildrenBean.CREATOR.
 */
package com.zalsafen.ydsteacher.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.http.bean.BaseBean;

import java.util.List;

/**
 * One chapter of the full catalog (lesson/full-chapter) with its sub-chapters. Parcelable because
 * the whole list travels to the player screen.
 */
public class CataLogResp extends BaseBean implements Parcelable {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Reads name first, then children, the same order writeToParcel writes them; swapping either
     * side would make the list data be read as the name.
     */
    protected CataLogResp(Parcel in) {
        name = in.readString();
        children = in.createTypedArrayList(ChildrenBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeTypedList records the list size, or -1 for a null list, before the children;
        // createTypedArrayList turns -1 back into null, so a null list survives the trip.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written fields.
        return 0;
    }

    public static final Creator<CataLogResp> CREATOR = new Creator<CataLogResp>() {
        @Override
        public CataLogResp createFromParcel(Parcel in) {
            return new CataLogResp(in);
        }

        @Override
        public CataLogResp[] newArray(int size) {
            return new CataLogResp[size];
        }
    };

    /**
     * A sub-chapter: its id is what the player asks lesson/chapter-detail for.
     */
    public static class ChildrenBean extends BaseBean implements Parcelable {
        private String chapter_id;
        private String name;

        public String getChapter_id() {
            return chapter_id;
        }

        public String getName() {
            return name;
        }

        /**
         * Reads chapter_id then name, matching the order of writeToParcel below.
         */
        protected ChildrenBean(Parcel in) {
            chapter_id = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chapter_id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel in) {
                return new ChildrenBean(in);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };
    }
}
