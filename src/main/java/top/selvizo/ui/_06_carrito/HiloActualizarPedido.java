/*
 * Sends the order header to the web service on a background thread and, when the service accepts
 * it, saves it locally without filling any text labels. doInBackground creates the Retrofit
 * service and calls mEnviar, which serializes with mJSon, encodes with mBase64 and blocks on the
 * call. The outcome text lands in sMensaje, which onPostExecute shows on the Carrito activity when
 * the task fails; on success it calls mActualizar.
 */
package top.selvizo.ui._06_carrito;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MPedido;

/**
 * AsyncTask para enviar o actualizar el pedido en el servicio web
 */
public class HiloActualizarPedido extends AsyncTask<Void, Integer, Boolean> {
    private final Carrito activity;
    private String sMensaje = "";
    private final ObjPedido oPedido;
    private IAplicacionWS service;

    public HiloActualizarPedido(Carrito activity, ObjPedido oPedido) {
        this.activity = activity;
        this.oPedido = oPedido;
    }

    @Override
    protected Boolean doInBackground(Void... contenido) {
        boolean isRealizado = false;

        try {
            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            isRealizado = mEnviar();
        } catch (Exception oErr) {
            sMensaje = oErr.getMessage();
        }
        return isRealizado;
    }

    /**
     * Envía el pedido al servicio web y, si es aceptado, lo guarda localmente
     * @return boolean
     */
    private boolean mEnviar() {
        String sJSon = this.mBase64(mJSon(oPedido));
        Call<ObjWSRespuesta> WSRespuestaCall = service.getWSActualizarPedido(sJSon);

        boolean isRealizado = false;
        try {
            // Every path through the try below replaces this text, so it is never the message
            // shown on failure.
            sMensaje = "Sincronizando...";

            publishProgress(10, 0);
            Response<ObjWSRespuesta> wsRespuesta = WSRespuestaCall.execute();
            ObjWSRespuesta oRespuesta = wsRespuesta.body();
            if (oRespuesta != null) {
                if (oRespuesta.getiEstado() > 0) {
                    isRealizado = true;
                    // The text records whether the local save returned a positive count, but the
                    // task reports success either way because the server accepted the order, so
                    // onPostExecute refreshes and this text is not shown.
                    sMensaje = MPedido.getInstance(activity).mGuardar(oPedido) > 0 ? "Exito" : "Error local";
                    isRealizado = true;
                } else {
                    sMensaje = oRespuesta.getsMensaje();
                }
            } else {
                // Retrofit gives a null body for a non-2xx status, so this branch reports it, for
                // example "Error 500: Internal Server Error".
                sMensaje = "Error " + wsRespuesta.code() + ": " + wsRespuesta.message();
            }
        } catch (Exception oErr) {
            sMensaje = oErr.getMessage();
        }

        return isRealizado;
    }

    /**
     * Convierte el texto en Base 64
     *
     * @param sEntrada @String
     * @return String
     */
    public String mBase64(String sEntrada) {
        String sBase64 = null;
        try {
            byte[] bytes = sEntrada.getBytes();

            sBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            // Android's DEFAULT flag breaks lines every 76 characters; dropping the newlines keeps
            // the payload on one line.
            sBase64 = sBase64.replace("\n", "");
        } catch (Exception oErr) {
            sMensaje += "\n mBase64:" + oErr.getMessage();
        }

        return sBase64;
    }

    /**
     * Escapa el texto para usarlo dentro de una cadena JSON
     */
    private static String mEscapar(String sTexto) {
        if (sTexto == null)
            return "";
        // Backslashes are doubled before quotes and line breaks are escaped, or the added escapes
        // would be doubled too.
        return sTexto.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    private String mJSon(ObjPedido oPedido) {
        // iUPe is filled from the order's iId; text fields pass through mEscapar and numeric
        // fields go unquoted.
        return "{" +
                "\"iUPe\":" + oPedido.iId + ", " +
                "\"iTFP\":" + oPedido.iTFP + ", " +
                "\"iTEn\":" + oPedido.iTEn + ", " +
                "\"sComentarios\":\"" + mEscapar(oPedido.sComentarios) + "\", " +
                "\"fCostoEnvio\":" + oPedido.fCostoEnvio + ", " +
                "\"iSurtido\":" + oPedido.iSurtido + ", " +
                "\"iEntrega\":" + oPedido.iEntrega + ", " +
                "\"iPago\":" + oPedido.iPago + ", " +
                "\"fPagoCon\":" + oPedido.fPagoCon + ", " +
                "\"iEstatus\":" + oPedido.iEstatus + ", " +
                "\"iTEm\":" + oPedido.iTEm + ", " +
                "\"fCostoDesechable\":" + oPedido.fCostoDesechable + ", " +
                "\"sNota\":\"" + mEscapar(oPedido.sNota) + "\", " +
                "\"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"" +
                "}";
    }

    /**
     * Runs on the main thread after doInBackground, so it can update the activity directly.
     */
    protected void onPostExecute(Boolean bRealizado) {
        if (bRealizado)
            activity.mActualizar();
        else
            activity.mMensaje(sMensaje);
    }
}
