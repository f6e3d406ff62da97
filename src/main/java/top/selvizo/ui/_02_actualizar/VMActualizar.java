/*
 * Refreshes the app's locally cached configuration from a web service. The constructor loads the
 * stored app, settings and database version into the shared EActualizar state and records the
 * bundled database version. Each mWS method then makes one blocking Retrofit call, sets a validity
 * flag from the response and calls the matching mGuardar methods, which replace stored data only
 * when that flag is true. The editor call and its save methods need an editor build, because the
 * template, template-detail and user stores are created only when bEditor is set.
 */
package top.selvizo.ui._02_actualizar;

import android.content.Context;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjLog;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.ws.ObjWSAplicacion;
import top.selvizo.data.modelo.ws.ObjWSAplicacionEditor;
import top.selvizo.data.modelo.ws.ObjWSPerfil;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.basedatos.MPlantilla;
import top.selvizo.data.source.basedatos.MPlantillaDetalle;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.data.source.basedatos.MUsuario;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.themes.Tema;

public class VMActualizar {

    public static final int TOTAL_ACTUALIZAR = 30;
    /**
     * Package-visible state, filled from preferences in the constructor and exposed to the rest of
     * this package.
     */
    final EActualizar estado = new EActualizar();
    final SPreferencesApp sPre;
    /**
     * Both flags come from string resources through parseBoolean, so any text other than a
     * case-insensitive "true" yields false.
     */
    final boolean bEditor;
    final boolean bPruebas;
    private final MLog mLog;
    private final MPerfil mPerfil;
    private final MPublicidad mPublicidad;
    private final String sVerApp;
    private final IAplicacionWS service;
    private MPlantilla mPlantilla;
    private MPlantillaDetalle mPlantillaDetalle;
    private MUsuario mUsuario;
    private ObjWSAplicacion oWSAplicacion;
    private boolean bAppValido;
    private ObjWSPerfil oWSPerfil;
    private boolean bPerfilValido;
    private ObjWSAplicacionEditor oWSAplicacionEditor;
    private boolean bEditorValido;

    public VMActualizar(Context context) {
        sPre = SPreferencesApp.getInstance(context);

        estado.oApp = sPre.getObjApp();
        estado.oAjuste = sPre.getObjAjuste();
        // This is read before setVersioBD below, so sVersionBD keeps the previously stored
        // database version while preferences move to the bundled one.
        estado.sVersionBD = sPre.getVersionBD();
        estado.iResTema = Tema.mResTema(estado.oApp.iTem);

        bEditor = Boolean.parseBoolean(context.getResources().getString(R.string.app_editor));
        bPruebas = Boolean.parseBoolean(context.getResources().getString(R.string.app_pruebas));

        mLog = MLog.getInstance(context);
        mPerfil = MPerfil.getInstance(context);
        mPublicidad = MPublicidad.getInstance(context);
        if (bEditor) {
            mPlantilla = MPlantilla.getInstance(context);
            mPlantillaDetalle = MPlantillaDetalle.getInstance(context);
            mUsuario = MUsuario.getInstance(context);
        }

        // The app version is sent Base64-encoded with the app and profile requests, and is null if
        // encoding failed.
        sVerApp = mBase64(context.getString(R.string.app_version));
        service = RetrofitInstancia.getRetrofitInstance(context).create(IAplicacionWS.class);
        sPre.setVersioBD(context.getResources().getString(R.string.bd_version));
        String sMensaje = context.getString(R.string.formato_dos_puntos,
                context.getResources().getString(R.string.version_bd), sPre.getVersionBD());
        // Logs the version just stored, which is the bundled resource value.
        mLog.mLog(this.getClass().getSimpleName(), sMensaje);
    }

    //region Servicio
    public void mWSApp() {
        try {
            String idApp = String.valueOf(estado.oApp.iId);
            Response<ObjWSAplicacion> response;

            // execute() blocks until the response arrives, so these methods have to run off the
            // main thread.
            response = service.getWSAplicacion(idApp, sVerApp).execute();
            oWSAplicacion = response.body();

            // The response is valid only with a body whose first application entry is non-null. An
            // empty list throws here and lands in the catch, leaving the flag and stored data as
            // they were.
            bAppValido = oWSAplicacion != null && oWSAplicacion.getLstAplicaciones().get(0) != null;
            mGuardarApp();
        } catch (Exception e) {
            mLog.mLog(getClass().getSimpleName(), e.getMessage());
        }
    }

