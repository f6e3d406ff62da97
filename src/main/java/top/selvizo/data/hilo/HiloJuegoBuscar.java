package top.selvizo.data.hilo;

import android.os.AsyncTask;

import top.selvizo.ui.objeto.ObjSesion;

/**
 * Inicio de una partida del tablero: corre mBuscar de la actividad (registra el avance "visto") en
 * segundo plano y, si termina bien, carga el tablero con mAjustes una vez trazada la pantalla.
 */
public class HiloJuegoBuscar extends AsyncTask<Void, Integer, Boolean> {
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected void onPreExecute() {
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            oSesion.getoActivity().mBuscar();
            bEstado = true;
        } catch (Exception ex) {
            sExcepcion = ex.getMessage();
        }
        return bEstado;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);
        if (aBoolean) {
            // El tablero mide sus imágenes (PRompecabezas): mAjustes va después del primer trazado de la pantalla.
            oSesion.getoActivity().getWindow().getDecorView().post(oSesion.getoActivity()::mAjustes);
        } else {
            oSesion.getoActivity().mLogExcepcion(sExcepcion);
        }
    }
}
