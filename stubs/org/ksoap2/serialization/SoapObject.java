// A small stand-in for the ksoap2 library class of the same name
// (org.ksoap2.serialization.SoapObject), written for this project. Only what the game uses.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element with a namespace, a name and named properties in order. A request is built with
 * addProperty; a reply is read with getPropertyCount and getProperty.
 */
public class SoapObject
{
	private final String namespace;
	private final String name;

	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> propertyValues = new ArrayList<Object>();

	public SoapObject(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	/**
	 * Adds a property; its value is sent as text (value.toString()), or as nested elements when
	 * it is a SoapObject.
	 */
	public SoapObject addProperty(String name, Object value)
	{
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public String getName()
	{
		return name;
	}

	public int getPropertyCount()
	{
		return propertyValues.size();
	}

	/**
	 * In a reply a simple value is a String and an element with child elements a SoapObject.
	 */
	public Object getProperty(int index)
	{
		return propertyValues.get(index);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(name).append('{');
		for (int i = 0; i < propertyValues.size(); i++)
		{
			sb.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
		}
		sb.append('}');
		return sb.toString();
	}
}
