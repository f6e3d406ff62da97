/*
 * Edits the active user's personal comment on one detail. On creation it looks up the stored
 * opinion for that user, content and detail, or starts a new one with those three ids. It then
 * fills the text field with the comment at the user's detail font size. Accepting trims the text,
 * records whether it differs from the stored comment, writes it into the opinion and notifies the
 * host. setoObjeto must be called before the dialog is shown, since every lookup reads oObjeto.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.source.basedatos.MOpinion;

/**
 * Comentario personal sobre un detalle. El anfitrión envía getoOpinion si isActualizado.
 */
public class FDComentario extends FDialogo {

    private ObjDetalle oObjeto;
    private ObjOpinion oOpinion;
    private boolean bActualizado;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_comentario);
        // The opinion is queried again on every creation, so the field shows whatever is stored at
        // that moment.
        oOpinion = MOpinion.getInstance(requireContext()).mConsultarPorUsuarioContenido(oUsuarioActivo.oUsuario.iId, oObjeto.iPCo, oObjeto.iPCD);
        if (oOpinion == null) {
            oOpinion = new ObjOpinion();
            oOpinion.iUsu = oUsuarioActivo.oUsuario.iId;
            oOpinion.iPCo = oObjeto.iPCo;
            oOpinion.iDetalle = oObjeto.iPCD;
        }
        EditText txtComentarios = v.findViewById(R.id.txtComentarios);
        txtComentarios.setText(oOpinion.sComentario);
        txtComentarios.setTextSize(oUsuarioActivo.getiLetraD());
        builder.setView(v);
        // Falls back to the generic comments title when the detail has no name.
        builder.setTitle(oObjeto.sNombre.isEmpty() ? getString(R.string.comentarios) : oObjeto.sNombre);
        builder.setPositiveButton(R.string.guardar, (dialog, id) -> {
            String sComentario = txtComentarios.getText().toString().trim();
            // Unlike a sticky flag, this is recomputed on each accept. Example: stored "ok" and
            // typed " ok " trims to "ok", so the flag is false.
            bActualizado = !sComentario.equals(oOpinion.sComentario);
            oOpinion.sComentario = sComentario;
            mListenerBoton.onDialogPositiveClick(FDComentario.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public void setoObjeto(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
    }

    public boolean isActualizado() {
        return bActualizado;
    }

    public ObjOpinion getoOpinion() {
        return oOpinion;
    }
}
