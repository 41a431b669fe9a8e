/*
 * Contract for turning a theme XML stream into ThemeItem objects and a list of them back into
 * text.
 */
package com.aldatia.game.qqtheme.parser;

import com.aldatia.game.qqtheme.types.ThemeItem;

import java.io.InputStream;
import java.util.ArrayList;

public interface ThemeParser {
	ArrayList<ThemeItem> parse(InputStream inputStream) throws Exception;
    String serialize(ArrayList<ThemeItem> themes) throws Exception;
}
