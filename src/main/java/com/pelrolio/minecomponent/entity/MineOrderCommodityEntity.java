/*
 * Describes one product line of an order and implements Parcelable so it can cross Android
 * component boundaries. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because a Parcel holds only a sequence of values with no field names. The two nested
 * lists go through the element types' own CREATORs.
 */
package com.pelrolio.minecomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class MineOrderCommodityEntity implements Parcelable {
    /**
     * A float, so a price read from it keeps binary float rounding, e.g. 0.1 is not exact.
     */
    private float dj;
    private String id;
    private String oid;
    private String prodName;
    private String prodPic;
    private String remarks;
    /**
     * A primitive int that reads as 0 when absent.
     */
    private int sl;
    private ArrayList<MineKdxxEntity> spKdxxList;
    private ArrayList<MineServiceItemEntity> spServiceList;
    private int status;
    private String tid;
    private String tkStatus;

    public float getDj() {
        return dj;
    }

    public String getId() {
        return id;
    }

    public String getOid() {
        return oid;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdPic() {
        return prodPic;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSl() {
        return sl;
    }

    public ArrayList<MineKdxxEntity> getSpKdxxList() {
        return spKdxxList;
    }

    public ArrayList<MineServiceItemEntity> getSpServiceList() {
        return spServiceList;
    }

    public int getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getTkStatus() {
        return tkStatus;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one; it leaves
     * every field at its default (null, 0, 0.0f).
     */
    public MineOrderCommodityEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.dj);
        dest.writeString(this.id);
        dest.writeString(this.oid);
        dest.writeString(this.prodName);
        dest.writeString(this.prodPic);
        dest.writeString(this.remarks);
        dest.writeInt(this.sl);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null, so a null list stays null after the round trip.
        dest.writeTypedList(this.spKdxxList);
        dest.writeTypedList(this.spServiceList);
        dest.writeInt(this.status);
        dest.writeString(this.tid);
        dest.writeString(this.tkStatus);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; a mismatch puts values into
     * the wrong fields or misreads the types.
     */
    protected MineOrderCommodityEntity(Parcel in) {
        this.dj = in.readFloat();
        this.id = in.readString();
        this.oid = in.readString();
        this.prodName = in.readString();
        this.prodPic = in.readString();
        this.remarks = in.readString();
        this.sl = in.readInt();
        // Rebuilds each element with that type's own CREATOR, so each element type must be a
        // Parcelable with a CREATOR.
        this.spKdxxList = in.createTypedArrayList(MineKdxxEntity.CREATOR);
        this.spServiceList = in.createTypedArrayList(MineServiceItemEntity.CREATOR);
        this.status = in.readInt();
        this.tid = in.readString();
        this.tkStatus = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances; renaming it or
     * making it non-static breaks unparceling.
     */
    public static final Creator<MineOrderCommodityEntity> CREATOR = new Creator<MineOrderCommodityEntity>() {
        @Override
        public MineOrderCommodityEntity createFromParcel(Parcel source) {
            return new MineOrderCommodityEntity(source);
        }

        @Override
        public MineOrderCommodityEntity[] newArray(int size) {
            // Returns an array whose slots are all null; the framework fills them.
            return new MineOrderCommodityEntity[size];
        }
    };
}
