/*
 * A background task that creates a new order together with its first line in a single server call.
 * The state in the reply is taken as the new order id. It is written into the order and into the
 * first line's iUPe, and both are then saved locally. On the UI thread, success only refreshes the
 * activity, while failure shows the message.
 */
package top.selvizo.ui._06_detalle;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.ui.objeto.ObjPedidoActivo;

/**
 * The order must have at least one line. Only lstPedidoDetalles.get(0) is ever sent or saved.
 */
public class HiloCrearPedido extends AsyncTask<Void, Integer, Boolean> {

    private final Detalle activity;
    private final ObjPedidoActivo oPedidoActivo;
    private IAplicacionWS service;
    private String sMensaje = "";

    public HiloCrearPedido(Detalle activity, ObjPedidoActivo oPedidoActivo) {
        this.activity = activity;
        this.oPedidoActivo = oPedidoActivo;
    }

    //<editor-fold desc="FUNCIONES BASE">
    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bEnviado = false;

        try {

            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            bEnviado = mEnviar();

        } catch (Exception e) {
            sMensaje = e.getMessage();
        }

        return bEnviado;
    }

    @Override
    protected void onPostExecute(Boolean isTrue) {
        // No message is shown on success, unlike HiloAgregarPedidoDetalle.
        if (isTrue) {
            activity.mActualizar();
        } else {
            activity.mMensaje(sMensaje);
        }

    }
    //</editor-fold>

    // <editor-fold desc="MANEJO DE INFORMACION" defaultstate="collapsed">
    private boolean mEnviar() {
        boolean bEnviado = false;

        // mJSon runs outside the inner try block. An empty line list throws
        // IndexOutOfBoundsException, which reaches the catch in doInBackground and becomes the
        // message.
        String sJsonPedido = mJSon(oPedidoActivo);
        String sBase64 = mBase64(sJsonPedido);

        Call<ObjWSRespuesta> call = service.getWSCrearPedido(sBase64);

        try {
            publishProgress(10, 0);
            // A null body, such as from an unsuccessful HTTP response, leaves sMensaje empty and
            // returns false.
            ObjWSRespuesta oWSRespuesta = call.execute().body();
            if (oWSRespuesta != null) {
                if (oWSRespuesta.getiEstado() > 0) {
                    bEnviado = true;

                    // The server's positive state becomes the order id and the first line's order
                    // reference. For example, a state of 57 sets oPedido.iId and the line's iUPe
                    // to 57 before either is saved.
                    oPedidoActivo.oPedido.iId = oWSRespuesta.getiEstado();
                    oPedidoActivo.lstPedidoDetalles.get(0).iUPe = oWSRespuesta.getiEstado();

                    // The local save results are not checked. Success reflects only what the
                    // server accepted.
                    MPedido.getInstance(activity).mGuardar(oPedidoActivo.oPedido);
                    MPedidoDetalle.getInstance(activity).mGuardar(oPedidoActivo.lstPedidoDetalles.get(0));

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
     * Strips the newlines that Base64.DEFAULT inserts. On failure it appends the reason to
     * sMensaje and returns null.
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
     * Flattens the order fields and the first line's fields into one JSON object. sComentario
     * holds the order's comment, while sComentarios holds the line's comment.
     */
    private String mJSon(ObjPedidoActivo oObjeto) {
        return "{" +
                "\"iUsu\":" + oObjeto.oPedido.iUsu + ", " +
                "\"iApl\":" + oObjeto.oPedido.iApl + ", " +
                "\"iPer\":" + oObjeto.oPedido.iPer + ", " +

                "\"sComentario\":\"" + HiloAgregarPedidoDetalle.mEscapar(oObjeto.oPedido.sComentarios) + "\", " +
                "\"fCostoEnvio\":" + oObjeto.oPedido.fCostoEnvio + ", " +
                "\"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\", " +

                "\"iUPD\":" + oObjeto.lstPedidoDetalles.get(0).iUPD + ", " +
                "\"iPCo\":" + oObjeto.lstPedidoDetalles.get(0).iPCo + ", " +
                "\"sNombre\":\"" + HiloAgregarPedidoDetalle.mEscapar(oObjeto.lstPedidoDetalles.get(0).sNombre) + "\", " +
                "\"sDescripcion\":\"" + HiloAgregarPedidoDetalle.mEscapar(oObjeto.lstPedidoDetalles.get(0).sDescripcion) + "\", " +
                "\"sComentarios\":\"" + HiloAgregarPedidoDetalle.mEscapar(oObjeto.lstPedidoDetalles.get(0).sComentarios) + "\", " +
                "\"fPrecio\":\"" + oObjeto.lstPedidoDetalles.get(0).fPrecio + "\", " +
                "\"fDescuento\":\"" + oObjeto.lstPedidoDetalles.get(0).fDescuento + "\", " +
                "\"fCantidad\":\"" + oObjeto.lstPedidoDetalles.get(0).fCantidad + "\"" +
                "}";
    }

    // </editor-fold>
}
