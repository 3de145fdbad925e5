package com.caltaro;

/**
 * Kapsamlı bir hata paketleyicisidir. Hata mesajının yanında hata kodunu ve hatalı URL bilgisini saklamaktadır.
 */ 
public class DialogError extends Throwable 
{  
    private final long serialVersionUID = 1L;  

    /** Sistemsel hata kodu */
    private int mErrorCode = 0;  

    /** Hatalı URL bilgisi */
    private String mFailingUrl = null;     

    //-------------------------------------------------------------------------  
    /**  
     * Diyalog hatası oluşturur  
     *   
     * @param message   Kısa hata mesajı  
     * @param errorCode Sistem kodu  
     * @param failingUrl Hatalı URL
     */ 
    public DialogError(String message, int errorCode, String failingUrl) 
    {  
        // The message goes to Throwable; code and URL are kept alongside it.
        super(message);  
        mErrorCode = errorCode;  
        mFailingUrl = failingUrl;  
    }     

    //-------------------------------------------------------------------------  
    /**  
     * Hatalı URL
     *   
     * @return Hatalı URL
     */ 
    String getFailingUrl() 
    {  
        // May be null when the error was built with a null URL.
        return mFailingUrl;  
    }  

    //-------------------------------------------------------------------------  
    /**  
     * Sistemsel hata kodu değerini verir.  
     *      
     * @return Sistemsel hata kodu değeri          
     */   
    int getErrorCode() 
    {  
        // Whatever code was given to the constructor; the field starts at 0.
        return mErrorCode;  
    }  
}
