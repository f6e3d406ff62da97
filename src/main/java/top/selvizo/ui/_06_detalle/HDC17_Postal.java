/*
 * Binds one ObjDetalle to a card view that shows every non-empty text plus an image, and only the
 * image is clickable. mConfiguracion sets the font sizes, copies the texts, hides every child, and
 * then shows each label whose text is not empty. The image falls back to the profile's image when
 * the entry has none. A tap opens an FDConfirmar dialog only for an entry with its own image.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC17_Postal implements View.OnClickListener {
    private final View view;

    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    private final ObjPerfil oPerfil;

    /**
     * Set by mConfiguracion and read by onClick, so binding must happen before the image can be
     * tapped.
     */
    private ObjDetalle oObjeto;

    private TextView lblNombre, lblDescripcion, lblComentario;
    private TextView lblValor, lblComplemento2, lblComplemento3;
    private ImageView imaImagen;

    public HDC17_Postal(View view) {
        this.view = view;

        SPreferencesApp oPreferencesApp;
        oPreferencesApp = SPreferencesApp.getInstance(view.getContext());

        // Supplies the activity whose fragment manager shows the dialog in onClick.
        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        oPerfil = oPreferencesApp.getObjPerfil();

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
        // Only the image listens; taps on the labels or the root are not handled here.
        imaImagen.setOnClickListener(this);
    }

    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    /**
     * Tamaño de las letras
     */
    private void mTamLetras() {
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraD());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
    }

    /**
     * Cargar datos de detalle
     */
    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

    /**
     * Ocultar elementos
     */
    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);

    }

    /**
     * Mostrar elementos
     */
    private void mMostrar() {

        lblNombre.setVisibility(!oObjeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility(!oObjeto.sDescripcion.isEmpty() ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility(!oObjeto.sComentario.isEmpty() ? View.VISIBLE : View.GONE);
        lblValor.setVisibility(!oObjeto.sValor.isEmpty() ? View.VISIBLE : View.GONE);
        // Each label's visibility follows its own text, so an entry with, say, only a name and a
        // value shows just those two lines.
        lblComplemento2.setVisibility(!oObjeto.sComplemento2.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility(!oObjeto.sComplemento3.isEmpty() ? View.VISIBLE : View.GONE);
        imaImagen.setVisibility(View.VISIBLE);

        // An empty entry image falls back to the profile image, both loaded by Glide into the same
        // view.
        if (oObjeto.sImagen.isEmpty()) {
            Glide.with(imaImagen.getContext())
                    .load(oPerfil.sImagen)
                    .into(imaImagen);
        } else {
            Glide.with(imaImagen.getContext())
                    .load(oObjeto.sImagen)
                    .into(imaImagen);
        }
    }

    /**
     * Click en los objetos
     *
     * @param view datos de la vista a controlar
     */
    @Override
    public void onClick(View view) {
        if (view == imaImagen) {
            // Nothing opens when the entry has no image of its own, even though the profile image
            // is then on screen.
            if (!oObjeto.sImagen.isEmpty()) {
                FDConfirmar oDConfirmar;
                oDConfirmar = new FDConfirmar();
                // The dialog is configured with the type and the entry's image text before show;
                // getsTag supplies the fragment tag.
                oDConfirmar.setTipo(imaImagen.getContext(), 1);
                oDConfirmar.setsValor(oObjeto.sImagen);
                // The fragment manager comes from the activity held by ObjSesion, not from this
                // view's context.
                oDConfirmar.show(oSesion.getoActivity().getSupportFragmentManager(), oDConfirmar.getsTag());
            }
        }
    }
}
