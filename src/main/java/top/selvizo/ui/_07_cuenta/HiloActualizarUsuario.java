/*
 * Uploads the user's profile to the web service on a background thread. On success it stores the
 * profile in app preferences and reopens the account screen. mEnviar serializes the user to
 * escaped JSON, Base64-encodes it through Modelo and makes a blocking call. Any rejection, empty
 * body or transport error is rethrown, so doInBackground returns false with sMensaje holding the
 * reason. onPostExecute then either opens Cuenta and finishes the session's activity, or shows
 * that message. Both encoding and UI feedback depend on ObjSesion holding the current activity.
 */
package top.selvizo.ui._07_cuenta;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Clase para guardar usuario con la API
 */
public class HiloActualizarUsuario extends AsyncTask<Void, Integer, Boolean> {
    /**
     * The reason shown by onPostExecute on failure. It comes from the server's message, the HTTP
     * code or the exception text.
     */
    private String sMensaje = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final Context context;
    private IAplicacionWS service;
    private final ObjUsuario oObjeto;

    public HiloActualizarUsuario(Context context, ObjUsuario oObjeto) {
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
        // Modelo is built from the session's activity here only to reach its Base64 helper.
        String sBase64 = new Modelo(oSesion.getoActivity()).mBase64(mJSon(oObjeto));
        Call<ObjWSRespuesta> callWS = service.getWSGuardarUsuario(sBase64);

        try{
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);

            Response<ObjWSRespuesta> respuestaWS = callWS.execute();

            ObjWSRespuesta oObjWSRespuesta = respuestaWS.body();

            if(oObjWSRespuesta != null){
                // Only estado 1 saves the user locally. Any other estado turns the server's
                // message into an exception.
                if(oObjWSRespuesta.getiEstado() == 1){
                    SPreferencesApp.getInstance(oSesion.getoActivity()).setObjUsuario(oObjeto);
                }else{
                    throw new RuntimeException(oObjWSRespuesta.getsMensaje());
                }
            }else{
                // A null body, which Retrofit gives for non-2xx responses, is reported with the
                // status code, for example "Error 500".
                throw new RuntimeException("Error " + respuestaWS.code());
            }
        }catch (Exception e){
            sMensaje = e.getMessage();
            // The message is saved, then the exception is rethrown so that doInBackground's catch
            // sets the result to false. That catch then writes the same message into sMensaje
            // again.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Extraer el objeto de usuario a cadena formato Json
     *
     * @param oUsuario Objero de usuario
     * @return Cadena en forma de Json
     */
    private String mJSon(ObjUsuario oUsuario) {
        // String fields pass through mEscapar, so quotes or backslashes in a value cannot break
        // the JSON, and null strings become empty strings. Numeric fields are written without
        // quotes.
        return "{" +
                "\"iId\":" + oUsuario.iId + ", " +
                "\"iTUs\":" + oUsuario.iTUs + ", " +
                "\"sUsuario\":\"" + mEscapar(oUsuario.sUsuario) + "\", " +
                "\"sClave\":\"" + mEscapar(oUsuario.sClave) + "\", " +
                "\"sNombre\":\"" + mEscapar(oUsuario.sNombre) + "\", " +
                "\"sApellido\":\"" + mEscapar(oUsuario.sApellido) + "\", " +
                "\"sTelefono\":\"" + mEscapar(oUsuario.sTelefono) + "\", " +
                "\"sCorreo\":\"" + mEscapar(oUsuario.sCorreo) + "\", " +
                "\"sDireccion\":\"" + mEscapar(oUsuario.sDireccion) + "\", " +
                "\"sImagen\":\"" + mEscapar(oUsuario.sImagen) + "\", " +
                "\"sFecha\":\"" + mEscapar(oUsuario.sFecha) + "\", " +
                "\"iActivo\":" + oUsuario.iActivo + ", " +
                "\"sVerApp\":\"" + context.getResources().getString(R.string.app_version) + "\"" +
                "}";
    }

    /**
     * Escapar una cadena para insertarla dentro de un valor Json
     *
     * @param sCadena Cadena a escapar
     * @return Cadena escapada sin comillas exteriores
     */
    private String mEscapar(String sCadena) {
        if (sCadena == null) {
            return "";
        }
        // JSONObject.quote returns the value wrapped in double quotes with special characters
        // escaped. Cutting the first and last character leaves only the inner text, so a"b becomes
        // a\"b.
        String sCitada = JSONObject.quote(sCadena);
        return sCitada.substring(1, sCitada.length() - 1);
    }

    /**
     * Mostrar mensaje de resultado de la tarea
     *
     * @param bExito True correcto false incorecto
     */
    @Override
    protected void onPostExecute(Boolean bExito) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);

        if(bExito){
            // On success, a new account screen is started and the current activity is closed, so
            // the screen loads the user that was just saved.
            Intent intent = new Intent(context, Cuenta.class);
            context.startActivity(intent);
            oSesion.getoActivity().finish();
        }else{
            oSesion.getoActivity().mMensajeExcepxion(sMensaje);
        }
    }

}
