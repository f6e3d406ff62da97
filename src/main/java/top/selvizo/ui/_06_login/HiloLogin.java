package top.selvizo.ui._06_login;

import android.os.AsyncTask;
import android.util.Base64;

import org.json.JSONObject;

import java.util.Calendar;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.modelo.ws.ObjWSUsuario;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.preferencia.SPreferencesApp;

/**
 * Acción 2 primero envía el usuario nuevo (el temporal de este equipo con sus datos). Después, en
 * las dos acciones, valida usuario y clave con el servidor y guarda el usuario que devuelve.
 */
public class HiloLogin extends AsyncTask<Void, Integer, Boolean> {
    private final Login activity;
    private final ObjUsuario oUsuario;
    private final int iAccion;
    private String sMensaje = "";

    public HiloLogin(Login activity, ObjUsuario oUsuario, int iAccion) {
        this.activity = activity;
        this.oUsuario = oUsuario;
        this.iAccion = iAccion;
    }

    @Override
    protected void onPreExecute() {
        activity.mMostrarBarraProgreso(true);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = false;
        try {
            IAplicacionWS service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            String sId = mBase64(activity.getString(R.string.id_app));
            String sVersion = mBase64(activity.getString(R.string.app_version));
            if (iAccion == 2) {
                ObjWSRespuesta oRespuesta = service.getWSGuardarUsuario(mBase64(mJSon(oUsuario))).execute().body();
                if (oRespuesta == null || oRespuesta.getiEstado() != 1) {
                    sMensaje = oRespuesta == null || oRespuesta.getsMensaje() == null || oRespuesta.getsMensaje().isEmpty()
                            ? activity.getString(R.string.usuario_existe) : oRespuesta.getsMensaje();
                    return false;
                }
            }
            // Acceso con usuario y clave; tras el registro guarda el usuario tal como lo tiene el servidor.
            ObjWSUsuario oRespuesta = service.getWSUsuarioLogin(mBase64(oUsuario.sUsuario), mBase64(oUsuario.sClave), sId, sVersion).execute().body();
            // Igual que HiloSincronizar: estado 1 y un usuario con nombre es un acceso correcto.
            if (oRespuesta != null && oRespuesta.getiEstado() == 1 && oRespuesta.getoUsuario() != null
                    && !oRespuesta.getoUsuario().sUsuario.isEmpty()) {
                SPreferencesApp.getInstance(activity).setObjUsuario(oRespuesta.getoUsuario(), mFechaActual());
                bResultado = true;
            } else {
                sMensaje = activity.getString(R.string.usuario_error);
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
        return bResultado;
    }

    /**
     * Las claves que HiloActualizarUsuario envía a getWSGuardarUsuario, más la aplicación (iApl)
     * para que un usuario creado pueda iniciar sesión en ella.
     */
    private String mJSon(ObjUsuario o) {
        return "{\"iId\":" + o.iId + ", \"iTUs\":" + o.iTUs + ", \"sUsuario\":" + JSONObject.quote(o.sUsuario)
                + ", \"sClave\":" + JSONObject.quote(o.sClave) + ", \"sNombre\":" + JSONObject.quote(o.sNombre)
                + ", \"sApellido\":" + JSONObject.quote(o.sApellido) + ", \"sTelefono\":" + JSONObject.quote(o.sTelefono)
                + ", \"sCorreo\":" + JSONObject.quote(o.sCorreo) + ", \"sDireccion\":" + JSONObject.quote(o.sDireccion)
                + ", \"sImagen\":" + JSONObject.quote(o.sImagen) + ", \"sFecha\":" + JSONObject.quote(o.sFecha)
                + ", \"iActivo\":" + o.iActivo + ", \"iApl\":" + activity.getString(R.string.id_app) + ", \"sVerApp\":" + JSONObject.quote(activity.getString(R.string.app_version)) + "}";
    }

    /*Fecha con formato AAAAMMDD*/
    private String mFechaActual() {
        Calendar c = Calendar.getInstance();
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private String mBase64(String sTexto) {
        return Base64.encodeToString(sTexto.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    @Override
    protected void onPostExecute(Boolean bExito) {
        activity.mMostrarBarraProgreso(false);
        if (bExito) {
            activity.mAjustes();
        } else {
            activity.mMensaje(sMensaje);
        }
    }
}
