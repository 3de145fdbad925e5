// A small stand-in for the ksoap2 library class of the same name
// (org.ksoap2.serialization.SoapSerializationEnvelope), written for this project. Only what the
// game uses, plus write/parse for the transport: SOAP 1.1 with the JDK's XML parser.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Writes a SoapObject request as SOAP 1.1 text to a Writer, and parses a reply from an InputStream
 * with the JDK's DOM parser into a tree of SoapObjects; the ksoap2 library class writes and parses
 * through an XmlSerializer and an XmlPullParser instead.
 */
public class SoapSerializationEnvelope extends SoapEnvelope
{
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/**
	 * As .NET services expect: the properties are written in the method's namespace (else
	 * without a namespace).
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version)
	{
		// The version is stored, but nothing in this stub reads it: write and parse always use the
		// SOAP 1.1 envelope namespace, while the library chooses that namespace from the version.
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject)
	{
		bodyOut = soapObject;
	}

	/**
	 * The first property of the reply (a String for a simple value), or null when there is no
	 * reply or it is empty.
	 */
	public Object getResponse()
	{
		if (bodyIn instanceof SoapObject)
		{
			SoapObject reply = (SoapObject)bodyIn;
			if (reply.getPropertyCount() > 0)
				return reply.getProperty(0);
		}
		return null;
	}

	/**
	 * Writes the request: soap:Envelope, soap:Body, then bodyOut as the method element.
	 */
	public void write(Writer w) throws IOException
	{
		w.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		w.write("<soap:Envelope xmlns:soap=\"" + ENV + "\" xmlns:i=\"" + XSI + "\">");
		w.write("<soap:Body>");
		if (bodyOut instanceof SoapObject)
		{
			SoapObject request = (SoapObject)bodyOut;
			String ns = request.getNamespace();
			String tag;
			if (ns == null || ns.isEmpty())
			{
				tag = request.getName();
				w.write("<" + tag + ">");
			}
			else if (dotNet)
			{
				tag = request.getName();
				w.write("<" + tag + " xmlns=\"" + escape(ns) + "\">");
			}
			else
			{
				tag = "n0:" + request.getName();
				w.write("<" + tag + " xmlns:n0=\"" + escape(ns) + "\">");
			}
			writeProperties(w, request);
			w.write("</" + tag + ">");
		}
		w.write("</soap:Body>");
		w.write("</soap:Envelope>");
	}

	private void writeProperties(Writer w, SoapObject o) throws IOException
	{
		for (int i = 0; i < o.getPropertyCount(); i++)
		{
			String name = o.propertyNames.get(i);
			Object value = o.propertyValues.get(i);
			if (value == null)
			{
				w.write("<" + name + " i:nil=\"true\" />");
			}
			else if (value instanceof SoapObject)
			{
				w.write("<" + name + ">");
				writeProperties(w, (SoapObject)value);
				w.write("</" + name + ">");
			}
			else
			{
				w.write("<" + name + ">" + escape(value.toString()) + "</" + name + ">");
			}
		}
	}

	static String escape(String s)
	{
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '&')
				sb.append("&amp;");
			else if (c == '<')
				sb.append("&lt;");
			else if (c == '>')
				sb.append("&gt;");
			else if (c == '"')
				sb.append("&quot;");
			else if (c == '\r')
				sb.append("&#13;");
			else if (c < 0x20 && c != '\t' && c != '\n')
				continue; // not allowed in XML 1.0
			else if (c == 0xFFFE || c == 0xFFFF)
				continue;
			else
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Reads a reply: bodyIn becomes a SoapObject made from the first element inside soap:Body.
	 * A soap:Fault there throws an IOException with its faultcode and faultstring.
	 */
	public void parse(InputStream in) throws IOException
	{
		Document doc;
		try
		{
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setExpandEntityReferences(false);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			DocumentBuilder b = f.newDocumentBuilder();
			doc = b.parse(in);
		}
		catch (ParserConfigurationException e)
		{
			throw new IOException(e);
		}
		catch (SAXException e)
		{
			throw new IOException("The reply is not XML: " + e.getMessage(), e);
		}

		Element root = doc.getDocumentElement();
		if (!ENV.equals(root.getNamespaceURI()) || !"Envelope".equals(root.getLocalName()))
			throw new IOException("The reply is not a SOAP 1.1 envelope");

		Element body = null;
		for (Element e = firstElement(root); e != null; e = nextElement(e))
		{
			if (ENV.equals(e.getNamespaceURI()) && "Body".equals(e.getLocalName()))
			{
				body = e;
				break;
			}
		}
		if (body == null)
			throw new IOException("The reply has no soap:Body");

		Element first = firstElement(body);
		if (first == null)
		{
			bodyIn = null;
			return;
		}
		if (ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName()))
		{
			String code = "";
			String text = "";
			for (Element e = firstElement(first); e != null; e = nextElement(e))
			{
				if ("faultcode".equals(e.getLocalName()))
					code = e.getTextContent().trim();
				else if ("faultstring".equals(e.getLocalName()))
					text = e.getTextContent().trim();
			}
			throw new IOException("SOAP fault " + code + ": " + text);
		}
		bodyIn = toSoapObject(first);
	}

	private static SoapObject toSoapObject(Element e)
	{
		SoapObject o = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Element c = firstElement(e); c != null; c = nextElement(c))
		{
			Object value;
			if (firstElement(c) != null)
				value = toSoapObject(c);
			else if ("true".equals(c.getAttributeNS(XSI, "nil")))
				value = null;
			else
				value = c.getTextContent();
			o.addProperty(c.getLocalName(), value);
		}
		return o;
	}

	private static Element firstElement(Node parent)
	{
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element)n;
	}

	private static Element nextElement(Node node)
	{
		Node n = node.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element)n;
	}
}
