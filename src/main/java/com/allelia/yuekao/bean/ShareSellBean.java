/*
 * Holds the share page data and passes it between components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the four fields in the same order.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享赚钱: the invite page's picture, the link shared and, for type 1, the share button's text.
 */
public class ShareSellBean implements Parcelable {
    public int type;
    public String btnContent;
    public String detailImgLink;
    public String eventLink;

    /**
     * Fields must be read in the order writeToParcel writes them (an int, then three strings).
     * Changing only one side shifts and misreads the rest.
     */
    public ShareSellBean(Parcel in) {
        type = in.readInt();
        btnContent = in.readString();
        detailImgLink = in.readString();
        eventLink = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel.
     */
    public static final Creator<ShareSellBean> CREATOR = new Creator<ShareSellBean>() {
        @Override
        public ShareSellBean createFromParcel(Parcel in) {
            return new ShareSellBean(in);
        }

        @Override
        public ShareSellBean[] newArray(int size) {
            return new ShareSellBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public String getDetailImgLink() {
        return detailImgLink;
    }

    public String getEventLink() {
        return eventLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(btnContent);
        dest.writeString(detailImgLink);
        dest.writeString(eventLink);
    }
}
