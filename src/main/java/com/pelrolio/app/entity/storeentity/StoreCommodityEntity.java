/*
 * Models one store product together with its cart state. Room stores it in commodity_table keyed
 * by id, and Parcelable lets it be passed with its coupon and service lists attached. Both
 * constructors start quantity at 1, checked at false and specialOffersId at -1. writeToParcel and
 * the Parcel constructor then move every field, persisted or @Ignore, in one fixed order. Coupons
 * are StoreSpecialOffersEntity objects whose giveProdList holds StoreCommodityEntity, so parceling
 * nests the two types into each other as deep as those lists go.
 */
package com.pelrolio.app.entity.storeentity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity(tableName = "commodity_table")
public class StoreCommodityEntity implements Parcelable{

    /**
     * autoGenerate is not enabled, so the id the caller sets becomes the row key, and that key is
     * 0 if never set.
     */
    @PrimaryKey
    @NonNull
    private int id;
    private int zxzt;
    private String year;
    private String appTsjj;
    private String spLabelList;
    private int type;
    private int isBy;
    private int yszt;
    private float yj;
    private float yhj;
    private int isAdv;
    private String smPic;
    private String name;
    private String startTime;
    private String endTime;
    private String remarks;
    private String labelUrl;
    private String saleFlag;
    private String studyNum;
    private int quantity;
    private boolean checked;
    private int specialOffersId;
    private String tmurl;
    private String appTmurl;

    @Ignore
    private float amountMoney;
    @Ignore
    private float actuallyPaid;

    @Ignore
    private ArrayList<String> spServices;
    @Ignore
    private ArrayList<StoreSpecialOffersEntity> productCouponList;
    @Ignore
    private ArrayList<StoreCommodityServiceEntity> spServiceList;




    public String getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public String getTmurl() {
        return tmurl;
    }

    public void setTmurl(String tmurl) {
        this.tmurl = tmurl;
    }

    public String getAppTmurl() {
        return appTmurl;
    }

