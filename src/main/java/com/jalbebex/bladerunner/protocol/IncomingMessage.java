package com.jalbebex.bladerunner.protocol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

/**
 * A message from the service to the client. The internal id is that of the outgoing message it
 * answers. The device is kept as its address, since the message travels as an Intent extra.
 */
public abstract class IncomingMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private int mInternalId;

	private final MessageType mType;

	private String mTargetDeviceAddress;

	private Route mRoute;

	protected IncomingMessage(int internalId, MessageType type) {
		mInternalId = internalId;
		mType = type;
	}

	public int getInternalId() {
		return mInternalId;
	}

	public void setInternalId(int internalId) {
		mInternalId = internalId;
	}

	public MessageType getType() {
		return mType;
	}

	public BluetoothDevice getTargetDevice() {
		return mTargetDeviceAddress == null ? null
				: BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mTargetDeviceAddress);
	}

	public void setTargetDevice(BluetoothDevice targetDevice) {
		mTargetDeviceAddress = targetDevice == null ? null : targetDevice.getAddress();
	}

	public Route getRoute() {
		return mRoute;
	}

	public void setRoute(Route route) {
		mRoute = route;
	}
}
