/*
 * Declares the remote-control cloud operations: device registration, listing device types and
 * brands, matching remote controls and fetching one remote's full data, each returning a parsed
 * result model.
 */
package com.calvirio.sdk.ir;

import com.calvirio.sdk.ir.model.BrandResult;
import com.calvirio.sdk.ir.model.DeviceTypeResult;
import com.calvirio.sdk.ir.model.MatchRemoteControlResult;
import com.calvirio.sdk.ir.model.RemoteControl;

public interface YkanIRInterface {

	public String registerDevice();
	
	public BrandResult getBrandsByType(int type);
	
	public DeviceTypeResult getDeviceType();
	 
	public MatchRemoteControlResult getFastMatched(int bid, int t, String r,
			int zip);
	 
	/**
	 * Looks up a single remote control by its id string; zip is passed through to the request
	 * unchanged.
	 */
	public RemoteControl getRemoteDetails(String r, int zip);
	 
	public MatchRemoteControlResult getRemoteMatched(int bid, int type,
			int version, int zip);

}
