package top.selvizo.ui._07_edicion;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import top.selvizo.activity.R;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Origen del archivo: galería (código 2, con el tipo MIME pedido) o cámara (código 3, solo para
 * imágenes). El resultado llega al onActivityResult de la actividad, que lo sube.
 */
public class FDOpcionImagen extends DialogFragment {
    private int iTipoImagen;
    private int iPCD;
    private String sTipoMIME = "image/*";

    /** 0 imagen del contenido, 1 imagen de un detalle: decide dónde guarda HiloGuardarImagen. */
    public void setiTipoImagen(int iTipoImagen) {
        this.iTipoImagen = iTipoImagen;
    }

    public void setsTipoMIME(String sTipoMIME) {
        this.sTipoMIME = sTipoMIME;
    }

    /** Detalle que recibirá el archivo (pantalla Edicion). */
    public void setiPCD(int iPCD) {
        this.iPCD = iPCD;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ObjSesion.getInstance().setiOpcionImagen(iTipoImagen);
        boolean bImagen = sTipoMIME.startsWith("image");
        String[] sOpciones = bImagen ? new String[]{"Galería", "Cámara"} : new String[]{"Galería"};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ruta_imagen)
                .setItems(sOpciones, (dialog, which) -> {
                    if (which == 1) {
                        requireActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 3);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Varios tipos van separados por ";" y se pasan como EXTRA_MIME_TYPES.
                        String[] lstTipos = sTipoMIME.split(";");
                        intent.setType(lstTipos.length > 1 ? "*/*" : sTipoMIME);
                        if (lstTipos.length > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, lstTipos);
                        requireActivity().startActivityForResult(Intent.createChooser(intent, getString(R.string.ruta_imagen)), 2);
                    }
                })
                .setNegativeButton(R.string.cancelar, null)
                .create();
    }
}
