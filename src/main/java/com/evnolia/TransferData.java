/*
 * Declares one callback, getArray, that takes no arguments and returns nothing.
 */
package com.evnolia;

public interface TransferData {

	void getArray();
}
