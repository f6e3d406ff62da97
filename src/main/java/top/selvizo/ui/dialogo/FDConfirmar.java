package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Pregunta de confirmación. El anfitrión lo reconoce por referencia o por su etiqueta y lee
 * getiID/getsValor en el botón positivo.
 */
public class FDConfirmar extends FDialogo {

    private String sTitulo = "";
    private String sMensaje = "";
    private String sValor = "";
    private String sTag = "";
    private int iID;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!sTitulo.isEmpty()) builder.setTitle(sTitulo);
        builder.setMessage(sMensaje);
        builder.setPositiveButton(R.string.aceptar, (dialog, id) -> mListenerBoton.onDialogPositiveClick(FDConfirmar.this));
        builder.setNegativeButton(R.string.cancelar, (dialog, id) -> mListenerBoton.onDialogNegativeClick(FDConfirmar.this));
        return builder.create();
    }

    /**
     * Tipos predefinidos: 1 ver imagen, 2 eliminar, 3 guardar, 4 publicar. Fija la etiqueta
     * (getsTag), el título y la pregunta; los setters llamados después los reemplazan.
     */
    public void setTipo(Context context, int iTipo) {
        int[][] iRes = {{R.string.ver, R.string.ver_imagen_pregunta}, {R.string.eliminar, R.string.eliminar_pregunta},
                {R.string.guardar, R.string.guardar_pregunta}, {R.string.publicar, R.string.publicar_pregunta}};
        if (iTipo < 1 || iTipo > iRes.length) return;
        sTag = context.getString(iRes[iTipo - 1][0]);
        sTitulo = sTag;
        sMensaje = context.getString(iRes[iTipo - 1][1]);
    }

    /**
     * La etiqueta del tipo elegido con setTipo ("" sin tipo)
     */
    public String getsTag() {
        return sTag;
    }

    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }

    public void setsMensaje(String sMensaje) {
        this.sMensaje = sMensaje;
    }

    public void setsValor(String sValor) {
        this.sValor = sValor;
    }

    public String getsValor() {
        return sValor;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public int getiID() {
        return iID;
    }
}
