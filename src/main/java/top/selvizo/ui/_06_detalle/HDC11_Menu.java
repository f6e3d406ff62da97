/*
 * Binds an ObjDetalle to a row and, when an image exists, lets the user open it in a dialog.
 * mConfiguracion sets text sizes, fills the labels, hides every widget and then shows only the
 * labels with non-empty text. The image appears only when sImagen is non-empty and is loaded with
 * Glide. Tapping it builds an FDConfirmar of type 1 carrying the image URL and shows it through
 * the session's activity.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC11_Menu implements View.OnClickListener {

    private final View view;

    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;

    private ObjDetalle oObjeto;

    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;

    private ImageView imaImagen;

    public HDC11_Menu(View view) {
        this.view = view;

        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());

        mComponentes();
        mEventos();
    }

    private void mComponentes() {
        lblNombre = view.findViewById(R.id.lblNombre);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblComentario = view.findViewById(R.id.lblComentario);
        lblValor = view.findViewById(R.id.lblValor);
        lblComplemento2 = view.findViewById(R.id.lblComplemento2);
        lblComplemento3 = view.findViewById(R.id.lblComplemento3);

        imaImagen = view.findViewById(R.id.imaImagen);
    }

    private void mEventos() {
        // Only the image reacts to taps.
        imaImagen.setOnClickListener(this);
    }

    /**
     * Each call resets text and visibility, so a reused holder carries nothing over from its
     * previous object.
     */
    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;

        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    private void mTamLetras(){
        // Name uses getiLetraT, and description and value use getiLetraD, so the name is sized
        // separately from the rest.
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraD());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
    }

    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    private void mMostrar() {
        lblNombre.setVisibility(!oObjeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility(!oObjeto.sDescripcion.isEmpty() ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility(!oObjeto.sComentario.isEmpty() ? View.VISIBLE : View.GONE);
        lblValor.setVisibility(!oObjeto.sValor.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility(!oObjeto.sComplemento2.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility(!oObjeto.sComplemento3.isEmpty() ? View.VISIBLE : View.GONE);

        // There is no fallback drawable here. An empty URL hides the image instead of showing an
        // icon.
        if (oObjeto.sImagen.isEmpty()) {
            imaImagen.setVisibility(View.GONE);
        } else {
            imaImagen.setVisibility(View.VISIBLE);
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    @Override
    public void onClick(View view) {
        // The image is already hidden when sImagen is empty, but the check also covers a stale
        // tap.
        if (view == imaImagen && !oObjeto.sImagen.isEmpty()) {
            FDConfirmar confirmar = new FDConfirmar();
            confirmar.setTipo(imaImagen.getContext(), 1);
            confirmar.setsValor(oObjeto.sImagen);
            // Uses the activity held by the shared session, which must still be valid and expose
            // getSupportFragmentManager; the dialog supplies its own tag.
            confirmar.show(oSesion.getoActivity().getSupportFragmentManager(), confirmar.getsTag());
        }
    }
}
