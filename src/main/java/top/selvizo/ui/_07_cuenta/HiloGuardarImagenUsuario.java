/*
 * Uploads an image file through the session's Modelo on a background thread and keeps the returned
 * server path in ObjSesion. It also records that path as an ObjArchivo in the slot chosen by the
 * session's image option. onPreExecute shows the progress bar. onPostExecute hides it and then
 * either calls mAjustes on the current activity or shows the error text.
 */
package top.selvizo.ui._07_cuenta;

import android.os.AsyncTask;

import java.io.File;

import top.selvizo.data.modelo.obj.ObjArchivo;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Clase para enviar la imagen del usuario al servidor y guardar
 * la ruta resultante en la sesión.
 */
public class HiloGuardarImagenUsuario extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "HiloGuardarImagen";
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final File file;
    private String sExcepcion = "";

    public HiloGuardarImagenUsuario(File file) {
        this.file = file;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bExito;

        try {
            oSesion.setsRutaServidor(oSesion.getModelo().mEnviarImagenWS(file));

            // The file name is taken from the returned path, so a path ending in /img/a.png gives
            // a.png.
            String sDescargado = new File(oSesion.getsRutaServidor()).getName();
            ObjArchivo oImagen = new ObjArchivo();
            oImagen.iId = 1;
            oImagen.sNombre = sDescargado;
            oImagen.sRuta = oSesion.getsRutaServidor();

            // Option 0 stores the image as the uploaded one and option 1 as the detail one. Any
            // other value stores nothing but still counts as success.
            switch (oSesion.getiOpcionImagen()){
                case 0:
                    oSesion.setoImagenSubida(oImagen);
                    break;
                case 1:
                    oSesion.setoImagenDetalle(oImagen);
                    break;
            }

            bExito = true;
        } catch (Exception e) {
            sExcepcion = e.getMessage();
            bExito = false;
        }

        return bExito;
    }

    @Override
    protected void onPreExecute() {
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected void onPostExecute(Boolean bExito) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);

        if (bExito){
            oSesion.getoActivity().mAjustes();
        }else{
            oSesion.getoActivity().mMensajeExcepxion(sExcepcion);
        }
    }
}
