package com.fenvolio.dm.marshaller.impl.java;

import com.fenvolio.dm.marshaller.Marshaller;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Marshals a Java bean into plain maps, lists and strings: a map holding one entry, the name
 * registered for the bean's class, whose value is the map of the bean's readable properties.
 * Strings, numbers, booleans and characters become strings, collections become lists of their
 * marshalled elements, other objects the map of their own properties; null values are left out.
 */
public class JavaMarshaller implements Marshaller
{
    /**
     * Keyed by exact class, so a subclass of a registered class is rejected. Registering a class
     * again keeps the last name.
     */
    private final Map names = new HashMap();

    /**
     * @param mappings initial name to class mappings, or null for none.
     */
    public JavaMarshaller (Map mappings)
    {
        // Null gives a marshaller with no names until registerMapping is called.
        if (mappings == null) { return; }
        for (Iterator i = mappings.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry mapping = (Map.Entry)i.next();
            registerMapping((String)mapping.getKey(), (Class)mapping.getValue());
        }
    }

    public void registerMapping (String name, Class type)
    {
        names.put(type, name);
    }

    public Object marshal (Object o)
    {
        // o must not be null. Only this top-level class needs a name; nested beans are marshalled
        // without one.
        String name = (String)names.get(o.getClass());
        if (name == null) { throw new IllegalArgumentException("No name registered for " + o.getClass()); }
        HashMap result = new HashMap();
        result.put(name, value(o));
        return result;
    }

    private Object value (Object o)
    {
        // Checked before the bean path, so 2 becomes "2" and Boolean.TRUE becomes "true".
        if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character)
        {
            return String.valueOf(o);
        }
        if (o instanceof Collection)
        {
            List list = new ArrayList();
            for (Iterator i = ((Collection)o).iterator(); i.hasNext(); )
            {
                Object element = i.next();
                // Null elements are dropped, so the list can be shorter than the collection.
                if (element != null) { list.add(value(element)); }
            }
            return list;
        }
        Map properties = new HashMap();
        try
        {
            // Stopping at Object.class keeps getClass from appearing as a "class" property.
            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(o.getClass(), Object.class).getPropertyDescriptors();
            for (int i = 0; i < descriptors.length; i++)
            {
                Method read = descriptors[i].getReadMethod();
                Object property = (read == null) ? null : read.invoke(o);
                // Write-only and null properties are both left out, so the receiver cannot tell
                // them apart.
                if (property != null) { properties.put(descriptors[i].getName(), value(property)); }
            }
        }
        catch (Exception e)
        {
            // A nested failure is wrapped again at each level, so the outermost message names the
            // outer class.
            throw new IllegalArgumentException("Cannot marshal " + o.getClass(), e);
        }
        return properties;
    }
}
