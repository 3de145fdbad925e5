/*
 * Performs a blocking SOAP 1.1 request through ksoap2 while the object is being constructed. It
 * wraps a request for the getUserList method in an envelope and posts it to URL with SOAP_ACTION.
 * The response and body are read into locals that are then discarded, and any Exception from the
 * call is caught and not acted on. The KvmSerializable methods report seven properties, while
 * getProperty returns null for every index and the remaining two methods do nothing.
 */
package com.caltaro;

import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisDeneme implements KvmSerializable {

    private String NAMESPACE = "http://webservice.intern.example";

    private String URL = "http://www.intern.example:12000/MobileInternHomeWork/services/UserWebService?wsdl";
    private String SOAP_ACTION = "http://webservice.intern.example/getUserList";
    private String METHOD_NAME1 = "getUserList";


   
    
    public ServisDeneme() {

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
 
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        
        try {
            // Runs on the calling thread and returns only once the exchange ends or throws.
            androidHttpTransport.call(SOAP_ACTION, envelope);
            
            Object response = envelope.getResponse();

            
            SoapObject bodyIn = (SoapObject)envelope.bodyIn;
            
        } catch (Exception exception) {
        }

    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 7;
    }

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
