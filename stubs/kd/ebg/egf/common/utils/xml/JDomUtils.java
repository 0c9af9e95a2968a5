// Framework stand-in.
package kd.ebg.egf.common.utils.xml;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {
    public static Element addChild(Element parent, String name) {
        Element child = new Element(name);
        parent.addContent(child);
        return child;
    }

    public static Element addChild(Element parent, String name, String text) {
        return addChild(parent, name).setText(text);
    }

    public static String root2String(Element root, String encoding) {
        return new XMLOutputter(Format.getPrettyFormat().setEncoding(encoding)).outputString(new Document(root));
    }

    public static Element getChildElementNotNull(Element parent, String name) {
        Element child = parent.getChild(name);
        if (child == null) {
            throw new IllegalStateException("Missing " + name);
        }
        return child;
    }

    public static String getChildTextNotNull(Element parent, String name, String description) {
        String text = parent.getChildText(name);
        if (text == null) {
            throw new IllegalStateException("Missing " + name + " (" + description + ")");
        }
        return text;
    }

    public static String getChildTextNullAsBlank(Element parent, String name) {
        String text = parent.getChildText(name);
        return text == null ? "" : text;
    }
}
