/*
 * Carries one store's id, name and selection flag through an Intent as a Parcelable.
 */
package com.seldelin.welfare.mvp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店 (a store to pick), passed to MerchantManagerAdd in the "list" extra.
 */
public class MerchantInfoBean implements Parcelable {
    private String id;
    private String name;
    /**
     * checked is the selection state; in the parcel it is written as one byte, 1 for true and 0
     * for false.
     */
    private boolean checked;

    public MerchantInfoBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then name, then checked. The Parcel constructor must read them in exactly this
     * order, or name would be read into id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; any nonzero byte counts as
     * checked.
     */
    protected MerchantInfoBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR by name to unparcel the class, and calls newArray for
     * arrays.
     */
    public static final Creator<MerchantInfoBean> CREATOR = new Creator<MerchantInfoBean>() {
        @Override
        public MerchantInfoBean createFromParcel(Parcel source) {
            return new MerchantInfoBean(source);
        }

        @Override
        public MerchantInfoBean[] newArray(int size) {
            return new MerchantInfoBean[size];
        }
    };
}
