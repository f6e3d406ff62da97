/*
 * Sends the local account record to the web service on a background thread, and saves it locally
 * only when the server accepts it. doInBackground builds the Retrofit service and calls mEnviar.
 * mEnviar turns the account into a hand-built JSON string, Base64-encodes it onto one line and
 * runs the call synchronously. sMensaje carries the latest status or error text from the worker
 * thread to onPostExecute. onPostExecute shows that text only on failure, then refreshes the board
 * header in either case.
 */
package top.selvizo.ui._06_tablero;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MCuenta;

class HiloActualizaCuenta extends AsyncTask<Void, Integer, Boolean> {

    private String sMensaje = "";
    /**
     * Becomes true only after a state-1 reply and the MCuenta save, and is then returned as the
     * task result.
     */
    private boolean bSincronizado = false;
    private IAplicacionWS service;
    private final Tablero activity;
    private final ObjCuenta oObjeto;

    public HiloActualizaCuenta(Tablero activity, ObjCuenta oObjeto) {
        this.activity = activity;
        this.oObjeto = oObjeto;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // The service is created inside the try, so a failure while building the client ends
            // the task with false and its message in sMensaje.
            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            mEnviar();
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
        // True only when the server returned state 1 and the account was saved.
        return bSincronizado;
    }

    private void mEnviar() {

        String sJSON = mJSon(oObjeto);
        sJSON = mBase64(sJSON);

        Call<ObjWSRespuesta> call = service.getWSActualizarCuenta(sJSON);

        try {

            sMensaje = "Sincronizando...";
            publishProgress(10, 0);

            // execute() blocks until the server answers, which is allowed here because this runs
            // on the AsyncTask worker thread.
            Response<ObjWSRespuesta> response = call.execute();
            ObjWSRespuesta a_obj = response.body();

            // A null body (for example an HTTP error status) falls back to the HTTP reason phrase
            // as the message.
            if (a_obj != null) {
                sMensaje = a_obj.getsMensaje();
                // Any other state keeps the server's message and leaves the local account
                // untouched, so the local copy changes only after the server has it.
                if (a_obj.getiEstado() == 1) {
                    MCuenta.getInstance(activity).mGuardar(oObjeto);
                    bSincronizado = true;
                }
            } else {
                sMensaje = response.message();
            }

        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
    }

    /**
     * Fields are concatenated without quotes because they are numbers; only sVerApp is a quoted
     * string. For example, iPer 3 and iUsu 7 produce {"iPer":3, "iUsu":7, ...}.
     */
    private String mJSon(ObjCuenta oObjeto) {
        return "{\"iPer\":" + oObjeto.iPer +
                ", \"iUsu\":" + oObjeto.iUsu +
                ", \"iFon\":" + oObjeto.iFon +
                ", \"iMar\":" + oObjeto.iMar +
                ", \"iDec\":" + oObjeto.iDec +
                ", \"iPan\":" + oObjeto.iPan +
                ", \"iLetra\":" + oObjeto.iLetra +
                ", \"iTema\":" + oObjeto.iTema +
                ", \"iSonido\":" + oObjeto.iSonido +
                ", \"iAudio\":" + oObjeto.iAudio +
                ", \"iTexto\":" + oObjeto.iTexto +
                ", \"iIcono\":" + oObjeto.iIcono +
                ", \"iFuente\":" + oObjeto.iFuente +
                ", \"iCarta\":" + oObjeto.iCarta +
                ", \"iNivel\":" + oObjeto.iNivel +
                ", \"iPuntos\":" + oObjeto.iPuntos +
                ", \"iMonedas\":" + oObjeto.iMonedas +
                ", \"iEnergia\":" + oObjeto.iEnergia +
                ", \"iPiedras\":" + oObjeto.iPiedras +
                ", \"iPiezas\":" + oObjeto.iPiezas +
                ", \"iCapitulo\":" + oObjeto.iCapitulo +
                ", \"iAventura\":" + oObjeto.iAventura +
                ", \"iCompartido\":" + oObjeto.iCompartido +
                ", \"iAnuncios\":" + oObjeto.iAnuncios +
                ", \"iSesiones\":" + oObjeto.iSesiones +
                ", \"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"}";
    }

    /**
     * Base64.DEFAULT wraps its output with newlines, and these are stripped so the payload is a
     * single line. If encoding throws, the method returns null and appends the error to sMensaje.
     */
    public String mBase64(String sJSON) {
        String sJSON64 = null;
        try {
            byte[] data = sJSON.getBytes();
            sJSON64 = Base64.encodeToString(data, Base64.DEFAULT);

            sJSON64 = sJSON64.replace("\n", "");
        } catch (Exception ex) {
            sMensaje += "\n" + ex.getMessage();
        }
        return sJSON64;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // Success stays silent, but the header is refreshed even after a failure.
        if (!aBoolean) {
            activity.mMensaje(sMensaje);
        }
        activity.mRefrescarEncabezado();
    }
}
