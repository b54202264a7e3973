package com.jalbebex.bladerunner.protocol;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Path from the directly connected device to a device behind it: one port number (1 to 15) per
 * hop. The directly connected device has the empty route. On the wire a route takes 24 bits, one
 * nibble per hop from the highest, and a zero nibble ends it.
 */
public class Route implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int MAX_HOPS = 6;

	private final int[] mPorts;

	public Route(int... ports) {
		mPorts = ports.clone();
	}

	/**
	 * @return the route of the device one hop closer; the empty route is its own parent
	 */
	public Route getParentRoute() {
		return mPorts.length == 0 ? this : new Route(Arrays.copyOf(mPorts, mPorts.length - 1));
	}

	/**
	 * @return the route of the device at the given port of this one
	 */
	public Route getChildRoute(int port) {
		int[] ports = Arrays.copyOf(mPorts, mPorts.length + 1);
		ports[mPorts.length] = port;
		return new Route(ports);
	}

	/**
	 * @return the port of the last hop; the empty route has none
	 */
	public int getLastPort() {
		return mPorts[mPorts.length - 1];
	}

	public int toInt() {
		int value = 0;
		for (int hop = 0; hop < mPorts.length; hop++) {
			value |= (mPorts[hop] & 0x0F) << (4 * (MAX_HOPS - 1 - hop));
		}
		return value;
	}

	public static Route fromInt(int value) {
		int[] ports = new int[MAX_HOPS];
		int hops = 0;
		while (hops < MAX_HOPS && ((value >> (4 * (MAX_HOPS - 1 - hops))) & 0x0F) != 0) {
			ports[hops] = (value >> (4 * (MAX_HOPS - 1 - hops))) & 0x0F;
			hops++;
		}
		return new Route(Arrays.copyOf(ports, hops));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Route && Arrays.equals(mPorts, ((Route) other).mPorts);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(mPorts);
	}

	@Override
	public String toString() {
		return String.format("%06X", toInt());
	}
}
