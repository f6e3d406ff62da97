/*
 * A background task that adds one order line on the server and then saves it locally. The line is
 * serialized into hand-built JSON, Base64-encoded and sent through getWSCrearPedidoDetalle. A
 * positive state in the reply becomes the line's iUPD before the local save. Back on the UI
 * thread, the task always shows the resulting message and refreshes the activity only when the
 * server accepted the line.
 */
package top.selvizo.ui._06_detalle;

import android.os.AsyncTask;
import android.util.Base64;

import java.util.Locale;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MPedidoDetalle;

/**
 * The Boolean result means the server accepted the line, even if the local save then failed.
 */
public class HiloAgregarPedidoDetalle extends AsyncTask<Void, Integer, Boolean> {

    private final Detalle activity;
    private final ObjPedidoDetalle oPedidoDetalle;
    private IAplicacionWS service;
    private String sMensaje = "";

    public HiloAgregarPedidoDetalle(Detalle activity, ObjPedidoDetalle oPedidoDetalle) {
        this.activity = activity;
        this.oPedidoDetalle = oPedidoDetalle;
    }

    //<editor-fold desc="FUNCIONES BASE">
    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bEnviado = false;

        try {

            // The service is created on the background thread, so any failure while building it
            // becomes the message and yields false.
            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            bEnviado = mEnviar();

        } catch (Exception e) {
            sMensaje = e.getMessage();
        }

        return bEnviado;
    }

    @Override
    protected void onPostExecute(Boolean isTrue) {
        // The message is shown in every case. On success it is the producto_agregado text, or
        // "Error local" when the save returned 0 or less.
        activity.mMensaje(sMensaje);
        if (isTrue) {
            activity.mActualizar();
        }

    }
    //</editor-fold>

    // <editor-fold desc="MANEJO DE INFORMACION" defaultstate="collapsed">
    private boolean mEnviar() {
        boolean bEnviado = false;

        String sJsonPedido = mJSon(oPedidoDetalle);
        String sBase64 = mBase64(sJsonPedido);

        Call<ObjWSRespuesta> call = service.getWSCrearPedidoDetalle(sBase64);

        try {
            // If body() returns null, which Retrofit does for an unsuccessful HTTP response, this
            // text remains the final message and false is returned.
            sMensaje = "Procesando...";
            publishProgress(10, 0);
            ObjWSRespuesta oWSRespuesta = call.execute().body();
            if (oWSRespuesta != null) {
                if (oWSRespuesta.getiEstado() > 0) {
                    // The server's positive state is taken as the line's id and stored before the
                    // save.
                    oPedidoDetalle.iUPD = oWSRespuesta.getiEstado();

                    sMensaje = MPedidoDetalle.getInstance(activity).mGuardar(oPedidoDetalle) > 0 ? activity.getResources().getString(R.string.producto_agregado) : "Error local";

                    bEnviado = true;
                } else {
                    sMensaje = oWSRespuesta.getsMensaje();
                }
            }
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }
        return bEnviado;
    }

    /**
     * Encodes the platform default charset bytes. Base64.DEFAULT wraps the output every 76
     * characters and ends it with a newline, so every newline is removed to keep the value on one
     * line.
     */
    public String mBase64(String sText) {
        String sBase64 = null;
        try {
            sBase64 = Base64.encodeToString(sText.getBytes(), Base64.DEFAULT);
            sBase64 = sBase64.replace("\n", "");
        } catch (Exception e) {
            sMensaje += "\n mBase64:" + e.getMessage();
        }
        return sBase64;
    }

    /**
     * The three ids are written as bare numbers. The price, discount and quantity are written with
     * Java's string conversion inside quotes, so a value of 2.0 is sent as "2.0". All text fields
     * pass through mEscapar.
     */
    private String mJSon(ObjPedidoDetalle oObjeto) {
        return "{" +
                "\"iUPe\":" + oObjeto.iUPe + "," +
                "\"iUPD\":" + oObjeto.iUPD + ", " +
                "\"iPCo\":" + oObjeto.iPCo + ", " +
                "\"sNombre\":\"" + mEscapar(oObjeto.sNombre) + "\", " +
                "\"sDescripcion\":\"" + mEscapar(oObjeto.sDescripcion) + "\", " +
                "\"sComentarios\":\"" + mEscapar(oObjeto.sComentarios) + "\", " +
                "\"fPrecio\":\"" + oObjeto.fPrecio + "\", " +
                "\"fDescuento\":\"" + oObjeto.fDescuento + "\", " +
                "\"fCantidad\":\"" + oObjeto.fCantidad + "\", " +
                "\"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"" +
                "}";
    }

    /** Escapes text for a JSON string; HiloCrearPedido and HiloCrearOpinionMarca use it too. A null text gives "". */
    static String mEscapar(String sTexto) {
        if (sTexto == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : sTexto.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
// </editor-fold>

}
