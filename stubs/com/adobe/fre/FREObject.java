// Stand-in for the Adobe AIR runtime's extension API: one value passed between ActionScript and Java.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	/**
	 * Turns any value into text here; AIR's getAsString throws FRETypeMismatchException for a
	 * non-string.
	 */
	public String getAsString() {
		return String.valueOf(value);
	}

	public boolean getAsBool() {
		if (!(value instanceof Boolean)) {
			throw new IllegalStateException("not a boolean: " + value);
		}
		return (Boolean) value;
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) {
			throw new IllegalStateException("not an int: " + value);
		}
		return (Integer) value;
	}
}
