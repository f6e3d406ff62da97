/*
 * Changes the signed-in user's password through the web service on a background thread.
 * mEnviarNuevaClave reads the stored user from preferences and Base64-encodes the id, user name,
 * current password and new password through Modelo. It sends all four in one blocking call, and on
 * estado 1 it writes the new password into the stored user. Every outcome ends up in sMensaje.
 * onPreExecute shows the progress bar, and onPostExecute hides it and displays sMensaje without
 * reading bExito.
 */
package top.selvizo.ui._07_cuenta;

import android.content.Context;
import android.os.AsyncTask;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Clase para cambiar la clave del usuario
 */
public class HiloCambiarClave extends AsyncTask<Void, Integer, Boolean> {
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private IAplicacionWS service;
    private String sMensaje = "";

    private final Context context;
    private final String sClaveNueva;
    /**
     * Loaded from preferences in mEnviarNuevaClave, and its password is replaced there after a
     * successful change.
     */
    private ObjUsuario oUsuario;


    public HiloCambiarClave(Context context, String sClaveNueva) {
        this.context = context;
        this.sClaveNueva = sClaveNueva;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = true;

        try {
            Retrofit RetrofitInstance = RetrofitInstancia.getRetrofitInstance(context);
            service = RetrofitInstance.create(IAplicacionWS.class);

            mEnviarNuevaClave();
        } catch (Exception e) {
            sMensaje = e.getMessage();
            bResultado = true;
        }

        return bResultado;
    }

    private void mEnviarNuevaClave()
    {
        String sBase64Clave = new Modelo(oSesion.getoActivity()).mBase64(sClaveNueva);

        // The id, user name and current password all come from the user saved in preferences. If
        // that user is null, the lines below fail before any call, and doInBackground's catch sets
        // the message.
        oUsuario = SPreferencesApp.getInstance(oSesion.getoActivity()).getObjUsuario();

        String sBase64IdUsuario = new Modelo(oSesion.getoActivity()).mBase64(oUsuario.iId);
        String sBase64Usuario = new Modelo(oSesion.getoActivity()).mBase64(oUsuario.sUsuario);
        String sBase64ClaveActual = new Modelo(oSesion.getoActivity()).mBase64(oUsuario.sClave);

        Call<ObjWSRespuesta> callWS = service.getWSCambiarClave(sBase64IdUsuario, sBase64Usuario, sBase64ClaveActual, sBase64Clave);

        try{
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);

            Response<ObjWSRespuesta> respuestaWS = callWS.execute();

            ObjWSRespuesta oObjWSRespuesta = respuestaWS.body();

            if(oObjWSRespuesta != null){
                if(oObjWSRespuesta.getiEstado() == 1){
                    // The stored copy changes only after the server accepts, so a later change
                    // sends the new password as the current one.
                    oUsuario.sClave = sClaveNueva;
                    SPreferencesApp.getInstance(oSesion.getoActivity()).setObjUsuario(oUsuario);
                }else{
                    sMensaje = oObjWSRespuesta.getsMensaje();
                }
            }else{
                // Covers an empty body, for example "Error 401".
                sMensaje = "Error " + respuestaWS.code();
            }
        }catch (Exception e){
            sMensaje = e.getMessage();
        }
    }

    /**
     * Proceso previo a la tarea para mostrar la barra de progreso
     */
    @Override
    protected void onPreExecute() {
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected void onPostExecute(Boolean bExito) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);
        // On success, nothing replaces the "Sincronizando..." text set before the call, so that is
        // what is shown.
        oSesion.getoActivity().mMensaje(sMensaje);
    }

}
