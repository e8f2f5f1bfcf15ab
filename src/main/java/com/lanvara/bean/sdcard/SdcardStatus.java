/*
 * Holds the used and total memory of an SD card, which Gson reads from the SdMemUsed and
 * SdMemTotal keys. Both values default to 0 when their key is absent.
 */
package com.lanvara.bean.sdcard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SdcardStatus implements Serializable {

	private static final long serialVersionUID = 1L;
		
	@SerializedName("SdMemUsed")
	private int memoryUsed;

	@SerializedName("SdMemTotal")
	private int memoryTotal;

	public int getMemoryUsed() {
		return memoryUsed;
	}

	public int getMemoryTotal() {
		return memoryTotal;
	}
}
