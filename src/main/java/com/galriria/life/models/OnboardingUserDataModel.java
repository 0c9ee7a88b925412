/*
 * Maps an onboarding reply: a boolean "status", a "message" and one user record under "data",
 * filled by Gson through the @SerializedName keys. Unlike the DMT models, the record type is a
 * static nested class, so it can be created on its own with new
 * OnboardingUserDataModel.OnboardingUserData(). Apart from its two int ids, every field of the
 * record is a String kept as the server sends it, so callers compare text or parse numbers
 * themselves.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

public class OnboardingUserDataModel {

	@SerializedName("data")
	OnboardingUserData onboardingUserData;

	@SerializedName("status")
	boolean status;

	@SerializedName("message")
	String message;

	public void setStatus(boolean status) {
		this.status = status;
	}

	public boolean getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * getData and setData use a shorter name than the field. Both refer to the object under
	 * "data", which is null if the reply lacks that key.
	 */
	public void setData(OnboardingUserData data) {
		this.onboardingUserData = data;
	}

	public OnboardingUserData getData() {
		return onboardingUserData;
	}

	public static class OnboardingUserData {

		/**
		 * The two ids, id and user_id, are ints. A missing key leaves 0, which cannot be told
		 * apart from a real 0.
		 */
		@SerializedName("id")
		int id;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		@SerializedName("user_id")
		int userId;

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public int getUserId() {
			return userId;
		}

		@SerializedName("mobile")
		String mobile;

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getMobile() {
			return mobile;
		}

		@SerializedName("merchantcode")
		String merchantcode;

		public void setMerchantcode(String merchantcode) {
			this.merchantcode = merchantcode;
		}

		public String getMerchantcode() {
			return merchantcode;
		}

		@SerializedName("email")
		String email;

		public void setEmail(String email) {
			this.email = email;
		}

		public String getEmail() {
			return email;
		}

		@SerializedName("firm")
		String firm;

		public void setFirm(String firm) {
			this.firm = firm;
		}

		public String getFirm() {
			return firm;
		}

		/**
		 * These flags are strings that stay null when their key is absent. Compare them with a
		 * null check, or with the constant on the left of equals.
		 */
		@SerializedName("is_new")
		String isNew;

		public void setIsNew(String isNew) {
			this.isNew = isNew;
		}

		public String getIsNew() {
			return isNew;
		}

		@SerializedName("onboard_pending_status")
		String onboardPendingStatus;

		public void setOnboardPendingStatus(String onboardPendingStatus) {
			this.onboardPendingStatus = onboardPendingStatus;
		}

		public String getOnboardPendingStatus() {
			return onboardPendingStatus;
		}

		/**
		 * This record-level status is a String and is distinct from the reply's boolean status one
		 * level up, even though both use the key "status".
		 */
		@SerializedName("status")
		String status;

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus() {
			return status;
		}

		/**
		 * An approval flag and an auth time exist for bank2, bank3, bank5 and bank6, with
		 * registration fields only for bank2 and bank3. Each is read from its own key, so a new
		 * key from the server needs its own annotated field to be picked up.
		 */
		@SerializedName("is_approved_bank2")
		String isApprovedBank2;

		public void setIsApprovedBank2(String isApprovedBank2) {
			this.isApprovedBank2 = isApprovedBank2;
		}

		public String getIsApprovedBank2() {
			return isApprovedBank2;
		}

		@SerializedName("is_approved_bank3")
		String isApprovedBank3;

		public void setIsApprovedBank3(String isApprovedBank3) {
			this.isApprovedBank3 = isApprovedBank3;
		}

		public String getIsApprovedBank3() {
			return isApprovedBank3;
		}

		@SerializedName("registration_bank2")
		String registrationBank2;

		public void setRegistrationBank2(String registrationBank2) {
			this.registrationBank2 = registrationBank2;
		}

		public String getRegistrationBank2() {
			return registrationBank2;
		}

		@SerializedName("registration_bank3")
		String registrationBank3;

		public void setRegistrationBank3(String registrationBank3) {
			this.registrationBank3 = registrationBank3;
		}

		public String getRegistrationBank3() {
			return registrationBank3;
		}

		@SerializedName("auth_time_bank2")
		String authTimeBank2;

		public void setAuthTimeBank2(String authTimeBank2) {
			this.authTimeBank2 = authTimeBank2;
		}

		public String getAuthTimeBank2() {
			return authTimeBank2;
		}

		@SerializedName("auth_time_bank3")
		String authTimeBank3;

		public void setAuthTimeBank3(String authTimeBank3) {
			this.authTimeBank3 = authTimeBank3;
		}

		public String getAuthTimeBank3() {
			return authTimeBank3;
		}


		@SerializedName("is_approved_bank5")
		String isApprovedBank5;

		public void setIsApprovedBank5(String isApprovedBank5) {
			this.isApprovedBank5 = isApprovedBank5;
		}

		public String getIsApprovedBank5() {
			return isApprovedBank5;
		}

		@SerializedName("auth_time_bank5")
		String authTimeBank5;

		public void setAuthTimeBank5(String authTimeBank5) {
			this.authTimeBank5 = authTimeBank5;
		}

		public String getAuthTimeBank5() {
			return authTimeBank5;
		}



		@SerializedName("is_approved_bank6")
		String isApprovedBank6;

		public void setIsApprovedBank6(String isApprovedBank6) {
			this.isApprovedBank6 = isApprovedBank6;
		}

		public String getIsApprovedBank6() {
			return isApprovedBank6;
		}

		@SerializedName("auth_time_bank6")
		String authTimeBank6;

		public void setAuthTimeBank6(String authTimeBank6) {
			this.authTimeBank6 = authTimeBank6;
		}

		public String getAuthTimeBank6() {
			return authTimeBank6;
		}


		/**
		 * Latitude and longitude arrive as strings under "lat" and "longi". Converting them with
		 * Double.parseDouble throws on null or non-numeric text.
		 */
		@SerializedName("lat")
		String lat;

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getLat() {
			return lat;
		}

		@SerializedName("longi")
		String longi;

		public void setLongi(String longi) {
			this.longi = longi;
		}

		public String getLongi() {
			return longi;
		}

		/**
		 * created_at and updated_at are kept as received text; no date parsing happens in this
		 * class.
		 */
		@SerializedName("created_at")
		String createdAt;

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		@SerializedName("updated_at")
		String updatedAt;

		public void setUpdatedAt(String updatedAt) {
			this.updatedAt = updatedAt;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

	}
}
