/*
 * Checks PullThemeParser in both directions, and checks the BasicItem table row. parse must turn
 * each Theme element into a ThemeItem that holds every value as a string. serialize must write a
 * ThemeItem back under the ThemeList root. BasicItem's boolean decides whether its text is shown
 * as the title value or as the subtitle.
 */
package com.aldatia.game.qqtheme.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aldatia.game.qqtheme.types.ThemeItem;
import com.aldatia.game.qqtheme.widget.uitable.model.BasicItem;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullThemeParserTest {
	/**
	 * This list has no XML prolog, and its values are short so the assertions can quote them
	 * directly.
	 */
	private static final String THEMES = "<ThemeList version=\"1\" pkgName=\"QQThemePkg\">"
			+ "<Theme><name>Spring</name><version>2</version><coverurl size=\"20\">c1</coverurl>"
			+ "<packageurl size=\"300\">p1</packageurl></Theme>"
			+ "<Theme><name>Night</name><version>5</version><coverurl size=\"40\">c2</coverurl>"
			+ "<packageurl size=\"600\">p2</packageurl></Theme></ThemeList>";

	@Test
	public void parseReadsEveryFieldOfEachTheme() throws Exception {
		ArrayList<ThemeItem> themes = new PullThemeParser().parse(new ByteArrayInputStream(THEMES.getBytes("UTF-8")));

		assertEquals(2, themes.size());
		// The second theme is checked field by field, so the test covers both the order of the
		// themes and the reading of every theme, not just the first.
		ThemeItem night = themes.get(1);
		assertEquals("Night", night.getName());
		// Versions and sizes come back as strings, such as "5" and "40", not as numbers.
		assertEquals("5", night.getVersion());
		assertEquals("c2", night.getCoverUrl());
		assertEquals("40", night.getCoverSize());
		assertEquals("p2", night.getPackageUrl());
		assertEquals("600", night.getPackageSize());
		// the md5 attributes' names are empty in the first commit, so nothing is read for them
		assertNull(night.getCoverMd5());
		assertNull(night.getPackageMd5());
		assertEquals("Spring", themes.get(0).getName());
	}

	@Test
	public void serializeWritesEachValueUnderTheList() throws Exception {
		// The cover and package URLs are passed to the constructor; the other values are set
		// afterwards through setters.
		ThemeItem theme = new ThemeItem("c1", "p1", 0);
		theme.setName("Spring");
		theme.setVersion("2");
		theme.setCoverSize("20");
		theme.setPackageSize("300");
		ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();
		themes.add(theme);

		String xml = new PullThemeParser().serialize(themes);

		// contains() is used so that any text before the root, such as an XML declaration, does
		// not affect the check; the XML is also passed as the failure message.
		assertTrue(xml, xml.contains("<ThemeList version=\"1\" pkgName=\"QQThemePkg\"><Theme><name>Spring</name>"
				+ "<version>2</version><coverurl =\"\" size=\"20\">c1</coverurl>"
				+ "<packageurl =\"\" size=\"300\">p1</packageurl></Theme></ThemeList>"));
	}

	@Test
	public void basicItemPutsTheTextAfterTheTitleOrBelowIt() {
		// With true, the text is the title value and the subtitle is empty; with false, the text
		// moves to the subtitle. The colour passes through unchanged.
		BasicItem afterTitle = new BasicItem("Spring", true, "2", 0xff0000ff);
		assertEquals("2", afterTitle.getTitleValue());
		assertEquals("", afterTitle.getSubtitle());
		assertEquals(0xff0000ff, afterTitle.getColor());

		BasicItem below = new BasicItem("Spring", false, "2", 0xff0000ff);
		assertEquals("", below.getTitleValue());
		assertEquals("2", below.getSubtitle());
	}
}
