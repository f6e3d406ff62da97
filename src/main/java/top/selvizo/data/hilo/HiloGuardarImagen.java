/*
 * Uploads an image file through the session Modelo's mEnviarImagenWS on a background thread,
 * stores the returned server path in ObjSesion and wraps it in an ObjArchivo. getiOpcionImagen
 * picks the slot: 0 stores it as the uploaded image, 1 as the detail image. The progress bar
 * brackets the work, and onPostExecute calls mAjustes or shows the error.
 */
package top.selvizo.data.hilo;

import android.os.AsyncTask;

import java.io.File;

import top.selvizo.data.modelo.obj.ObjArchivo;
import top.selvizo.ui.objeto.ObjSesion;

public class HiloGuardarImagen extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "HiloGuardarImagen";
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final File file;

    public HiloGuardarImagen(File file) {
        this.file = file;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            oSesion.setsRutaServidor(oSesion.getModelo().mEnviarImagenWS(file));
            // Takes the last path element of the returned path, e.g. /img/a/foto.jpg gives
            // foto.jpg.
            String sNombre = new File(oSesion.getsRutaServidor()).getName();
            ObjArchivo objImagen = new ObjArchivo();
            objImagen.iId     = 1;
            objImagen.sNombre = sNombre;
            objImagen.sRuta   = oSesion.getsRutaServidor();
            // Any option other than 0 or 1 leaves both image slots unchanged, yet the server path
            // is already saved and the task still returns true.
            switch (oSesion.getiOpcionImagen()) {
                case 0:
                    oSesion.setoImagenSubida(objImagen);
                    break;
                case 1:
                    oSesion.setoImagenDetalle(objImagen);
                    break;
            }
            bEstado = true;
        } catch (Exception ex) {
            sExcepcion = ex.getMessage();
        }
        return bEstado;
    }

    @Override
    protected void onPreExecute() {
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);
        if (aBoolean) {
            oSesion.getoActivity().mAjustes();
        } else {
            oSesion.getoActivity().mMensajeExcepxion(sExcepcion);
        }
    }
}
