/*
 * Carries only the six KYC image Uris as a Parcelable, so the image set can be handed between
 * Android components without the text fields. writeToParcel and the Parcel constructor both walk
 * the six Uris in one fixed order: Aadhaar front, Aadhaar back, PAN card, profile, shop, other.
 * Either the full constructor or the empty one followed by setters fills it.
 */
package com.galriria.life.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ModelKycImageUriUpload implements Parcelable {
    private Uri aadhaarFrontImgUri;
    private Uri aadhaarBackImgUri;
    private Uri panCardImgUri;
    private Uri profileImgUri;
    private Uri shopImgUri;
    private Uri otherImgUri;

    public ModelKycImageUriUpload(Uri aadhaarFrontImgUri, Uri aadhaarBackImgUri, Uri panCardImgUri, Uri profileImgUri, Uri shopImgUri, Uri otherImgUri) {
        this.aadhaarFrontImgUri = aadhaarFrontImgUri;
        this.aadhaarBackImgUri = aadhaarBackImgUri;
        this.panCardImgUri = panCardImgUri;
        this.profileImgUri = profileImgUri;
        this.shopImgUri = shopImgUri;
        this.otherImgUri = otherImgUri;
    }

    /**
     * Leaves every Uri null. Callers then set only the images they have, and the null ones still
     * survive the Parcel round trip.
     */
    public ModelKycImageUriUpload() {
    }

    public Uri getAadhaarFrontImgUri() {
        return aadhaarFrontImgUri;
    }

    public void setAadhaarFrontImgUri(Uri aadhaarFrontImgUri) {
        this.aadhaarFrontImgUri = aadhaarFrontImgUri;
    }

    public Uri getAadhaarBackImgUri() {
        return aadhaarBackImgUri;
    }

    public void setAadhaarBackImgUri(Uri aadhaarBackImgUri) {
        this.aadhaarBackImgUri = aadhaarBackImgUri;
    }

    public Uri getPanCardImgUri() {
        return panCardImgUri;
    }

    public void setPanCardImgUri(Uri panCardImgUri) {
        this.panCardImgUri = panCardImgUri;
    }

    public Uri getProfileImgUri() {
        return profileImgUri;
    }

    public void setProfileImgUri(Uri profileImgUri) {
        this.profileImgUri = profileImgUri;
    }

    public Uri getShopImgUri() {
        return shopImgUri;
    }

    public void setShopImgUri(Uri shopImgUri) {
        this.shopImgUri = shopImgUri;
    }

    public Uri getOtherImgUri() {
        return otherImgUri;
    }

    public void setOtherImgUri(Uri otherImgUri) {
        this.otherImgUri = otherImgUri;
    }

    /**
     * Reads the six Uris position by position. This order must equal the write order because a
     * Parcel stores no field names.
     */
    protected ModelKycImageUriUpload(Parcel in) {
        aadhaarFrontImgUri = in.readParcelable(Uri.class.getClassLoader());
        aadhaarBackImgUri = in.readParcelable(Uri.class.getClassLoader());
        panCardImgUri = in.readParcelable(Uri.class.getClassLoader());
        profileImgUri = in.readParcelable(Uri.class.getClassLoader());
        shopImgUri = in.readParcelable(Uri.class.getClassLoader());
        otherImgUri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Android reaches this public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ModelKycImageUriUpload> CREATOR = new Creator<ModelKycImageUriUpload>() {
        @Override
        public ModelKycImageUriUpload createFromParcel(Parcel in) {
            return new ModelKycImageUriUpload(in);
        }

        @Override
        public ModelKycImageUriUpload[] newArray(int size) {
            return new ModelKycImageUriUpload[size];
        }
    };

    /**
     * Passes flags through to each Uri write. The sequence here is the contract that the Parcel
     * constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(aadhaarFrontImgUri, flags);
        dest.writeParcelable(aadhaarBackImgUri, flags);
        dest.writeParcelable(panCardImgUri, flags);
        dest.writeParcelable(profileImgUri, flags);
        dest.writeParcelable(shopImgUri, flags);
        dest.writeParcelable(otherImgUri, flags);
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
