/*
 * Posts one order line to the web service on a background thread and, if the service accepts it,
 * saves the line in local storage. doInBackground creates the Retrofit service and calls mEnviar,
 * which serializes the line with mJSon, encodes it with mBase64 and makes a blocking call. Errors
 * gather in sMensaje, and onPostExecute on the main thread either refreshes the calling App
 * activity or shows that message.
 */
package top.selvizo.ui._06_carrito;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.ui.App;

/**
 * Hilo para actualizar los items del pedido
 */
public class HiloActualizarCarritoDetalle extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Typed as App so any App activity can run it; HCarrito passes the session's activity.
     */
    private final App activity;
    private String sMensaje = "";
    private final ObjPedidoDetalle oPedidoDetalle;
    private IAplicacionWS service;

    public HiloActualizarCarritoDetalle(App activity, ObjPedidoDetalle oPedidoDetalle) {
        this.activity = activity;
        this.oPedidoDetalle = oPedidoDetalle;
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
     * Envía el detalle al servicio web y, si es aceptado, lo guarda localmente
     * @return boolean
     */
    private boolean mEnviar() {
        // A null from a failed mBase64 reaches the call unchanged.
        String sJSon = this.mBase64(mJSon(oPedidoDetalle));
        Call<ObjWSRespuesta> WSRespuestaCall = service.getWSActualizarPedidoDetalle(sJSon);

        boolean isRealizado = false;
        try {
            publishProgress(10, 0);
            // A blocking call made off the main thread. An HTTP error status puts its code in
            // sMensaje.
            Response<ObjWSRespuesta> oRespuestaHttp = WSRespuestaCall.execute();
            ObjWSRespuesta oRespuesta = oRespuestaHttp.body();
            // Unlike the header task, only the code and reason are kept here, not the error body.
            if (!oRespuestaHttp.isSuccessful()) {
                sMensaje = "HTTP " + oRespuestaHttp.code() + " " + oRespuestaHttp.message();
            }
            // A non-2xx status gives a null body in Retrofit, so it skips this block and keeps the
            // HTTP text.
            if (oRespuesta != null) {
                if (oRespuesta.getiEstado() > 0) {
                    isRealizado = true;
                    MPedidoDetalle.getInstance(activity).mGuardar(oPedidoDetalle);
                    isRealizado = true;
                } else {
                    sMensaje = oRespuesta.getsMensaje();
                }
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
        // The backslash replacement comes first so the escapes added for quotes and line breaks
        // are not escaped again.
        return sTexto.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    private String mJSon(ObjPedidoDetalle oPedidoDetalle) {
        // The float fields go out as quoted strings, so fCantidad 2 is sent as "fCantidad":"2.0",
        // while the ids and iEstatus stay unquoted.
        return "{" +
                "\"iUPe\":" + oPedidoDetalle.iUPe + "," +
                "\"iUPD\":" + oPedidoDetalle.iUPD + ", " +
                "\"iPCo\":" + oPedidoDetalle.iPCo + ", " +
                "\"sComentarios\":\"" + mEscapar(oPedidoDetalle.sComentarios) + "\", " +
                "\"fPrecio\":\"" + oPedidoDetalle.fPrecio + "\", " +
                "\"fDescuento\":\"" + oPedidoDetalle.fDescuento + "\", " +
                "\"fCantidad\":\"" + oPedidoDetalle.fCantidad + "\", " +
                "\"fSurtido\":\"" + oPedidoDetalle.fSurtido + "\", " +
                "\"fDevolucion\":\"" + oPedidoDetalle.fDevolucion + "\", " +
                "\"iEstatus\":" + oPedidoDetalle.iEstatus + ", " +
                "\"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"" +
                "}";
    }

    /**
     * Runs on the main thread, so calling the activity's mActualizar or mMensaje here is allowed.
     */
    protected void onPostExecute(Boolean bRealizado) {
        if (bRealizado)
            activity.mActualizar();
        else
            activity.mMensaje(sMensaje);
    }
}
