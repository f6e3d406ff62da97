/*
 * Asks the web service to copy an order by its id and saves the returned orders and details into
 * the local database. The id travels Base64-encoded; doInBackground creates the service and runs
 * mEnviar synchronously on the worker thread. onPostExecute then shows sMensaje and, on success,
 * asks the activity to refresh its data.
 */
package top.selvizo.ui._07_pedido_detalle;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.selvizo.data.modelo.ws.ObjWSUsuarioCuenta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;

public class HiloCopiarPedido extends AsyncTask<Void, Integer, Boolean> {
    private final int iIdPedido;
    private final PedidoDetalle activity;
    private IAplicacionWS service;
    private String sMensaje = "";
    private int iIdApl;

    public HiloCopiarPedido(PedidoDetalle activity, int iPedido) {
        this.activity = activity;
        this.iIdPedido = iPedido;
    }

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
        Call<ObjWSUsuarioCuenta> call;
        boolean recib;

        // The id is sent as its decimal text in Base64, so an id of 12 goes out as MTI=.
        sEnvio = mBase64(iIdPedido);
        call = service.getWSCopiarPedido(sEnvio);
        recib = false;
        try {
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);

            Response<ObjWSUsuarioCuenta> wsRespuesta = call.execute();
            ObjWSUsuarioCuenta oRespuesta = wsRespuesta.body();

            if (oRespuesta != null) {
                // On this path sMensaje is not overwritten, so the message shown afterwards is
                // Sincronizando.... The return values of both saves are not checked.
                if (oRespuesta.getiEstado() > 0) {
                    recib = true;

                    // Orders are stored before their details.
                    // Los renglones quitados (cantidad 0) no se copian.
                    oRespuesta.getLstPedidoDetalles().removeIf(oDetalle -> oDetalle.fCantidad == 0);
                    MPedido.getInstance(activity).mGuardar(oRespuesta.getLstPedidos());
                    MPedidoDetalle.getInstance(activity).mGuardar(oRespuesta.getLstPedidoDetalles());

                    recib = true;
                } else {
                    sMensaje = oRespuesta.getsMensaje();
                }
            } else {
                // A null body, as with a non-successful HTTP status, yields text like Error 404:
                // Not Found.
                sMensaje = "Error " + wsRespuesta.code() + ": " + wsRespuesta.message();
            }
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }

        return recib;
    }

    public String mBase64(int iIdPedido) {
        String sEnvio = null;
        try {
            sEnvio = Base64.encodeToString(String.valueOf(iIdPedido).getBytes(), Base64.DEFAULT);
            // Base64.DEFAULT ends its output with a newline, which is removed so the value sent is
            // a single line.
            sEnvio = sEnvio.replace("\n", "");
        } catch (Exception e) {
            sMensaje += "\n mBase64:" + e.getMessage();
        }
        return sEnvio;
    }

    /**
     * Unlike the update task, success refreshes the activity's data instead of closing it.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        activity.mMensaje(sMensaje);
        if (result) {
            activity.mActualizar();
        }
    }
}
