/*
 * Turns the PRODUCT_NAME settings reply into a String. parse drops the first 8 bytes, reads an
 * unsigned 16-bit character count, then appends that many characters. The no-argument constructor
 * uses id -1 and leaves the name null until setProductName.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to ProductNameRequest: ProductName (a 16-bit character count, then two bytes a character).
 */
public class ProductNameResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ProductNameRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.PRODUCT_NAME;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mProductName;

	public ProductNameResponse setProductName(String productName) {
		mProductName = productName;
		return this;
	}

	public String getProductName() {
		return mProductName;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ProductNameResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public ProductNameResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The masked bytes form an unsigned count from 0 to 65535. 0x00 0x05 means five
		// characters, which need ten more bytes, and a count of zero gives an empty string.
		int productNameLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer productNameStringBuffer = new StringBuffer();
		for (int index = 0; index < productNameLength; index++) {
			// getChar reads two big-endian bytes as one UTF-16 unit, so 0x00 0x42 appends 'B';
			// bytes past the counted characters are ignored.
			productNameStringBuffer.append(msgDataBuff.getChar());
		}
		mProductName = productNameStringBuffer.toString();
	}

}
