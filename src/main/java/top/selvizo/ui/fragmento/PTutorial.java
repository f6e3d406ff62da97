package top.selvizo.ui.fragmento;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjTutorial;
import top.selvizo.data.source.preferencia.SPreferencesApp;

/**
 * Tutorial de una pantalla en el panel de ayuda de la actividad (llAyuda con lblAyudaMensaje y
 * btnAyudaAceptar): muestra uno a uno los pasos del arreglo a_tutorial_* de la pantalla; Aceptar pasa
 * al siguiente y despues del ultimo el tutorial de la pantalla se desactiva (ObjTutorial).
 * Pantallas: 0 perfiles, 1 contenido, 2 detalle, 3 edicion, 4 contenido del editor, 5 pedido, 6 juego,
 * 7 grupo, 8 tienda. La primera vez en una actividad el panel aparece solo si el tutorial de la
 * pantalla esta activo; las siguientes (boton de ayuda) aparece siempre.
 */
public class PTutorial implements View.OnClickListener {
    private final Activity activity;
    private final int iPantalla;
    private LinearLayout llAyuda;
    private TextView lblAyudaMensaje, btnAyudaAceptar;
    private String[] aPasos;
    private int iPaso;

    public PTutorial(Activity activity, int iPantalla) {
        this.activity = activity;
        this.iPantalla = iPantalla;
        llAyuda = activity.findViewById(R.id.llAyuda);
        // Pantallas sin panel de ayuda: no hay tutorial.
        if (llAyuda == null) return;
        lblAyudaMensaje = llAyuda.findViewById(R.id.lblAyudaMensaje);
        btnAyudaAceptar = llAyuda.findViewById(R.id.btnAyudaAceptar);
        aPasos = activity.getResources().getStringArray(mResPasos());
        btnAyudaAceptar.setOnClickListener(this);
        mMostrarPaso();
        boolean bAyuda = llAyuda.getTag() != null;
        llAyuda.setTag(iPantalla);
        if (isActivo(SPreferencesApp.getInstance(activity).getObjTutorial()) || bAyuda)
            llAyuda.setVisibility(View.VISIBLE);
    }

    private int mResPasos() {
        switch (iPantalla) {
            case 0: return R.array.a_tutorial_perfiles;
            case 2: return R.array.a_tutorial_detalle;
            case 3: return R.array.a_tutorial_edicion;
            case 4: return R.array.a_tutorial_main_editor;
            case 5: return R.array.a_tutorial_pedido;
            case 6: return R.array.a_tutorial_juego;
            case 7: return R.array.a_tutorial_grupo;
            case 8: return R.array.a_tutorial_tienda;
            default: return R.array.a_tutorial_main;
        }
    }

    /** Bandera de la pantalla: detalle bDetalle, edicion bEdicion, las demas bContenido. */
    private boolean isActivo(ObjTutorial oTutorial) {
        switch (iPantalla) {
            case 2: return oTutorial.bDetalle;
            case 3:
            case 4: return oTutorial.bEdicion;
            default: return oTutorial.bContenido;
        }
    }

    private void mMostrarPaso() {
        lblAyudaMensaje.setText(aPasos.length == 0 ? "" : aPasos[iPaso]);
        btnAyudaAceptar.setText(iPaso < aPasos.length - 1 ? R.string.siguiente : R.string.aceptar);
    }

    @Override
    public void onClick(View v) {
        if (iPaso < aPasos.length - 1) {
            iPaso++;
            mMostrarPaso();
        } else {
            mDesactivarTutorial();
        }
    }

    /**
     * Desactiva el tutorial de la pantalla (se guarda en SPreferencesApp) y oculta el panel; vuelve a
     * empezar desde el primer paso.
     */
    public void mDesactivarTutorial() {
        SPreferencesApp sPre = SPreferencesApp.getInstance(activity);
        ObjTutorial oTutorial = sPre.getObjTutorial();
        switch (iPantalla) {
            case 2: oTutorial.bDetalle = false; break;
            case 3:
            case 4: oTutorial.bEdicion = false; break;
            default: oTutorial.bContenido = false; break;
        }
        sPre.setObjTutorial(oTutorial);
        if (llAyuda != null) {
            llAyuda.setVisibility(View.GONE);
            iPaso = 0;
            mMostrarPaso();
        }
    }
}
