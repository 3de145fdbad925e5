// A small stand-in for the ksoap2 library class of the same name
// (org.ksoap2.serialization.PropertyInfo), written for this project. The game only names the
// type (in KvmSerializable.getPropertyInfo), so it has no members.
package org.ksoap2.serialization;

/**
 * Empty, unlike ksoap2's PropertyInfo, which has name, type and value.
 */
public class PropertyInfo
{
}
