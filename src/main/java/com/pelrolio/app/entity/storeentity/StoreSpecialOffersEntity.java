/*
 * Describes one product coupon or special offer, with numeric fields, a name, a giveProd String
 * and a giveProdList of StoreCommodityEntity, and makes it Parcelable. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move the fields in one fixed order. The list is
 * handed to StoreCommodityEntity's own parceling, whose products can again contain coupons.
 */
package com.pelrolio.app.entity.storeentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreSpecialOffersEntity implements Parcelable{

    private int id;
    private float je;
    private String name;
    private float sytj;
    private int type;
    private int useType;
    private String giveProd;

    public ArrayList<StoreCommodityEntity> getGiveProdList() {
        return giveProdList;
    }

    public void setGiveProdList(ArrayList<StoreCommodityEntity> giveProdList) {
        this.giveProdList = giveProdList;
    }

    /**
     * Declared after its accessors but an ordinary field. The no-argument constructor leaves it
     * null, and writeTypedList and createTypedArrayList carry a null list through as null.
     */
    private ArrayList<StoreCommodityEntity> giveProdList;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getJe() {
        return je;
    }

    public void setJe(float je) {
        this.je = je;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getSytj() {
        return sytj;
    }

    public void setSytj(float sytj) {
        this.sytj = sytj;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getGiveProd() {
        return giveProd;
    }

    public void setGiveProd(String giveProd) {
        this.giveProd = giveProd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight values are written in the same order the Parcel constructor reads them.
        // Changing one side without the other misreads every value after the change.
        dest.writeInt(this.id);
        dest.writeFloat(this.je);
        dest.writeString(this.name);
        dest.writeFloat(this.sytj);
        dest.writeInt(this.type);
        dest.writeInt(this.useType);
        dest.writeString(this.giveProd);
        dest.writeTypedList(this.giveProdList);
    }

    public StoreSpecialOffersEntity() {
    }

    protected StoreSpecialOffersEntity(Parcel in) {
        this.id = in.readInt();
        this.je = in.readFloat();
        this.name = in.readString();
        this.sytj = in.readFloat();
        this.type = in.readInt();
        this.useType = in.readInt();
        this.giveProd = in.readString();
        // createTypedArrayList rebuilds each product with StoreCommodityEntity.CREATOR, which
        // reads that product's own coupon list in turn.
        this.giveProdList = in.createTypedArrayList(StoreCommodityEntity.CREATOR);
    }

    public static final Parcelable.Creator<StoreSpecialOffersEntity> CREATOR = new Parcelable.Creator<StoreSpecialOffersEntity>() {
        @Override
        public StoreSpecialOffersEntity createFromParcel(Parcel source) {
            return new StoreSpecialOffersEntity(source);
        }

        @Override
        public StoreSpecialOffersEntity[] newArray(int size) {
            return new StoreSpecialOffersEntity[size];
        }
    };
}
