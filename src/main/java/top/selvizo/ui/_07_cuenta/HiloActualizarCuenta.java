/*
 * Sends the local account record to the web service on a background thread and, when the service
 * accepts it, stores it in the local account table. doInBackground builds the Retrofit service,
 * and mEnviar then serializes the account to a JSON string by hand, Base64-encodes it and makes a
 * blocking call. Status text and network errors are collected in sMensaje instead of being thrown
 * out of mEnviar. As a result, the Boolean result is false only when an exception escapes from
 * building the service, the JSON or the call object. It has to run off the main thread because
 * execute() blocks.
 */
package top.selvizo.ui._07_cuenta;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MCuenta;

/**
 * Clase para actualizar la cuenta con la API
 */
class HiloActualizarCuenta extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Holds the latest status or error text. Each step overwrites it, except mBase64, which
     * appends.
     */
    private String sMensaje = "";
    private final Context context;
    private IAplicacionWS service;
    private final ObjCuenta oObjeto;

    public HiloActualizarCuenta(Context context, ObjCuenta oObjeto) {
        this.context = context;
        this.oObjeto = oObjeto;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = true;

        try {
            Retrofit RetrofitInstance = RetrofitInstancia.getRetrofitInstance(context);
            service = RetrofitInstance.create(IAplicacionWS.class);

            mEnviar();
        } catch (Exception e) {
            sMensaje = e.getMessage();
            bResultado = false;
        }

        return bResultado;
    }

    private void mEnviar()
    {
        // The JSON and its encoding are built outside the try below. Failures here reach
        // doInBackground and make the result false.
        String sBase64 = mBase64(mJSon(oObjeto));
        Call<ObjWSRespuesta> callWS = service.getWSActualizarCuenta(sBase64);

        try{
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);

            // execute() is synchronous and blocks this worker thread until the response arrives.
            Response<ObjWSRespuesta> respuestaWS = callWS.execute();

            ObjWSRespuesta oObjWSRespuesta = respuestaWS.body();

            // Retrofit gives a null body for non-2xx responses. In that case nothing is saved and
            // the message stays "Sincronizando...". Only estado 1 saves the account locally. Any
            // other estado replaces the message with the server's text.
            if(oObjWSRespuesta != null){
                if(oObjWSRespuesta.getiEstado() == 1){
                    MCuenta.getInstance(context).mGuardar(oObjeto);
                }else{
                    sMensaje = oObjWSRespuesta.getsMensaje();
                }
            }
        }catch (Exception e){
            sMensaje = e.getMessage();
        }
    }

    /**
     * Extraer el objeto de cuenta a cadena formato Json
     *
     * @param oObjeto Objeto de modelo
     * @return Cadena en forma de Json
     */
    private String mJSon(ObjCuenta oObjeto) {
        // Every numeric field is written bare, and sVerApp, read from the app_version string
        // resource, is the only quoted value. For example, iPer 3 and iUsu 7 start the text as
        // {"iPer":3, "iUsu":7, and so on.
        return "{" +
                "\"iPer\":" + oObjeto.iPer + ", " +
                "\"iUsu\":" + oObjeto.iUsu + ", " +
                "\"iFon\":" + oObjeto.iFon + ", " +
                "\"iMar\":" + oObjeto.iMar + ", " +
                "\"iDec\":" + oObjeto.iDec + ", " +
                "\"iPan\":" + oObjeto.iPan + ", " +
                "\"iLetra\":" + oObjeto.iLetra + ", " +
                "\"iTema\":" + oObjeto.iTema + ", " +
                "\"iSonido\":" + oObjeto.iSonido + ", " +
                "\"iAudio\":" + oObjeto.iAudio + ", " +
                "\"iTexto\":" + oObjeto.iTexto + ", " +
                "\"iIcono\":" + oObjeto.iIcono + ", " +
                "\"iFuente\":" + oObjeto.iFuente + ", " +
                "\"iCarta\":" + oObjeto.iCarta + ", " +
                "\"iNivel\":" + oObjeto.iNivel + ", " +
                "\"iPuntos\":" + oObjeto.iPuntos + ", " +
                "\"iMonedas\":" + oObjeto.iMonedas + ", " +
                "\"iEnergia\":" + oObjeto.iEnergia + ", " +
                "\"iPiedras\":" + oObjeto.iPiedras + ", " +
                "\"iPiezas\":" + oObjeto.iPiezas + ", " +
                "\"iCapitulo\":" + oObjeto.iCapitulo + ", " +
                "\"iAventura\":" + oObjeto.iAventura + ", " +
                "\"iCompartido\":" + oObjeto.iCompartido + ", " +
                "\"iAnuncios\":" + oObjeto.iAnuncios + ", " +
                "\"iSesiones\":" + oObjeto.iSesiones + ", " +
                "\"sVerApp\":\"" + context.getResources().getString(R.string.app_version) + "\"" +
                "}";
    }

    /**
     * Codificación de la cadena, en forma base64
     *
     * @param sCadena Cadena a codificar
     *
     * @return Cadena en formato Base64
     */
    public String mBase64(String sCadena){
        String sResultado = null;
        try {
            // Base64.DEFAULT inserts a line break every 76 output characters. The next line strips
            // them so the value travels as one line. getBytes uses the platform default charset,
            // which is UTF-8 on Android.
            sResultado = Base64.encodeToString(sCadena.getBytes(), Base64.DEFAULT);
            sResultado = sResultado.replace("\n", "");

        } catch (Exception e){
            // On failure the method returns null and appends the error to sMensaje.
            sMensaje+= "\n"+e.getMessage();
        }

        return sResultado;
    }

}
