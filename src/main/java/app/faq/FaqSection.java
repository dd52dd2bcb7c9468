/*
 * Holds a title and a final list of entries. The list reference never changes, so edits made
 * through getEntries stay in the section.
 */
package app.faq;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled group of the FAQ. getEntries hands out the section's own list, which callers fill.
 */
public class FaqSection {

	private String title;

	private final List<FaqEntry> entries = new ArrayList<FaqEntry>();

	public void setTitle(String title) {
		this.title = title;
	}

	public List<FaqEntry> getEntries() {
		return entries;
	}
}
