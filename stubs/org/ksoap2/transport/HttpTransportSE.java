// A small stand-in for the ksoap2 library class of the same name
// (org.ksoap2.transport.HttpTransportSE), written for this project. Only what the game uses:
// SOAP 1.1 over the JDK's HttpURLConnection, so the JVM's proxy settings
// (-Dhttp.proxyHost, -Dhttp.proxyPort) apply.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE
{
	private static final int TIMEOUT = 20000;

	private final String url;

	public HttpTransportSE(String url)
	{
		this.url = url;
	}

	/**
	 * POSTs envelope.bodyOut to the URL and sets envelope.bodyIn from the reply. An HTTP error
	 * status or a SOAP fault throws an IOException.
	 */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException
	{
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		Writer w = new OutputStreamWriter(request, StandardCharsets.UTF_8);
		envelope.write(w);
		w.flush();
		byte[] data = request.toByteArray();

		if (soapAction == null)
			soapAction = "";
		if (!soapAction.startsWith("\""))
			soapAction = "\"" + soapAction + "\"";

		envelope.bodyIn = null;
		HttpURLConnection c = (HttpURLConnection)new URL(url).openConnection();
		try
		{
			c.setConnectTimeout(TIMEOUT);
			c.setReadTimeout(TIMEOUT);
			c.setUseCaches(false);
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			c.setRequestProperty("SOAPAction", soapAction);
			c.setFixedLengthStreamingMode(data.length);
			OutputStream out = c.getOutputStream();
			out.write(data);
			out.close();

			int status = c.getResponseCode();
			if (status >= 400)
			{
				String message = "HTTP " + status + " " + c.getResponseMessage() + " from " + url;
				InputStream err = c.getErrorStream();
				if (err != null)
				{
					// A SOAP fault in the reply adds its faultcode and faultstring.
					try
					{
						envelope.parse(err);
					}
					catch (IOException e)
					{
						message += ": " + e.getMessage();
					}
					finally
					{
						err.close();
					}
				}
				envelope.bodyIn = null;
				// This is a plain IOException, while ksoap2 throws HttpResponseException, which
				// carries the status code.
				throw new IOException(message);
			}

			InputStream in = c.getInputStream();
			try
			{
				envelope.parse(in);
			}
			finally
			{
				in.close();
			}
		}
		finally
		{
			c.disconnect();
		}
	}
}
