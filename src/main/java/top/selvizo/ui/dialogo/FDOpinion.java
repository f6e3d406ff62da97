/*
 * Loads the user's stored opinion on a content item from MOpinion, or creates a new ObjOpinion
 * with the ids from mValores when none exists. It then shows the stars, the comment and two
 * toggles. The toggles change local copies, which mMostrar redraws, and nothing is written to
 * oObjeto until Enviar. On Enviar the new values are compared with the loaded ones to set
 * bActualizado, then copied into oObjeto before the host is called.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.source.basedatos.MOpinion;

/**
 * Opinión del usuario sobre un contenido: estrellas, me gusta, favorito y comentario. El anfitrión
 * la envía si isActualizado.
 */
public class FDOpinion extends FDialogo {

    /**
     * Set by mValores, which must run before the dialog is created because onCreateDialog queries
     * with these values.
     */
    private int iUsu, iPCo, iDetalle;
    private ObjOpinion oObjeto;
    private int iMeGusta, iFavorito;
    /**
     * False until Enviar, and it stays false when no value changed.
     */
    private boolean bActualizado;
    private ImageView imaMegusta, imaFavorito;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Queried on every creation, so a shown dialog reflects the stored opinion at that moment.
        oObjeto = MOpinion.getInstance(requireContext()).mConsultarPorUsuarioContenido(iUsu, iPCo);
        if (oObjeto == null) {
            oObjeto = new ObjOpinion();
            oObjeto.iUsu = iUsu;
            oObjeto.iPCo = iPCo;
            oObjeto.iDetalle = iDetalle;
        }
        // Local copies, so toggling and then cancelling leaves oObjeto untouched.
        iMeGusta = oObjeto.iMeGusta;
        iFavorito = oObjeto.iFavorito;
        // Must run before the image views are used, because the override below binds imaMegusta
        // and imaFavorito.
        addComponentes(R.layout.d_opinion);
        RatingBar barEstrella = v.findViewById(R.id.barEstrella);
        EditText txtComentarios = v.findViewById(R.id.txtComentarios);
        barEstrella.setRating(oObjeto.iEstrellas);
        txtComentarios.setText(oObjeto.sComentario);
        txtComentarios.setTextSize(oUsuarioActivo.getiLetraD());
        // Any positive value becomes 0 and 0 becomes 1, so repeated taps alternate.
        imaMegusta.setOnClickListener(view -> { iMeGusta = iMeGusta > 0 ? 0 : 1; mMostrar(); });
        imaFavorito.setOnClickListener(view -> { iFavorito = iFavorito > 0 ? 0 : 1; mMostrar(); });
        mMostrar();
        builder.setView(v);
        builder.setTitle(R.string.opinion);
        builder.setPositiveButton(R.string.enviar, (dialog, id) -> {
            // The cast drops fractions; for example, 3.5 stars is stored as 3.
            int iEstrellas = (int) barEstrella.getRating();
            String sComentario = txtComentarios.getText().toString().trim();
            // Compared before the copy below overwrites the loaded values. For example, a change
            // only to the comment still sets the flag to true.
            bActualizado = iEstrellas != oObjeto.iEstrellas || iMeGusta != oObjeto.iMeGusta
                    || iFavorito != oObjeto.iFavorito || !sComentario.equals(oObjeto.sComentario);
            oObjeto.iEstrellas = iEstrellas;
            oObjeto.iMeGusta = iMeGusta;
            oObjeto.iFavorito = iFavorito;
            oObjeto.sComentario = sComentario;
            mListenerBoton.onDialogPositiveClick(FDOpinion.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    @Override
    protected void addComponentes(int iResLayout) {
        // The base call comes first because it inflates v, which the lookups below need.
        super.addComponentes(iResLayout);
        imaMegusta = v.findViewById(R.id.imaMegusta);
        imaFavorito = v.findViewById(R.id.imaFavorito);
    }

    /**
     * Redraws both icons from the local values, showing the "on" image for any value above 0.
     */
    private void mMostrar() {
        imaMegusta.setImageResource(iMeGusta > 0 ? R.drawable.i_megusta_on : R.drawable.i_megusta_off);
        imaFavorito.setImageResource(iFavorito > 0 ? R.drawable.i_favorito_on : R.drawable.i_favorito_off);
    }

    /**
     * @param iDetalle detalle de la opinión (0 = el contenido completo)
     */
    public void mValores(int iUsu, int iPCo, int iDetalle) {
        this.iUsu = iUsu;
        this.iPCo = iPCo;
        this.iDetalle = iDetalle;
    }

    public boolean isActualizado() {
        return bActualizado;
    }

    public ObjOpinion getoObjeto() {
        return oObjeto;
    }
}
