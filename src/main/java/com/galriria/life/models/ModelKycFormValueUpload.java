/*
 * Bundles a KYC form's text answers and six image Uris so the whole form can travel between
 * Android components as a Parcelable. writeToParcel writes six strings and then six Uris, and the
 * Parcel constructor reads them back in that same sequence. CREATOR is the hook Android calls to
 * rebuild the object from the Parcel, and the setters let a form be filled step by step after
 * construction.
 */
package com.galriria.life.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ModelKycFormValueUpload implements Parcelable {
    /**
     * The order of these declarations does not matter. Only the sequence shared by writeToParcel
     * and the Parcel constructor fixes how values are laid out.
     */
    private String fullName, aadhaarNumber, panCardNumber, dateOfBirth, userLocation, shopLocation;
    private Uri aadhaarFrontImgUri, aadhaarBackImgUri, panCardImgUri, profileImgUri, shopImgUri, otherImgUri;

    public ModelKycFormValueUpload(String fullName, String aadhaarNumber, String panCardNumber, String dateOfBirth, String userLocation, String shopLocation, Uri aadhaarFrontImgUri, Uri aadhaarBackImgUri, Uri panCardImgUri, Uri profileImgUri, Uri shopImgUri, Uri otherImgUri) {
        this.fullName = fullName;
        this.aadhaarNumber = aadhaarNumber;
        this.panCardNumber = panCardNumber;
        this.dateOfBirth = dateOfBirth;
        this.userLocation = userLocation;
        this.shopLocation = shopLocation;
        this.aadhaarFrontImgUri = aadhaarFrontImgUri;
        this.aadhaarBackImgUri = aadhaarBackImgUri;
        this.panCardImgUri = panCardImgUri;
        this.profileImgUri = profileImgUri;
        this.shopImgUri = shopImgUri;
        this.otherImgUri = otherImgUri;
    }

    /**
     * A Parcel stores no field names, so every read must match the write sequence position by
     * position. Swapping two readString calls silently exchanges the values, for example putting
     * the PAN number into aadhaarNumber, and reading a Uri where a string was written throws off
     * everything after it.
     */
    protected ModelKycFormValueUpload(Parcel in) {
        fullName = in.readString();
        aadhaarNumber = in.readString();
        panCardNumber = in.readString();
        dateOfBirth = in.readString();
        userLocation = in.readString();
        shopLocation = in.readString();
        // The Uri class loader lets readParcelable find Uri's creator. A Uri written as null comes
        // back as null, so images the user never picked survive the round trip.
        aadhaarFrontImgUri = in.readParcelable(Uri.class.getClassLoader());
        aadhaarBackImgUri = in.readParcelable(Uri.class.getClassLoader());
        panCardImgUri = in.readParcelable(Uri.class.getClassLoader());
        profileImgUri = in.readParcelable(Uri.class.getClassLoader());
        shopImgUri = in.readParcelable(Uri.class.getClassLoader());
        otherImgUri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to recreate the object. newArray supplies
     * typed arrays when several forms are parcelled together.
     */
    public static final Creator<ModelKycFormValueUpload> CREATOR = new Creator<ModelKycFormValueUpload>() {
        @Override
        public ModelKycFormValueUpload createFromParcel(Parcel in) {
            return new ModelKycFormValueUpload(in);
        }

        @Override
        public ModelKycFormValueUpload[] newArray(int size) {
            return new ModelKycFormValueUpload[size];
        }
    };

    /**
     * Returns 0 because only strings and Uris are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Le informazioni testuali vengono scritte nell'ordine di dichiarazione
        parcel.writeString(fullName);
        parcel.writeString(aadhaarNumber);
        parcel.writeString(panCardNumber);
        parcel.writeString(dateOfBirth);
        parcel.writeString(userLocation);
        parcel.writeString(shopLocation);

        // Le informazioni immagine vengono scritte nell'ordine di dichiarazione
        parcel.writeParcelable(aadhaarFrontImgUri, i);
        parcel.writeParcelable(aadhaarBackImgUri, i);
        parcel.writeParcelable(panCardImgUri, i);
        parcel.writeParcelable(profileImgUri, i);
        parcel.writeParcelable(shopImgUri, i);
        parcel.writeParcelable(otherImgUri, i);
    }


    public String getFullName() {
        return fullName;
    }

    /**
     * Setters change only this in-memory object; a Parcel that has already been written keeps the
     * old values.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getPanCardNumber() {
        return panCardNumber;
    }

    public void setPanCardNumber(String panCardNumber) {
        this.panCardNumber = panCardNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public String getShopLocation() {
        return shopLocation;
    }

    public void setShopLocation(String shopLocation) {
        this.shopLocation = shopLocation;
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
}
