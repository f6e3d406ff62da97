/*
 * Sends the user's order to the remote web service on a background thread and stores it locally
 * once the server accepts it. doInBackground builds the JSON by hand with mJSon, Base64-encodes it
 * with mBase64, and makes a blocking Retrofit call. A positive server state fills the order's text
 * fields from resource arrays and saves it through MPedido. onPostExecute then runs on the UI
 * thread and either refreshes the Carrito screen or shows sMensaje, which both threads share.
 */
package top.selvizo.ui._06_carrito;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.ui.objeto.LogroActivo;

//Hilo que envía los pedidos (nuevo / actualiza), realizados por el usuario, al servidor web remoto.
public class HiloEnviarCarrito extends AsyncTask<Void, Integer, Boolean> {
    private final Carrito activity;
    private final ObjPedido oPedido;

    /**
     * Holds the last server or exception message; it stays empty when the call fails without one,
     * such as a null body.
     */
    private String sMensaje = "";

    private IAplicacionWS service;

    public HiloEnviarCarrito(Carrito activity, ObjPedido oPedido)
    {
        this.activity= activity;
        this.oPedido= oPedido;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean mEnviar = false;
        try {
            // Created inside doInBackground so that both building the client and the request stay
            // off the UI thread.
            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);

            mEnviar = mEnviar();
        } catch (Exception e) {
            sMensaje = e.getMessage();
            mEnviar = false;
        }

        return mEnviar;
    }

    private boolean mEnviar()
    {
        // mBase64 returns null if encoding throws; that null is then passed to the request as it
        // stands.
        String sBase64 = mBase64(mJSon(oPedido));
        Call<ObjWSRespuesta> wsEnviarPedido = service.getWSEnviarPedido(sBase64);
        boolean bEnviado = false;

        try {
            publishProgress(10, 0);

            // execute() blocks this background thread; Retrofit's body() is null for a non-2xx
            // reply, so the method returns false.
            ObjWSRespuesta respuesta = wsEnviarPedido.execute().body();

            if(respuesta != null) {
                // A state of 0 or less is a rejection, and the server's own message is kept for
                // display.
                if(respuesta.getiEstado() <= 0) {
                    sMensaje = respuesta.getsMensaje();
                }
                else {
                    // The codes iTFP, iTEn and iTEm are used as indexes into the arrays, so a code
                    // past the end throws here and bEnviado stays false.
                    oPedido.sFormaPago = activity.getResources().getStringArray(R.array.a_forma_pago)[oPedido.iTFP];
                    oPedido.sTipoEntrega = activity.getResources().getStringArray(R.array.a_tipo_entrega)[oPedido.iTEn];
                    oPedido.sEmpaquetado = activity.getResources().getStringArray(R.array.a_tipo_empaquetado)[oPedido.iTEm];
                    bEnviado = true;

                    //Guardamos el pedido en la BD local
                    MPedido.getInstance(activity).mGuardar(oPedido);
                    bEnviado = true;
                }
            }
        }
        catch (Exception e) {
            sMensaje = e.getMessage();
        }

        return bEnviado;
    }

    public String mBase64(String sTexto){
        String sBase64 = null;

        try {
            sBase64 = android.util.Base64.encodeToString(sTexto.getBytes(), android.util.Base64.DEFAULT);
            // DEFAULT wraps the output every 76 characters; removing the line breaks keeps the
            // payload on one line.
            sBase64 = sBase64.replace("\n", "");
        }
        catch (Exception e){
            sMensaje += "\n mBase64:" + e.getMessage();
        }

        return sBase64;
    }

    private String mJSon(ObjPedido p) {
        String sJSon = "";

        // Numbers go in unquoted and id_app is inserted raw, so that string must be numeric for
        // the JSON to stay valid.
        sJSon+="{\"iUPe\":"+p.iId+", \"iUsu\":"+p.iUsu+", \"iApl\":"+activity.getResources().getString(R.string.id_app)+", ";
        sJSon+="\"iPer\":"+p.iPer+", \"iTFP\":"+p.iTFP+", \"iTEn\":"+p.iTEn+", \"sComentarios\":\""+mEscaparJSon(p.sComentarios)+"\", ";
        sJSon+="\"fCostoEnvio\":"+p.fCostoEnvio+", \"iSurtido\":"+p.iSurtido+", \"iEntrega\":"+p.iEntrega+", ";
        sJSon+="\"iPago\":"+p.iPago+", \"fPagoCon\":"+p.fPagoCon+", \"iTEm\":"+p.iTEm+", \"fCostoDesechable\":"+p.fCostoDesechable+", \"sNota\":\""+mEscaparJSon(p.sNota)+"\", ";
        sJSon+="\"iEstatus\":"+p.iEstatus+", ";
        sJSon+="\"sVerApp\":\""+activity.getResources().getString(R.string.app_version) + "\"}";

        return sJSon;
    }

    //Escapa el texto libre del usuario para que no rompa el JSON
    private String mEscaparJSon(String sTexto) {
        // The backslash is escaped first, so the backslashes added for quotes and line breaks are
        // not doubled. For example, a"b gives a\"b.
        return (sTexto == null ? "" : sTexto).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    protected void onPostExecute(Boolean bExito)
    {
        // Runs on the UI thread, so the activity can be updated directly here.
        if(bExito) {
            activity.mActualizar();
            LogroActivo.getInstance(activity).mValidarLogroPedido();
        }
        else{
            activity.mMensaje(sMensaje);
        }
    }
}
