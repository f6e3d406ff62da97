/*
 * Sends an edited order to the web service on a worker thread and stores it locally once the
 * server accepts it. doInBackground creates the service, then mEnviar turns the order into JSON,
 * Base64-encodes it and runs the update call synchronously. sMensaje collects the outcome, which
 * onPostExecute shows before closing the activity on a true result.
 */
package top.selvizo.ui._07_pedido_detalle;

import android.os.AsyncTask;
import android.util.Base64;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MPedido;

public class HiloActualizarPedido extends AsyncTask<Void, Integer, Boolean> {
    private final ObjPedido oPedido;
    private final PedidoDetalle activity;
    private IAplicacionWS service;
    private String sMensaje = "";

    public HiloActualizarPedido(PedidoDetalle activity, ObjPedido pedido) {
        this.activity = activity;
        this.oPedido = pedido;
    }

    /**
     * Errors while building the service end here, so the task returns false with the exception
     * message.
     */
    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean recib;

        try {
            Retrofit retrofit = RetrofitInstancia.getRetrofitInstance(activity);

            service = retrofit.create(IAplicacionWS.class);
            recib = mEnviar();
        } catch (Exception e) {
            sMensaje = e.getMessage();
            recib = false;
        }

        return recib;
    }

    private boolean mEnviar() {
        String sEnvio;
        Call<ObjWSRespuesta> call;
        boolean recib;

        sEnvio = mJSon(oPedido);
        sEnvio = mBase64(sEnvio);
        call = service.getWSActualizarPedido(sEnvio);
        recib = false;
        try {
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);

            Response<ObjWSRespuesta> wsRespuesta = call.execute();
            ObjWSRespuesta oRespuesta = wsRespuesta.body();

            if (oRespuesta != null) {
                // A positive iEstado means the server accepted the order; otherwise recib stays
                // false and the server's own message is shown.
                if (oRespuesta.getiEstado() > 0) {
                    recib = true;

                    // The local save runs only after the server accepts. Its result changes the
                    // message but not the return value, so the activity still closes when Error
                    // local is shown.
                    long estado = MPedido.getInstance(activity).mGuardar(oPedido);
                    if (estado > 0) {
                        sMensaje = "Exito";
                    } else {
                        sMensaje = "Error local";
                    }
                    recib = true;
                } else {
                    sMensaje = oRespuesta.getsMensaje();
                }
            } else {
                // A null body, which Retrofit gives for a non-successful status, yields text like
                // Error 500: Internal Server Error.
                sMensaje = "Error " + wsRespuesta.code() + ": " + wsRespuesta.message();
            }
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }

        return recib;
    }

    public String mBase64(String sMsg) {
        String sEnvio = null;
        try {
            sEnvio = Base64.encodeToString(sMsg.getBytes(), Base64.DEFAULT);
            // Base64.DEFAULT wraps long output and ends it with a newline; removing them sends a
            // single line. On failure null is returned and the error is appended to sMensaje.
            sEnvio = sEnvio.replace("\n", "");
        } catch (Exception e) {
            sMensaje += "\n mBase64:" + e.getMessage();
        }
        return sEnvio;
    }

    /**
     * Numbers are appended as Java prints them, so an fCostoEnvio of 25.5f is sent as 25.5. The
     * order's iId goes under the key iUPe.
     */
    private String mJSon(ObjPedido pedido) {
        // los textos libres se escapan para no romper el JSON
        return "{\"iUPe\":" + pedido.iId +
                ", \"iTFP\":" + pedido.iTFP +
                ", \"iTEn\":" + pedido.iTEn +
                ", \"sComentarios\":" + JSONObject.quote(pedido.sComentarios) +
                ", \"fCostoEnvio\":" + pedido.fCostoEnvio +
                ", \"iSurtido\":" + pedido.iSurtido +
                ", \"iEntrega\":" + pedido.iEntrega +
                ", \"iPago\":" + pedido.iPago +
                ", \"fPagoCon\":" + pedido.fPagoCon +
                ", \"iEstatus\":" + pedido.iEstatus +
                ", \"iTEm\":" + pedido.iTEm +
                ", \"fCostoDesechable\":" + pedido.fCostoDesechable +
                ", \"sNota\":" + JSONObject.quote(pedido.sNota) +
                ", \"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"" +
                "}";
    }

    /**
     * Runs on the main thread after doInBackground. The message is shown in every case, and only a
     * true result finishes the activity.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        activity.mMensaje(sMensaje);
        if (result) {
            activity.finish();
        }
    }
}
