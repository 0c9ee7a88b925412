/*
 * Holds a plan category's name and numeric id. @Expose marks both fields for Gson, and
 * Serializable lets an instance be put into an Intent or Bundle.
 */
package com.galriria.life.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanDataModel implements Serializable {

	@Expose
	@SerializedName("opCatName")
	private String opCatName;
	@Expose
	@SerializedName("opCatId")
	private int opCatId;

	public String getOpCatName() {
		return opCatName;
	}

	public void setOpCatName(String opCatName) {
		this.opCatName = opCatName;
	}

	public int getOpCatId() {
		return opCatId;
	}

	public void setOpCatId(int opCatId) {
		this.opCatId = opCatId;
	}

}
