// A small stand-in for the ksoap2 library interface of the same name
// (org.ksoap2.serialization.KvmSerializable), written for this project. Only the methods that
// ServisDeneme implements.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable
{
	Object getProperty(int index);

	int getPropertyCount();

	@SuppressWarnings("rawtypes")
	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

	void setProperty(int index, Object value);
}
