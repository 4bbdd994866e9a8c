/*
 * Holds the five text cells of one list row; they are set once in the constructor, read back
 * through the getters, and can't change afterwards.
 */
package com.evnolia.adapters;

/**
 * One row of a five-column list (FiveColumnAdapter).
 */
public class AlmanacRow {
	/**
	 * Values are kept exactly as passed, null included.
	 */
	private final String column1, column2, column3, column4, column5;

	public AlmanacRow(String column1, String column2, String column3, String column4, String column5) {
		this.column1 = column1;
		this.column2 = column2;
		this.column3 = column3;
		this.column4 = column4;
		this.column5 = column5;
	}

	public String getColumn1() { return column1; }
	public String getColumn2() { return column2; }
	public String getColumn3() { return column3; }
	public String getColumn4() { return column4; }
	public String getColumn5() { return column5; }
}
