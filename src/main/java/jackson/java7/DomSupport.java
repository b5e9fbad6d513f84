/*
 * Captures references to the DOM Node and Document classes and to the shared introspector during
 * class initialization, keeping null for whichever cannot be loaded. The singleton is created
 * last, so the static fields are already set once it exists. instantiateByName offers reflective
 * creation that yields null instead of throwing.
 */
package jackson.java7;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

@SuppressWarnings("serial")
public final class DomSupport implements Serializable {
    public static final Class<?> NODE_CLASS;
    public static final Class<?> DOCUMENT_CLASS;
    public static final AnnotationIntrospectorSupport INTROSPECTOR;

    public static final DomSupport instance;

    static {
        Class<?> nodeClass = null;
        Class<?> docClass = null;
        try {
            nodeClass = Node.class;
            docClass = Document.class;
        } catch (LinkageError | Exception e) {
            Logger.getLogger(DomSupport.class.getName()).log(Level.INFO,
                    "Could not load DOM `Node` and/or `Document` classes: no DOM support");
        }
        NODE_CLASS = nodeClass;
        DOCUMENT_CLASS = docClass;

        AnnotationIntrospectorSupport intro = null;
        try {
            // Reading this field runs AnnotationIntrospectorSupport's own initializer. Any
            // throwable there leaves INTROSPECTOR null.
            intro = AnnotationIntrospectorSupport.instance;
        } catch (Throwable t) {
            // introspector support stays unavailable
        }
        INTROSPECTOR = intro;
        instance = new DomSupport();
    }

    public static Object instantiateByName(String className) {
        try {
            // Any LinkageError or Exception, from a missing class to a failing constructor, yields
            // null.
            return ClassUtil.createInstance(Class.forName(className), false);
        } catch (LinkageError | Exception e) {
            return null;
        }
    }
}
