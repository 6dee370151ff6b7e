/*
 * Describes a serialisable structure: its name, kind, annotations and nullable or inline flags. It
 * also gives each element's name, descriptor, annotations and optional flag by index, and
 * getElementIndex maps a name back to its index.
 */
package serialization;

import java.util.List;

public interface SerialSchema {

    public String getSerialName();

    public SerialKind getKind();

    public int getElementsCount();

    public SerialSchema getElementDescriptor(int index);

    public String getElementName(int index);

    public int getElementIndex(String name);

    public List getElementAnnotations(int index);

    public List getAnnotations();

    public boolean isElementOptional(int index);

    public boolean isNullable();

    public boolean isInline();
}
