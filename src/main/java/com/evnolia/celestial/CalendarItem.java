package com.evnolia.celestial;

/**
 * One week row of the moon-phase calendar (CalendarAdapter): seven day labels, each with its
 * image id, then the seven ages shown under them.
 */
public class CalendarItem {
	private final String[] texts;
	private final int[] images;

	public CalendarItem(String d1, int i1, String d2, int i2, String d3, int i3, String d4, int i4,
			String d5, int i5, String d6, int i6, String d7, int i7,
			String a1, String a2, String a3, String a4, String a5, String a6, String a7) {
		texts = new String[] {d1, d2, d3, d4, d5, d6, d7, a1, a2, a3, a4, a5, a6, a7};
		images = new int[] {i1, i2, i3, i4, i5, i6, i7};
	}

	/** Columns 1 to 7 are the day labels, 8 to 14 the ages. */
	public String getColumnText(int column) { return texts[column - 1]; }

	/** Images 1 to 7, one per day label. */
	public int getImageResource(int column) { return images[column - 1]; }
}
