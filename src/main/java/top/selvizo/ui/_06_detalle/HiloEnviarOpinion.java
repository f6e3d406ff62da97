package top.selvizo.ui._06_detalle;

import android.os.AsyncTask;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.LogroActivo;

/******************************************************************************/
/************************** HiloEnviarOpinion ********************************/
/******************************************************************************/
class HiloEnviarOpinion extends AsyncTask<Void, Integer, Boolean> {

    /************************** ATRIBUTOS ***********************************/
    private final Detalle activity;
    private final ObjOpinion oObjeto;
    private IAplicacionWS service;
    private String sMensaje = "";

    /************************** CONSTRUCTOR *********************************/
    public HiloEnviarOpinion(Detalle activity, ObjOpinion obj) {
        this.activity = activity;
        this.oObjeto = obj;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // The Retrofit service is created inside the try, so a failure while building it ends
            // up in sMensaje instead of escaping the task.
            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            mEnviarOpinion();
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }
        // This method returns true only when the opinion was sent and stored, so onPostExecute
        // checks achievements only then. Otherwise it shows sMensaje. The activity is refreshed
        // either way, so a mark that was not stored goes back to the stored state.
        return "Exito".equals(sMensaje);
    }

    /**
     * Enviar a sincronizar con el WEB la opinion del usuario.
     */
    private void mEnviarOpinion() {
        String jSon = mJSonOpinion(oObjeto);
        Modelo modelo=new Modelo(activity);
        // The JSON text is passed through modelo.mBase64, and the web call receives that result
        // rather than the raw JSON.
        jSon = modelo.mBase64(jSon);
        Call<ObjWSRespuesta> call = service.getWSActualizarOpinion(jSon);
        try {
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);
            ObjWSRespuesta oObj = call.execute().body();
            if (oObj != null) {
                if (oObj.getiEstado() == 1) {
                    // The opinion is stored locally only when the response has iEstado 1. Any
                    // other state keeps the server's message and stores nothing. A null body
                    // leaves sMensaje as "Sincronizando...".
                    long iResp = MOpinion.getInstance(activity).mGuardar(oObjeto);
                    sMensaje = iResp > 0 ? "Exito" : "Error local";
                } else {
                    sMensaje = oObj.getsMensaje();
                }
            }
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }
    }

    /****************************************************************************
     * Convertir el objeto en cadena con formato JSon
     * @param obj Objeto con los datos de la opinion
     * @return cadena con formato JSon
     ***************************************************************************/
    private String mJSonOpinion(ObjOpinion obj) {
        // Numeric fields go in without quotes. The three text fields and the comment are escaped,
        // but the app version string is inserted as it is.
        String response = "{\"iUsu\":" + obj.iUsu + ", \"iPCo\":" + obj.iPCo+ ", \"iTPr\":" + obj.iTPr +
                ", \"iDetalle\":" + obj.iDetalle + ", \"iMeGusta\":" + obj.iMeGusta + ", \"iEstrellas\":" + obj.iEstrellas +
                ", \"iVisto\":" + obj.iVisto + ", \"iFavorito\":" + obj.iFavorito + ", \"iCompartido\":" + obj.iCompartido +
                ", \"iConfi1\":" + obj.iConfi1 + ", \"sConfi2\":\"" + mEscapar(obj.sConfi2) + "\", \"sConfi3\":\"" + mEscapar(obj.sConfi3) +
                "\", \"sComentario\":\"" + mEscapar(obj.sComentario)+
                "\", \"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"}";
        return response;
    }

    /**
     * Escapar los caracteres especiales de un texto para incluirlo en el JSon
     */
    private String mEscapar(String texto) {
        if (texto == null) {
            return "";
        }
        // Backslashes must be doubled first. Otherwise the backslashes added for quotes and
        // control characters would be doubled again. For example, a"b becomes a\"b and not a\\"b.
        return texto.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    @Override
    protected void onPostExecute(Boolean success) {
        activity.mRefrescar();
        if (success) {
            mValidarLogros();
        } else {
            activity.mMensaje(sMensaje);
        }

    }

    /**
     * Validar si el usuario complio tareas
     */
    private void mValidarLogros() {
        LogroActivo oItem = LogroActivo.getInstance(activity);
        oItem.mValidarLogroComentar();
        oItem.mValidarLogroOpinar();
    }
}
