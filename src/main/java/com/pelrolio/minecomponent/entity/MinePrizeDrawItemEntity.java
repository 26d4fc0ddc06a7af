package com.pelrolio.minecomponent.entity;

public class MinePrizeDrawItemEntity {
    private String consumeInt;
    private int id;
    private String ifPrizeId;
    private String imageUrl;
    private String integralList;
    private Long integrals;
    private String prizeList;
    private String prizeName;
    private String remarks;
    private int type;

    public String getConsumeInt() {
        return consumeInt;
    }

    public int getId() {
        return id;
    }

    public String getIfPrizeId() {
        return ifPrizeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntegralList() {
        return integralList;
    }

    public Long getIntegrals() {
        return integrals;
    }

    public String getPrizeList() {
        return prizeList;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getType() {
        return type;
    }
}
