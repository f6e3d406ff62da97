/*
 * Loads the saved user, profile and settings from preferences into one ESincronizar state at
 * construction. From that state it derives the theme resource and the welcome text, which the
 * activity reads directly. It also gives the activity helpers for formatted text, logging only in
 * test builds, and choosing the night mode.
 */
package top.selvizo.ui._04_sincronizar;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjLog;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.themes.Tema;

public class VMSincronizar {
    public final ESincronizar estado = new ESincronizar();
    private final MLog mLog;
    final boolean bPruebas;

    public VMSincronizar(Context context) {
        estado.oUsuario = SPreferencesApp.getInstance(context).getObjUsuario();
        estado.oPerfil = SPreferencesApp.getInstance(context).getObjPerfil();
        estado.oAjuste = SPreferencesApp.getInstance(context).getObjAjuste();
        estado.iResTema = Tema.mResTema(estado.oPerfil.iTem);
        estado.sBienvenio = context.getResources().getString(R.string.bienvenido);
        // parseBoolean yields true only for the text true, in any case, so any other value turns
        // logging off.
        bPruebas = Boolean.parseBoolean(context.getResources().getString(R.string.app_pruebas));
        mLog = MLog.getInstance(context);
    }

    public String getsFormatoEspacio(Context context, String sTexto1, String Texto2) {
        return context.getString(R.string.formato_espacio, sTexto1, Texto2);
    }

    /*Función para tomar los logs del procedimiento*/
    public void mLog(String sContenido) {
        if (bPruebas) { /*Validamos el pruebas*/
            ObjLog objLog = new ObjLog();
            objLog.iTipo = 1;
            objLog.sDescripcion = sContenido;
            mLog.mGuardar(objLog);
        }

    }

    /**
     * Aplicar el tema correspondiente en el inicio de la app
     */
    public void mAplicarTema() {
        // The choice applies app-wide: 1 is light, 2 is dark, and any other value, including 0,
        // follows battery saver.
        switch (estado.oAjuste.iTema) {
            case 1:  /*Tema claro*/
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:  /*Tema Oscuro*/
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default: /*Tema según el ahorro de batería*/
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
        }
    }
}
