// A small stand-in for the ksoap2 library class of the same name (org.ksoap2.SoapEnvelope),
// written for this project: ksoap2 is not served by Maven Central. Only what the game uses.
package org.ksoap2;

/**
 * A SOAP envelope: the outgoing body and, after a call, the incoming one.
 */
public class SoapEnvelope
{
	/** SOAP 1.1, the only version the game uses. */
	public static final int VER11 = 110;

	/** The SOAP 1.1 envelope namespace. */
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The body of the reply, set by the transport after a call. */
	public Object bodyIn;

	/** The body to send. */
	public Object bodyOut;

	public int version;

	public SoapEnvelope(int version)
	{
		this.version = version;
	}
}
