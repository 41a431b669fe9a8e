/*
 * Reads a list of themes from XML with a pull parser and writes a list back out as XML text. parse
 * walks the events in order: the start of the document creates the result list, a Theme start tag
 * begins a new ThemeItem, and the name, version, coverurl and packageurl start tags fill that item
 * from their attributes and the text that follows. A Theme end tag then appends the item to the
 * list. serialize emits a ThemeList root with version and pkgName attributes, and one Theme
 * element per item with the same four child tags that parse looks for.
 */
package com.aldatia.game.qqtheme.parser;

import android.util.Xml;

import com.aldatia.game.qqtheme.types.ThemeItem;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class PullThemeParser implements ThemeParser {
	public PullThemeParser() {
	}

	@Override
	public ArrayList<ThemeItem> parse(InputStream inputStream) throws Exception {
		ArrayList<ThemeItem> themes = null;
		ThemeItem theme = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int eventType = parser.getEventType();
		// Each pass handles the current event and then advances with next(), so the loop stops at
		// END_DOCUMENT; a document with no Theme element yields an empty list.
		while(eventType != XmlPullParser.END_DOCUMENT){
			switch(eventType){
				case XmlPullParser.START_DOCUMENT: {
					// The list is created only on this first event, so themes stays null until
					// START_DOCUMENT has been handled.
					themes = new ArrayList<ThemeItem>();
					break;
				}
				case XmlPullParser.START_TAG: {
					if(parser.getName().equals("Theme")){
						theme = new ThemeItem();
					} else if(parser.getName().equals("name")){
						// next() moves onto the element's text event, so getText() returns its
						// content: for <name>My theme</name> that is "My theme"; the loop's own
						// next() then steps onto the end tag.
						parser.next();
						theme.setName(parser.getText());
					} else if(parser.getName().equals("version")){
						parser.next();
						theme.setVersion(parser.getText());
					} else if(parser.getName().equals("coverurl")){
						// Attributes are read before next(), because once the parser has advanced
						// it no longer sits on the start tag that carries them.
						theme.setCoverMd5(parser.getAttributeValue(null, ""));
						theme.setCoverSize(parser.getAttributeValue(null, "size"));
						parser.next();
						theme.setCoverUrl(parser.getText());
					} else if(parser.getName().equals("packageurl")){
						theme.setPackageMd5(parser.getAttributeValue(null, ""));
						theme.setPackageSize(parser.getAttributeValue("", "size"));
						parser.next();
						theme.setPackageUrl(parser.getText());
					}
					break;
				}
				case XmlPullParser.END_TAG: {
					if(parser.getName().equals("Theme")){
						// Only a closing Theme tag commits the item built since the matching start
						// tag.
						themes.add(theme);
						theme = null;
					}
					break;
				}
			}
			eventType = parser.next();
		}
		return themes;
	}

    @Override
    public String serialize(ArrayList<ThemeItem> themes) throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        // startDocument writes the XML declaration with UTF-8 and standalone set to true; the
        // StringWriter collects all output and is returned as a string at the end.
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "ThemeList");
        serializer.attribute("", "version", String.valueOf(1));
        serializer.attribute("", "pkgName", "QQThemePkg");
        // Attributes of coverurl and packageurl are written after startTag and before text,
        // because XmlSerializer accepts attributes only while a start tag is still open.
        for(ThemeItem theme : themes){
            serializer.startTag("", "Theme");
            serializer.startTag("", "name");
            serializer.text(theme.getName());
            serializer.endTag("", "name");
            serializer.startTag("", "version");
            serializer.text(theme.getVersion());
            serializer.endTag("", "version");
            serializer.startTag("", "coverurl");
            serializer.attribute("", "", theme.getCoverMd5());
            serializer.attribute("", "size", theme.getCoverSize());
            serializer.text(theme.getCoverUrl());
            serializer.endTag("", "coverurl");
            serializer.startTag("", "packageurl");
            serializer.attribute("", "", theme.getPackageMd5());
            serializer.attribute("", "size", theme.getPackageSize());
            serializer.text(theme.getPackageUrl());
            serializer.endTag("", "packageurl");
            serializer.endTag("", "Theme");
        }
        serializer.endTag("", "ThemeList");
        // endDocument closes any open tags and flushes, so the writer holds the complete document
        // only after this call.
        serializer.endDocument();
        return writer.toString();
    }
}
