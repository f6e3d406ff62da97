/*
 * Prepares the splash screen state. It first stores the app id from resources in SPreferencesApp,
 * then reads the app and settings objects into a new EBienvenida. From those it derives the theme
 * resource, the test flag and the background and logo drawables for the author code. mAplicarTema
 * separately maps the stored theme setting onto the AppCompat night mode.
 */
package top.selvizo.ui._01_bienvenida;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import top.selvizo.activity.R;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.themes.Tema;

public class VMBienbenida {
    /**
     * Delay in milliseconds that Bienvenida passes to Timer.schedule before opening the update
     * screen.
     */
    public static final long TIEMPO_ESPERA = 1000;

    public final EBienvenida estado;
    public final String sBienvenido;


    /**
     * Author codes compared against oApp.iTAu to choose drawables.
     */
    private final static int AUTOR_EL_SARMIENTO = 1;
    private final static int AUTOR_APMO = 2;
    private final static int AUTOR_INRI = 3;

    public VMBienbenida(Context context) {
        estado = new EBienvenida();
        sBienvenido = context.getResources().getString(R.string.bienvenido);

        /* ID de la aplicación */
        SPreferencesApp.getInstance(context).setIdApp(context.getResources().getString(R.string.id_app));

        /* Datos y aplicación de Aplicacion */
        estado.oApp = SPreferencesApp.getInstance(context).getObjApp();

        /* Datos y aplicación de Ajuste */
        estado.oAjuste = SPreferencesApp.getInstance(context).getObjAjuste();

        /* Tema */
        estado.iResTema = Tema.mResTema(estado.oApp.iTem);
        // Boolean.parseBoolean yields true only for the text "true" in any letter case, and false
        // for anything else.
        estado.bPruebas = Boolean.parseBoolean(context.getResources().getString(R.string.app_pruebas));

        /* Cargar recursos */
        switch (estado.oApp.iTAu) {
            // When iTAu matches none of the three codes, iResFondo and iResIcono keep their
            // default 0.
            case AUTOR_EL_SARMIENTO:
                estado.iResFondo = R.drawable.autor_selvizo_fondo;
                estado.iResIcono = R.drawable.autor_selvizo_logo;
                break;
            case AUTOR_APMO:
                estado.iResFondo = R.drawable.autor_apmo_fondo;
                estado.iResIcono = R.drawable.autor_apmo_logo;
                break;
            case AUTOR_INRI:
                estado.iResFondo = R.drawable.autor_inri_fondo;
                estado.iResIcono = R.drawable.autor_inri_logo;
                break;
        }
    }

    public void mAplicarTema() {
        // iTema 1 forces light mode and 2 forces dark mode. Any other value, including 0, falls to
        // the battery-saver based automatic mode.
        switch (estado.oAjuste.iTema) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        }
    }
}
