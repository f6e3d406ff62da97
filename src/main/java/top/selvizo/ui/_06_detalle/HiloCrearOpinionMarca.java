/*
 * A background task that sends one opinion record to the server and, if it is accepted, saves it
 * locally. The record is written as JSON, encoded by Modelo.mBase64 and sent through
 * getWSCrearOpinionMarca. Success is carried only by the message text, which must equal "Exito".
 * The activity is always refreshed afterwards, and the message is shown only on failure.
 */
package top.selvizo.ui._06_detalle;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.ui.Modelo;

public class HiloCrearOpinionMarca extends AsyncTask<Void, Integer, Boolean> {

    private final Detalle activity;
    private final ObjOpinion oObjeto;
    private IAplicacionWS service;
    private String sMensaje = "";

    public HiloCrearOpinionMarca(Detalle activity, ObjOpinion oObjeto) {
        this.activity = activity;
        this.oObjeto = oObjeto;
    }

    //<editor-fold desc="FUNCIONES BASE">
    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            mEnviarOpinion();

        } catch (Exception e) {
            sMensaje = e.getMessage();
        }


        // "Exito" is set only after a reply with state exactly 1 and a local save greater than 0.
        // Every other path leaves a different message and gives false.
        return "Exito".equals(sMensaje);
    }

    @Override
    protected void onPostExecute(Boolean isTrue) {
        // The refresh runs before any error message, whatever the outcome.
        activity.mRefrescar();
        if (!isTrue) {
            activity.mMensaje(sMensaje);
        }
    }

    //</editor-fold>

    // <editor-fold desc="MANEJO DE INFORMACION" defaultstate="collapsed">
    private void mEnviarOpinion() {
        String sJsonNota = mJSonOpinion(oObjeto);
        // The JSON is encoded by Modelo's encoder rather than the private mBase64 in this class.
        sJsonNota = new Modelo(activity).mBase64(sJsonNota);

        Call<ObjWSRespuesta> call = service.getWSCrearOpinionMarca(sJsonNota);

        try {
            // A null body leaves "Sincronizando..." as the message, and that text is then shown as
            // the failure.
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);
            ObjWSRespuesta oWSRespuesta = call.execute().body();

            if (oWSRespuesta != null) {
                // Unlike the order tasks, only a state of exactly 1 counts as accepted here. A
                // state of 2 is treated as a refusal, and the server's message is shown.
                if (oWSRespuesta.getiEstado() == 1) {
                    sMensaje = MOpinion.getInstance(activity).mGuardar(oObjeto) > 0 ? "Exito" : "Error local";
                } else {
                    sMensaje = oWSRespuesta.getsMensaje();
                }
            }

        } catch (Exception e) {
            sMensaje = e.getMessage();
        }

    }

    /**
     * All numeric fields are bare except iApl, which is sent as a quoted string taken from a
     * resource. The free-text fields are escaped with HiloAgregarPedidoDetalle.mEscapar.
     */
    private String mJSonOpinion(ObjOpinion oObjeto) {
        return "{\"iUsu\":" + oObjeto.iUsu + ", " +
                "\"iPCo\":" + oObjeto.iPCo + ", " +
                "\"iTPr\":" + oObjeto.iTPr + ", " +
                "\"iDetalle\":" + oObjeto.iDetalle + ", " +
                "\"iMeGusta\":" + oObjeto.iMeGusta + ", " +
                "\"iEstrellas\":" + oObjeto.iEstrellas + ", " +
                "\"iVisto\":" + oObjeto.iVisto + ", " +
                "\"iFavorito\":" + oObjeto.iFavorito + ", " +
                "\"iCompartido\":" + oObjeto.iCompartido + ", " +
                "\"iConfi1\":" + oObjeto.iConfi1 + ", " +
                "\"sConfi2\":\"" + HiloAgregarPedidoDetalle.mEscapar(oObjeto.sConfi2) + "\", " +
                "\"sConfi3\":\"" + HiloAgregarPedidoDetalle.mEscapar(oObjeto.sConfi3) + "\", " +
                "\"sComentario\":\"" + HiloAgregarPedidoDetalle.mEscapar(oObjeto.sComentario) + "\", " +
                "\"iApl\":\"" + activity.getResources().getString(R.string.id_app) + "\", " +
                "\"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"}";
    }
    // </editor-fold>

    private String mBase64(String sDatos) {
        // Encodes the bytes and strips the wrapping newlines. Any failure returns null, and no
        // message is set.
        String sBase64 = null;
        try {
            sBase64 = Base64.encodeToString(sDatos.getBytes(), Base64.DEFAULT);
            sBase64 = sBase64.replace("\n", "");
        } catch (Exception ignored) {
        }
        return sBase64;
    }

}
