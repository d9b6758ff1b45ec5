// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.network;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DataItem {
    @SerializedName(value = "ad_unit_id", alternate = {"u"}) private String adUnitId;
    @SerializedName(value = "partner", alternate = {"p"}) private String partner;
    @SerializedName(value = "priority", alternate = {"pr"}) private Integer priority;
    @SerializedName(value = "adapterId", alternate = {"a"}) private String adapterId;
    @SerializedName(value = "sizes", alternate = {"s"}) private List<Size> sizes;

    public static class Size {
        @SerializedName(value = "id", alternate = {"i"}) private String sizeId;
        @SerializedName(value = "width", alternate = {"w"}) private Integer width;
        @SerializedName(value = "height", alternate = {"h"}) private Integer height;

        public String getSizeId() { return sizeId; }
        public Integer getWidth() { return width; }
        public Integer getHeight() { return height; }
    }

    public String getAdUnitId() { return adUnitId; }
    public String getPartner() { return partner; }
    public Integer getPriority() { return priority; }
    public String getAdapterId() { return adapterId; }
    public List<Size> getSizes() { return sizes; }
}