    public void mWSPerfiles() {
        try {
            String idApp = String.valueOf(estado.oApp.iId);
            Response<ObjWSPerfil> response;

            response = service.getWSPerfil(idApp, sVerApp).execute();
            oWSPerfil = response.body();

            // A missing body or an empty profile list leaves bPerfilValido false, so both save
            // calls keep the local profiles and ads.
            bPerfilValido = oWSPerfil != null && !oWSPerfil.getLstPerfiles().isEmpty();
            mGuardarPerfiles();
            // Ads are gated by the profile flag, not by their own list, so a response with
            // profiles and no ads clears the stored ads.
            mGuardarPublicidad();
        } catch (IOException e) {
            mLog.mLog(getClass().getSimpleName(), e.getMessage());
        }
    }

    public void mWSEditor() {
        try {
            String idApp = String.valueOf(estado.oApp.iId);
            Response<ObjWSAplicacionEditor> response;

            response = service.getWSAplicacionEditor(idApp).execute();
            oWSAplicacionEditor = response.body();

            // At least one template is needed, and users are replaced under the same flag.
            bEditorValido = oWSAplicacionEditor != null && oWSAplicacionEditor.getLstPlantillas().size() > 0;
            mGuardarPlantilla();
            mGuardarUsuarios();
        } catch (IOException e) {
            mLog.mLog(getClass().getSimpleName(), e.getMessage());
        }
    }
    //endregion

    //region Guardar
    public String mBase64(String sTexto) {
        String sBase64 = null;
        try {
            // Base64.DEFAULT wraps output into lines and ends it with a newline, so removing every
            // newline gives a single-line value. getBytes uses the platform default charset.
            sBase64 = android.util.Base64.encodeToString(sTexto.getBytes(), Base64.DEFAULT);
            sBase64 = sBase64.replace("\n", "");
        } catch (Exception e) {
            mLog.mLogExcepcion(this.getClass().getSimpleName(), "mBase64: " + sTexto + " = " + e.getMessage());
        }
        return sBase64;
    }

    public void mGuardarApp() {
        if (bAppValido) {
            sPre.setObjApp(oWSAplicacion.getLstAplicaciones().get(0), sPre.getAppActualizado());
        }
    }

    public void mGuardarPerfiles() {
        if (bPerfilValido) {
            // Delete-then-save replaces the whole table with the server list rather than merging
            // into it.
            mPerfil.mEliminarTodo();
            mPerfil.mGuardar(oWSPerfil.getLstPerfiles());
        }
    }

    public void mGuardarPublicidad() {
        if (bPerfilValido) {
            mPublicidad.mEliminarTodo();
            mPublicidad.mGuardar(oWSPerfil.getLstPublicidades());
        }
    }

    public void mGuardarPlantilla() {
        if (bEditorValido) {
            mPlantilla.mEliminarTodo();
            mPlantilla.mGuardar(oWSAplicacionEditor.getLstPlantillas());

            mPlantillaDetalle.mEliminarTodo();
            mPlantillaDetalle.mGuardar(oWSAplicacionEditor.getLstPlantillaDetalles());
        }
    }

    public void mGuardarUsuarios() {
        if (bEditorValido) {
            mUsuario.mEliminarTodo();
            mUsuario.mGuardar(oWSAplicacionEditor.getLstUsuarios());
        }
    }
    //endregion

    //region Varios
    public void mLog(String sDescripcion) {
        // Only test builds persist these entries, as type 1 log records.
        if (bPruebas) {
            ObjLog objLog = new ObjLog();
            objLog.iTipo = 1;
            objLog.sDescripcion = sDescripcion;
            mLog.mGuardar(objLog);
        }
    }

    public void mAplicarTema() {
        // Setting 1 forces light mode and 2 forces dark mode; any other value lets the system
        // switch to dark when battery saver is on.
        switch (estado.oAjuste.iTema) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
        }
    }

    public boolean isVariosPerfiles(Context context) {
        boolean bVariosPerfiles;
        MPerfil mPerfil;

        mPerfil = MPerfil.getInstance(context);
        ArrayList<ObjPerfil> lstPerfil = mPerfil.mConsultar();
        bVariosPerfiles = lstPerfil.size() > 1;

        // With exactly one stored profile, that profile is selected in preferences right away.
        // With none, nothing is selected and false is returned, just as in the single-profile
        // case.
        if (!bVariosPerfiles && !lstPerfil.isEmpty()) {
            sPre.setObjPerfil(lstPerfil.get(0));
        }

        return bVariosPerfiles;
    }
    //endregion
}
