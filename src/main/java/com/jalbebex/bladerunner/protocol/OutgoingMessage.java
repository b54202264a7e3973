package com.jalbebex.bladerunner.protocol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A message from the client to the service. It travels as an Intent extra, so the component and
 * the device are kept as strings. Each instance gets its own internal id, which the answer carries
 * back.
 */
public abstract class OutgoingMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final AtomicInteger sNextInternalId = new AtomicInteger();

	private final int mInternalId = sNextInternalId.getAndIncrement();

	private String mSenderComponent;

	private String mTargetDeviceAddress;

	protected Route mRoute;

	public abstract int getBladerunnerMessageId();

	public int getInternalId() {
		return mInternalId;
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	public void setSenderComponent(ComponentName senderComponent) {
		mSenderComponent = senderComponent.flattenToString();
	}

	public void setTargetDevice(BluetoothDevice targetDevice) {
		mTargetDeviceAddress = targetDevice == null ? null : targetDevice.getAddress();
	}

	public BluetoothDevice getTargetDevice() {
		return mTargetDeviceAddress == null ? null
				: BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mTargetDeviceAddress);
	}

	public void setRoute(Route route) {
		mRoute = route;
	}

	public Route getRoute() {
		return mRoute;
	}
}