    public void setAppTmurl(String appTmurl) {
        this.appTmurl = appTmurl;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    /**
     * Gives a new item a quantity of 1, an unchecked state and a specialOffersId of -1 rather than
     * 0. All other fields keep their language defaults.
     */
    public StoreCommodityEntity() {
        this.quantity = 1;
        this.checked = false;
        this.specialOffersId = -1;
    }

    /**
     * Sets the same defaults as the public constructor, then reads the parcel. The reads below
     * must follow writeToParcel's order exactly, since Parcel carries no field names and any
     * mismatch shifts every later value.
     */
    protected StoreCommodityEntity(Parcel in) {
        this.quantity = 1;
        this.checked = false;
        this.specialOffersId = -1;
        this.id = in.readInt();
        this.zxzt = in.readInt();
        this.year = in.readString();
        this.appTsjj = in.readString();
        this.spLabelList = in.readString();
        this.type = in.readInt();
        this.isBy = in.readInt();
        this.yszt = in.readInt();
        this.yj = in.readFloat();
        this.yhj = in.readFloat();
        this.isAdv = in.readInt();
        this.smPic = in.readString();
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.remarks = in.readString();
        // createStringArrayList returns null when a null list was written, so a null spServices
        // survives the round trip as null rather than as an empty list.
        this.spServices = in.createStringArrayList();
        this.quantity = in.readInt();
        // The boolean travels as one byte. writeToParcel emits only 1 or 0, and any non-zero byte
        // reads back as true.
        this.checked = in.readByte() != 0;
        this.specialOffersId = in.readInt();
        // Unparcels each coupon through StoreSpecialOffersEntity.CREATOR, which in turn unparcels
        // that coupon's giveProdList with this class's CREATOR.
        this.productCouponList = in.createTypedArrayList(StoreSpecialOffersEntity.CREATOR);
        this.amountMoney = in.readFloat();
        this.actuallyPaid = in.readFloat();
        this.spServiceList = in.createTypedArrayList(StoreCommodityServiceEntity.CREATOR);
        this.labelUrl = in.readString();
        this.saleFlag = in.readString();
        this.studyNum = in.readString();
        this.tmurl = in.readString();
        this.appTmurl = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getZxzt() {
        return zxzt;
    }

    public void setZxzt(int zxzt) {
        this.zxzt = zxzt;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAppTsjj() {
        return appTsjj;
    }

    public void setAppTsjj(String appTsjj) {
        this.appTsjj = appTsjj;
    }

    public String getSpLabelList() {
        return spLabelList;
    }

    public void setSpLabelList(String spLabelList) {
        this.spLabelList = spLabelList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getYszt() {
        return yszt;
    }

    public void setYszt(int yszt) {
        this.yszt = yszt;
    }

    public float getYj() {
        return yj;
    }

    public void setYj(float yj) {
        this.yj = yj;
    }

    public float getYhj() {
        return yhj;
    }

    public void setYhj(float yhj) {
        this.yhj = yhj;
    }

    public int getIsAdv() {
        return isAdv;
    }

    public void setIsAdv(int isAdv) {
        this.isAdv = isAdv;
    }

    public String getSmPic() {
        return smPic;
    }

    public void setSmPic(String smPic) {
        this.smPic = smPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ArrayList<StoreCommodityServiceEntity> getSpServiceList() {
        return spServiceList;
    }

    public void setSpServiceList(ArrayList<StoreCommodityServiceEntity> spServiceList) {
        this.spServiceList = spServiceList;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public float getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(float amountMoney) {
        this.amountMoney = amountMoney;
    }

    public float getActuallyPaid() {
        return actuallyPaid;
    }

    public void setActuallyPaid(float actuallyPaid) {
        this.actuallyPaid = actuallyPaid;
    }

    public int getIsBy() {
        return isBy;
    }

    public void setIsBy(int isBy) {
        this.isBy = isBy;
    }

    public ArrayList<String> getSpServices() {
        return spServices;
    }

    public void setSpServices(ArrayList<String> spServices) {
        this.spServices = spServices;
    }

    public ArrayList<StoreSpecialOffersEntity> getProductCouponList() {
        return productCouponList;
    }

    public void setProductCouponList(ArrayList<StoreSpecialOffersEntity> productCouponList) {
        this.productCouponList = productCouponList;
    }

    public int getSpecialOffersId() {
        return specialOffersId;
    }

    public void setSpecialOffersId(int specialOffersId) {
        this.specialOffersId = specialOffersId;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the same order the Parcel constructor reads them. For example, an item
        // built with the public constructor and left unchanged writes quantity 1, checked byte 0
        // and specialOffersId -1, and is read back with exactly those values.
        dest.writeInt(this.id);
        dest.writeInt(this.zxzt);
        dest.writeString(this.year);
        dest.writeString(this.appTsjj);
        dest.writeString(this.spLabelList);
        dest.writeInt(this.type);
        dest.writeInt(this.isBy);
        dest.writeInt(this.yszt);
        dest.writeFloat(this.yj);
        dest.writeFloat(this.yhj);
        dest.writeInt(this.isAdv);
        dest.writeString(this.smPic);
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.remarks);
        dest.writeStringList(this.spServices);
        dest.writeInt(this.quantity);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.specialOffersId);
        // writeTypedList writes each coupon with its own writeToParcel, including that coupon's
        // giveProdList of products, so the parcel holds the whole nested chain.
        dest.writeTypedList(this.productCouponList);
        dest.writeFloat(this.amountMoney);
        dest.writeFloat(this.actuallyPaid);
        dest.writeTypedList(this.spServiceList);
        dest.writeString(this.labelUrl);
        dest.writeString(this.saleFlag);
        dest.writeString(this.studyNum);
        dest.writeString(this.tmurl);
        dest.writeString(this.appTmurl);
    }

    /**
     * Android finds this field by its name. createFromParcel delegates to the Parcel constructor,
     * and StoreSpecialOffersEntity also passes this CREATOR to createTypedArrayList for its
     * giveProdList.
     */
    public static final Parcelable.Creator<StoreCommodityEntity> CREATOR = new Parcelable.Creator<StoreCommodityEntity>() {
        @Override
        public StoreCommodityEntity createFromParcel(Parcel source) {
            return new StoreCommodityEntity(source);
        }

        @Override
        public StoreCommodityEntity[] newArray(int size) {
            return new StoreCommodityEntity[size];
        }
    };
}
